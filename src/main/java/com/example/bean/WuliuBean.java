/*
 * Holds the tracking reply: under str sit the courier name, the tracking number and the list of
 * tracking events. Each event is a time and a line of text, and the list keeps the order the reply
 * gives.
 */
package com.example.bean;

import java.util.List;

/**
 * order/tracking: the courier, the tracking number and its events, latest first.
 */
public class WuliuBean {
    private int errcode;
    private StrBean str;

    public int getErrcode() {
        return errcode;
    }

    public StrBean getStr() {
        return str;
    }

    public static class StrBean {
        private String comName;
        private String nu;
        private List<DataBean> data;

        public String getComName() {
            return comName;
        }

        public String getNu() {
            return nu;
        }

        public List<DataBean> getData() {
            return data;
        }

        public static class DataBean {
            /**
             * The time is text, so it is shown as sent rather than parsed.
             */
            private String time;
            private String context;

            public String getTime() {
                return time;
            }

            public String getContext() {
                return context;
            }
        }
    }
}
