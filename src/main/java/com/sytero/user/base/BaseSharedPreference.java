/*
 * Wraps one named preference file, "base", behind a lazily created singleton and offers a get/set
 * pair for each setting, every value a String under its own fixed key. AppModel reads all of these
 * keys in its init and writes through the setters. isNeed_login derives the login state from the
 * stored access token alone. Each accessor maps straight onto one key, with no conversion or
 * validation in between.
 */
package com.sytero.user.base;

import com.sytero.user.component_base.util.utilcode.util.SPUtils;
import com.sytero.user.component_base.util.utilcode.util.StringUtils;

/**
 * 存储配置文件
 */
public class BaseSharedPreference {

    //-------------------------SP tag------------------------
    private static final String FILE_NAME = "base";
    /**
     * These strings are the keys on disk. Changing one leaves values saved under the old key
     * unread, so existing installs would lose that setting.
     */
    private static final String UID = "uid";
    private static final String CITY = "city";
    private static final String CITY_ID = "city_id";
    private static final String AGREEMENT = "agreement";
    private static final String LOADING_TITLE = "loading_title";
    private static final String LATITUDE = "latitude";
    private static final String LONGITUDE = "longitude";
    private static final String ACCESS_TOKEN = "access_token";
    private static final String TEL = "tel";

    /**
     * The key text is "isOpenMusic", not the constant's name; getOpenmusic and setOpenmusic both
     * use it.
     */
    private static final String OPENMUSIC = "isOpenMusic";

    private static final String USER_TREATY = "user_treaty";
    private static final String PRIVACY_POLICY = "privacy_policy";
    private static final String CONSIGNMENT_AGREEMENT = "consignment_agreement";
    private static final String CANCEL_RULE = "cancel_rule";
    private static final String ABOUT_US = "about_us";
    private static final String USER_WITHDRAW = "user_withdraw";
    private static final String DRIVER_WITHDRAW = "driver_withdraw";
    private static final String SERVICE_TERMS = "service_terms";
    private static final String COUPON_READER = "coupon_reader";
    private static final String EXTRA_EXPENSE_DESCRIPTION = "extra_expense_description";
    private static final String AGREE = "agree";
    private static final String PACK = "pack";
    private static final String CAN_DESTROY = "can_destroy";
    private static final String ANDROID_CHECK = "android_check";

    /**
     * The single instance. It is assigned only in init, and because the constructor is private, no
     * other instance exists.
     */
    private static BaseSharedPreference sp;

    /**
     * Bound once in the constructor to the "base" file; every accessor and clear go through it.
     */
    private SPUtils utils;


    private BaseSharedPreference() {
        utils = SPUtils.getInstance(FILE_NAME);
    }

    /**
     * synchronized makes the null check and the creation one step. Without it, two threads calling
     * at once could each see null and build separate wrappers. Every call takes the lock, even
     * after the instance exists.
     */
    public static synchronized BaseSharedPreference init() {
        if (sp == null) {
            sp = new BaseSharedPreference();
        }
        return sp;
    }

    /**
     * Removes every key in the "base" file, unlike AppModel.clear, which resets only uid and
     * access token. AppModel fields already loaded keep their old values in memory until
     * AppModel.init runs again.
     */
    public void clear() {
        utils.clear();
    }

    public void setAccessToken(String accessToken) {
        utils.put(ACCESS_TOKEN, accessToken);
    }

    public String getAccessToken() {
        return utils.getString(ACCESS_TOKEN);
    }


    public void setUID(String uid) {
        utils.put(UID, uid);
    }

    public String getUID() {
        return utils.getString(UID);
    }

    public void setCITY(String city) {
        utils.put(CITY, city);
    }

    public String getCITY() {
        return utils.getString(CITY);
    }

    /**
     * Writes the city_id key that getCityId reads; the method names differ only in case.
     */
    public void setCITYID(String cityId) {
        utils.put(CITY_ID, cityId);
    }

    public String getCityId() {
        return utils.getString(CITY_ID);
    }



    public String getLoadingTitle() {
        return utils.getString(LOADING_TITLE);
    }

    public void setLoadingTitle(String title) {
        utils.put(LOADING_TITLE, title);
    }

    public String getLatitude() {
        return utils.getString(LATITUDE);
    }

    public void setLatitude(String latitude) {
        utils.put(LATITUDE, latitude);
    }

    public String getLongitude() {
        return utils.getString(LONGITUDE);
    }

    public void setLongitude(String longitude) {
        utils.put(LONGITUDE, longitude);
    }

    public void setTel(String tel) {
        utils.put(TEL, tel);
    }

    public String getTel() {
        return utils.getString(TEL);
    }


    public void setOpenmusic(String openmusic) {
        utils.put(OPENMUSIC, openmusic);
    }

    public String getOpenmusic() {
        return utils.getString(OPENMUSIC);
    }

    public void setUserTreaty(String userTreaty) {
        utils.put(USER_TREATY, userTreaty);
    }

    public String getUserTreaty() {
        return utils.getString(USER_TREATY);
    }

    public void setPrivacyPolicy(String privacyPolicy) {
        utils.put(PRIVACY_POLICY, privacyPolicy);
    }

    public String getPrivacyPolicy() {
        return utils.getString(PRIVACY_POLICY);
    }

    public void setConsignmentAgreement(String consignmentAgreement) {
        utils.put(CONSIGNMENT_AGREEMENT, consignmentAgreement);
    }

    public String getConsignmentAgreement() {
        return utils.getString(CONSIGNMENT_AGREEMENT);
    }

    public void setCancelRule(String cancelRule) {
        utils.put(CANCEL_RULE, cancelRule);
    }

    public String getCancelRule() {
        return utils.getString(CANCEL_RULE);
    }

    public void setAboutUs(String aboutUs) {
        utils.put(ABOUT_US, aboutUs);
    }

    public String getAboutUs() {
        return utils.getString(ABOUT_US);
    }

    public void setUserWithdraw(String userWithdraw) {
        utils.put(USER_WITHDRAW, userWithdraw);
    }

    public String getUserWithdraw() {
        return utils.getString(USER_WITHDRAW);
    }

    public void setDriverWithdraw(String driverWithdraw) {
        utils.put(DRIVER_WITHDRAW, driverWithdraw);
    }

    public String getDriverWithdraw() {
        return utils.getString(DRIVER_WITHDRAW);
    }

    public void setServiceTerms(String serviceTerms) {
        utils.put(SERVICE_TERMS, serviceTerms);
    }

    public String getServiceTerms() {
        return utils.getString(SERVICE_TERMS);
    }

    public void setCouponReader(String couponReader) {
        utils.put(COUPON_READER, couponReader);
    }

    public String getCouponReader() {
        return utils.getString(COUPON_READER);
    }

    public void setExtraExpenseDescription(String extraExpenseDescription) {
        utils.put(EXTRA_EXPENSE_DESCRIPTION, extraExpenseDescription);
    }

    public String getExtraExpenseDescription() {
        return utils.getString(EXTRA_EXPENSE_DESCRIPTION);
    }


    public void setAgree(String agree) {
        utils.put(AGREE, agree);
    }

    public String getAgree() {
        return utils.getString(AGREE);
    }

    public void setPack(String pack) {
        utils.put(PACK, pack);
    }

    public String getPack() {
        return utils.getString(PACK);
    }

    public String getAgreement() {
        return utils.getString(AGREEMENT);
    }

    public void setAgreement(String agreement) {
        utils.put(AGREEMENT, agreement);
    }
    public String getCanDestroy() {
        return utils.getString(CAN_DESTROY);
    }

    public void setCanDestroy(String canDestroy) {
        utils.put(CAN_DESTROY, canDestroy);
    }
    public String getAndroidCheck() {
        return utils.getString(ANDROID_CHECK);
    }

    public void setAndroidCheck(String androidCheck) {
        utils.put(ANDROID_CHECK, androidCheck);
    }

    /**
     * Reads through the static sp rather than this. Since init is the only place an instance is
     * created, sp is this object whenever the method can be called. StringUtils.isEmpty treats
     * null and "" alike, so each of these gives true: a token never stored, one set to "" by
     * AppModel.clear, or one wiped by clear. Any non-empty token, such as "abc", gives false.
     */
    public boolean isNeed_login() {
        return StringUtils.isEmpty(sp.getAccessToken());
    }


}
