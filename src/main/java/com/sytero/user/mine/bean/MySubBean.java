/*
 * Holds one page of invited users as a list under data, each with avatar, real_name and
 * create_time as strings. The page and page size belong to the request, so this bean carries no
 * paging fields.
 */
package com.sytero.user.mine.bean;

import java.util.List;

/**
 * A page of invited users (Wallet/1008), listed in data.
 */
public class MySubBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * One invited user.
     */
    public static class DataBean {
        private String avatar;
        private String real_name;
        private String create_time;

        public String getAvatar() {
            return avatar;
        }

        public String getReal_name() {
            return real_name;
        }

        public String getCreate_time() {
            return create_time;
        }
    }
}
