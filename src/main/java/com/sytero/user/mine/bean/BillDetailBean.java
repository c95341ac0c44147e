package com.sytero.user.mine.bean;

import java.util.List;

/**
 * A page of wallet bill lines (Wallet/1007), listed in data.
 */
public class BillDetailBean {
    /**
     * There is no setter; the list comes only from the response.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * One bill line: extra is its description.
     */
    public static class DataBean {
        private String extra;
        /**
         * create_time and money stay as the server's strings; nothing here parses them.
         */
        private String create_time;
        private String money;

        public String getExtra() {
            return extra;
        }

        public String getCreate_time() {
            return create_time;
        }

        public String getMoney() {
            return money;
        }
    }
}
