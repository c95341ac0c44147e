/* Stand-in for AMap location (a device, not available here): the listener interface this app implements. */
package com.amap.api.location;

public interface AMapLocationListener {
    void onLocationChanged(AMapLocation location);
}
