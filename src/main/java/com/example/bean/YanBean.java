/*
 * Holds one int health_id, 0 until set, unlike ItemDesBean, which keeps health_id as a String.
 */
package com.example.bean;

public class YanBean {

    private int health_id;

    public int getHealth_id() {
        return health_id;
    }

    public void setHealth_id(int health_id) {
        this.health_id = health_id;
    }
}
