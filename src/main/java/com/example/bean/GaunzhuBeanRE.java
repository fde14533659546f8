package com.example.bean;

import java.util.List;

/**
 * A page of users (boxing/attention: the ones the user follows).
 */
public class GaunzhuBeanRE {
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
            private int attention_id;
            private String nick_name;
            private String avatar;

            public int getAttention_id() {
                return attention_id;
            }

            public String getNick_name() {
                return nick_name;
            }

            public String getAvatar() {
                return avatar;
            }
        }
    }
}
