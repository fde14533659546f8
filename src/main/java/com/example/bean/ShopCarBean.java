/*
 * Holds one page of the user's cart: under str, a list of rows, each a variant with its price,
 * stock, attributes and quantity. Quantity and xuanl have setters, so the cart screen can change
 * them in place. Every other value stays as it was read.
 */
package com.example.bean;

import java.util.List;

/**
 * goods_cart: a page of the user's cart; xuanl is the screen's own selection flag ("1" or "0").
 */
public class ShopCarBean {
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
            private int id;
            private String goods_name;
            private String cover_url;
            private String price;
            private int stock;
            private String attr_names;
            /**
             * setNum accepts any int and does not check it against stock or zero.
             */
            private int num;
            /**
             * A text flag, not a boolean, so compare it with equals. It stays null until set,
             * unless the reply fills it.
             */
            private String xuanl;

            public int getId() {
                return id;
            }

            public String getGoods_name() {
                return goods_name;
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

            public String getAttr_names() {
                return attr_names;
            }

            public int getNum() {
                return num;
            }

            public void setNum(int num) {
                this.num = num;
            }

            public String getXuanl() {
                return xuanl;
            }

            public void setXuanl(String xuanl) {
                this.xuanl = xuanl;
            }
        }
    }
}
