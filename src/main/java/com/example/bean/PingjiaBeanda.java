/*
 * Holds one page of a school's reviews: errcode beside str. str carries the list of reviews and a
 * public is_comment flag that has no getter and is read as a field.
 */
package com.example.bean;

import java.util.List;

/**
 * school/comment: one page of a school's reviews, and whether the user may post one.
 */
public class PingjiaBeanda {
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
         * is_comment is a primitive boolean, so it is false when never set, which is the same
         * value as a reply that forbids posting.
         */
        public boolean is_comment;
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private String avatar;
            private String nick_name;
            private String content;
            private String create_time;
            /**
             * level is a String here, while PinglunVaBean keeps its level as an int.
             */
            private String level;

            public String getAvatar() {
                return avatar;
            }

            public String getNick_name() {
                return nick_name;
            }

            public String getContent() {
                return content;
            }

            public String getCreate_time() {
                return create_time;
            }

            public String getLevel() {
                return level;
            }
        }
    }
}
