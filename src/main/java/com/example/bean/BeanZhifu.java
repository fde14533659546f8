package com.example.bean;

/**
 * pay/*: the signed Alipay order string to hand to the Alipay SDK.
 */
public class BeanZhifu {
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
