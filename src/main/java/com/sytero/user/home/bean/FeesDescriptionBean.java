/*
 * Holds a fee breakdown as read-only data behind getters: the rules page address, the total as a
 * string, the vehicle title, two text lines and a list of fee lines, each with a title, an amount
 * and a description.
 */
package com.sytero.user.home.bean;

import java.util.List;

/**
 * Fee breakdown of a draft or an order (Order/1011, 1017); url is the pricing-rules page.
 */
public class FeesDescriptionBean {
    private String url;
    private String money;
    private String car_title;
    private String str;
    private String status_str;
    private List<DetailBean> detail;

    public String getUrl() {
        return url;
    }

    public String getMoney() {
        return money;
    }

    public String getCar_title() {
        return car_title;
    }

    public String getStr() {
        return str;
    }

    public String getStatus_str() {
        return status_str;
    }

    public List<DetailBean> getDetail() {
        return detail;
    }

    /**
     * One fee line.
     */
    public static class DetailBean {
        private String title;
        /**
         * Kept as text like the total, so summing the lines needs each amount parsed first.
         */
        private String money;
        private String desc;

        public String getTitle() {
            return title;
        }

        public String getMoney() {
            return money;
        }

        public String getDesc() {
            return desc;
        }
    }
}
