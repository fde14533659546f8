/*
 * Holds the reply to an attribute pick: the status code, the message and, under str, one variant
 * with its id, cover, price and stock. Read str only after checking errcode, since str can be
 * null.
 */
package com.example.bean;

/**
 * goods/selectAttr: the variant (goods_info) that the picked attribute values name; errcode 3 when none does.
 */
public class SelectBeand {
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
        private int id;
        private String cover_url;
        private String price;
        /**
         * Stock is an int, so a requested quantity can be checked against it directly.
         */
        private int stock;

        public int getId() {
            return id;
        }

        public String getCover_url() {
            return cover_url;
        }

        public String getPrice() {
            return price;
        }

        public int getStock() {
            return stock;
        }
    }
}
