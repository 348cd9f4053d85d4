/*
 * Holds the province, city, adcode and coordinate rectangle of a location result and serves them
 * through the IPLocation interface. Setting the rectangle also parses it into lonlatValue, a flat
 * list whose index 0 is read as longitude and index 1 as latitude. Nation, district and IP are
 * always empty strings. isHasValue requires a non-empty province and a non-empty city.
 */
package com.wm.common.bean;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class IPLocationBean implements IPLocation {
    public String province;
    public String rectangle;
    public String adcode;
    public String city;
    /**
     * Filled by setRectangle or setLonlatValue. Assigning either public field directly leaves the
     * other one unchanged.
     */
    public List<String> lonlatValue;

    @Override
    public String getNation() {
        return "";
    }

    @Override
    public String getDistrict() {
        return "";
    }

    @Override
    public String getIp() {
        return "";
    }

    @Override
    public String getCity() {
        return city;
    }

    public String getLatitude() {
        List<String> values = lonlatValue;
        if (values != null && values.size() >= 2) {
            // For example, rectangle "116.0,39.0;117.0,40.0" parses to [116.0, 39.0, 117.0, 40.0],
            // so latitude is "39.0" and the second point is ignored.
            return lonlatValue.get(1);
        }
        return "";
    }

    public String getLongitude() {
        List<String> values = lonlatValue;
        if (values != null && values.size() >= 1) {
            return lonlatValue.get(0);
        }
        return "";
    }

    @Override
    public String getAdcode() {
        return adcode;
    }

    @Override
    public String getLat() {
        return getLatitude();
    }

    @Override
    public String getLng() {
        return getLongitude();
    }

    @Override
    public boolean isHasValue() {
        return !TextUtils.isEmpty(province) && !TextUtils.isEmpty(city);
    }

    @Override
    public String getProvince() {
        return province;
    }

    public String getRectangle() {
        return rectangle;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setRectangle(String rectangle) {
        this.rectangle = rectangle;
        // Re-parsing here keeps the coordinates in step with the rectangle. An empty or null
        // rectangle sets lonlatValue to null, so both coordinate getters then return "".
        lonlatValue = parseLonLatValue(rectangle);
    }

    public void setAdcode(String adcode) {
        this.adcode = adcode;
    }

    /**
     * Splits a rectangle of the form "lng,lat;lng,lat" into a flat list of its
     * coordinate values, or returns null for an empty input.
     */
    public static List<String> parseLonLatValue(String rectangle) {
        if (TextUtils.isEmpty(rectangle)) {
            return null;
        }
        String[] points = rectangle.split(";");
        List<String> result = new ArrayList<>();
        if (points != null) {
            for (int i = 0; i < points.length; i++) {
                // A point with no comma contributes one element, which shifts every later value by
                // one position. The getters' fixed indexes therefore assume the first entry is a
                // well-formed "lng,lat" pair.
                String[] values = points[i].split(",");
                if (values != null) {
                    result.addAll(Arrays.asList(values));
                }
            }
        }
        return result;
    }

    public void setLonlatValue(List<String> lonlatValue) {
        this.lonlatValue = lonlatValue;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("IPLocationBean{province='");
        builder.append(province);
        builder.append('\'');
        builder.append(", city='");
        builder.append(city);
        builder.append('\'');
        builder.append(", adcode='");
        builder.append(adcode);
        builder.append('\'');
        builder.append(", rectangle='");
        // lonlatValue is not included, since it is derived from rectangle.
        builder.append(rectangle);
        builder.append('\'');
        builder.append('}');
        return builder.toString();
    }
}
