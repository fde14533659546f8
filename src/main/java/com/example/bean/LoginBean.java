/*
 * Holds errcode, msg and a str object with user_id and token, both strings, so user_id needs
 * parsing wherever a number is wanted.
 */
package com.example.bean;

/**
 * login: the user and the token the server issued.
 */
public class LoginBean {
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
        private String user_id;
        /**
         * token is returned as stored; this class neither keeps it anywhere else nor checks it.
         */
        private String token;

        public String getUser_id() {
            return user_id;
        }

        public String getToken() {
            return token;
        }
    }
}
