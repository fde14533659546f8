// Stand-in for CityPickerView (com.lljjcoder), not served: a district of china_city_data.json.
package com.lljjcoder.bean;

public class DistrictBean {
    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
