/*
 * Plain holder for the global config response. WelcomeActivity creates its BaseObserver with this
 * class and reads its getters in onSuccess to fill the App model. Every field is a String, kept as
 * it arrives, with no parsing or checks. Setters and getters just store and return the raw values,
 * and any field that is never set stays null.
 */
package com.sytero.user.entrance.bean;

public class GlobalConfigEntity {

    /**
     * title and logo are not copied into the App model by WelcomeActivity. The other fields are.
     */
    private String title;
    private String logo;
    private String tel;
    private String user_treaty;
    private String privacy_policy;
    private String consignment_agreement;
    private String cancel_rule;
    private String about_us;
    private String user_withdraw;
    private String driver_withdraw;
    private String service_terms;
    private String coupon_reader;
    private String extra_expense_description;
    /**
     * can_destroy and android_check stay strings here. Any flag meaning is read from them
     * elsewhere.
     */
    private String can_destroy;
    private String android_check;

    /**
     * Returns whatever was stored, which is null if the field was never set.
     */
    public String getAndroid_check() {
        return android_check;
    }

    public void setAndroid_check(String android_check) {
        this.android_check = android_check;
    }

    public String getCan_destroy() {
        return can_destroy;
    }

    public void setCan_destroy(String can_destroy) {
        this.can_destroy = can_destroy;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public String getUser_treaty() {
        return user_treaty;
    }

    public void setUser_treaty(String user_treaty) {
        this.user_treaty = user_treaty;
    }

    public String getPrivacy_policy() {
        return privacy_policy;
    }

    public void setPrivacy_policy(String privacy_policy) {
        this.privacy_policy = privacy_policy;
    }

    public String getConsignment_agreement() {
        return consignment_agreement;
    }

    public void setConsignment_agreement(String consignment_agreement) {
        this.consignment_agreement = consignment_agreement;
    }

    public String getCancel_rule() {
        return cancel_rule;
    }

    public void setCancel_rule(String cancel_rule) {
        this.cancel_rule = cancel_rule;
    }

    public String getAbout_us() {
        return about_us;
    }

    public void setAbout_us(String about_us) {
        this.about_us = about_us;
    }

    public String getUser_withdraw() {
        return user_withdraw;
    }

    public void setUser_withdraw(String user_withdraw) {
        this.user_withdraw = user_withdraw;
    }

    public String getDriver_withdraw() {
        return driver_withdraw;
    }

    public void setDriver_withdraw(String driver_withdraw) {
        this.driver_withdraw = driver_withdraw;
    }

    public String getService_terms() {
        return service_terms;
    }

    public void setService_terms(String service_terms) {
        this.service_terms = service_terms;
    }

    public String getCoupon_reader() {
        return coupon_reader;
    }

    public void setCoupon_reader(String coupon_reader) {
        this.coupon_reader = coupon_reader;
    }

    public String getExtra_expense_description() {
        return extra_expense_description;
    }

    public void setExtra_expense_description(String extra_expense_description) {
        this.extra_expense_description = extra_expense_description;
    }
}
