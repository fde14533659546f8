/*
 * str is a plain String here, not a nested object, so getStr() returns the html itself.
 */
package com.example.bean;

/**
 * course/courseDes: the course's introduction html.
 */
public class JianjieBean {
    private int errcode;
    private String str;

    public int getErrcode() {
        return errcode;
    }

    public String getStr() {
        return str;
    }
}
