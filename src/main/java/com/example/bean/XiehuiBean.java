/*
 * Carries a reply with an error code, a message and a str part whose list holds entries of id,
 * name, cover link and content text. No field has a setter, so only reflection can fill them, and
 * an omitted field stays 0 or null.
 */
package com.example.bean;

import java.util.List;

/**
 * association: the associations, halls or schools (category_id 0/1/2) of an area.
 */
public class XiehuiBean {
    private int errcode;
    private String msg;
    /**
     * Null if the reply lacks str, so guard before calling getList.
     */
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
            private String id;
            private String name;
            private String cover_url;
            private String content;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getCover_url() {
                return cover_url;
            }

            public String getContent() {
                return content;
            }
        }
    }
}
