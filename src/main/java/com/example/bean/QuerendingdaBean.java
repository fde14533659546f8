/*
 * Holds the reply to the buy-now confirmation as a plain data tree: the top object carries the
 * status code and message, and str nests the chosen variant with the default address inside it.
 * Nothing here computes anything. Callers read the getters, and both str and address can be null,
 * so each step down needs a check.
 */
package com.example.bean;

/**
 * order/confirmOrder: the variant to buy now and the default address (null when the user has none).
 */
public class QuerendingdaBean {
    /**
     * Defaults to 0 when the reply leaves it out, because it is a primitive int.
     */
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
        private String goods_name;
        private String cover_url;
        private String attr_names;
        /**
         * Price is held as text, not as a number, so it must be parsed before any sum or
         * comparison.
         */
        private String price;

        public AddressBean getAddress() {
            return address;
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

        public String getPrice() {
            return price;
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
    }
}
