package com.sytero.user.home.bean;

import java.util.List;

/**
 * Coupons for the draft (Wallet/1011): usable ones in can, unusable ones in not.
 */
public class CouponsBean {
    /**
     * Either list may be empty; the screen hides the unusable header or shows an empty view to
     * match.
     */
    private List<CanBean> can;
    private List<NotBean> not;

    public List<CanBean> getCan() {
        return can;
    }

    public List<NotBean> getNot() {
        return not;
    }

    /**
     * A usable coupon; check is client-side selection state, not in the JSON.
     */
    public static class CanBean {
        /**
         * This id is what gets sent when this coupon is confirmed.
         */
        private String id;
        private String title;
        /**
         * The amount and the minimum spend are strings and must be parsed to compare.
         */
        private String coupon_money;
        private String min_money;
        private String end_time;
        /**
         * This is false after parsing; only the screen's tap handler changes it.
         */
        private boolean check;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getCoupon_money() {
            return coupon_money;
        }

        public String getMin_money() {
            return min_money;
        }

        public String getEnd_time() {
            return end_time;
        }

        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }
    }

    /**
     * A coupon that cannot be used for this order.
     */
    public static class NotBean {
        /**
         * This has no id, so these coupons are only shown and never sent.
         */
        private String title;
        private String coupon_money;
        private String min_money;
        private String end_time;

        public String getTitle() {
            return title;
        }

        public String getCoupon_money() {
            return coupon_money;
        }

        public String getMin_money() {
            return min_money;
        }

        public String getEnd_time() {
            return end_time;
        }
    }
}
