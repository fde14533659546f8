package com.example.bean;

/**
 * The plain answer of actions that return no data (like, comment, collect, delete ...).
 */
public class AllBean {
    private int errcode;
    private String msg;

    public int getErrcode() {
        return errcode;
    }

    public String getMsg() {
        return msg;
    }
}
