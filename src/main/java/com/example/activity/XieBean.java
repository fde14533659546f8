/*
 * Gson target for a response holding an errcode and a str object, whose content string the getters
 * expose; it has no setters.
 */
package com.example.activity;

/**
 * login/agreement and login/memberAgreement: the agreement's html.
 */
public class XieBean {
    private int errcode;
    private StrBean str;

    public int getErrcode() {
        return errcode;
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
