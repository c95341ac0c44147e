package com.sytero.user.mine.bean;

/**
 * Withdrawal info (Wallet/1002): the balance and whether WeChat / Alipay are bound
 * (int flags, 1 = bound).
 */
public class CashInfoBean {
    private String money;
    /**
     * Both flags are ints, so an unset flag reads 0, which means not bound.
     */
    private int wechat_status;
    private int alipay_status;

    public String getMoney() {
        return money;
    }

    public int getWechat_status() {
        return wechat_status;
    }

    public int getAlipay_status() {
        return alipay_status;
    }
}
