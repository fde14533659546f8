/*
 * Carries a reply of error code and a str part with two rule texts, one for users and one for
 * members; either stays null when the source omits it.
 */
package com.example.bean;

/**
 * invite/ceremony: the invite rules, as html.
 */
public class YaoyouliBean {
    private int errcode;
    private StrBean str;

    public int getErrcode() {
        return errcode;
    }

    public StrBean getStr() {
        return str;
    }

    public static class StrBean {
        private String user_invite_rule;
        private String member_invite_rule;

        public String getUser_invite_rule() {
            return user_invite_rule;
        }

        public String getMember_invite_rule() {
            return member_invite_rule;
        }
    }
}
