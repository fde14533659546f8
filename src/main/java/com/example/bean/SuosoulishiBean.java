package com.example.bean;

import java.util.List;

/**
 * index/searchHistory: the user's search words, latest first; null when there are none.
 */
public class SuosoulishiBean {
    private int errcode;
    private List<String> str;

    public int getErrcode() {
        return errcode;
    }

    public List<String> getStr() {
        return str;
    }
}
