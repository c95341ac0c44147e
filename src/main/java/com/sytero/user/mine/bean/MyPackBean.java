package com.sytero.user.mine.bean;

/**
 * The wallet (Wallet/1001): money is the balance.
 */
public class MyPackBean {
    /**
     * Kept as a string; parse it before any arithmetic.
     */
    private String money;

    public String getMoney() {
        return money;
    }
}
