/*
 * Starts a WeChat Pay request from payment fields in a WxBean: the values are copied into a PayReq
 * and sent through an IWXAPI created for the given context.
 */
package com.sytero.user.pay.wxpay;

import android.content.Context;

import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.sytero.user.bean.WxBean;

public class WxPayHelper {
    private static WxPayHelper wxPayHelper;

    private WxPayHelper() {
    }

    public static WxPayHelper getInstance() {
        if (wxPayHelper == null) {
            wxPayHelper = new WxPayHelper();
        }

        return wxPayHelper;
    }

    public void pay(Context context, WxBean wxBean) {
        // A null bean returns without sending anything.
        if (wxBean == null) {
            return;
        }

        String appId = wxBean.getAppid();
        IWXAPI api = WXAPIFactory.createWXAPI(context, null);
        // The API is registered under this constant id, while the request carries the appid taken
        // from the bean.
        api.registerApp("WX_APP_ID_PLACEHOLDER");
        PayReq payReq = new PayReq();
        payReq.appId = appId;
        payReq.partnerId = wxBean.getPartnerid();
        payReq.prepayId = wxBean.getPrepayid();
        payReq.packageValue = wxBean.getPackageX();
        payReq.nonceStr = wxBean.getNoncestr();
        // The numeric timestamp becomes a string by concatenation, as the PayReq field is a
        // string.
        payReq.timeStamp = wxBean.getTimestamp() + "";
        payReq.sign = wxBean.getSign();
        api.sendReq(payReq);
    }
}
