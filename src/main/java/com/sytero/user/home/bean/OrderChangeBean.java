/*
 * Carries a snapshot of an order's progress for display: vehicle type, status code, number of
 * drivers being searched, current coordinates, alert flag, waiting text and fees, acceptance hints
 * and expiry time. It has no logic beyond getters and setters. Apart from type and can_alert every
 * value is a String, so counts and coordinates reach callers unparsed and stay null when never
 * set.
 */
package com.sytero.user.home.bean;

import java.util.List;

public class OrderChangeBean {
    private String car_title;//车辆类型
    private String all_time;//可接单时间(显示)
    private int type;
    /**
     * Held as a String, so callers compare text such as "3" rather than the int 3; an absent value
     * stays null, not "0".
     */
    private String status;//	订单当前的进行状态  0-未询价   1-询价中  2-待出车  3-执行中  4-待卸货  5-待确认  6-待支付  7-待评价  8-已完成
    private String push_num;//正在搜寻司机数量
    private String longitude;//当前经纬度
    private String latitude;
    /**
     * An int, so it reads 0 when never set, unlike the String fields, which read null.
     */
    private int can_alert;//是否告警
    private String wait_str;//等待的字符串
    /**
     * The setter stores the caller's list object itself, so later changes to that list show
     * through getLimit_str; it is null until set.
     */
    private List<String> limit_str;//接单提示语
    private String over_time;//到期时间(显示)
    /**
     * wait_price, wait_free and wait_price_desc are three separate strings; this class neither
     * combines nor formats them.
     */
    private String wait_price;//等待费用提示
    private String wait_free;//等待费用提示
    private String wait_price_desc;//等待费用提示


    public String getAll_time() {
        return all_time;
    }

    public void setAll_time(String all_time) {
        this.all_time = all_time;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getPush_num() {
        return push_num;
    }

    public void setPush_num(String push_num) {
        this.push_num = push_num;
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

    public String getCar_title() {
        return car_title;
    }

    public void setCar_title(String car_title) {
        this.car_title = car_title;
    }

    public int getCan_alert() {
        return can_alert;
    }

    public void setCan_alert(int can_alert) {
        this.can_alert = can_alert;
    }

    public String getOver_time() {
        return over_time;
    }

    public void setOver_time(String over_time) {
        this.over_time = over_time;
    }

    public String getWait_free() {
        return wait_free;
    }

    public void setWait_free(String wait_free) {
        this.wait_free = wait_free;
    }

    public String getWait_price() {
        return wait_price;
    }

    public void setWait_price(String wait_price) {
        this.wait_price = wait_price;
    }

    public String getWait_price_desc() {
        return wait_price_desc;
    }

    public void setWait_price_desc(String wait_price_desc) {
        this.wait_price_desc = wait_price_desc;
    }

    public String getWait_str() {
        return wait_str;
    }

    public void setWait_str(String wait_str) {
        this.wait_str = wait_str;
    }

    public List<String> getLimit_str() {
        return limit_str;
    }

    public void setLimit_str(List<String> limit_str) {
        this.limit_str = limit_str;
    }

}
