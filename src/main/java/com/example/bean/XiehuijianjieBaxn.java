/*
 * Holds a reply of error code, message and a str part with one content string; any part the source
 * omits stays null or 0.
 */
package com.example.bean;

/**
 * association/details: an association's introduction (html).
 */
public class XiehuijianjieBaxn {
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
        private String content;

        public String getContent() {
            return content;
        }
    }
}
