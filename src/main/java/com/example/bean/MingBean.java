/*
 * Holds one page of masters: errcode beside str. The list in str holds one ListBean per master,
 * with id, name, avatar and a student count.
 */
package com.example.bean;

import java.util.List;

/**
 * master/index: a page of masters.
 */
public class MingBean {
    private int errcode;
    private String msg;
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
            private String avatar;
            /**
             * students is a String, not an int, so sorting masters by it compares text, and "9"
             * sorts after "10" unless the values are parsed first.
             */
            private String students;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getAvatar() {
                return avatar;
            }

            public String getStudents() {
                return students;
            }
        }
    }
}
