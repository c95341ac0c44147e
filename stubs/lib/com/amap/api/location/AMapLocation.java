/* Stand-in for AMap location (a device, not available here): a fix, or an error code when there is none. */
package com.amap.api.location;

import android.location.Location;

public class AMapLocation extends Location {
    public static final int LOCATION_SUCCESS = 0;

    private int errorCode;
    private String errorInfo = "success";
    private String poiName = "";
    private String address = "";
    private String city = "";

    public AMapLocation(String provider) {
        super(provider);
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorInfo() {
        return errorInfo;
    }

    public String getPoiName() {
        return poiName;
    }

    public String getAddress() {
        return address;
    }

    public String getCity() {
        return city;
    }

    /**
     * AMap's class sets these fields through public setErrorCode and setErrorInfo; in this stub
     * only code in the same package can set them.
     */
    void setError(int code, String info) {
        errorCode = code;
        errorInfo = info;
    }

    void setPlace(String poiName, String address, String city) {
        this.poiName = poiName;
        this.address = address;
        this.city = city;
    }
}
