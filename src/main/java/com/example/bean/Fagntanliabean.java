/*
 * Lists courses under errcode and str. Each course has an int id, name, cover address, master's
 * name and play count. The list is returned as held, so callers that append a later page to it
 * extend this bean's own list.
 */
package com.example.bean;

import java.util.List;

/**
 * course/interviewList: a page of the interview courses, each with its master's name.
 */
public class Fagntanliabean {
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
            private String master_name;
            /**
             * play_num is an int here but a String in Guhuanbean, so display code shared by both
             * must convert one of them.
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

            public String getMaster_name() {
                return master_name;
            }

            public int getPlay_num() {
                return play_num;
            }
        }
    }
}
