/*
 * Holds a page of the courses the user has paid for: under str, a list of rows with display text,
 * a play count and a status. Unlike the other course lists, these rows carry no access values,
 * only the status.
 */
package com.example.bean;

import java.util.List;

/**
 * course/bought: one page of the courses the user has paid for; status 1 while the course is on
 * sale.
 */
public class WdeBean {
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
            private int id;
            private String name;
            private String cover_url;
            private String description;
            private String play_num;
            /**
             * Only the value 1 is described. Under that rule, any other value, including the
             * default 0, reads as not on sale.
             */
            private int status;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getCover_url() {
                return cover_url;
            }

            public String getDescription() {
                return description;
            }

            public String getPlay_num() {
                return play_num;
            }

            public int getStatus() {
                return status;
            }
        }
    }
}
