/*
 * Holds the WeChat pay parameters for an order as six strings under str, together with the status
 * code and message. The timestamp is text as well, so it is passed on exactly as the reply sent
 * it, with no conversion.
 */
package com.example.bean;

/**
 * wx_pay/*: the WeChat pay request parameters for an order.
 */
public class WeiBean {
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
        private String appid;
        private String partnerid;
        private String prepayid;
        private String noncestr;
        private String timestamp;
        /**
         * The signature sent in the reply over the other values. Change none of them, or the
         * signature will no longer match.
         */
        private String sign;

        public String getAppid() {
            return appid;
        }

        public String getPartnerid() {
            return partnerid;
        }

        public String getPrepayid() {
            return prepayid;
        }

        public String getNoncestr() {
            return noncestr;
        }

        public String getTimestamp() {
            return timestamp;
        }

        public String getSign() {
            return sign;
        }
    }
}
