/*
 * Holds one page of free courses: errcode beside str. The list in str has one ListBean per course,
 * with id, name, cover, description and play count.
 */
package com.example.bean;

import java.util.List;

/**
 * course/freeList: a page of the free courses.
 */
public class MianFeiBean {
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
             * play_num is an int here, while MineListBean keeps its play_num as a String, so code
             * shared by the two lists has to convert one of them.
             */
            private int play_num;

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

            public int getPlay_num() {
                return play_num;
            }
        }
    }
}
