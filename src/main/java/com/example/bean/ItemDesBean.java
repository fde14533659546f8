/*
 * Holds one health_id, kept as a String and null until set.
 */
package com.example.bean;

public class ItemDesBean {

    private String health_id;

    public String getHealth_id() {
        return health_id;
    }

    public void setHealth_id(String health_id) {
        this.health_id = health_id;
    }
}
