/*
 * Carries a reply of error code, message and a str part describing one place: name, cover link,
 * description, address, mobile, planner, coordinates and a photo list whose entries pair a cover
 * link with a description. No field has a setter, so only reflection fills them.
 */
package com.example.bean;

import java.util.List;

/**
 * health/baseDetail: one health base.
 */
public class kjideBwan {
    private int errcode;
    private String msg;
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
        private String name;
        private String cover_url;
        private String description;
        private String address;
        private String mobile;
        private String planner;
        /**
         * Coordinates are Strings; a map caller must parse them, e.g. Double.parseDouble("30.5")
         * gives 30.5, and must guard against null.
         */
        private String latitude;
        private String longitude;
        /**
         * Null when the reply omits photos, so check before iterating.
         */
        private List<PhotosBean> photos;

        public String getName() {
            return name;
        }

        public String getCover_url() {
            return cover_url;
        }

        public String getDescription() {
            return description;
        }

        public String getAddress() {
            return address;
        }

        public String getMobile() {
            return mobile;
        }

        public String getPlanner() {
            return planner;
        }

        public String getLatitude() {
            return latitude;
        }

        public String getLongitude() {
            return longitude;
        }

        public List<PhotosBean> getPhotos() {
            return photos;
        }

        public static class PhotosBean {
            private String cover_url;
            private String description;

            public String getCover_url() {
                return cover_url;
            }

            public String getDescription() {
                return description;
            }
        }
    }
}
