package com.sytero.user.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.sytero.user.base.App;
import com.sytero.user.component_base.okgo.BaseObserver;
import com.sytero.user.component_base.okgo.BaseResponse;
import com.sytero.user.home.bean.CityCodeBean;
import com.sytero.user.home.mvp.model.HomeModel;

import cn.jpush.android.api.JPushInterface;

/**
 * The app's "myBroadCastAction" broadcasts (registered by App). Data "init", sent once the user
 * has agreed to the terms, registers with the push service. Data "location" locates the device
 * once, resolves its city through the server, stores city, city_id and the coordinates and
 * broadcasts "update" with data "city".
 */
public class MyBroadCastReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // A missing extra gives null, which matches neither branch, so the broadcast is ignored.
        String data = intent.getStringExtra("data");
        if ("init".equals(data)) {
            JPushInterface.getRegistrationID(context);
        } else if ("location".equals(data)) {
            // The application context is used because the client and the request callback outlive
            // this onReceive call.
            locate(context.getApplicationContext());
        }
    }

    private void locate(Context context) {
        AMapLocationClient client = new AMapLocationClient(context);
        AMapLocationClientOption option = new AMapLocationClientOption();
        // One fix only, so the listener fires once and can destroy the client.
        option.setOnceLocation(true);
        client.setLocationOption(option);
        client.setLocationListener(location -> {
            // The client is released first, so a failed fix still frees it.
            client.onDestroy();
            // On failure nothing is stored or broadcast, and the previous city stays.
            if (location.getErrorCode() != AMapLocation.LOCATION_SUCCESS) {
                return;
            }
            // The text form is what gets sent and stored, e.g. 116.397 gives "116.397".
            String longitude = String.valueOf(location.getLongitude());
            String latitude = String.valueOf(location.getLatitude());
            HomeModel.getInstance().cityCode(longitude, latitude, new BaseObserver<BaseResponse, CityCodeBean>(context, CityCodeBean.class) {
                @Override
                protected void onSuccess(CityCodeBean bean) {
                    // All four values are set only after the server names the city. "update" goes
                    // out last so that listeners read the new values.
                    App.getModel().setLongitude(longitude);
                    App.getModel().setLatitude(latitude);
                    App.getModel().setCity(bean.getCity());
                    App.getModel().setCity_id(bean.getCity_id());
                    context.sendBroadcast(new Intent("update").putExtra("data", "city"));
                }
            });
        });
        client.startLocation();
    }
}
