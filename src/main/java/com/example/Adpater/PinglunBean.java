/*
 * Maps the video endpoints' reply for Gson, filling each field from the same-named JSON key.
 * Callers read errcode and msg on every call, and str.list only for the comment lists.
 */
package com.example.Adpater;

import java.util.List;

/**
 * The video endpoints' answer (boxing/comment, boxing/teacher, like, follow, reward): a message
 * and, for the lists, a page of comments.
 */
public class PinglunBean {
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
        /**
         * This is null when an answer such as a like or follow sends no list.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private String name;
            private String avatar;
            private String content;
            private String create_time;

            public String getName() {
                return name;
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
