package com.example.bean;

import java.util.List;

/**
 * activity/registList, health/registList, wisdom/registList: one page of the user's bookings
 * (status 0 or 1 may still be cancelled, 2 has ended) and the phone number to call to cancel.
 */
public class YUyueBean {
    private int errcode;
    private StrBean str;

    public int getErrcode() {
        return errcode;
    }

    public StrBean getStr() {
        return str;
    }

    public static class StrBean {
        private List<ListBean> list;
        private String mobile;

        public List<ListBean> getList() {
            return list;
        }

        public String getMobile() {
            return mobile;
        }

        public static class ListBean {
            private String name;
            private String start_time;
            private int status;

            public String getName() {
                return name;
            }

            public String getStart_time() {
                return start_time;
            }

            public int getStatus() {
                return status;
            }
        }
    }
}
