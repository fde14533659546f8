/*
 * Lists users under errcode and str, each with attention_id, avatar and nick name as text. msg has
 * no getter, so it is never read through this class.
 */
package com.example.bean;

import java.util.List;

/**
 * A page of users: a master's disciples or fans (master/discipleList, master/fansList) and the
 * users one follows (boxing/attention, boxing/delAttention).
 */
public class GaunzhuBeanRE {
    private int errcode;
    private String msg;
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
            /**
             * An id stored as text, so code that needs a number must parse it.
             */
            private String attention_id;
            private String avatar;
            private String nick_name;

            public String getAttention_id() {
                return attention_id;
            }

            public String getAvatar() {
                return avatar;
            }

            public String getNick_name() {
                return nick_name;
            }
        }
    }
}
