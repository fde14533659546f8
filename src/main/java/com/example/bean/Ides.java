/*
 * Nested response model: a top-level int code and String msg plus a DataBean, which holds one
 * HealthInfoBean record and a list of HealthAlbumBean entries. All four classes are plain mutable
 * holders whose fields are read and written through matching getters and setters, with no
 * validation or copying. Callers reach a value by chaining, for example
 * getData().getHealth_info().getHealth_name(), and any step can return null when that part was
 * never set.
 */
package com.example.bean;

import java.util.List;

public class Ides {

    /**
     * code is an int and defaults to 0 when never set, so an unset code cannot be told apart from
     * an explicit 0.
     */
    private int code;
    private String msg;
    /**
     * data is null until setData is called, so getData().getHealth_info() then throws
     * NullPointerException.
     */
    private DataBean data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static nested, so it can be created without an outer Ides instance.
     */
    public static class DataBean {

        private HealthInfoBean health_info;
        /**
         * getHealth_album returns this exact list, not a copy, so adding or removing through the
         * returned reference changes the bean; it is null until set.
         */
        private List<HealthAlbumBean> health_album;

        public HealthInfoBean getHealth_info() {
            return health_info;
        }

        public void setHealth_info(HealthInfoBean health_info) {
            this.health_info = health_info;
        }

        public List<HealthAlbumBean> getHealth_album() {
            return health_album;
        }

        public void setHealth_album(List<HealthAlbumBean> health_album) {
            this.health_album = health_album;
        }

        /**
         * One record of int ids and String text fields; the ints default to 0 and the Strings to
         * null.
         */
        public static class HealthInfoBean {

            private int id;
            private int health_pid;
            private String health_name;
            private String health_thumb;
            private String health_intr;
            private String health_paln;
            private String health_tel;
            /**
             * health_price is text, not a number, so arithmetic needs parsing, and a null or
             * non-numeric value fails there rather than here.
             */
            private String health_price;
            /**
             * is_show is a String rather than a boolean, and the setter does not restrict its
             * values.
             */
            private String is_show;
            private int level;
            /**
             * province_id, city_id and area_id are independent ints; setting one does not update
             * the others, and each reads 0 until set.
             */
            private int province_id;
            private int city_id;
            private int area_id;
            /**
             * health_lat and health_lng are Strings, so numeric use needs parsing, e.g.
             * Double.parseDouble("30.5") gives 30.5, while a null value throws
             * NullPointerException.
             */
            private String health_lat;
            private String health_lng;
            private String address;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public int getHealth_pid() {
                return health_pid;
            }

            public void setHealth_pid(int health_pid) {
                this.health_pid = health_pid;
            }

            public String getHealth_name() {
                return health_name;
            }

            public void setHealth_name(String health_name) {
                this.health_name = health_name;
            }

            public String getHealth_thumb() {
                return health_thumb;
            }

            public void setHealth_thumb(String health_thumb) {
                this.health_thumb = health_thumb;
            }

            public String getHealth_intr() {
                return health_intr;
            }

            public void setHealth_intr(String health_intr) {
                this.health_intr = health_intr;
            }

            public String getHealth_paln() {
                return health_paln;
            }

            public void setHealth_paln(String health_paln) {
                this.health_paln = health_paln;
            }

            public String getHealth_tel() {
                return health_tel;
            }

            public void setHealth_tel(String health_tel) {
                this.health_tel = health_tel;
            }

            public String getHealth_price() {
                return health_price;
            }

            public void setHealth_price(String health_price) {
                this.health_price = health_price;
            }

            public String getIs_show() {
                return is_show;
            }

            public void setIs_show(String is_show) {
                this.is_show = is_show;
            }

            public int getLevel() {
                return level;
            }

            public void setLevel(int level) {
                this.level = level;
            }

            public int getProvince_id() {
                return province_id;
            }

            public void setProvince_id(int province_id) {
                this.province_id = province_id;
            }

            public int getCity_id() {
                return city_id;
            }

            public void setCity_id(int city_id) {
                this.city_id = city_id;
            }

            public int getArea_id() {
                return area_id;
            }

            public void setArea_id(int area_id) {
                this.area_id = area_id;
            }

            public String getHealth_lat() {
                return health_lat;
            }

            public void setHealth_lat(String health_lat) {
                this.health_lat = health_lat;
            }

            public String getHealth_lng() {
                return health_lng;
            }

            public void setHealth_lng(String health_lng) {
                this.health_lng = health_lng;
            }

            public String getAddress() {
                return address;
            }

            public void setAddress(String address) {
                this.address = address;
            }
        }

        /**
         * One album entry with an int id, an int album_health_id and two Strings; all default to 0
         * or null until set.
         */
        public static class HealthAlbumBean {

            private int id;
            private int album_health_id;
            private String album_thumb;
            private String album_intr;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public int getAlbum_health_id() {
                return album_health_id;
            }

            public void setAlbum_health_id(int album_health_id) {
                this.album_health_id = album_health_id;
            }

            public String getAlbum_thumb() {
                return album_thumb;
            }

            public void setAlbum_thumb(String album_thumb) {
                this.album_thumb = album_thumb;
            }

            public String getAlbum_intr() {
                return album_intr;
            }

            public void setAlbum_intr(String album_intr) {
                this.album_intr = album_intr;
            }
        }
    }
}
