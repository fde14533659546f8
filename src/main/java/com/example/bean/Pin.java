package com.example.bean;

/**
 * school/IsCanMark: code 0 when the user may not review the school.
 */
public class Pin {
    private int code;

    public int getCode() {
        return code;
    }
}
