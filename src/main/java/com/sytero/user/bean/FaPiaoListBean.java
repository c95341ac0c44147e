package com.sytero.user.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Invoice titles of the user (Member/1025), listed in data.
 */
public class FaPiaoListBean {
    /**
     * This is null when the reply has no data key, so check it before iterating.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * One invoice title; Serializable because the list screen hands it to the edit screen in a Bundle.
     * type is a string: "1" company, anything else personal / non-company.
     */
    public static class DataBean implements Serializable {
        /**
         * Every field must stay Serializable (all are String), or passing this object in a Bundle
         * fails.
         */
        private String id;
        /**
         * Compare it as a string, with "1".equals(type), not as a number.
         */
        private String type;
        private String title;
        private String identity_number;
        private String license_number;
        private String address;
        private String mobile;
        private String bank_name;
        private String bank_card;
        private String email;

        public String getId() {
            return id;
        }

        public String getType() {
            return type;
        }

        public String getTitle() {
            return title;
        }

        public String getIdentity_number() {
            return identity_number;
        }

        public String getLicense_number() {
            return license_number;
        }

        public String getAddress() {
            return address;
        }

        public String getMobile() {
            return mobile;
        }

        public String getBank_name() {
            return bank_name;
        }

        public String getBank_card() {
            return bank_card;
        }

        public String getEmail() {
            return email;
        }
    }
}
