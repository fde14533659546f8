/*
 * Holds two ints, research_pid and page, both 0 until set, so a page of 0 is the default value
 * rather than a chosen one.
 */
package com.example.bean;

public class ItemBean1 {

    private int research_pid;
    private int page;

    public int getResearch_pid() {
        return research_pid;
    }

    public void setResearch_pid(int research_pid) {
        this.research_pid = research_pid;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }
}
