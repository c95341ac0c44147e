package com.sytero.user.mine.bean;

/**
 * The signed auth string handed to Alipay's AuthTask to bind an Alipay account (Wallet/1012).
 */
public class BindAliInfoBean {
    /**
     * There is no setter; the value comes only from the response.
     */
    private String alipay_auth_info;

    public String getAlipay_auth_info() {
        return alipay_auth_info;
    }
}
