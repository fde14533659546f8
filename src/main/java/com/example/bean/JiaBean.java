/*
 * Holds errcode, msg and a str object whose list gives officer rows of four strings each: name,
 * avatar, job and description. Nothing is computed or checked, and each getter returns the stored
 * value, null when it was not set.
 */
package com.example.bean;

import java.util.List;

/**
 * association/organ: the officers of an association.
 */
public class JiaBean {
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

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private String name;
            /**
             * avatar is kept as given, with no url check or resolution here.
             */
            private String avatar;
            private String job;
            private String description;

            public String getName() {
                return name;
            }

            public String getAvatar() {
                return avatar;
            }

            public String getJob() {
                return job;
            }

            public String getDescription() {
                return description;
            }
        }
    }
}
