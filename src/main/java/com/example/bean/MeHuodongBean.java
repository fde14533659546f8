/*
 * Holds errcode, msg and a str object that pairs one activity's details with a list of its
 * masters. ActivityInfoBean carries the activity's id, title, cover_url, description, location,
 * start_time and status, while MasterListBean has only a name and an avatar. All types are
 * read-only, and masterList may be null independently of activityInfo.
 */
package com.example.bean;

import java.util.List;

/**
 * activity/detail with activity_id: one of the user's activities and its masters.
 */
public class MeHuodongBean {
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
        private List<MasterListBean> masterList;

        public ActivityInfoBean getActivityInfo() {
            return activityInfo;
        }

        public List<MasterListBean> getMasterList() {
            return masterList;
        }

        public static class ActivityInfoBean {
            private int id;
            private String title;
            private String cover_url;
            private String description;
            private String location;
            private String start_time;
            /**
             * status is an int whose values are not defined in this class; an absent status reads
             * as 0, the same as an explicit 0.
             */
            private int status;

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
        }

        public static class MasterListBean {
            /**
             * Master rows carry no id, so they cannot be matched to other data by key.
             */
            private String name;
            private String avatar;

            public String getName() {
                return name;
            }

            public String getAvatar() {
                return avatar;
            }
        }
    }
}
