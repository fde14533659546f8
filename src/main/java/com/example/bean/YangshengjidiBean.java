/*
 * Holds three ints, health_pid, page and city_id, with plain accessors; each reads 0 until set, so
 * an unset city_id looks the same as an explicit 0.
 */
package com.example.bean;

public class YangshengjidiBean {

    private int health_pid;
    private int page;
    private int city_id;

    public int getCity_id() {
        return city_id;
    }

    public void setCity_id(int city_id) {
        this.city_id = city_id;
    }

    public int getHealth_pid() {
        return health_pid;
    }

    public void setHealth_pid(int health_pid) {
        this.health_pid = health_pid;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }
}
