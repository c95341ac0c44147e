package com.sytero.user.home.bean;

/**
 * Reply of submitting the order (Order/1012): the new order number, the amount and
 * the text shown on the pay screen.
 */
public class ConfirmOrderTiBean {
    /**
     * The order number identifies the new order; money is a string like the draft's.
     */
    private String order_sn;
    private String money;
    private String str;

    public String getOrder_sn() {
        return order_sn;
    }

    public String getMoney() {
        return money;
    }

    public String getStr() {
        return str;
    }
}
