/*
 * Holds errcode and a str object with a list of staff rows (avatar, name, job), all strings and
 * read-only. Unlike JiaBean it has no msg field, and its rows have no description.
 */
package com.example.bean;

import java.util.List;

/**
 * school/organ: one page of a school's staff.
 */
public class JiagouBean {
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
            private String avatar;
            private String name;
            /**
             * job is free text, and nothing here maps it to a fixed set of roles.
             */
            private String job;

            public String getAvatar() {
                return avatar;
            }

            public String getName() {
                return name;
            }

            public String getJob() {
                return job;
            }
        }
    }
}
