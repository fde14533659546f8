/*
 * Holds a page of past activities: a status code, a message and, under str, a list of rows. The
 * row shape matches the past activity entries in the activity detail reply, but it is a separate
 * class, so values have to be copied from one to the other, not cast.
 */
package com.example.bean;

import java.util.List;

/**
 * activity/pastList: a page of past offline activities.
 */
public class WangqiBean {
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
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private int id;
            private String title;
            private String cover_url;
            /**
             * The start time is text, so it must be parsed before sorting by date.
             */
            private String start_time;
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
