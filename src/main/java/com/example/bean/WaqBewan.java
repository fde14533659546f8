/*
 * Holds a page of the entries of one past period: a status code, a message and, under str, a list
 * of rows that can only be read through getters. These rows look like past activity rows, but they
 * use name instead of title and carry no period.
 */
package com.example.bean;

import java.util.List;

/**
 * wisdom/selectCate: a page of the entries of one past period.
 */
public class WaqBewan {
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
            /**
             * The start time is kept as text, in whatever format the reply sends.
             */
            private String start_time;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getCover_url() {
                return cover_url;
            }

            public String getStart_time() {
                return start_time;
            }
        }
    }
}
