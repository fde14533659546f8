/*
 * Holds query values: ints school_id and page, Strings uid and post_param, and two String mark
 * fields, each with a getter and setter.
 */
package com.example.bean;

public class Xue2 {

    private int school_id;
    private String uid;
    /**
     * page is an int that reads 0 until set.
     */
    private int page;
    private String post_param;

    /**
     * These two fields are public as well as having accessors, so a direct write and a setter call
     * change the same value; mark_school_id is a String here, while Pinjidasf keeps it as an int.
     */
    public String mark_school_id;
    public String mark_uid;

    public String getMark_uid() {
        return mark_uid;
    }

    public void setMark_uid(String mark_uid) {
        this.mark_uid = mark_uid;
    }

    public String getMark_school_id() {
        return mark_school_id;
    }

    public void setMark_school_id(String mark_school_id) {
        this.mark_school_id = mark_school_id;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public int getSchool_id() {
            return school_id;
        }

        public void setSchool_id(int school_id) {
            this.school_id = school_id;
        }

        public String getPost_param() {
            return post_param;
        }

        public void setPost_param(String post_param) {
            this.post_param = post_param;
        }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }
}
