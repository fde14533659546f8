/*
 * Holds one page of a master's courses. The list in str has one ListBean per course, and getStr is
 * the only getter at the top level.
 */
package com.example.bean;

import java.util.List;

/**
 * master/CourseList: a page of a master's courses in one category.
 */
public class MineListBean {
    private int errcode;
    private String msg;
    private StrBean str;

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
             * play_num, android_money, watch_set and update_time are all Strings, so any numeric
             * use needs parsing. Integer.parseInt throws NumberFormatException on null or
             * non-digit text; for example, "9.90" fails it and needs Double.parseDouble instead.
             */
            private String play_num;
            private String android_money;
            private String watch_set;
            private String update_time;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getCover_url() {
                return cover_url;
            }

            public String getPlay_num() {
                return play_num;
            }

            public String getAndroid_money() {
                return android_money;
            }

            public String getWatch_set() {
                return watch_set;
            }

            public String getUpdate_time() {
                return update_time;
            }
        }
    }
}
