/*
 * Nested lists of countries, their provinces and each province's cities, plus a lookup that
 * returns the province list of the country whose name equals the localized China string.
 */
package com.pelrotia.zhiqiu.business.setting.entity;

import app.ui.util.ViewUtils;
import com.pelrotia.zhiqiu.R;
import lombok.Data;

import java.util.ArrayList;
import java.util.List;

@Data
public class UserAreaDataEntity {

    public List<Country> list;


    @Data
    public static class Country {
        public String country;
        public List<Province> province;
    }

    @Data
    public static class Province {
        public String name;
        public List<String> city;
        // 是否是和省份选项显示在同级的选项
        public boolean isFakeItem;
    }

    /**
     * Returns the first matching country's province list as is, even if null, or a new empty list
     * when none matches; list must be non-null or the loop throws.
     */
    public List<Province> getChinaProvinceList(){
        List<Province> provinceList = new ArrayList<>();
        for (Country country : getList()) {
            if (ViewUtils.getString(R.string.item_china).equals(country.getCountry())){
                provinceList = country.getProvince();
                break;
            }
        }
        return  provinceList;
    }
}
