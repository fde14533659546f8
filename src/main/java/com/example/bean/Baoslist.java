/*
 * Holds two String identifiers, sub_game_id and stu_uid, with one plain getter and setter each;
 * both stay null until set.
 */
package com.example.bean;

public class Baoslist {

    private String sub_game_id;
    private String stu_uid;

    public String getSub_game_id() {
        return sub_game_id;
    }

    public void setSub_game_id(String sub_game_id) {
        this.sub_game_id = sub_game_id;
    }

    public String getStu_uid() {
        return stu_uid;
    }

    public void setStu_uid(String stu_uid) {
        this.stu_uid = stu_uid;
    }
}
