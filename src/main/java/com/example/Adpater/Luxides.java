/*
 * Models the route-activity reply for Gson, matching each field to the JSON key of the same name.
 * The answer nests as errcode and msg at the top, then str holding one activity, which carries its
 * texts, media URLs, dates, status and a list of photos. All fields are read-only after parsing.
 * Missing keys leave object fields null and ints 0.
 */
package com.example.Adpater;

import java.util.List;

/**
 * activity|wisdom|health/selectRoute and health/healthActivity: the activity on a route (or of a category).
 */
public class Luxides {
    private int errcode;
    /**
     * This is the text worth showing when errcode is not 0.
     */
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
        private ActivityBean activity;

        public ActivityBean getActivity() {
            return activity;
        }

        public static class ActivityBean {
            private int id;
            private String cover_url;
            private String description;
            private String high_light;
            private String itinerary;
            private String video_url;
            /**
             * The price is kept as the server's text, not as a number, so any arithmetic on it
             * needs parsing first.
             */
            private String price;
            private String start_time;
            private String end_time;
            private int status;
            /**
             * This is null when the reply has no photos key, and each entry pairs a picture URL
             * with its caption.
             */
            private List<PhotosBean> photos;

            public int getId() {
                return id;
            }

            public String getCover_url() {
                return cover_url;
            }

            public String getDescription() {
                return description;
            }

            public String getHigh_light() {
                return high_light;
            }

            public String getItinerary() {
                return itinerary;
            }

            public String getVideo_url() {
                return video_url;
            }

            public String getPrice() {
                return price;
            }

            public String getStart_time() {
                return start_time;
            }

            public String getEnd_time() {
                return end_time;
            }

            public int getStatus() {
                return status;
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
}
