/*
 * Holds a reply whose str part lists entries of id, name, description, cover link and score. There
 * is no error code field, so callers can judge the reply only by whether str or list is null.
 */
package com.example.bean;

import java.util.List;

/**
 * school: one page of the schools of a category, best score first.
 */
public class Xue1 {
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
            private String description;
            private String cover_url;
            /**
             * Score is a String, so sorting it as text puts "9" after "10"; parse it first to
             * compare numbers.
             */
            private String score;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getDescription() {
                return description;
            }

            public String getCover_url() {
                return cover_url;
            }

            public String getScore() {
                return score;
            }
        }
    }
}
