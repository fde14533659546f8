/*
 * Carries a product's info (cover, price and stock) and its attribute groups. Each group is a name
 * with a list of values, and the screen marks a value as picked through setSelect. The same class
 * also serves answers that carry only errcode and msg. In those answers str and its parts keep
 * their null defaults, so callers must check before reading goodsInfo or goodsAttr.
 */
package com.example.bean;

import java.util.List;

/**
 * goods/goodsAttr: a product's attributes with their values, and its cover, price and stock.
 * Also parsed as the plain errcode/msg answer of cart, address and order actions.
 */
public class GuigeBean {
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
        private GoodsInfoBean goodsInfo;
        private List<GoodsAttrBean> goodsAttr;

        public GoodsInfoBean getGoodsInfo() {
            return goodsInfo;
        }

        public List<GoodsAttrBean> getGoodsAttr() {
            return goodsAttr;
        }

        public static class GoodsInfoBean {
            private String cover_url;
            private String price;
            /**
             * An int, so 0 means none left and is also what a missing value reads as.
             */
            private int stock;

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

        public static class GoodsAttrBean {
            private String name;
            /**
             * Holds one value list per attribute group. Nothing here limits select to one value
             * per group, so when a value is picked the caller must clear the others itself.
             */
            private List<AttrValueBean> attr_value;

            public String getName() {
                return name;
            }

            public List<AttrValueBean> getAttr_value() {
                return attr_value;
            }

            public static class AttrValueBean {
                private int id;
                private String name;
                // not sent by the server: "1" when the user has picked this value, else "0"
                private String select;

                public int getId() {
                    return id;
                }

                public String getName() {
                    return name;
                }

                public String getSelect() {
                    return select;
                }

                public void setSelect(String select) {
                    this.select = select;
                }
            }
        }
    }
}
