/*
 * Here str is a list of message rows, not a single object, each with is_img, content and
 * create_time.
 */
package com.example.bean;

import java.util.List;

/**
 * chat/shopMessage: the shop's messages the user has not been shown yet.
 */
public class KedaBas {
    private int errcode;
    private List<StrBean> str;

    public int getErrcode() {
        return errcode;
    }

    public List<StrBean> getStr() {
        return str;
    }

    public static class StrBean {
        /**
         * is_img is an int, not a boolean, so a caller must compare it to a number, and nothing
         * here limits it to 0 or 1.
         */
        private int is_img;
        private String content;
        private String create_time;

        public int getIs_img() {
            return is_img;
        }

        public String getContent() {
            return content;
        }

        public String getCreate_time() {
            return create_time;
        }
    }
}
