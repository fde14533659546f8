/*
 * Holds the activity detail reply: a status code, a message and, under str, the current activity,
 * a registration flag, the masters and the past activities. The nested classes are separate types
 * even where they look alike. The past activity rows here mirror the rows of the past activities
 * reply, but they are not the same class. No class has setters, so code can only read the data.
 */
package com.example.bean;

import java.util.List;

/**
 * activity/detail: the current offline activity, its masters and past activities, and whether the user is registered.
 */
public class XainBean {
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
        private ActivityInfoBean activityInfo;
        /**
         * An int flag rather than a boolean. It defaults to 0 when the reply leaves it out, so a
         * missing value reads the same as 0.
         */
        private int is_regist;
        private List<MasterListBean> masterList;
        private List<PastActivityBean> pastActivity;

        public ActivityInfoBean getActivityInfo() {
            return activityInfo;
        }

        public int getIs_regist() {
            return is_regist;
        }

        public List<MasterListBean> getMasterList() {
            return masterList;
        }

        public List<PastActivityBean> getPastActivity() {
            return pastActivity;
        }

        public static class ActivityInfoBean {
            private int id;
            private String title;
            private String cover_url;
            private String description;
            private String location;
            private String start_time;
            /**
             * The activity status as an int; this class does not name its values.
             */
            private int status;
            /**
             * The price is text and has the same field name as the course price in other replies,
             * so parse it before any sum.
             */
            private String android_money;

            public int getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public String getCover_url() {
                return cover_url;
            }

            public String getDescription() {
                return description;
            }

            public String getLocation() {
                return location;
            }

            public String getStart_time() {
                return start_time;
            }

            public int getStatus() {
                return status;
            }

            public String getAndroid_money() {
                return android_money;
            }
        }

        public static class MasterListBean {
            private String name;
            private String avatar;

            public String getName() {
                return name;
            }

            public String getAvatar() {
                return avatar;
            }
        }

        public static class PastActivityBean {
            private int id;
            private String title;
            private String cover_url;
            private String start_time;
            /**
             * period is an int both here and in the past activities reply, so the two can be
             * matched directly.
             */
            private int period;

            public int getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public String getCover_url() {
                return cover_url;
            }

            public String getStart_time() {
                return start_time;
            }

            public int getPeriod() {
                return period;
            }
        }
    }
}
