/*
 * Data holder for a vehicle listing. The outer object wraps a list of vehicles; each vehicle
 * carries its display figures and a list of spec chips; each chip carries a selection flag that
 * the screen flips through setCheck. Every other field is read only, through getters.
 */
package com.sytero.user.home.bean;

import java.util.List;

/**
 * Vehicles of one category (Utils/1009), listed in data.
 */
public class HomeCarTypeBean {
    /**
     * Nothing here initialises this list, so it stays null unless parsing fills it.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * One vehicle with its specs; load, lwh and volume are display strings.
     */
    public static class DataBean {
        private String car_id;
        private String title;
        private String img;
        private String load;
        private String lwh;
        private String volume;
        /**
         * Like data, this stays null when parsing does not fill it.
         */
        private List<CarSpecBean> car_spec;

        public String getCar_id() {
            return car_id;
        }

        public String getTitle() {
            return title;
        }

        public String getImg() {
            return img;
        }

        public String getLoad() {
            return load;
        }

        public String getLwh() {
            return lwh;
        }

        public String getVolume() {
            return volume;
        }

        public List<CarSpecBean> getCar_spec() {
            return car_spec;
        }

        /**
         * One spec chip; check is client-side selection state, not in the JSON.
         */
        public static class CarSpecBean {
            private String car_spec_id;
            private String car_spec_title;
            /**
             * Starts false on every chip, since Java defaults a boolean field to false; only
             * setCheck changes it.
             */
            private boolean check;

            public String getCar_spec_id() {
                return car_spec_id;
            }

            public String getCar_spec_title() {
                return car_spec_title;
            }

            public boolean isCheck() {
                return check;
            }

            /**
             * Changes only this chip. Clearing the other chips, for a single choice, is up to the
             * caller.
             */
            public void setCheck(boolean check) {
                this.check = check;
            }
        }
    }
}
