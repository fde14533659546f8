/*
 * Mutable holder for four String values, stu_realname, stu_tel, stu_sub_id and stu_uid, each read
 * and written only through its own getter and setter.
 */
package com.example.bean;

public class BaoimingBean {
    /**
     * Every field starts null, and the setters accept any value, including null or empty, without
     * checks.
     */
    private String stu_realname;
    private String stu_tel;
    private String stu_sub_id;
    private String stu_uid;


    public String getStu_realname() {
        return stu_realname;
    }

    public void setStu_realname(String stu_realname) {
        this.stu_realname = stu_realname;
    }

    public String getStu_tel() {
        return stu_tel;
    }

    public void setStu_tel(String stu_tel) {
        this.stu_tel = stu_tel;
    }

    public String getStu_sub_id() {
        return stu_sub_id;
    }

    public void setStu_sub_id(String stu_sub_id) {
        this.stu_sub_id = stu_sub_id;
    }

    public String getStu_uid() {
        return stu_uid;
    }

    public void setStu_uid(String stu_uid) {
        this.stu_uid = stu_uid;
    }
}
