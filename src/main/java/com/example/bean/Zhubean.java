/*
 * Holds a reply of error code and a str part listing phone and create time pairs.
 */
package com.example.bean;

import java.util.List;

/**
 * invite/registerLogs: a page of the users who registered with the code (create_time in seconds).
 */
public class Zhubean {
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
             * Held as a long, so multiplying by 1000 for a milliseconds API stays exact; as an
             * int, 1700000000 * 1000 would overflow.
             */
            private long create_time;

            public String getPhone() {
                return phone;
            }

            public long getCreate_time() {
                return create_time;
            }
        }
    }
}
