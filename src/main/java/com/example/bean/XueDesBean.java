/*
 * Carries a reply of an error code and a str part describing one place: name, description, cover
 * link, address, phone, coordinates, course and style text, and a hero list whose entries hold
 * avatar, name and project. No field has a setter, so all values arrive by reflection.
 */
package com.example.bean;

import java.util.List;

/**
 * school/detail: a school's page, with its best students (hero).
 */
public class XueDesBean {
    private int errcode;
    /**
     * There is no msg field here, only the error code.
     */
    private StrBean str;

    public int getErrcode() {
        return errcode;
    }

    public StrBean getStr() {
        return str;
    }

    public static class StrBean {
        private String name;
        private String description;
        private String cover_url;
        private String address;
        private String phone;
        /**
         * Latitude and longitude are Strings, so a map caller must parse them, e.g.
         * Double.parseDouble("31.2") gives 31.2, and must handle null or blank.
         */
        private String latitude;
        private String longitude;
        private String course;
        private String style;
        /**
         * Null when the reply omits hero, so check before iterating.
         */
        private List<HeroBean> hero;

        public String getName() {
            return name;
        }

        public String getDescription() {
            return description;
        }

        public String getCover_url() {
            return cover_url;
        }

        public String getAddress() {
            return address;
        }

        public String getPhone() {
            return phone;
        }

        public String getLatitude() {
            return latitude;
        }

        public String getLongitude() {
            return longitude;
        }

        public String getCourse() {
            return course;
        }

        public String getStyle() {
            return style;
        }

        public List<HeroBean> getHero() {
            return hero;
        }

        public static class HeroBean {
            private String avatar;
            private String name;
            private String project;

            public String getAvatar() {
                return avatar;
            }

            public String getName() {
                return name;
            }

            public String getProject() {
                return project;
            }
        }
    }
}
