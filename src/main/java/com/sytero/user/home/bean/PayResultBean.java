/*
 * Holds the reply to a payment request: the order number, whether payment is still needed, and,
 * for the payment SDK, the pay type plus a WeChat payload object or an Alipay string. It has only
 * getters and setters and performs no checks between these fields.
 */
package com.sytero.user.home.bean;

import com.sytero.user.bean.WxBean;

public class PayResultBean {
    private String order_sn;

    /**
     * As an int it reads 0 when never set, which by the stated meaning is "no payment needed".
     */
    private int need_pay;//	1需要支付，0不需要支付
    private String pay_type;//对接支付sdk才需要下面的字段
    private WxBean wx;//微信支付
    private String alipay;//支付宝支付

    public String getOrder_sn() {
        return order_sn;
    }

    public void setOrder_sn(String order_sn) {
        this.order_sn = order_sn;
    }

    public int getNeed_pay() {
        return need_pay;
    }

    public void setNeed_pay(int need_pay) {
        this.need_pay = need_pay;
    }

    public String getPay_type() {
        return pay_type;
    }

    public void setPay_type(String pay_type) {
        this.pay_type = pay_type;
    }

    public WxBean getWx() {
        return wx;
    }

    public void setWx(WxBean wx) {
        this.wx = wx;
    }

    public String getAlipay() {
        return alipay;
    }

    public void setAlipay(String alipay) {
        this.alipay = alipay;
    }
}
