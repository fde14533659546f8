/*
 * Holds two ints, research_id and page, with plain accessors; both read as 0 until set.
 */
package com.example.bean;

public class WaqiBean {

    private int research_id;
    private int page;

    public int getResearch_id() {
        return research_id;
    }

    public void setResearch_id(int research_id) {
        this.research_id = research_id;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }
}
