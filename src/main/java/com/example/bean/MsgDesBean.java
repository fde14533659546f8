/*
 * Holds one notification's detail: errcode beside str, which has a title and content. content is a
 * String that reads null if the reply left it out.
 */
package com.example.bean;

/**
 * notice/details: one notification, its content in HTML.
 */
public class MsgDesBean {
    private int errcode;
    private StrBean str;

    public int getErrcode() {
        return errcode;
    }

    public StrBean getStr() {
        return str;
    }

    public static class StrBean {
        private String title;
        private String content;

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }
    }
}
