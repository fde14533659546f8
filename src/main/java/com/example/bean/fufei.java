/*
 * Holds a reply of error code and a str part listing phone and create time pairs.
 */
package com.example.bean;

import java.util.List;

/**
 * Invite/PayLogs: a page of the invitees who paid.
 */
public class fufei {
    private int errcode;
    private StrBean str;

    public int getErrcode() {
        return errcode;
    }

    public StrBean getStr() {
        return str;
    }

    public static class StrBean {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private String phone;
            /**
             * Here create_time is a String, unlike the long in Zhubean, so it must be parsed
             * before any date arithmetic.
             */
            private String create_time;

            public String getPhone() {
                return phone;
            }

            public String getCreate_time() {
                return create_time;
            }
        }
    }
}
