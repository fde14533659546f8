/*
 * Holds a page of health bases as a status code, a message and, under str, a list of plain rows
 * that can only be read through getters.
 */
package com.example.bean;

import java.util.List;

/**
 * health/baseList: a page of health bases in a city.
 */
public class Tei {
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
        /**
         * Null when the reply has no list, which is the default for any unset object field, so
         * check it before iterating.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private int id;
            private String name;
            private String cover_url;
            private String description;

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
        }
    }
}
