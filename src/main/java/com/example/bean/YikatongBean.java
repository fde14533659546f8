/*
 * Mirrors a reply of error code, message and a str part listing entries of id, name, cover link,
 * int level, price and valid date. No setters exist, so only reflection fills the fields.
 */
package com.example.bean;

import java.util.List;

/**
 * health/onePassList and health/addRecord: the one-card passes on sale, a page at a time.
 */
public class YikatongBean {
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
            private String name;
            private String cover_url;
            /**
             * An int: an omitted level reads as 0.
             */
            private int level;
            /**
             * Price is a String, so parse it before arithmetic, e.g. new BigDecimal("19.90") keeps
             * the exact two places where a double cannot.
             */
            private String price;
            private String valid_date;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getCover_url() {
                return cover_url;
            }

            public int getLevel() {
                return level;
            }

            public String getPrice() {
                return price;
            }

            public String getValid_date() {
                return valid_date;
            }
        }
    }
}
