/*
 * Holds three Strings, mark_uid, mark_content and mark_num, plus an int mark_school_id, each with
 * a getter and setter.
 */
package com.example.bean;

public class Pinjidasf {

    private String mark_uid;
    private String mark_content;
    private String mark_num;
    /**
     * Defaults to 0 when unset; it is an int here, while Xue2 keeps a field of the same name as a
     * String.
     */
    private int mark_school_id;
    public String getMark_uid() {
        return mark_uid;
    }

    public void setMark_uid(String mark_uid) {
        this.mark_uid = mark_uid;
    }

    public String getMark_content() {
        return mark_content;
    }

    public void setMark_content(String mark_content) {
        this.mark_content = mark_content;
    }

    public String getMark_num() {
        return mark_num;
    }

    public void setMark_num(String mark_num) {
        this.mark_num = mark_num;
    }

    public int getMark_school_id() {
        return mark_school_id;
    }

    public void setMark_school_id(int mark_school_id) {
        this.mark_school_id = mark_school_id;
    }
}
