/*
 * Holds errcode and a str object whose list gives one row per visit: base_chain_name and
 * create_time, both strings. Rows have no id, so two visits with the same name and time cannot be
 * told apart.
 */
package com.example.bean;

import java.util.List;

/**
 * health/swipeRecord: the visits recorded with one card, a page at a time.
 */
public class JidiBewna {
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
            private String base_chain_name;
            private String create_time;

            public String getBase_chain_name() {
                return base_chain_name;
            }

            public String getCreate_time() {
                return create_time;
            }
        }
    }
}
