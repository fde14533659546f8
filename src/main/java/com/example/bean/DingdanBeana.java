/*
 * Models a page of orders. Each order has an id, an order number, a numeric status, a total price
 * and a tracking id, and a list of item lines. Each item line has a goods id, name, cover,
 * attribute names, quantity, unit price and whether it was reviewed. setStatus is the only setter,
 * so status is the one order field code can update in place; the totals and items stay as loaded.
 */
package com.example.bean;

import java.util.List;

/**
 * order: a page of the user's goods orders (status 0 unpaid, 1 paid, 2 received), each with its items.
 */
public class DingdanBeana {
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
            private String order_number;
            /**
             * A primitive int, so a missing value reads as 0 and cannot be told apart from an
             * explicit 0.
             */
            private int status;
            /**
             * Kept apart from the items and never recalculated here. Summing num × price over the
             * items, e.g. 2 × "5.00" + 1 × "3.00" = 13.00, needs each price parsed first.
             */
            private String total_price;
            private String tracking_id;
            private List<OrderInfoBean> order_info;

            public int getId() {
                return id;
            }

            public String getOrder_number() {
                return order_number;
            }

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public String getTotal_price() {
                return total_price;
            }

            public String getTracking_id() {
                return tracking_id;
            }

            /**
             * Returns the held list, so changes a caller makes to it are seen by every holder of
             * this order.
             */
            public List<OrderInfoBean> getOrder_info() {
                return order_info;
            }

            public static class OrderInfoBean {
                private int goods_id;
                private String goods_name;
                private String cover_url;
                private String attr_names;
                private int num;
                private String price;
                /**
                 * This flag is kept per item, not per order, so one order can mix reviewed and
                 * unreviewed items.
                 */
                private boolean is_comment;

                public int getGoods_id() {
                    return goods_id;
                }

                public String getGoods_name() {
                    return goods_name;
                }

                public String getCover_url() {
                    return cover_url;
                }

                public String getAttr_names() {
                    return attr_names;
                }

                public int getNum() {
                    return num;
                }

                public String getPrice() {
                    return price;
                }

                public boolean isIs_comment() {
                    return is_comment;
                }
            }
        }
    }
}
