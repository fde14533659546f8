/*
 * Serves two replies with one shape: the withdraw data reply fills the sum and both accounts, and
 * the account save reply carries the status and message. Both accounts use the same AccountBean
 * class, and either can be null.
 */
package com.example.bean;

/**
 * boxing/withdrawData: the withdrawable sum and the saved WeChat and Alipay accounts (null when none);
 * boxing/editAccount: whether the account was saved.
 */
public class TixainBwan {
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
        private String over;
        private AccountBean wx;
        private AccountBean ali;

        public String getOver() {
            return over;
        }

        public AccountBean getWx() {
            return wx;
        }

        public AccountBean getAli() {
            return ali;
        }

        public static class AccountBean {
            /**
             * The id is text here, although id fields elsewhere in these replies are ints.
             */
            private String id;
            private String account_num;

            public String getId() {
                return id;
            }

            public String getAccount_num() {
                return account_num;
            }
        }
    }
}
