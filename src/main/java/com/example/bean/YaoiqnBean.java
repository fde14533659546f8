/*
 * Holds a reply of error code and a str part with one code string, which is null if str or the
 * field is absent.
 */
package com.example.bean;

/**
 * invite: the user's invitation code.
 */
public class YaoiqnBean {
    private int errcode;
    private StrBean str;

    public int getErrcode() {
        return errcode;
    }

    public StrBean getStr() {
        return str;
    }

    public static class StrBean {
        private String invitation_code;

        public String getInvitation_code() {
            return invitation_code;
        }
    }
}
