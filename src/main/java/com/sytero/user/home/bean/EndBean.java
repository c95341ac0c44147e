/*
 * Holds the unloading-end address of an order as plain strings: place name, detailed address,
 * floor, coordinates and contact. Callers fill it through setters, reset it with clear, and then
 * ask one of three checks: whether every field is blank, whether the fields needed to submit are
 * present, and whether a coordinate pair exists.
 */
package com.sytero.user.home.bean;

import android.text.TextUtils;

public class EndBean {
    private String local;
    private String address;
    private String floor;
    private String longitude;
    private String latitude;
    private String contact_man;
    private String contact_mobile;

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
     * Sets fields to "" rather than null; isEmpty then returns true, because TextUtils.isEmpty
     * treats null and "" alike.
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

    public boolean isEmpty() {
        return TextUtils.isEmpty(local) && TextUtils.isEmpty(address) && TextUtils.isEmpty(floor) && TextUtils.isEmpty(longitude) && TextUtils.isEmpty(latitude) && TextUtils.isEmpty(contact_man) && TextUtils.isEmpty(contact_mobile);
    }
    /**
     * Returns "all" only when local, address, longitude and latitude are all non-empty; floor and
     * contact fields are not checked. Any gap returns the prompt asking for the unloading address,
     * so callers compare the result with "all". For example, an address with a blank latitude
     * yields the prompt.
     */
    public String isNotEmpty() {
        String contion;
        if (!TextUtils.isEmpty(local) && !TextUtils.isEmpty(address) && !TextUtils.isEmpty(longitude) && !TextUtils.isEmpty(latitude) ){
            contion="all";
        }else {
            contion="请输入卸货地址";
        }
        return  contion;
    }

    /**
     * True only when both longitude and latitude are non-empty; the text is not parsed, so any
     * non-empty string counts as present.
     */
    public boolean havaLatLon() {
        if (TextUtils.isEmpty(longitude)){
            return false;
        }
        return !TextUtils.isEmpty(latitude);
    }
}
