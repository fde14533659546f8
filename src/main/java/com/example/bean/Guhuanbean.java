/*
 * Lists courses wrapped with errcode and str. Each course has an int id, name, cover, description,
 * a play count stored as text, and two int settings, watch_set and mem_level.
 */
package com.example.bean;

import java.util.List;

/**
 * course/exchangeList: one page of the courses the user redeemed with points.
 */
public class Guhuanbean {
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
            /**
             * play_num is a String here but an int in Fu and Fagntanliabean.
             */
            private String play_num;
            private int watch_set;
            /**
             * These ints read 0 when absent, so 0 cannot be told apart from a missing value.
             */
            private int mem_level;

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

            public int getWatch_set() {
                return watch_set;
            }

            public int getMem_level() {
                return mem_level;
            }
        }
    }
}
