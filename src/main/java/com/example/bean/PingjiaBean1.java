/*
 * Holds one page of a school's races: errcode beside str. The list in str holds one ListBean per
 * race, with id, title, cover, start and end times, and address.
 */
package com.example.bean;

import java.util.List;

/**
 * school/race: one page of a school's races.
 */
public class PingjiaBean1 {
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
             * start_time and end_time are Strings, so telling whether a race is running means
             * parsing both in the format the reply uses. Compared as text, they only order
             * correctly when every value has the same fixed width.
             */
            private String start_time;
            private String end_time;
            private String address;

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

            public String getEnd_time() {
                return end_time;
            }

            public String getAddress() {
                return address;
            }
        }
    }
}
