package com.sytero.user.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Companies ("units") that can be billed for an order (Member/1029), listed in data.
 */
public class DanWeiListbean {
    /**
     * This is null when the reply has no data key.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * One company; Serializable because the list screen hands it to the edit screen in a Bundle.
     * license is the uploaded business-licence image URL.
     */
    public static class DataBean implements Serializable {
        /**
         * Every field must stay Serializable (all are String), or putting this object in a Bundle
         * fails.
         */
        private String id;
        private String company;
        private String legal_person;
        private String credit_code;
        private String name;
        private String mobile;
        private String address;
        private String license;

        public String getId() {
            return id;
        }

        public String getCompany() {
            return company;
        }

        public String getLegal_person() {
            return legal_person;
        }

        public String getCredit_code() {
            return credit_code;
        }

        public String getName() {
            return name;
        }

        public String getMobile() {
            return mobile;
        }

        public String getAddress() {
            return address;
        }

        public String getLicense() {
            return license;
        }
    }
}
