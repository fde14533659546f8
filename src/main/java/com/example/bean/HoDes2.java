/*
 * Holds errcode, msg and one nested entry whose name, content and create_time are all plain
 * strings. No class here has setters, so each value can only be read back as stored.
 */
package com.example.bean;

/**
 * wisdom/pastDetail: one past period entry.
 */
public class HoDes2 {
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
        private String name;
        private String content;
        /**
         * create_time stays a raw string, and no date parsing or time zone handling happens here.
         */
        private String create_time;

        public String getName() {
            return name;
        }

        public String getContent() {
            return content;
        }

        public String getCreate_time() {
            return create_time;
        }
    }
}
