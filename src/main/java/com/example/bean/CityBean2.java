/*
 * Unlike most beans here, this has no errcode or str wrapper. The top level is only the data list,
 * and each entry holds a city name two levels down.
 */
package com.example.bean;

import java.util.List;

/**
 * Healthbase/getCityids: {data:[{addressname:{area_name}}]}, the cities of a health-base kind.
 */
public class CityBean2 {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private AddressnameBean addressname;

        /**
         * Can be null for an entry, so check getAddressname() before calling getArea_name().
         */
        public AddressnameBean getAddressname() {
            return addressname;
        }

        public static class AddressnameBean {
            private String area_name;

            public String getArea_name() {
                return area_name;
            }
        }
    }
}
