package com.sytero.user.mine.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Saved addresses (Member/1020), listed in data.
 */
public class MyAddressBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * One saved address; Serializable because it is passed to the edit screen as an extra.
     * Coordinates are strings that parse as doubles.
     */
    public static class DataBean implements Serializable {
        /**
         * Sent back as address_id when editing or deleting this address. Every field must stay
         * Serializable, or passing the entry as an extra fails.
         */
        private String id;
        private String local;
        private String address;
        private String floor;
        /**
         * Longitude and latitude stay strings, the form addAddress and editAddress take, so an
         * edit can resend them without parsing.
         */
        private String longitude;
        private String latitude;
        private String contact_man;
        private String contact_mobile;

        public String getId() {
            return id;
        }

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

        public String getContact_man() {
            return contact_man;
        }

        public String getContact_mobile() {
            return contact_mobile;
        }
    }
}
