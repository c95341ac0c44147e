/*
 * Keeps one LatLng, point, which both the one-shot location fix and each finished camera move
 * overwrite. confirm reads it together with the two text fields. mapView is used right after
 * super.onCreate, which relies on the base having run initWidget there; only then can onCreate
 * pass the saved state to the map and attach the camera listener. processLogic starts the location
 * request, and the lifecycle overrides forward resume, pause, save and destroy to the map view.
 */
package com.sytero.user.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.sytero.user.R;
import com.sytero.user.component_base.base.mvc.BaseMvcAcitivity;
import com.sytero.user.component_base.util.utilcode.util.ToastUtils;
import com.sytero.user.titlebar.widget.CommonTitleBar;

/**
 * Picks one place: the map starts at the device's location and the point under the centre mark
 * is taken when the map stops moving; the place's name and address are filled from the location
 * and can be edited. Confirm returns, with result code 99, the extras local, address, longitude
 * and latitude. The "type" extra ("0" an address, "1" a route's start, "2" its end) sets the title.
 */
@Route(path = "/mine/ChooseRouteActivity")
public class ChooseRouteActivity extends BaseMvcAcitivity {

    private MapView mapView;
    private EditText etLocal;
    private EditText etAddress;
    private AMapLocationClient locationClient;
    /**
     * Null until a location fix arrives or a camera move finishes; confirm refuses to return while
     * it is null.
     */
    private LatLng point;

    @Override
    public int getContentId() {
        return R.layout.activity_choose_route;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // MapView needs its own onCreate with the saved bundle before getMap is used.
        mapView.onCreate(savedInstanceState);
        AMap aMap = mapView.getMap();
        aMap.getUiSettings().setZoomControlsEnabled(false);
        aMap.setOnCameraChangeListener(new AMap.OnCameraChangeListener() {
            @Override
            public void onCameraChange(CameraPosition position) {
            }

            @Override
            public void onCameraChangeFinish(CameraPosition position) {
                // Only a finished move counts, so point doesn't change mid-drag. The text fields
                // are not updated here, so a dragged point keeps the name and address from the
                // location fix.
                point = position.target;
            }
        });
    }

    @Override
    protected void initWidget() {
        CommonTitleBar titleBar = findViewById(R.id.title_bar);
        titleBar.setListener((v, action, extra) -> {
            if (action == CommonTitleBar.ACTION_LEFT_BUTTON) {
                finish();
            }
        });
        String type = getIntent().getStringExtra("type");
        // Example: type "1" gives 选择起点, "2" gives 选择终点, and any other value or no extra gives
        // 选择地址.
        titleBar.getCenterTextView().setText("1".equals(type) ? "选择起点" : "2".equals(type) ? "选择终点" : "选择地址");
        mapView = findViewById(R.id.map_view);
        etLocal = findViewById(R.id.et_local);
        etAddress = findViewById(R.id.et_address);
        findViewById(R.id.tv_confirm).setOnClickListener(v -> confirm());
    }

    @Override
    protected void processLogic() {
        AMapLocationClientOption option = new AMapLocationClientOption();
        // Asks for a single fix, so onLocated re-centres the map once and won't pull it back after
        // the user drags.
        option.setOnceLocation(true);
        locationClient = new AMapLocationClient(this);
        locationClient.setLocationOption(option);
        locationClient.setLocationListener(this::onLocated);
        locationClient.startLocation();
    }

    private void onLocated(AMapLocation location) {
        // On failure point is left as it was, possibly null, so the user has to drag the map
        // before confirm will accept.
        if (location.getErrorCode() != AMapLocation.LOCATION_SUCCESS) {
            ToastUtils.showShort("定位失败，请拖动地图选择位置");
            return;
        }
        point = new LatLng(location.getLatitude(), location.getLongitude());
        // Uses the POI name when there is one, otherwise the address, so both fields may show the
        // same text.
        etLocal.setText(TextUtils.isEmpty(location.getPoiName()) ? location.getAddress() : location.getPoiName());
        etAddress.setText(location.getAddress());
        mapView.getMap().moveCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition(point, 16, 0, 0)));
    }

    private void confirm() {
        String local = etLocal.getText().toString().trim();
        String address = etAddress.getText().toString().trim();
        // The position is checked before the text, so an unplaced map is reported first.
        if (point == null) {
            ToastUtils.showShort("请在地图上选择位置");
            return;
        }
        if (TextUtils.isEmpty(local)) {
            ToastUtils.showShort("请输入地点名称");
            return;
        }
        if (TextUtils.isEmpty(address)) {
            ToastUtils.showShort("请输入详细地址");
            return;
        }
        // Coordinates are returned as strings via String.valueOf; for example, 116.4 becomes
        // "116.4", the same string form the beans use for coordinates.
        Intent data = new Intent()
                .putExtra("local", local)
                .putExtra("address", address)
                .putExtra("longitude", String.valueOf(point.longitude))
                .putExtra("latitude", String.valueOf(point.latitude));
        setResult(99, data);
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        // The client created in processLogic is released before the map view it moves.
        locationClient.onDestroy();
        mapView.onDestroy();
        super.onDestroy();
    }
}
