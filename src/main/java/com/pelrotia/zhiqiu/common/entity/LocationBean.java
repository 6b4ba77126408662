/*
 * Serializable geographic point with province and city names.
 */
package com.pelrotia.zhiqiu.common.entity;

import java.io.Serializable;

import lombok.Data;

@Data
public class LocationBean implements Serializable {
    public double latitude;
    public double longitude;
    public String province;
    public String city;

    public LocationBean() {

    }

    /**
     * Longitude comes before latitude here, the reverse of the field order. Swapping them at a
     * call site silently transposes the coordinates.
     */
    public LocationBean(double longitude, double latitude,String province, String city) {
        this.setLatitude(latitude);
        this.setLongitude(longitude);
        this.setProvince(province);
        this.setCity(city);
    }

}
