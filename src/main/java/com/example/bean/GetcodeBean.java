package com.example.bean;

/**
 * login/captcha: whether the code was sent.
 */
public class GetcodeBean {
    private int errcode;
    private String msg;

    public int getErrcode() {
        return errcode;
    }

    public String getMsg() {
        return msg;
    }
}
