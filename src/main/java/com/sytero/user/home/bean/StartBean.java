/*
 * Holds the shipping-start address of an order as plain strings: place, detailed address, floor,
 * coordinates and contact. Callers fill it with setters, reset it with clear, and use isEmpty,
 * isNotEmpty and havaLatLon to decide whether the form is blank, complete enough to submit, or has
 * a coordinate pair.
 */
package com.sytero.user.home.bean;

import android.text.TextUtils;

public class StartBean {
    private String local;//出发地x
    private String address;//详细地址
    private String floor;//楼层x
    private String longitude;//经度x
    private String latitude;//纬度
    private String contact_man;//联系人
    private String contact_mobile;//联系人电话

    public String getLocal() {
        return local;
    }

    public void setLocal(String local) {
        this.local = local;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getFloor() {
        return floor;
    }

    public void setFloor(String floor) {
        this.floor = floor;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getContact_man() {
        return contact_man;
    }

    public void setContact_man(String contact_man) {
        this.contact_man = contact_man;
    }

    public String getContact_mobile() {
        return contact_mobile;
    }

    public void setContact_mobile(String contact_mobile) {
        this.contact_mobile = contact_mobile;
    }

    /**
     * Resets every field to "" rather than null; afterwards isEmpty is true and havaLatLon is
     * false.
     */
    public void clear(){
        local="";
        address="";
        floor="";
        longitude="";
        latitude="";
        contact_man="";
        contact_mobile="";
    }

    /**
     * True only when all seven fields are null or "". A single filled field, even only the floor,
     * makes it false.
     */
    public boolean isEmpty() {
        return TextUtils.isEmpty(local) && TextUtils.isEmpty(address) && TextUtils.isEmpty(floor) && TextUtils.isEmpty(longitude) && TextUtils.isEmpty(latitude) && TextUtils.isEmpty(contact_man) && TextUtils.isEmpty(contact_mobile);
    }
    /**
     * Gives "all" only when local, address, longitude and latitude are all non-empty; floor and
     * contact fields are ignored. Otherwise it returns the prompt asking for the shipping address,
     * so callers test the result against "all". For example, a set address with an empty longitude
     * returns the prompt.
     */
    public String isNotEmpty() {
        String contion;
        if (!TextUtils.isEmpty(local) && !TextUtils.isEmpty(address) && !TextUtils.isEmpty(longitude) && !TextUtils.isEmpty(latitude) ){
            contion="all";
        }else {
            contion="请输入发货地址";
        }
        return  contion;
    }

    /**
     * Checks longitude first and returns false at once if it is empty; latitude only decides the
     * result when longitude is present. Neither value is parsed.
     */
    public boolean havaLatLon() {
        if (TextUtils.isEmpty(longitude)){
            return false;
        }
        return !TextUtils.isEmpty(latitude);
    }
}
