/*
 * Models one topic as a three-level tree: the topic's own fields and images, a list of first-level
 * comments, and under each of those a list of replies. The two counts sit on the topic beside the
 * list and are not derived from it, so they need not match the list lengths, for example a count
 * of 25 beside a page of 10. Every type is read-only, and each list may be null on its own.
 */
package com.example.bean;

import java.util.List;

/**
 * road/details: one topic with one page of its first-level comments, each with its first replies.
 */
public class LundaoDeaBean {
    private int errcode;
    private StrBean str;

    public int getErrcode() {
        return errcode;
    }

    public StrBean getStr() {
        return str;
    }

    public static class StrBean {
        private int id;
        /**
         * user_id is a String even though id is an int, so comparing it with a numeric id needs a
         * conversion.
         */
        private String user_id;
        private String nick_name;
        private String avatar;
        private String title;
        /**
         * video is a single string beside the images list; nothing here says which one a topic
         * uses, and nothing stops both from being set.
         */
        private String video;
        private String create_time;
        /** The signed-in user's vote: 0 none, 1 up, 2 down. */
        private int is_type;
        /**
         * comment_total_count and comment_one_count are separate fields, and nothing here relates
         * them to each other or to the sizes of the lists.
         */
        private int comment_total_count;
        private int comment_one_count;
        private List<ImagesBean> images;
        private List<CommentOneListBean> comment_one_list;

        public int getId() {
            return id;
        }

        public String getUser_id() {
            return user_id;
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

        public String getVideo() {
            return video;
        }

        public String getCreate_time() {
            return create_time;
        }

        public int getIs_type() {
            return is_type;
        }

        public int getComment_total_count() {
            return comment_total_count;
        }

        public int getComment_one_count() {
            return comment_one_count;
        }

        public List<ImagesBean> getImages() {
            return images;
        }

        public List<CommentOneListBean> getComment_one_list() {
            return comment_one_list;
        }

        public static class ImagesBean {
            private String cover_url;

            public String getCover_url() {
                return cover_url;
            }
        }

        public static class CommentOneListBean {
            /**
             * A first-level comment's id is a String, unlike the topic's int id.
             */
            private String id;
            private String nick_name;
            private String avatar;
            private String content;
            private String create_time;
            /**
             * comment_two_list holds the replies to this comment only; reply rows have no id and
             * no nested list, so the tree stops at two comment levels.
             */
            private List<CommentTwoListBean> comment_two_list;

            public String getId() {
                return id;
            }

            public String getNick_name() {
                return nick_name;
            }

            public String getAvatar() {
                return avatar;
            }

            public String getContent() {
                return content;
            }

            public String getCreate_time() {
                return create_time;
            }

            public List<CommentTwoListBean> getComment_two_list() {
                return comment_two_list;
            }

            public static class CommentTwoListBean {
                private String nick_name;
                private String avatar;
                private String content;
                private String create_time;

                public String getNick_name() {
                    return nick_name;
                }

                public String getAvatar() {
                    return avatar;
                }

                public String getContent() {
                    return content;
                }

                public String getCreate_time() {
                    return create_time;
                }
            }
        }
    }
}
