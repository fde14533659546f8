package com.example.bean;

/**
 * boxing/withdraw: whether the withdrawal request was taken.
 */
public class TixiVan {
    private int errcode;
    private String msg;

    public int getErrcode() {
        return errcode;
    }

    public String getMsg() {
        return msg;
    }
}
