/*
 * Carries a reply of error code and a str part split into three objects: chapter info (name,
 * duration, play count, media address), course info (price, cover, member level, try time, watch
 * setting) and user info (bought and exchanged flags, member level, user type). The three parts
 * sit side by side with no link between them beyond sharing this reply, so each can be null on its
 * own.
 */
package com.example.bean;

/**
 * course/audioChapter: the chapter to play and what the user may hear.
 */
public class YinBean {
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
        private CourseInfoBean courseInfo;
        private UserInfoBean userInfo;

        public ChapterInfoBean getChapterInfo() {
            return chapterInfo;
        }

        public CourseInfoBean getCourseInfo() {
            return courseInfo;
        }

        public UserInfoBean getUserInfo() {
            return userInfo;
        }

        public static class ChapterInfoBean {
            private String name;
            private String duration;
            /**
             * An int play count: an absent value reads as 0, not as missing.
             */
            private int play_num;
            /**
             * Null when the source omits it, so check before handing it to a player.
             */
            private String video_address;

            public String getName() {
                return name;
            }

            public String getDuration() {
                return duration;
            }

            public int getPlay_num() {
                return play_num;
            }

            public String getVideo_address() {
                return video_address;
            }
        }

        public static class CourseInfoBean {
            private String android_money;
            private String cover_url;
            /**
             * CourseInfoBean and UserInfoBean each hold a mem_level of their own; they are
             * separate fields from separate parts of the reply.
             */
            private int mem_level;
            private int try_time;
            private int watch_set;

            public String getAndroid_money() {
                return android_money;
            }

            public String getCover_url() {
                return cover_url;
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
            /**
             * These are int flags: an omitted flag reads as 0, the same as a 0 sent by the source.
             */
            private int is_buy;
            private int is_exchange;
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
