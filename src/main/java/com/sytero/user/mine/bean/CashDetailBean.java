package com.sytero.user.mine.bean;

import java.util.List;

/**
 * A page of withdrawals (Wallet/1006), listed in data.
 */
public class CashDetailBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * One withdrawal; status is 0 processing, 1 done, anything else failed.
     */
    public static class DataBean {
        private String title;
        private String money;
        private String create_time;
        /**
         * An int, unlike the other fields, so if it is never set it reads 0, which means
         * processing.
         */
        private int status;

        public String getTitle() {
            return title;
        }

        public String getMoney() {
            return money;
        }

        public String getCreate_time() {
            return create_time;
        }

        public int getStatus() {
            return status;
        }
    }
}
