/*
 * Stand-in for AMap location (a device, not available here). The position comes from Java system
 * properties: amap.latitude and amap.longitude (required), amap.address, amap.poi, amap.city and
 * amap.accuracy (metres, default 30) optional. Each startLocation() posts one onLocationChanged on
 * the main Looper: a success fix from those values, or error 12 with no coordinates when they are unset.
 */
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class AMapLocationClient {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private AMapLocationListener listener;
    private AMapLocationClientOption option = new AMapLocationClientOption();

    private final Runnable report = new Runnable() {
        @Override
        public void run() {
            if (listener != null) {
                listener.onLocationChanged(readLocation());
            }
        }
    };

    public AMapLocationClient(Context context) {
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    /**
     * This reports once per call whatever the option says; AMap's client keeps reporting at an
     * interval unless set to once.
     */
    public void startLocation() {
        handler.removeCallbacks(report);
        handler.post(report);
    }

    public void stopLocation() {
        handler.removeCallbacks(report);
    }

    public void onDestroy() {
        handler.removeCallbacks(report);
        listener = null;
    }

    private static AMapLocation readLocation() {
        AMapLocation location = new AMapLocation("lbs");
        location.setTime(System.currentTimeMillis());
        String lat = System.getProperty("amap.latitude");
        String lng = System.getProperty("amap.longitude");
        try {
            if (lat != null && lng != null) {
                location.setLatitude(Double.parseDouble(lat.trim()));
                location.setLongitude(Double.parseDouble(lng.trim()));
                location.setAccuracy(Float.parseFloat(System.getProperty("amap.accuracy", "30").trim()));
                location.setPlace(System.getProperty("amap.poi", ""), System.getProperty("amap.address", ""),
                        System.getProperty("amap.city", ""));
                return location;
            }
        } catch (NumberFormatException ignored) {
            location = new AMapLocation("lbs");
        }
        location.setError(12, "no location available (amap.latitude/amap.longitude unset or not numbers)");
        return location;
    }
}
