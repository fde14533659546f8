package com.example.bean;

/**
 * activity/cancel: str is the phone number to call to cancel a registration.
 */
public class QuxiaoBean {
    private int errcode;
    private String msg;
    private String str;

    public int getErrcode() {
        return errcode;
    }

    public String getMsg() {
        return msg;
    }

    public String getStr() {
        return str;
    }
}
