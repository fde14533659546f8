/*
 * Wraps one history_id String, which is null until set.
 */
package com.example.bean;

public class HuoBeamn {

    /**
     * The field is public, so callers can bypass the accessors.
     */
    public String history_id;

    public String getHistory_id() {
        return history_id;
    }

    public void setHistory_id(String history_id) {
        this.history_id = history_id;
    }
}
