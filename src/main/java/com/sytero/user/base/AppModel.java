/*
 * Keeps an in-memory copy of the user's session and app settings, all as Strings, backed by the
 * BaseSharedPreference store. AppModel.init builds an instance by reading every field from that
 * store once. After that, each getter returns the cached field and never re-reads the store, while
 * each setter writes the field and then the store. The store handle is a static field that init
 * assigns, so init must run before clear or any setter is called. clear resets only the login
 * pair, uid and access token, in both places.
 */
package com.sytero.user.base;

import android.content.Context;

/**
 * 配置文件
 */
public class AppModel {

    /**
     * Shared by every AppModel instance; BaseSharedPreference.init returns one cached object, so
     * repeated AppModel.init calls reassign the same reference. Setters and clear dereference it,
     * so they depend on init having run at least once.
     */
    private static BaseSharedPreference sp;

    /**
     * Login identity; together with access_token it is the only state clear resets.
     */
    private String uid;

    private String city;

    private String city_id;

    private String access_token;

    private String loading_title;

    /**
     * Coordinates are kept as text, exactly as stored, and are not parsed into numbers here.
     */
    private String latitude;

    private String longitude;

    private String tel;

    private String isOpenMusic;


    private String user_treaty;

    private String agreement;

    private String privacy_policy;

    private String consignment_agreement;

    private String cancel_rule;

    private String about_us;

    private String user_withdraw;

    private String driver_withdraw;

    private String service_terms;

    private String coupon_reader;

    private String extra_expense_description;

    private String agree;

    private String pack;

    private String can_destroy;

    private String android_check;

    /**
     * Each call returns a fresh snapshot. Two instances built by separate calls hold their own
     * fields, so a setter on one changes the store but not the other's cached copy. All 24 fields
     * are copied here, so a new field needs a line here, as well as a getter and setter, to come
     * back after a restart.
     */
    public static AppModel init(Context context) {
        AppModel appModel = new AppModel();
        // Assigning the static handle here is what makes the setters and clear usable on any
        // instance.
        sp = BaseSharedPreference.init();
        appModel.access_token = sp.getAccessToken();
        appModel.uid = sp.getUID();
        appModel.city = sp.getCITY();
        appModel.city_id = sp.getCityId();

        appModel.user_treaty = sp.getUserTreaty();
        appModel.privacy_policy = sp.getPrivacyPolicy();
        appModel.longitude = sp.getLongitude();
        appModel.latitude = sp.getLatitude();
        appModel.tel = sp.getTel();
        appModel.loading_title = sp.getLoadingTitle();
        appModel.consignment_agreement = sp.getConsignmentAgreement();
        appModel.cancel_rule = sp.getCancelRule();
        appModel.about_us = sp.getAboutUs();
        appModel.user_withdraw = sp.getUserWithdraw();
        appModel.driver_withdraw = sp.getDriverWithdraw();
        appModel.service_terms = sp.getServiceTerms();
        appModel.coupon_reader = sp.getCouponReader();
        appModel.extra_expense_description = sp.getExtraExpenseDescription();
        appModel.agree = sp.getAgree();
        appModel.isOpenMusic = sp.getOpenmusic();
        appModel.pack = sp.getPack();
        appModel.agreement = sp.getAgreement();
        appModel.can_destroy = sp.getCanDestroy();
        appModel.android_check = sp.getAndroidCheck();

        return appModel;
    }


    /**
     * Sets both values to the empty string rather than null. isNeed_login tests the stored token
     * with StringUtils.isEmpty, so after clear a token such as "abc" becomes "" and isNeed_login
     * returns true. City, location, agreement texts and the other fields stay as they were, in
     * memory and in the store.
     */
    public void clear() {
        access_token = "";
        uid = "";

        // The store is updated as well as the fields, so the logged-out state survives the next
        // init.
        sp.setUID("");
        sp.setAccessToken("");
    }


    /**
     * Like every getter here, returns the cached field only; a value written to the store by
     * another instance or through BaseSharedPreference directly is not seen until a new init.
     */
    public String getAccess_token() {
        return access_token;
    }

    /**
     * Write-through: the field changes first, then the same value goes to the store under the
     * access_token key, so the next AppModel.init reads it back and isNeed_login sees it.
     */
    public void setAccess_token(String access_token) {
        this.access_token = access_token;
        sp.setAccessToken(access_token);
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
        sp.setUID(uid);
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
        sp.setCITY(city);
    }

    public String getCity_id() {
        return city_id;
    }

    public void setCity_id(String city_id) {
        this.city_id = city_id;
        // Stored through setCITYID under the city_id key, the same key getCityId reads in init.
        sp.setCITYID(city_id);
    }


    public String getAgreement() {
        return agreement;
    }

    public void setAgreement(String agreement) {
        this.agreement = agreement;
        sp.setAgreement(agreement);
    }

    public String getLoading_title() {
        return loading_title;
    }

    public void setLoading_title(String loading_title) {
        this.loading_title = loading_title;
        sp.setLoadingTitle(loading_title);
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
        sp.setLongitude(longitude);
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
        sp.setLatitude(latitude);
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
        sp.setTel(tel);
    }

    public String getIsOpenMusic() {
        return isOpenMusic;
    }

    public void setIsOpenMusic(String isOpenMusic) {
        this.isOpenMusic = isOpenMusic;
        // Kept in the store under the key "isOpenMusic"; the value is a String, not a boolean.
        sp.setOpenmusic(isOpenMusic);
    }

    public String getUser_treaty() {
        return user_treaty;
    }

    public void setUser_treaty(String user_treaty) {
        this.user_treaty = user_treaty;
        sp.setUserTreaty(user_treaty);
    }

    public String getPrivacy_policy() {
        return privacy_policy;
    }

    public void setPrivacy_policy(String privacy_policy) {
        this.privacy_policy = privacy_policy;
        sp.setPrivacyPolicy(privacy_policy);
    }

    public String getConsignment_agreement() {
        return consignment_agreement;
    }

    public void setConsignment_agreement(String consignment_agreement) {
        this.consignment_agreement = consignment_agreement;
        sp.setConsignmentAgreement(consignment_agreement);
    }

    public String getCancel_rule() {
        return cancel_rule;
    }

    public void setCancel_rule(String cancel_rule) {
        this.cancel_rule = cancel_rule;
        sp.setCancelRule(cancel_rule);
    }

    public String getAbout_us() {
        return about_us;
    }

    public void setAbout_us(String about_us) {
        this.about_us = about_us;
        sp.setAboutUs(about_us);
    }

    public String getUser_withdraw() {
        return user_withdraw;
    }

    public void setUser_withdraw(String user_withdraw) {
        this.user_withdraw = user_withdraw;
        sp.setUserWithdraw(user_withdraw);
    }

    public String getDriver_withdraw() {
        return driver_withdraw;
    }

    public void setDriver_withdraw(String driver_withdraw) {
        this.driver_withdraw = driver_withdraw;
        sp.setDriverWithdraw(driver_withdraw);
    }

    public String getService_terms() {
        return service_terms;
    }

    public void setService_terms(String service_terms) {
        this.service_terms = service_terms;
        sp.setServiceTerms(service_terms);
    }

    public String getCoupon_reader() {
        return coupon_reader;
    }

    public void setCoupon_reader(String coupon_reader) {
        this.coupon_reader = coupon_reader;
        sp.setCouponReader(coupon_reader);
    }

    public String getExtra_expense_description() {
        return extra_expense_description;
    }

    public void setExtra_expense_description(String extra_expense_description) {
        this.extra_expense_description = extra_expense_description;
        sp.setExtraExpenseDescription(extra_expense_description);
    }

    public String getAgree() {
        return agree;
    }

    public void setAgree(String agree) {
        this.agree = agree;
        sp.setAgree(agree);
    }

    public String getPack() {
        return pack;
    }

    public void setPack(String pack) {
        this.pack = pack;
        sp.setPack(pack);
    }

    public String getCan_destroy() {
        return can_destroy;
    }

    public void setCan_destroy(String can_destroy) {
        this.can_destroy = can_destroy;
        sp.setCanDestroy(can_destroy);
    }

    public String getAndroid_check() {
        return android_check;
    }

    /**
     * Persists through setAndroidCheck, under the "android_check" key.
     */
    public void setAndroid_check(String android_check) {
        this.android_check = android_check;
        sp.setAndroidCheck(android_check);
    }
}
