/*
 * Holds one entry in research and a list of entries in research_list, each a pair of an int id and
 * a name. The two nested classes have the same fields but are separate types, so one cannot be
 * passed where the other is expected without copying.
 */
package com.example.bean;

import java.util.List;

/**
 * wisdom/pastList: the past periods and the one shown first.
 */
public class FegncaiBean {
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
        /**
         * Not linked to research_list; whether this entry also appears in the list depends on the
         * data, not on this class.
         */
        private ResearchBean research;
        private List<ResearchListBean> research_list;

        public ResearchBean getResearch() {
            return research;
        }

        public List<ResearchListBean> getResearch_list() {
            return research_list;
        }

        public static class ResearchBean {
            private int id;
            private String name;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }
        }

        public static class ResearchListBean {
            private int id;
            private String name;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }
        }
    }
}
