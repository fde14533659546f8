/*
 * Holds the signed-in user's summary: errcode beside str, which has the nick name, avatar, phone
 * and an int membership level.
 */
package com.example.bean;

/**
 * user: the signed-in user the mine tab shows.
 */
public class MineBean {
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
        private String phone;
        /**
         * mem_level defaults to 0 when never set, so a missing level cannot be told apart from a
         * level of 0.
         */
        private int mem_level;

        public String getNick_name() {
            return nick_name;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getPhone() {
            return phone;
        }

        public int getMem_level() {
            return mem_level;
        }
    }
}
