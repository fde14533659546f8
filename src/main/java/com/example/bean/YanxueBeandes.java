/*
 * Holds a reply of error code, message and a str part with one route object and a list of further
 * entries, both of id and name.
 */
package com.example.bean;

import java.util.List;

/**
 * activity|wisdom|health/routeList: the routes of a theme and the one shown first.
 */
public class YanxueBeandes {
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
         * A single object, unlike list; either may be null on its own, so check each.
         */
        private RouteBean route;
        private List<ListBean> list;

        public RouteBean getRoute() {
            return route;
        }

        public List<ListBean> getList() {
            return list;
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

        /**
         * Same fields as RouteBean but a separate type, so one cannot be assigned to the other
         * without copying.
         */
        public static class ListBean {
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
