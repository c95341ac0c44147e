/*
 * Holds one order as parsed from the server: the status and permission flags, the two addresses,
 * the pricing strings, the title/value lines of the detail list, the order_imgs strings, the
 * timing strings and the assigned driver. Every scalar is kept as a string, including counts,
 * money and times, so the reader must parse before doing arithmetic or comparing sizes. The class
 * has only getters, so an instance only ever reflects the reply it was parsed from.
 */
package com.sytero.user.home.bean;

import java.util.List;

/**
 * One order (Order/1015). status is a numeric string ("-1" cancelled, "2" waiting for
 * a driver ... "7" finished); can_cancel and can_evaluate are "0"/"1"; arrive_*_time are unix
 * seconds as strings. A driver id of "0" means no driver yet.
 */
public class OrderInfoBean {
    private String order_sn;
    /**
     * This is text, so a status check is a string match such as "7".equals(status).
     * Integer.parseInt throws NumberFormatException on a null or empty value.
     */
    private String status;
    private String status_str;
    private String use_time;
    private String car_title;
    /**
     * StartBean and EndBean have identical fields but are separate types, so one cannot be passed
     * where the other is expected.
     */
    private StartBean start;
    private EndBean end;
    private String can_cancel;
    private String can_evaluate;
    private List<DetailBean> detail;
    private List<String> order_imgs;
    private String pay_str;
    private String pay_desc;
    private String money;
    private String all_money;
    private String coupon_money;
    private String push_num;//drivers the order was pushed to
    private String wait_free;
    /**
     * Unix seconds held as text. After parsing, multiply by 1000 to get the milliseconds that
     * java.util.Date expects; for example, "60" becomes 60000.
     */
    private String arrive_start_time;
    private String arrive_end_time;
    private String service_tel;
    /**
     * Example: "5" means 5 × 60 = 300 seconds.
     */
    private String order_cancel_free_time;//minutes
    /**
     * A non-null driver alone doesn't show that one is assigned; per the class note, its id is "0"
     * until one is.
     */
    private DriverBean driver;

    public String getOrder_sn() {
        return order_sn;
    }

    public String getStatus() {
        return status;
    }

    public String getStatus_str() {
        return status_str;
    }

    public String getUse_time() {
        return use_time;
    }

    public String getCar_title() {
        return car_title;
    }

    public StartBean getStart() {
        return start;
    }

    public EndBean getEnd() {
        return end;
    }

    public String getCan_cancel() {
        return can_cancel;
    }

    public String getCan_evaluate() {
        return can_evaluate;
    }

    public List<DetailBean> getDetail() {
        return detail;
    }

    public List<String> getOrder_imgs() {
        return order_imgs;
    }

    public String getPay_str() {
        return pay_str;
    }

    public String getPay_desc() {
        return pay_desc;
    }

    public String getMoney() {
        return money;
    }

    public String getAll_money() {
        return all_money;
    }

    public String getCoupon_money() {
        return coupon_money;
    }

    public String getPush_num() {
        return push_num;
    }

    public String getWait_free() {
        return wait_free;
    }

    public String getArrive_start_time() {
        return arrive_start_time;
    }

    public String getArrive_end_time() {
        return arrive_end_time;
    }

    public String getService_tel() {
        return service_tel;
    }

    public String getOrder_cancel_free_time() {
        return order_cancel_free_time;
    }

    public DriverBean getDriver() {
        return driver;
    }

    /**
     * The loading address; coordinates are strings that parse as doubles.
     */
    public static class StartBean {
        private String local;
        private String address;
        private String floor;
        /**
         * Parse with Double.parseDouble before building a map point; an empty string throws
         * NumberFormatException.
         */
        private String longitude;
        private String latitude;

        public String getLocal() {
            return local;
        }

        public String getAddress() {
            return address;
        }

        public String getFloor() {
            return floor;
        }

        public String getLongitude() {
            return longitude;
        }

        public String getLatitude() {
            return latitude;
        }
    }

    /**
     * The unloading address; coordinates are strings that parse as doubles.
     */
    public static class EndBean {
        private String local;
        private String address;
        private String floor;
        private String longitude;
        private String latitude;

        public String getLocal() {
            return local;
        }

        public String getAddress() {
            return address;
        }

        public String getFloor() {
            return floor;
        }

        public String getLongitude() {
            return longitude;
        }

        public String getLatitude() {
            return latitude;
        }
    }

    /**
     * One title/value line of the order detail.
     */
    public static class DetailBean {
        private String title;
        private String desc;

        public String getTitle() {
            return title;
        }

        public String getDesc() {
            return desc;
        }
    }

    /**
     * The assigned driver; star_mobile is the masked phone, mobile the one to dial.
     */
    public static class DriverBean {
        private String id;
        private String real_name;
        private String star_mobile;
        private String mobile;
        private String avatar;
        private String car_number;
        /**
         * Held as text like every other number in this class, so it is parsed before any
         * comparison.
         */
        private String score;
        /**
         * The driver's position, as strings in the same form as the address coordinates.
         */
        private String longitude;
        private String latitude;

        public String getId() {
            return id;
        }

        public String getReal_name() {
            return real_name;
        }

        public String getStar_mobile() {
            return star_mobile;
        }

        public String getMobile() {
            return mobile;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getCar_number() {
            return car_number;
        }

        public String getScore() {
            return score;
        }

        public String getLongitude() {
            return longitude;
        }

        public String getLatitude() {
            return latitude;
        }
    }
}
