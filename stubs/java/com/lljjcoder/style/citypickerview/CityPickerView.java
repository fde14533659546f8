// Stand-in for CityPickerView (com.lljjcoder), not served: province, city and district NumberPickers in an AlertDialog.
package com.lljjcoder.style.citypickerview;

import android.app.AlertDialog;
import android.content.Context;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.google.gson.Gson;
import com.lljjcoder.Interface.OnCityItemClickListener;
import com.lljjcoder.bean.CityBean;
import com.lljjcoder.bean.DistrictBean;
import com.lljjcoder.bean.ProvinceBean;
import com.lljjcoder.citywheel.CityConfig;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;

/**
 * The data comes from the app's asset china_city_data.json. Turning the province wheel refills the
 * city and district wheels, turning the city wheel refills the district wheel. With WheelType.PRO_CITY
 * the district wheel is left out and no district is handed on.
 */
public class CityPickerView {
    private static final String DATA_FILE = "china_city_data.json";
    private Context context;
    private List<ProvinceBean> provinces;
    private CityConfig config;
    private OnCityItemClickListener listener;
    private NumberPicker provinceWheel;
    private NumberPicker cityWheel;
    private NumberPicker districtWheel;

    public void init(Context context) {
        this.context = context;
        try (Reader reader = new InputStreamReader(context.getAssets().open(DATA_FILE), StandardCharsets.UTF_8)) {
            provinces = Arrays.asList(new Gson().fromJson(reader, ProvinceBean[].class));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public void setConfig(CityConfig config) {
        this.config = config;
    }

    public void setOnCityItemClickListener(OnCityItemClickListener listener) {
        this.listener = listener;
    }

    /** Opens on the configured province, city and district, or on the first entry where a name is not found. */
    public void showCityPicker() {
        provinceWheel = new NumberPicker(context);
        cityWheel = new NumberPicker(context);
        districtWheel = new NumberPicker(context);
        String[] names = new String[provinces.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = provinces.get(i).getName();
        }
        fill(provinceWheel, names, config.getProvince(), config.isProvinceCyclic());
        showCities(config.getCity(), config.getDistrict());
        provinceWheel.setOnValueChangedListener((picker, oldVal, newVal) -> showCities(null, null));
        cityWheel.setOnValueChangedListener((picker, oldVal, newVal) -> showDistricts(null));
        LinearLayout wheels = new LinearLayout(context);
        wheels.setOrientation(LinearLayout.HORIZONTAL);
        boolean withDistricts = config.getWheelType() == CityConfig.WheelType.PRO_CITY_DIS;
        for (NumberPicker wheel : withDistricts ? new NumberPicker[] {provinceWheel, cityWheel, districtWheel}
                : new NumberPicker[] {provinceWheel, cityWheel}) {
            wheels.addView(wheel, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        }
        // The library shows its picker in a PopupWindow at the bottom of the screen; this stub
        // shows it in an AlertDialog instead.
        new AlertDialog.Builder(context)
                .setTitle(config.getTitle())
                .setView(wheels)
                .setPositiveButton(config.getConfirmText(), (dialog, which) -> {
                    ProvinceBean province = provinces.get(provinceWheel.getValue());
                    CityBean city = province.getCityList().get(cityWheel.getValue());
                    DistrictBean district = withDistricts ? city.getCityList().get(districtWheel.getValue()) : null;
                    listener.onSelected(province, city, district);
                })
                .setNegativeButton(config.getCancelText(), (dialog, which) -> listener.onCancel())
                .setOnCancelListener(dialog -> listener.onCancel())
                .show();
    }

    private void showCities(String cityName, String districtName) {
        List<CityBean> cities = provinces.get(provinceWheel.getValue()).getCityList();
        String[] names = new String[cities.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = cities.get(i).getName();
        }
        fill(cityWheel, names, cityName, config.isCityCyclic());
        showDistricts(districtName);
    }

    private void showDistricts(String districtName) {
        List<CityBean> cities = provinces.get(provinceWheel.getValue()).getCityList();
        List<DistrictBean> districts = cities.get(cityWheel.getValue()).getCityList();
        String[] names = new String[districts.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = districts.get(i).getName();
        }
        fill(districtWheel, names, districtName, config.isDistrictCyclic());
    }

    /** Puts the names on the wheel and turns it to the given name, or to the first one. */
    private static void fill(NumberPicker wheel, String[] names, String selected, boolean cyclic) {
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(names.length - 1);
        wheel.setDisplayedValues(names);
        wheel.setValue(Math.max(0, Arrays.asList(names).indexOf(selected)));
        wheel.setWrapSelectorWheel(cyclic);
    }
}
