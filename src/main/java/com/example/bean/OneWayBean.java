/*
 * Holds one page of a category's topics: errcode beside str, which carries the category's total
 * count and the page's list. Each ListBean holds one topic, with its author, title, vote counts,
 * reply count, the user's vote and images. Only top, down and is_type have setters, so a vote can
 * be reflected in place on the held object.
 */
package com.example.bean;

import java.util.List;

/**
 * road: one page of a category's topics, with the category's total count.
 */
public class OneWayBean {
    private int errcode;
    private StrBean str;

    public int getErrcode() {
        return errcode;
    }

    public StrBean getStr() {
        return str;
    }

    public static class StrBean {
        /**
         * count is the total for the whole category, not the size of this page; list.size() gives
         * the page size. For example, a count of 45 with 10 topics a page takes five requests to
         * load in full.
         */
        private int count;
        private List<ListBean> list;

        public int getCount() {
            return count;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private int id;
            private String nick_name;
            private String avatar;
            private String title;
            private String create_time;
            private int top;
            private int down;
            private int reply_count;
            /** The signed-in user's vote: null none, true up, false down. */
            private Boolean is_type;
            private List<ImagesBean> images;

            public int getId() {
                return id;
            }

            public String getNick_name() {
                return nick_name;
            }

            public String getAvatar() {
                return avatar;
            }

            public String getTitle() {
                return title;
            }

            public String getCreate_time() {
                return create_time;
            }

            public int getTop() {
                return top;
            }

            public void setTop(int top) {
                this.top = top;
            }

            public int getDown() {
                return down;
            }

            public void setDown(int down) {
                this.down = down;
            }

            public int getReply_count() {
                return reply_count;
            }

            /**
             * May return null. Unboxing it in a boolean test throws NullPointerException when the
             * user has not voted.
             */
            public Boolean getIs_type() {
                return is_type;
            }

            public void setIs_type(Boolean is_type) {
                this.is_type = is_type;
            }

            public List<ImagesBean> getImages() {
                return images;
            }

            public static class ImagesBean {
                private String cover_url;

                public String getCover_url() {
                    return cover_url;
                }
            }
        }
    }
}
