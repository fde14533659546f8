/*
 * Holds one page of notifications: errcode beside str. The list in str holds one ListBean per
 * notification, with id, title, content and creation time.
 */
package com.example.bean;

import java.util.List;

/**
 * notice: one page of the user's notifications.
 */
public class MsgBean {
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

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            /**
             * id is the notification's int key and reads 0 if never set. create_time is a String,
             * so ordering by it compares text unless it is parsed.
             */
            private int id;
            private String title;
            private String content;
            private String create_time;

            public int getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public String getContent() {
                return content;
            }

            public String getCreate_time() {
                return create_time;
            }
        }
    }
}
