/*
 * Carries a reply of error code and a str part with a real name, account number and mobile, each a
 * String so leading zeros and plus signs are kept.
 */
package com.example.bean;

/**
 * boxing/getInfo: a saved payout account, to fill the edit form.
 */
public class Zhifumsgbean {
    private int errcode;
    private StrBean str;

    public int getErrcode() {
        return errcode;
    }

    public StrBean getStr() {
        return str;
    }

    public static class StrBean {
        private String realname;
        private String account_num;
        private String mobile;

        public String getRealname() {
            return realname;
        }

        public String getAccount_num() {
            return account_num;
        }

        public String getMobile() {
            return mobile;
        }
    }
}
