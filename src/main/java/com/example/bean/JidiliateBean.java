/*
 * Serves two grid responses with one shape: errcode, msg and a list of rows with id, name,
 * cover_url, description and type. name and type have setters, so a screen can fill in or change
 * them after the rows are read; type stays null wherever the data omitted it.
 */
package com.example.bean;

import java.util.List;

/**
 * activity/index and health/index: the category grid (health/index also gives each entry its type, "0" to "4").
 */
public class JidiliateBean {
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
            private int id;
            private String name;
            private String cover_url;
            private String description;
            /**
             * type is a String, not an int, so comparing it needs equals, and calling equals on a
             * null type throws NullPointerException.
             */
            private String type;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getCover_url() {
                return cover_url;
            }

            public String getDescription() {
                return description;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }
        }
    }
}
