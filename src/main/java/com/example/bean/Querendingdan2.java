/*
 * Holds the reply to the cart checkout confirmation: the status code and message on top, and under
 * str the default address and the list of chosen cart rows. The address here has the same shape as
 * the one in the buy-now confirmation, but it is its own nested class, so one cannot be used where
 * the other is expected. Only the row quantity has a setter, so it is the one value screen code
 * can change after the reply is read.
 */
package com.example.bean;

import java.util.List;

/**
 * order/cart_confirmOrder: the chosen cart rows and the default address (null when the user has none).
 */
public class Querendingdan2 {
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
        private AddressBean address;
        /**
         * Left null when the reply has no list, as happens with any unset object field, so check
         * it before iterating.
         */
        private List<ListBean> list;

        public AddressBean getAddress() {
            return address;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class AddressBean {
            private int id;
            private String realname;
            private String phone;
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

        public static class ListBean {
            private int id;
            private String goods_name;
            private String cover_url;
            private String attr_names;
            /**
             * The row quantity is a whole number and needs no parsing, unlike price. For example,
             * a line total is num times the parsed price: 3 × "12.50" gives 37.5.
             */
            private int num;
            private String price;

            public int getId() {
                return id;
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

            public void setNum(int num) {
                this.num = num;
            }

            public String getPrice() {
                return price;
            }
        }
    }
}
