/*
 * Mirrors a reply of error code, message and a str part listing address entries. Each entry
 * carries an int id, the contact's name and phone, three region ids as Strings, an address text
 * and an int default flag. No field has a setter, so only reflection fills them.
 */
package com.example.bean;

import java.util.List;

/**
 * area: the user's delivery addresses; also the answer of area/delAddress and area/setDefault.
 */
public class XuanAdBean {
    private int errcode;
    private String msg;
    /**
     * Null if the reply lacks str, so guard before calling getList.
     */
    private StrBean str;

    public int getErrcode() {
        return errcode;
    }

    public String getMsg() {
        return msg;
    }

    public StrBean getStr() {
        return str;
    }

    public static class StrBean {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private int id;
            private String realname;
            private String phone;
            private String province_id;
            private String city_id;
            private String area_id;
            private String address;
            /**
             * An int flag: an omitted flag reads as 0, the same as a 0 sent by the source.
             */
            private int is_default;

            public int getId() {
                return id;
            }

            public String getRealname() {
                return realname;
            }

            public String getPhone() {
                return phone;
            }

            public String getProvince_id() {
                return province_id;
            }

            public String getCity_id() {
                return city_id;
            }

            public String getArea_id() {
                return area_id;
            }

            public String getAddress() {
                return address;
            }

            public int getIs_default() {
                return is_default;
            }
        }
    }
}
