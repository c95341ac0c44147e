/*
 * Supplies AMap with a custom info window for a marker. getInfoWindow first copies the marker's
 * position and snippet into fields, then inflates layout_info_window and puts the snippet into its
 * size label.
 */
package com.sytero.user.home.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.sytero.user.R;
import com.sytero.user.base.App;

public class InfoWinAdapter implements AMap.InfoWindowAdapter {

    private LatLng latLng;
    private String  snippet;
    private Double time = 0d;

    @Override
    public View getInfoWindow(Marker marker) {
        initData(marker);
        return initView();
    }

    @Override
    public View getInfoContents(Marker marker) {
        // AMap asks for getInfoContents only when getInfoWindow returns null, which it never does
        // here.
        return null;
    }

    private void initData(Marker marker) {
        latLng = marker.getPosition();
        snippet = marker.getSnippet();

    }




    private View initView() {
        View inflate = LayoutInflater.from(App.getInstance()).inflate(R.layout.layout_info_window, null);
        TextView tv_size = inflate.findViewById(R.id.tv_size);
        tv_size.setText(snippet);
        return inflate;
    }

}
