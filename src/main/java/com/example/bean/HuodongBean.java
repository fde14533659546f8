/*
 * Holds errcode and a str object with one list of activity rows, each giving id, title, cover_url
 * and start_time. No count field is present, so the total number of rows cannot be read from this
 * type.
 */
package com.example.bean;

import java.util.List;

/**
 * activity/myList: one page of the offline activities the user signed up for.
 */
public class HuodongBean {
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
            private String title;
            private String cover_url;
            /**
             * start_time is raw text, and no parsing or comparison happens here.
             */
            private String start_time;

            public int getId() {
                return id;
            }

            public String getTitle() {
                return title;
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
