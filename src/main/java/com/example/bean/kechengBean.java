/*
 * Mirrors a reply of error code and a str part with three pieces: a course object, a chapter list
 * and a user info object. The course gives id, name, description, cover, type, watch setting,
 * member level and price text; each chapter gives id, name, duration and play count; user info
 * gives int flags for bought, collected and exchanged plus the user's member level and type. No
 * field has a setter, so every value comes from reflection.
 */
package com.example.bean;

import java.util.List;

/**
 * course/detail: the course, its chapters and what the user may do with it.
 */
public class kechengBean {
    private int errcode;
    private StrBean str;

    public int getErrcode() {
        return errcode;
    }

    public StrBean getStr() {
        return str;
    }

    public static class StrBean {
        private CourseBean course;
        /**
         * Null when the reply omits chapters; check before iterating or reading the first one.
         */
        private List<ChapterListBean> chapterList;
        private UserInfoBean userInfo;

        public CourseBean getCourse() {
            return course;
        }

        public List<ChapterListBean> getChapterList() {
            return chapterList;
        }

        public UserInfoBean getUserInfo() {
            return userInfo;
        }

        public static class CourseBean {
            private int id;
            private String name;
            private String description;
            private String cover_url;
            private int type;
            private int watch_set;
            /**
             * This mem_level and the one in UserInfoBean are separate fields, so a caller must
             * read both parts to compare them.
             */
            private int mem_level;
            /**
             * Price as text; parse it before sums, e.g. new BigDecimal("9.90").
             */
            private String android_money;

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

            public int getType() {
                return type;
            }

            public int getWatch_set() {
                return watch_set;
            }

            public int getMem_level() {
                return mem_level;
            }

            public String getAndroid_money() {
                return android_money;
            }
        }

        public static class ChapterListBean {
            private int id;
            private String name;
            /**
             * Duration is a String; parse it before any arithmetic.
             */
            private String duration;
            private int play_num;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getDuration() {
                return duration;
            }

            public int getPlay_num() {
                return play_num;
            }
        }

        public static class UserInfoBean {
            /**
             * Int flags: an omitted one reads as 0, the same as a 0 sent by the source.
             */
            private int is_buy;
            private int is_collect;
            private int is_exchange;
            private int mem_level;
            private int user_type;

            public int getIs_buy() {
                return is_buy;
            }

            public int getIs_collect() {
                return is_collect;
            }

            public int getIs_exchange() {
                return is_exchange;
            }

            public int getMem_level() {
                return mem_level;
            }

            public int getUser_type() {
                return user_type;
            }
        }
    }
}
