/*
 * Carries a reply of error code, message and a str part whose list holds one entry per member,
 * each with an avatar and a nick name.
 */
package com.example.bean;

import java.util.List;

/**
 * association/member: the members of an association.
 */
public class XiehuiyaunBean {
    private int errcode;
    private String msg;
    private StrBean str;

    public int getErrcode() {
        return errcode;
    }

    public String getMsg() {
        return msg;
    }

    public StrBean getStr() {
        return str;
    }

    public static class StrBean {
        private List<ListBean> list;

        /**
         * Null rather than empty when the reply has no list, so callers must check.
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
