/*
 * Holds a driver's profile as read-only data behind getters: the avatar, real name, order count
 * and score as strings, the favourite flag as an int, a list of vehicle photos and a list of title
 * and description lines.
 */
package com.sytero.user.home.bean;

import java.util.List;

/**
 * A driver's profile (Utils/1013). is_collection is 1 when the driver is a favourite.
 */
public class DriverInfoBean {
    private String avatar;
    private String real_name;
    private String order;//number of orders
    private String score;
    private int is_collection;
    private List<String> car_img;
    private List<InfoBean> info;

    public String getAvatar() {
        return avatar;
    }

    public String getReal_name() {
        return real_name;
    }

    public String getOrder() {
        return order;
    }

    public String getScore() {
        return score;
    }

    /**
     * The flag is an int that starts at 0, so it reads 0 when nothing has set it; only 1 marks a
     * favourite.
     */
    public int getIs_collection() {
        return is_collection;
    }

    public List<String> getCar_img() {
        return car_img;
    }

    public List<InfoBean> getInfo() {
        return info;
    }

    /**
     * One title/value line of the profile.
     */
    public static class InfoBean {
        private String title;
        private String desc;

        public String getTitle() {
            return title;
        }

        public String getDesc() {
            return desc;
        }
    }
}
