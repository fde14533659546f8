/*
 * Holds the profile reply for a drawer: a status code and, under str, the name, the avatar and the
 * coin balance. Unlike most replies, it has no message field.
 */
package com.example.bean;

/**
 * boxing/more: the drawer's profile, nickname, avatar and coin balance.
 */
public class QuyiBean {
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
        /**
         * Stored as a long, so a balance beyond the int limit still fits.
         */
        private long coin;

        public String getNick_name() {
            return nick_name;
        }

        public String getAvatar() {
            return avatar;
        }

        public long getCoin() {
            return coin;
        }
    }
}
