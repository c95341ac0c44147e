package com.sytero.user.home.bean;

/**
 * Home screen info (Utils/1008): the promotion, service phone, company-order flag
 * (unit "0" = no company yet) and two banner images.
 */
public class HomeInfoBean {
    private ActivityBean activity;
    private String tel;
    /**
     * unit is a string, so test it with "0".equals(unit) rather than as a number.
     */
    private String unit;
    private String image1;
    private String image2;

    public ActivityBean getActivity() {
        return activity;
    }

    public String getTel() {
        return tel;
    }

    public String getUnit() {
        return unit;
    }

    public String getImage1() {
        return image1;
    }

    public String getImage2() {
        return image2;
    }

    /**
     * The promotion; alert is 1 when its popup should show.
     */
    public static class ActivityBean {
        private String id;
        private String img;
        /**
         * alert is an int, unlike the string flags elsewhere, so compare it with 1 and not "1".
         */
        private int alert;

        public String getId() {
            return id;
        }

        public String getImg() {
            return img;
        }

        public int getAlert() {
            return alert;
        }
    }
}
