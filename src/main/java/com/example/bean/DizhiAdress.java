/*
 * Holds one address: the receiver's name, phone and street text, plus an int code and a display
 * name for each of province, city and district. Codes and names are separate fields that match
 * only as loaded; nothing here derives one from the other.
 */
package com.example.bean;

/**
 * area/getAddress: one saved address with the codes and names of its province, city and district.
 */
public class DizhiAdress {
    private int errcode;
    private StrBean str;

    public int getErrcode() {
        return errcode;
    }

    public StrBean getStr() {
        return str;
    }

    public static class StrBean {
        private String realname;
        private String phone;
        /**
         * These int codes read 0 when absent, which callers cannot tell apart from a real 0 code.
         */
        private int province_id;
        private int city_id;
        private int area_id;
        private String province_name;
        private String city_name;
        private String area_name;
        private String address;

        public String getRealname() {
            return realname;
        }

        public String getPhone() {
            return phone;
        }

        public int getProvince_id() {
            return province_id;
        }

        public int getCity_id() {
            return city_id;
        }

        public int getArea_id() {
            return area_id;
        }

        public String getProvince_name() {
            return province_name;
        }

        public String getCity_name() {
            return city_name;
        }

        public String getArea_name() {
            return area_name;
        }

        public String getAddress() {
            return address;
        }
    }
}
