/*
 * Holds five values about one student: name, tel and uid as Strings, sex and school id as ints,
 * each with a getter and setter and no checks.
 */
package com.example.bean;

public class piVaBean {
    private String student_name;
    private String student_tel;
    /**
     * student_sex is an int defaulting to 0, and the setter does not restrict which numbers it
     * holds.
     */
    private int student_sex;
    private String student_uid;
    /**
     * student_school_id is 0 until set, so callers cannot tell an unset id from a real 0.
     */
    private int student_school_id;



    public String getStudent_name() {
        return student_name;
    }

    public void setStudent_name(String student_name) {
        this.student_name = student_name;
    }

    public String getStudent_tel() {
        return student_tel;
    }

    public void setStudent_tel(String student_tel) {
        this.student_tel = student_tel;
    }

    public int getStudent_sex() {
        return student_sex;
    }

    public void setStudent_sex(int student_sex) {
        this.student_sex = student_sex;
    }

    public String getStudent_uid() {
        return student_uid;
    }

    public void setStudent_uid(String student_uid) {
        this.student_uid = student_uid;
    }

    public int getStudent_school_id() {
        return student_school_id;
    }

    public void setStudent_school_id(int student_school_id) {
        this.student_school_id = student_school_id;
    }
}
