/*
 * Holds a reply of an int code and a data list whose entries carry only an int id; with no data
 * the list is null.
 */
package com.example.bean;

import java.util.List;

/**
 * school/getOneLevelSchool: the first-level schools, in the code/data form.
 */
public class XueBean {
    private int code;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private int id;

        public int getId() {
            return id;
        }
    }
}
