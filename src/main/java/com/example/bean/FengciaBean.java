/*
 * Holds one item's title, content and creation time as text, wrapped with errcode and msg.
 */
package com.example.bean;

/**
 * activity/pastDetail: one past activity.
 */
public class FengciaBean {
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
        private String title;
        private String content;
        /**
         * Kept as text, so any formatting or arithmetic on it needs parsing first.
         */
        private String create_time;

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public String getCreate_time() {
            return create_time;
        }
    }
}
