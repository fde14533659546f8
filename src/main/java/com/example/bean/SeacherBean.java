/*
 * Holds one page of course search results: a status code and, under str, the matching courses in
 * courseData. Each course carries its display text, a play count and the access values watch_set
 * and mem_level, all returned unchanged by the getters.
 */
package com.example.bean;

import java.util.List;

/**
 * index/search: a page of the courses whose name holds the keyword.
 */
public class SeacherBean {
    private int errcode;
    private StrBean str;

    public int getErrcode() {
        return errcode;
    }

    public StrBean getStr() {
        return str;
    }

    public static class StrBean {
        private List<CourseDataBean> courseData;

        public List<CourseDataBean> getCourseData() {
            return courseData;
        }

        public static class CourseDataBean {
            private int id;
            private String name;
            private String cover_url;
            private String description;
            /**
             * The play count is an int here, but the favourites, study and bought replies keep the
             * same field as text. Code shared across those replies therefore cannot treat it as
             * one type.
             */
            private int play_num;
            private String android_money;
            private int watch_set;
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

            public int getPlay_num() {
                return play_num;
            }

            public String getAndroid_money() {
                return android_money;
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
