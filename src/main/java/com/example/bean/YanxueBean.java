/*
 * Carries a reply of error code, message and a str part listing themes. Each theme carries an id,
 * name and cover link plus its own route list of id and name pairs, so the data is a two-level
 * tree: themes, then routes under each.
 */
package com.example.bean;

import java.util.List;

/**
 * activity|wisdom|health/themeList: a page of themes, each with its routes.
 */
public class YanxueBean {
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
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private int id;
            private String name;
            private String cover_url;
            /**
             * Null when a theme has no route array; check before reading its size or first item.
             */
            private List<RouteBean> route;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getCover_url() {
                return cover_url;
            }

            public List<RouteBean> getRoute() {
                return route;
            }

            public static class RouteBean {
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
}
