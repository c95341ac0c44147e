/*
 * Holds the usable-coupon reply as a list under data. Each entry keeps its title, coupon_money,
 * min_money and end_time as plain strings.
 */
package com.sytero.user.mine.bean;

import java.util.List;

/**
 * Usable coupons of the user (Wallet/1009), listed in data.
 */
public class MyConponsBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * One coupon.
     */
    public static class DataBean {
        private String title;
        /**
         * Both money fields are strings, so a reader has to parse them before doing any arithmetic
         * or comparison with them.
         */
        private String coupon_money;
        private String min_money;
        private String end_time;

        public String getTitle() {
            return title;
        }

        public String getCoupon_money() {
            return coupon_money;
        }

        public String getMin_money() {
            return min_money;
        }

        public String getEnd_time() {
            return end_time;
        }
    }
}
