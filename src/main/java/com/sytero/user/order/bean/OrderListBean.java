package com.sytero.user.order.bean;

import java.util.List;

/**
 * A page of orders of one tab (Order/1014), listed in data.
 */
public class OrderListBean {
    /**
     * Null when the reply has no data key, so callers check before use.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * One order row; start and end are plain address strings here.
     */
    public static class DataBean {
        /**
         * The field names must match the reply's JSON keys, since there are no setters.
         */
        private String order_sn;
        private String type_str;
        private String car_title;
        private String status_str;
        private String use_time;
        /**
         * start and end are display strings, and no coordinates come with the row.
         */
        private String start;
        private String end;

        public String getOrder_sn() {
            return order_sn;
        }

        public String getType_str() {
            return type_str;
        }

        public String getCar_title() {
            return car_title;
        }

        public String getStatus_str() {
            return status_str;
        }

        public String getUse_time() {
            return use_time;
        }

        public String getStart() {
            return start;
        }

        public String getEnd() {
            return end;
        }
    }
}
