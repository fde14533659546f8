/*
 * Holds a reply of an error code and a str part whose list holds avatar and nick name pairs, one
 * per entry.
 */
package com.example.bean;

import java.util.List;

/**
 * school/member: one page of a school's students.
 */
public class Xuewyuanshji {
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

        /**
         * Null when the reply omits list, so callers must check before iterating.
         */
        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private String avatar;
            private String nick_name;

            public String getAvatar() {
                return avatar;
            }

            public String getNick_name() {
                return nick_name;
            }
        }
    }
}
