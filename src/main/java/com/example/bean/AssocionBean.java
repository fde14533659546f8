/*
 * Wraps a list of posts under errcode, msg and str; each post has an id, title, cover address and
 * time. Callers that need only errcode can ignore str, which keeps its null default when not
 * filled in.
 */
package com.example.bean;

import java.util.List;

/**
 * association/notice, association/activity, association/race and the news list: an association's posts;
 * the detail endpoints are read through it for errcode only.
 */
public class AssocionBean {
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
            /**
             * The post id is a String here, while several other beans in this package use int ids.
             */
            private String id;
            private String title;
            private String cover_url;
            private String create_time;

            public String getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public String getCover_url() {
                return cover_url;
            }

            public String getCreate_time() {
                return create_time;
            }
        }
    }
}
