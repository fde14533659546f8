/*
 * Holds the activity screen's data: errcode and msg at the top. str holds the activity list, the
 * current activity, two flags for the user's state in it, and a page of videos. Each ActivityBean
 * has an int id, an int level and a name, and current has the same type as the list's elements.
 * Each video ListBean has setters for like, comment_count, is_like, is_attention, type and select,
 * so a video can be updated in place after an action.
 */
package com.example.bean;

import java.io.Serializable;
import java.util.List;

/**
 * boxing (and the video lists that share its shape: boxing/myVideo, boxing/likeList): the
 * activities, the current one, the user's state in it and a page of videos.
 */
public class QuanyiBean {
    private int errcode;
    private String msg;
    private StrBean str;

    public int getErrcode() {
        return errcode;
    }

    public String getMsg() {
        return msg;
    }

    public StrBean getStr() {
        return str;
    }

    public static class StrBean {
        private List<ActivityBean> activity;
        /**
         * ActivityBean does not override equals, so equals and == both compare identity. Finding
         * current inside activity therefore means comparing ids.
         */
        private ActivityBean current;
        /**
         * is_activity and is_shoot are primitive booleans and read false when never set.
         */
        private boolean is_activity;
        private boolean is_shoot;
        private List<ListBean> list;

        public List<ActivityBean> getActivity() {
            return activity;
        }

        public ActivityBean getCurrent() {
            return current;
        }

        public boolean isIs_activity() {
            return is_activity;
        }

        public boolean isIs_shoot() {
            return is_shoot;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class ActivityBean {
            private int id;
            private int level;
            private String name;

            public int getId() {
                return id;
            }

            public int getLevel() {
                return level;
            }

            public String getName() {
                return name;
            }
        }

        /** One video; lists of them go between screens, so it is Serializable. */
        public static class ListBean implements Serializable {
            private int id;
            private int user_id;
            private String nick_name;
            private String avatar;
            private String user_title;
            private String title;
            private String image;
            private String cover_url;
            /**
             * like and comment_count are counts that setIs_like does not touch. When is_like flips
             * from false to true, like has to go up by one through setLike, for example from 12 to
             * 13.
             */
            private int like;
            private int comment_count;
            /**
             * is_attention is public with a setter but no getter, so readers use the field
             * directly.
             */
            public boolean is_attention;
            private boolean is_like;
            private String type;
            private String select;

            public int getId() {
                return id;
            }

            public int getUser_id() {
                return user_id;
            }

            public String getNick_name() {
                return nick_name;
            }

            public String getAvatar() {
                return avatar;
            }

            public String getUser_title() {
                return user_title;
            }

            public String getTitle() {
                return title;
            }

            public String getImage() {
                return image;
            }

            public String getCover_url() {
                return cover_url;
            }

            public int getLike() {
                return like;
            }

            public void setLike(int like) {
                this.like = like;
            }

            public int getComment_count() {
                return comment_count;
            }

            public void setComment_count(int comment_count) {
                this.comment_count = comment_count;
            }

            public void setIs_attention(boolean is_attention) {
                this.is_attention = is_attention;
            }

            public boolean isIs_like() {
                return is_like;
            }

            public void setIs_like(boolean is_like) {
                this.is_like = is_like;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public String getSelect() {
                return select;
            }

            public void setSelect(String select) {
                this.select = select;
            }
        }
    }
}
