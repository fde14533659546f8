/*
 * Holds one page of a course's comments: errcode beside str, which carries the total count and the
 * page's list. Each ListBean nests the commenter's avatar and nick name in a UserInfoBean.
 */
package com.example.bean;

import java.util.List;

/**
 * course/commentList: a page of a course's comments and their count.
 */
public class PingjiaBean {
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
         * count covers every comment on the course and can exceed list.size(), which counts only
         * this page.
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
            private String content;
            private String create_time;
            /**
             * user_info is an object of its own, so reading a commenter's name means calling
             * getUser_info().getNick_name(). That call throws NullPointerException if user_info is
             * null.
             */
            private UserInfoBean user_info;

            public String getContent() {
                return content;
            }

            public String getCreate_time() {
                return create_time;
            }

            public UserInfoBean getUser_info() {
                return user_info;
            }

            public static class UserInfoBean {
                private String avatar;
                private String nick_name;

                public String getAvatar() {
                    return avatar;
                }

                public String getNick_name() {
                    return nick_name;
                }
            }
        }
    }
}
