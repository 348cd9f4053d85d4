package com.wm.common.bean;

/**
 * Where an IP address is, as one of the IP lookup services tells it.
 */
public interface IPLocation {
    String getNation();

    String getProvince();

    String getCity();

    String getDistrict();

    String getLat();

    String getLng();

    String getAdcode();

    String getIp();

    boolean isHasValue();
}
