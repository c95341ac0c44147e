/*
 * Form for a named route with a loading (send) location and an unloading (receive) location. If
 * the Intent extras contain "bean", the screen switches to edit mode and prefills route_id and
 * every field. The send and receive rows open ChooseRouteActivity with type "1" or "2" under
 * request code 99, and isStart records which end the result belongs to. tv_add checks the title,
 * start and end, then calls addRouter or editRouter depending on route_id. The presenter then
 * calls addSuccess to show a toast and close the screen. The right title-bar text clears the form.
 */
package com.sytero.user.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.sytero.user.R;
import com.sytero.user.bean.LuXianListBean;
import com.sytero.user.component_base.base.mvp.BaseMvpAcitivity;
import com.sytero.user.component_base.util.utilcode.util.ToastUtils;
import com.sytero.user.mine.mvp.contract.AddRouteContract;
import com.sytero.user.mine.mvp.presenter.AddRoutePresenter;
import com.sytero.user.titlebar.widget.CommonTitleBar;

public class AddRouteActivity extends BaseMvpAcitivity<AddRouteContract.View, AddRouteContract.Presenter> implements AddRouteContract.View {


    @BindView(R.id.title_bar)
    CommonTitleBar titleBar;
    @BindView(R.id.et_route)
    EditText et_route;
    @BindView(R.id.tv_send)
    TextView tv_send;
    @BindView(R.id.tv_receive)
    TextView tv_receive;

    LuXianListBean.DataBean bean;

    /**
     * An empty route_id means add mode. Clearing the form through the title bar does not reset it,
     * so a cleared and refilled form still edits the same route.
     */
    private String route_id = "";
    String title;
    String start_local;
    String start_address;
    String start_longitude;
    String start_latitude;
    String end_local;
    String end_address;
    String end_longitude;
    String end_latitude;

    /**
     * Both pickers use request code 99, so this flag, set just before each launch, is the only way
     * to tell a start result from an end result.
     */
    Boolean isStart = true;


    @Override
    public int getContentId() {
        return R.layout.activity_add_route;
    }

    @Override
    protected void initWidget() {
        titleBar.setListener((v, action, extra) -> {
            if (action == CommonTitleBar.ACTION_LEFT_BUTTON) {
                finish();
            }
            // the right text clears the form
            if (action == CommonTitleBar.ACTION_RIGHT_TEXT) {
                et_route.setText("");
                tv_send.setText("");
                tv_receive.setText("");

                // Empty strings count as missing in toAdd's TextUtils.isEmpty checks, so after
                // clearing, both ends must be picked again before submitting.
                start_local = "";
                start_address = "";
                start_longitude = "";
                start_latitude = "";
                end_local = "";
                end_address = "";
                end_longitude = "";
                end_latitude = "";
            }
        });


        Bundle extras = getIntent().getExtras();
        // containsKey keeps a launch without a bean in add mode with the default caption.
        if (extras != null && extras.containsKey("bean")) {
            titleBar.getCenterTextView().setText("编辑常用路线");
            bean = (LuXianListBean.DataBean) extras.getSerializable("bean");

                route_id = bean.getId();
                title = bean.getTitle();
                et_route.setText(title);

                start_local = bean.getStart_local();
                tv_send.setText(start_local);
                start_address = bean.getStart_address();
                start_latitude = bean.getStart_latitude();
                start_longitude = bean.getStart_longitude();

                end_local = bean.getEnd_local();
                tv_receive.setText(end_local);
                end_address = bean.getEnd_address();
                end_latitude = bean.getEnd_latitude();
                end_longitude = bean.getEnd_longitude();
        }

    }

    @Override
    protected void processLogic() {

    }

    @Override
    public AddRouteContract.Presenter createPresenter() {
        return new AddRoutePresenter();
    }

    @Override
    public AddRouteContract.View createView() {
        return this;
    }


    @OnClick(R.id.tv_add)
    public void toAdd() {
        // The trimmed name is stored back into title, so "  Home " is sent as "Home", and an input
        // of only spaces fails the check below.
        title = et_route.getText().toString().trim();
        if (TextUtils.isEmpty(title)) {
            ToastUtils.showShort("请输入路线名称");
            return;
        }
        if (TextUtils.isEmpty(start_local)) {
            ToastUtils.showShort("请选择装货地址");
            return;
        }
        if (TextUtils.isEmpty(end_local)) {
            ToastUtils.showShort("请选择卸货地址");
            return;
        }

        // All nine values are passed as they are; address and coordinates may still be null for an
        // end whose local came from a source that did not set them.
        if (TextUtils.isEmpty(route_id)){
            getPresenter().addRouter(title, start_local, start_address, start_longitude, start_latitude, end_local, end_address, end_longitude, end_latitude);
        }else{
            getPresenter().editRouter(route_id,title, start_local, start_address, start_longitude, start_latitude, end_local, end_address, end_longitude, end_latitude);
        }


    }


    @OnClick(R.id.ll_send)
    public void toSend() {
        isStart = true;
        Intent intent = new Intent(this, ChooseRouteActivity.class);
        intent.putExtra("type", "1");
        startActivityForResult(intent, 99);
    }

    @OnClick(R.id.ll_receive)
    public void toEnd() {
        isStart = false;
        Intent intent = new Intent(this, ChooseRouteActivity.class);
        intent.putExtra("type", "2");
        startActivityForResult(intent, 99);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // This tests resultCode, so ChooseRouteActivity must finish with result code 99; a null
        // data Intent keeps the current values.
        if (resultCode == 99) {
            if (data == null) {
                return;
            }
            // isStart still holds the value set by whichever of toSend or toEnd ran last.
            if (isStart) {
                start_local = data.getStringExtra("local");
                start_address = data.getStringExtra("address");
                start_longitude = data.getStringExtra("longitude");
                start_latitude = data.getStringExtra("latitude");
                tv_send.setText(start_local);
            } else {
                end_local = data.getStringExtra("local");
                end_address = data.getStringExtra("address");
                end_longitude = data.getStringExtra("longitude");
                end_latitude = data.getStringExtra("latitude");
                tv_receive.setText(end_local);
            }

        }
    }

    @Override
    public void addSuccess() {
        // This repeats the route_id test used in toAdd, so the toast matches the request that was
        // sent.
        if (TextUtils.isEmpty(route_id)){
            ToastUtils.showShort("添加成功");
        }else {
            ToastUtils.showShort("编辑成功");
        }

        finish();
    }
}
