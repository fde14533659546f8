/*
 * Holds a cover image address, a contact email and a version string under errcode and str.
 */
package com.example.bean;

/**
 * login/aboutUs: the splash cover and the about-us facts.
 */
public class GuanBean {
    private int errcode;
    private StrBean str;

    public int getErrcode() {
        return errcode;
    }

    public StrBean getStr() {
        return str;
    }

    public static class StrBean {
        private String cover_url;
        private String email;
        /**
         * Stored as plain text, so comparing versions needs each dotted part parsed; as Strings,
         * "1.10" sorts before "1.9".
         */
        private String version;

        public String getCover_url() {
            return cover_url;
        }

        public String getEmail() {
            return email;
        }

        public String getVersion() {
            return version;
        }
    }
}
