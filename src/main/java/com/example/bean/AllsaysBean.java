/*
 * Holds one comment thread as nested classes. The outer object carries errcode and str. str
 * carries the comment's author, text and time, a count, and a list of replies with the same four
 * text fields. Nothing in these classes assigns the fields, so any field left unset keeps its
 * default: null for a String or List, 0 for a number.
 */
package com.example.bean;

import java.util.List;

/**
 * road/twoComment: one first-level comment with one page of its replies.
 */
public class AllsaysBean {
    private int errcode;
    private StrBean str;

    public int getErrcode() {
        return errcode;
    }

    public StrBean getStr() {
        return str;
    }

    public static class StrBean {
        private String nick_name;
        private String avatar;
        private String content;
        private String create_time;
        /**
         * This count is kept apart from comment_two_list, and neither one is derived from the
         * other in this class.
         */
        private int comment_two_count;
        private List<CommentTwoListBean> comment_two_list;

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

        public int getComment_two_count() {
            return comment_two_count;
        }

        /**
         * Returns the list itself rather than a copy, so a caller that changes it changes the
         * bean's contents.
         */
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
