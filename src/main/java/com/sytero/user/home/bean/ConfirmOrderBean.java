/*
 * Holds the order draft as read-only data: each field is private and has only a getter, so values
 * come from whatever builds the object from the reply and nothing here changes them. Vehicle,
 * contact mobile, coupon and invoice state and the two prices sit at the top level, while the
 * chosen specs and the loading and unloading addresses sit in nested classes.
 */
package com.sytero.user.home.bean;

import java.util.List;

/**
 * The order draft shown before submitting (Order/1002). Flags and counts are ints;
 * money values are strings. coupon_log_id "0" or empty means no coupon applied.
 */
public class ConfirmOrderBean {
    private String car_id;
    private String car_title;
    private String car_img;
    private List<CarSpecBean> car_spec;
    private StartBean start;
    private EndBean end;
    private String mobile;
    private int is_extra;//0 hides the extra-services row
    private int is_goods;//0 hides the goods row
    private int collection_num;//number of favourite drivers
    private String coupon_log_id;
    private String coupon_title;
    private String coupon_request_money;
    private int invoice_title_num;
    private int is_invoice;//1 when an invoice is applied
    private String invoice_money;
    private String invoice_percent;
    private String money;//price to pay
    private String all_money;//price before discounts

    public String getCar_id() {
        return car_id;
    }

    public String getCar_title() {
        return car_title;
    }

    public String getCar_img() {
        return car_img;
    }

    /**
     * Returns the held list itself, so a caller that changes it changes this bean too.
     */
    public List<CarSpecBean> getCar_spec() {
        return car_spec;
    }

    public StartBean getStart() {
        return start;
    }

    public EndBean getEnd() {
        return end;
    }

    public String getMobile() {
        return mobile;
    }

    /**
     * An int field starts at 0, so this reads 0 both when the server sends 0 and when nothing has
     * set it, and both hide the extra-services row.
     */
    public int getIs_extra() {
        return is_extra;
    }

    public int getIs_goods() {
        return is_goods;
    }

    public int getCollection_num() {
        return collection_num;
    }

    /**
     * A String field starts as null, so a no-coupon check has to cover null besides "0" and empty.
     */
    public String getCoupon_log_id() {
        return coupon_log_id;
    }

    public String getCoupon_title() {
        return coupon_title;
    }

    public String getCoupon_request_money() {
        return coupon_request_money;
    }

    public int getInvoice_title_num() {
        return invoice_title_num;
    }

    public int getIs_invoice() {
        return is_invoice;
    }

    public String getInvoice_money() {
        return invoice_money;
    }

    public String getInvoice_percent() {
        return invoice_percent;
    }

    /**
     * Both prices are strings, so arithmetic or comparison between money and getAll_money needs
     * parsing first, which fails on null or malformed text.
     */
    public String getMoney() {
        return money;
    }

    public String getAll_money() {
        return all_money;
    }

    /**
     * A chosen vehicle spec.
     */
    public static class CarSpecBean {
        private String car_spec_id;
        private String car_spec_title;

        public String getCar_spec_id() {
            return car_spec_id;
        }

        public String getCar_spec_title() {
            return car_spec_title;
        }
    }

    /**
     * The loading address with its contact; coordinates are strings that parse as doubles.
     */
    public static class StartBean {
        private String local;
        private String address;
        private String longitude;
        private String latitude;
        private String contact_man;
        private String contact_mobile;

        public String getLocal() {
            return local;
        }

        public String getAddress() {
            return address;
        }

        /**
         * Returned as unparsed text; Double.parseDouble throws on null and on text that is not a
         * number, so a bad coordinate fails at the parse, not here.
         */
        public String getLongitude() {
            return longitude;
        }

        public String getLatitude() {
            return latitude;
        }

        public String getContact_man() {
            return contact_man;
        }

        public String getContact_mobile() {
            return contact_mobile;
        }
    }

    /**
     * The unloading address with its contact.
     */
    public static class EndBean {
        /**
         * Unlike StartBean it has no coordinate fields, so the unloading point has only text and
         * contact details here.
         */
        private String local;
        private String address;
        private String contact_man;
        private String contact_mobile;

        public String getLocal() {
            return local;
        }

        public String getAddress() {
            return address;
        }

        public String getContact_man() {
            return contact_man;
        }

        public String getContact_mobile() {
            return contact_mobile;
        }
    }
}
