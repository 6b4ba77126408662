/*
 * Holds a place or address record as string fields, and splits its "lng,lat" location string into
 * longitude and latitude numbers.
 */
package com.pelrotia.zhiqiu.common.entity;

import android.text.TextUtils;

import com.pelrotia.zhiqiu.business.detail.entity.BaseDetailEntity;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * Because callSuper is true, equals and hashCode also compare the fields of BaseDetailEntity.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class AddressInfoEntity extends BaseDetailEntity {
    public String cityname, address, pname, country, adname, type, typecode, location;
    public Object business;
    public String pcode, citycode, adcode;

    /**
     * location holds "lng,lat": "116.4,39.9" gives 116.4 here and 39.9 from parsLat. Returns 0
     * when TextUtils.isEmpty(location) holds, with fewer than two parts, or for a non-number, so 0 also means
     * missing.
     */
    public double parsLng() {
        if (TextUtils.isEmpty(location)) {
            return 0d;
        }
        String[] data = location.split(",");
        if (data.length < 2) {
            return 0d;
        }
        // A part that is not a number hits the empty catch, which leaves ret at 0.
        double ret = 0;
        try {
            ret = Double.parseDouble(data[0]);
        } catch (NumberFormatException ex) {
        }
        return ret;
    }

    /**
     * Works like parsLng but parses the second part; with "1,2,3", any third part is ignored and
     * the result is 2.
     */
    public double parsLat() {
        if (TextUtils.isEmpty(location)) {
            return 0d;
        }
        String[] data = location.split(",");
        if (data.length < 2) {
            return 0d;
        }
        double ret = 0;
        try {
            ret = Double.parseDouble(data[1]);
        } catch (NumberFormatException ex) {
        }
        return ret;
    }
}
