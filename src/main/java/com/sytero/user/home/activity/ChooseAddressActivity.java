/*
 * Edits one order address: a place (local, address, longitude, latitude) picked in
 * ChooseRouteActivity plus floor and contact typed in, all prefilled from intent extras of the
 * same names. Confirm needs a place and asks the presenter to add the address; only addSuccess
 * returns it with RESULT_OK, in extras named like the input ones, so a caller can pass a result
 * back in to edit it again.
 */
package com.sytero.user.home.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.sytero.user.R;
import com.sytero.user.arouter.Router;
import com.sytero.user.component_base.base.mvp.BaseMvpAcitivity;
import com.sytero.user.component_base.util.utilcode.util.ToastUtils;
import com.sytero.user.home.mvp.contract.ChooseAddressContract;
import com.sytero.user.home.mvp.presenter.ChooseAddressPresenter;
import com.sytero.user.mine.activity.ChooseRouteActivity;
import com.sytero.user.titlebar.widget.CommonTitleBar;

/**
 * The loading (type "1") or unloading (type "2") address of an order: a place picked in
 * ChooseRouteActivity, the floor and the contact. Confirm saves it to the user's addresses and
 * returns local, address, floor, longitude, latitude, contact_man and contact_mobile.
 */
@Route(path = "/home/ChooseAddressActivity", extras = Router.NEED_LOGIN)
public class ChooseAddressActivity extends BaseMvpAcitivity<ChooseAddressContract.View, ChooseAddressContract.Presenter> implements ChooseAddressContract.View {

    private TextView tvAddress;
    private EditText etFloor;
    private EditText etName;
    private EditText etPhone;
    /**
     * The place lives in fields, not views, because it comes from extras or the picker and goes
     * back to the caller as received.
     */
    private String local;
    private String address;
    private String longitude;
    private String latitude;

    @Override
    public int getContentId() {
        return R.layout.activity_choose_address;
    }

    @Override
    protected void initWidget() {
        CommonTitleBar titleBar = findViewById(R.id.title_bar);
        titleBar.setListener((v, action, extra) -> {
            if (action == CommonTitleBar.ACTION_LEFT_BUTTON) {
                finish();
            }
        });
        // The type extra picks the title: "2" gets the unloading label, anything else, missing
        // included, gets the loading one.
        titleBar.getCenterTextView().setText("2".equals(getIntent().getStringExtra("type")) ? "卸货地址" : "装货地址");
        tvAddress = findViewById(R.id.tv_address);
        etFloor = findViewById(R.id.et_floor);
        etName = findViewById(R.id.et_name);
        etPhone = findViewById(R.id.et_phone);

        Intent in = getIntent();
        local = in.getStringExtra("local");
        address = in.getStringExtra("address");
        longitude = in.getStringExtra("longitude");
        latitude = in.getStringExtra("latitude");
        // Shows the prefilled place, or clears the text when local is empty.
        showPlace();
        etFloor.setText(in.getStringExtra("floor"));
        etName.setText(in.getStringExtra("contact_man"));
        etPhone.setText(in.getStringExtra("contact_mobile"));

        // Request code 99 with type "0" opens the place picker; its answer arrives in
        // onActivityResult.
        findViewById(R.id.ll_enter_address).setOnClickListener(v ->
                startActivityForResult(new Intent(this, ChooseRouteActivity.class).putExtra("type", "0"), 99));
        findViewById(R.id.tv_confirm).setOnClickListener(v -> {
            // Only the place is required; floor, name and phone may be empty and are sent trimmed.
            if (TextUtils.isEmpty(local)) {
                ToastUtils.showShort("请选择地址");
                return;
            }
            getPresenter().addAddress(local, address, longitude, latitude, text(etFloor), text(etName), text(etPhone));
        });
    }

    private void showPlace() {
        // An empty local clears the text even when address is set; otherwise local and address
        // show on two lines.
        tvAddress.setText(TextUtils.isEmpty(local) ? "" : local + "\n" + address);
    }

    private static String text(EditText et) {
        return et.getText().toString().trim();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any answer with data for code 99 replaces all four place fields together, whatever the
        // result code; a return without data keeps the old place.
        if (requestCode == 99 && data != null) {
            local = data.getStringExtra("local");
            address = data.getStringExtra("address");
            longitude = data.getStringExtra("longitude");
            latitude = data.getStringExtra("latitude");
            showPlace();
        }
    }

    @Override
    public void addSuccess() {
        // Floor and contact fields are read again at success time, so the caller gets what they
        // hold then.
        Intent data = new Intent()
                .putExtra("local", local)
                .putExtra("address", address)
                .putExtra("floor", text(etFloor))
                .putExtra("longitude", longitude)
                .putExtra("latitude", latitude)
                .putExtra("contact_man", text(etName))
                .putExtra("contact_mobile", text(etPhone));
        setResult(RESULT_OK, data);
        finish();
    }

    @Override
    protected void processLogic() {
    }

    @Override
    public ChooseAddressContract.View createView() {
        return this;
    }

    @Override
    public ChooseAddressContract.Presenter createPresenter() {
        return new ChooseAddressPresenter();
    }
}
