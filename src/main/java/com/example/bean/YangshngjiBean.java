/*
 * Mirrors a reply with an int code and a data object whose own data list holds entries of id,
 * name, thumb link and intro text. The same key sits at two levels, so the outer getData returns
 * the wrapper and the inner getData returns the list.
 */
package com.example.bean;

import java.util.List;

/**
 * Healthbase/getHealthByPid: {code, data:{data:[...]}}, a page of the older health-base list.
 */
public class YangshngjiBean {
    private int code;
    private DataBeanX data;

    public int getCode() {
        return code;
    }

    public DataBeanX getData() {
        return data;
    }

    public static class DataBeanX {
        private List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        public static class DataBean {
            private int id;
            private String health_name;
            private String health_thumb;
            private String health_intr;

            public int getId() {
                return id;
            }

            public String getHealth_name() {
                return health_name;
            }

            public String getHealth_thumb() {
                return health_thumb;
            }

            public String getHealth_intr() {
                return health_intr;
            }
        }
    }
}
