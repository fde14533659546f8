/*
 * Holds a reply of error code, message and a str part listing entries of id, name, cover link,
 * description and an int type. Fields are filled by reflection only, since none has a setter.
 */
package com.example.bean;

import java.util.List;

/**
 * wisdom/index: the wisdom-travel categories; type 0 opens themes, 1 bases, 2 lodging.
 */
public class ZhiHuiBean {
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
        /**
         * Null when the reply omits list.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private int id;
            private String name;
            private String cover_url;
            private String description;
            /**
             * An int: an omitted type reads as 0, so a missing value looks the same as type 0.
             */
            private int type;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getCover_url() {
                return cover_url;
            }

            public String getDescription() {
                return description;
            }

            public int getType() {
                return type;
            }
        }
    }
}
