/*
 * Describes one order in detail: its number, creation time, total and tracking id as text, one
 * delivery address, and the item lines. The address and item classes are nested here rather than
 * shared with DingdanBeana, so a change to one copy of OrderInfoBean does not reach the other.
 * There are no setters, so callers can change nothing after loading except through the returned
 * list.
 */
package com.example.bean;

import java.util.List;

/**
 * order/detail: one order with its address, items, total, tracking number and create_time in seconds.
 */
public class DingdanBwean {
    private int errcode;
    private StrBean str;

    public int getErrcode() {
        return errcode;
    }

    public StrBean getStr() {
        return str;
    }

    public static class StrBean {
        private String order_number;
        /**
         * Stored as text, not a number, so parse it before any arithmetic. If it holds seconds,
         * multiply by 1000 to get milliseconds, e.g. "90" becomes 90000 ms.
         */
        private String create_time;
        private String total_price;
        private String tracking_id;
        /**
         * A single nested object that is null unless filled in, so check it before reading its
         * fields.
         */
        private AddressBean address;
        private List<OrderInfoBean> order_info;

        public String getOrder_number() {
            return order_number;
        }

        public String getCreate_time() {
            return create_time;
        }

        public String getTotal_price() {
            return total_price;
        }

        public String getTracking_id() {
            return tracking_id;
        }

        public AddressBean getAddress() {
            return address;
        }

        public List<OrderInfoBean> getOrder_info() {
            return order_info;
        }

        public static class AddressBean {
            private int id;
            private String realname;
            private String phone;
            /**
             * The region ids are Strings here but ints in DizhiAdress, so moving a value between
             * the two needs conversion, e.g. Integer.parseInt("12").
             */
            private String province_id;
            private String city_id;
            private String area_id;
            private String address;

            public int getId() {
                return id;
            }

            public String getRealname() {
                return realname;
            }

            public String getPhone() {
                return phone;
            }

            public String getProvince_id() {
                return province_id;
            }

            public String getCity_id() {
                return city_id;
            }

            public String getArea_id() {
                return area_id;
            }

            public String getAddress() {
                return address;
            }
        }

        public static class OrderInfoBean {
            private int goods_id;
            private String goods_name;
            private String cover_url;
            private String attr_names;
            /**
             * num and price give the line amount only after price is parsed, e.g. 3 × "2.50" =
             * 7.50.
             */
            private int num;
            private String price;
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
