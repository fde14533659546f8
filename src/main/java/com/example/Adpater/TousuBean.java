package com.example.Adpater;

/**
 * login/aboutUs as the complaint screen reads it: the hotline phone.
 */
public class TousuBean {
    private int errcode;
    private StrBean str;

    public int getErrcode() {
        return errcode;
    }

    public StrBean getStr() {
        return str;
    }

    public static class StrBean {
        private String phone;

        public String getPhone() {
            return phone;
        }
    }
}
