/*
 * Stand-in for AMap search (a map server, not reachable here). The "driving" distance is the
 * great-circle (haversine) distance in metres, one item per origin, and the duration assumes a
 * steady 30 km/h. The listener is called on the main Looper with 1000 (AMap's success code), or
 * with 1901 (invalid parameter) and no items when the query lacks origins or a destination.
 */
package com.amap.api.services.route;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.LatLonPoint;

import java.util.ArrayList;
import java.util.List;

public class DistanceSearch {
    public static final int TYPE_DISTANCE = 0;
    public static final int TYPE_DRIVING_DISTANCE = 1;

    private static final double EARTH_RADIUS_M = 6371000.0;
    private static final double SPEED_M_PER_S = 30000.0 / 3600.0;

    private OnDistanceSearchListener listener;

    public interface OnDistanceSearchListener {
        void onDistanceSearched(DistanceResult result, int errorCode);
    }

    public static class DistanceQuery {
        private List<LatLonPoint> origins;
        private LatLonPoint destination;
        // Stored only: both types are answered with the same straight-line figure here.
        private int type = TYPE_DRIVING_DISTANCE;

        public DistanceQuery() {
        }

        public void setOrigins(List<LatLonPoint> origins) {
            this.origins = origins;
        }

        public void setDestination(LatLonPoint destination) {
            this.destination = destination;
        }

        public void setType(int type) {
            this.type = type;
        }
    }

    public DistanceSearch(Context context) {
    }

    public void setDistanceSearchListener(OnDistanceSearchListener listener) {
        this.listener = listener;
    }

    public void calculateRouteDistanceAsyn(DistanceQuery query) {
        final OnDistanceSearchListener target = listener;
        if (target == null) {
            return;
        }
        List<DistanceItem> items = null;
        int code = 1901;
        if (query != null && query.destination != null && query.origins != null && !query.origins.isEmpty()) {
            items = new ArrayList<>();
            for (LatLonPoint origin : query.origins) {
                float metres = (float) haversine(origin, query.destination);
                // Unlike AMap's route-based time, the duration here is distance at a fixed 30
                // km/h: 1000 m gives 120 s.
                items.add(new DistanceItem(metres, (float) (metres / SPEED_M_PER_S)));
            }
            code = 1000;
        }
        final DistanceResult result = new DistanceResult(items);
        final int errorCode = code;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                target.onDistanceSearched(result, errorCode);
            }
        });
    }

    private static double haversine(LatLonPoint a, LatLonPoint b) {
        double lat1 = Math.toRadians(a.getLatitude());
        double lat2 = Math.toRadians(b.getLatitude());
        double dLat = lat2 - lat1;
        double dLon = Math.toRadians(b.getLongitude() - a.getLongitude());
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(lat1) * Math.cos(lat2) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 2 * EARTH_RADIUS_M * Math.asin(Math.min(1.0, Math.sqrt(h)));
    }
}
