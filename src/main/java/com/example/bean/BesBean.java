/*
 * Lists a race's projects together with one shared cost, and each project carries a boolean
 * is_sign flag. The screen records a pick on a project through setXuan, and xuan is the only field
 * here that code may change after loading.
 */
package com.example.bean;

import java.util.List;

/**
 * school/project: a race's projects and its fee; xuan marks the project picked on the screen.
 */
public class BesBean {
    private int errcode;
    private StrBean str;

    public int getErrcode() {
        return errcode;
    }

    public StrBean getStr() {
        return str;
    }

    public static class StrBean {
        private String cost;
        private List<ListBean> list;

        public String getCost() {
            return cost;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private int id;
            private String name;
            private boolean is_sign;
            /**
             * Starts as null unless filled in, so compare with the constant first, e.g.
             * "1".equals(getXuan()), to avoid a NullPointerException.
             */
            private String xuan;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public boolean isIs_sign() {
                return is_sign;
            }

            public String getXuan() {
                return xuan;
            }

            public void setXuan(String xuan) {
                this.xuan = xuan;
            }
        }
    }
}
