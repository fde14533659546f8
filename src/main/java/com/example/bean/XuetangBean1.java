/*
 * Holds two ints, school_pid and page, each with a getter and setter; both are 0 until set.
 */
package com.example.bean;

public class XuetangBean1 {

    private int school_pid;
    private int page;

    public int getSchool_pid() {
        return school_pid;
    }

    public void setSchool_pid(int school_pid) {
        this.school_pid = school_pid;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }
}
