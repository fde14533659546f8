/*
 * Holds the video chapter reply in four parts under str: the chapter to play with its video
 * address, the course's chapter list, the course's price and access values, and the user's
 * purchase and membership state. The course part holds what watching requires and the user part
 * holds what the user has. Nothing in these classes compares the two, so callers must do it. No
 * class has setters, and every number except the price and the duration is an int.
 */
package com.example.bean;

import java.util.List;

/**
 * course/videoChapter: the chapter to play, the course's chapters and what the user may watch.
 */
public class ShidesBean {
    private int errcode;
    private StrBean str;

    public int getErrcode() {
        return errcode;
    }

    public StrBean getStr() {
        return str;
    }

    public static class StrBean {
        private ChapterInfoBean chapterInfo;
        private List<ChapterListBean> chapterList;
        private CourseInfoBean courseInfo;
        private UserInfoBean userInfo;

        public ChapterInfoBean getChapterInfo() {
            return chapterInfo;
        }

        public List<ChapterListBean> getChapterList() {
            return chapterList;
        }

        public CourseInfoBean getCourseInfo() {
            return courseInfo;
        }

        public UserInfoBean getUserInfo() {
            return userInfo;
        }

        public static class ChapterInfoBean {
            private String name;
            private int play_num;
            /**
             * The playable source for this chapter; it is null if the reply leaves it out.
             */
            private String video_address;

            public String getName() {
                return name;
            }

            public int getPlay_num() {
                return play_num;
            }

            public String getVideo_address() {
                return video_address;
            }
        }

        public static class ChapterListBean {
            private int id;
            private String name;
            /**
             * Duration is text, so its format is whatever the reply sends, and it must be parsed
             * before any arithmetic.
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

        public static class CourseInfoBean {
            private String android_money;
            private int mem_level;
            /**
             * An int whose unit this class does not state, so check the reply's format before
             * treating it as seconds or minutes.
             */
            private int try_time;
            private int watch_set;

            public String getAndroid_money() {
                return android_money;
            }

            public int getMem_level() {
                return mem_level;
            }

            public int getTry_time() {
                return try_time;
            }

            public int getWatch_set() {
                return watch_set;
            }
        }

        public static class UserInfoBean {
            private int is_buy;
            private int is_exchange;
            /**
             * Has the same name and type as the course's mem_level above, but it is a separate
             * field in a separate class.
             */
            private int mem_level;
            private int user_type;

            public int getIs_buy() {
                return is_buy;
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
