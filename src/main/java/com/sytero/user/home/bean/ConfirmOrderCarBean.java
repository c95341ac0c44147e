package com.sytero.user.home.bean;

import java.util.List;

/**
 * Vehicles the draft can be switched to (Order/1003), listed in data.
 */
public class ConfirmOrderCarBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * One vehicle. checked is an int flag (1 = the draft's vehicle) that the picker rewrites.
     */
    public static class DataBean {
        private String car_id;
        private String title;
        private String img;
        /**
         * Load, size and volume are display strings, not numbers.
         */
        private String load;
        private String lwh;
        private String volume;
        /**
         * This is a money value kept as a string.
         */
        private String road_money;
        /**
         * This is an int flag rather than a boolean; 1 marks the draft's vehicle.
         */
        private int checked;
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

        public String getRoad_money() {
            return road_money;
        }

        public int getChecked() {
            return checked;
        }

        /**
         * The setter exists only for the picker's selection state.
         */
        public void setChecked(int checked) {
            this.checked = checked;
        }

        public List<CarSpecBean> getCar_spec() {
            return car_spec;
        }

        /**
         * One spec of the vehicle; checked is an int flag (1 = chosen) that the picker rewrites.
         */
        public static class CarSpecBean {
            private String car_spec_id;
            private String car_spec_title;
            /**
             * Each spec has its own flag, separate from the vehicle's checked flag.
             */
            private int checked;

            public String getCar_spec_id() {
                return car_spec_id;
            }

            public String getCar_spec_title() {
                return car_spec_title;
            }

            public int getChecked() {
                return checked;
            }

            public void setChecked(int checked) {
                this.checked = checked;
            }
        }
    }
}
