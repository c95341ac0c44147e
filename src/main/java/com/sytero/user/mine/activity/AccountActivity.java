/*
 * Shows the account screen: the back button closes it, and the cancel-account row is hidden only
 * when the app model's can_destroy flag is "0". processLogic asks the presenter for user info,
 * which returns through getDataSussess; that stores the bean and shows the masked phone number.
 * Tapping the phone row opens ChangePhoneActivity with that bean, and the info is reloaded when it
 * returns result code 100. Tapping the cancel row opens a confirmation dialog whose confirm button
 * calls zhuxiao; on success the stored uid and token are blanked and the activity finishes with
 * result code 88.
 */
package com.sytero.user.mine.activity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.sytero.user.arouter.Router;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.sytero.user.R;
import com.sytero.user.base.App;
import com.sytero.user.bean.MyInfoBean;
import com.sytero.user.component_base.base.mvp.BaseMvpAcitivity;
import com.sytero.user.component_base.util.utilcode.util.SPUtils;
import com.sytero.user.mine.mvp.contract.AccountContract;
import com.sytero.user.mine.mvp.presenter.AccountPresenter;
import com.sytero.user.titlebar.widget.CommonTitleBar;

import per.goweii.anylayer.AnyLayer;
import per.goweii.anylayer.Layer;

@Route(path = "/mine/AccountActivity", extras = Router.NEED_LOGIN)
public class AccountActivity extends BaseMvpAcitivity<AccountContract.View, AccountContract.Presenter> implements AccountContract.View {


    @BindView(R.id.title_bar)
    CommonTitleBar titleBar;
    @BindView(R.id.ll_phone)
    LinearLayout llPhone;
    @BindView(R.id.ll_cancel)
    LinearLayout llCancel;

    /**
     * Null until the first getDataSussess call, so a phone-row tap before the data loads passes a
     * null "bean" extra.
     */
    MyInfoBean bean;
    @BindView(R.id.tv_phone)
    TextView tv_phone;

    @Override
    public int getContentId() {
        return R.layout.activity_account;
    }

    @Override
    protected void initWidget() {
        titleBar.setListener((v, action, extra) -> {
            if (action == CommonTitleBar.ACTION_LEFT_BUTTON) {
                finish();
            }
        });


        // The constant goes first in equals, so a null from getCan_destroy shows the row instead
        // of throwing.
        if("0".equals(App.getModel().getCan_destroy())){
            llCancel.setVisibility(View.GONE);
        }else{
            llCancel.setVisibility(View.VISIBLE);
        }


    }

    @Override
    protected void processLogic() {
        getPresenter().getData();
    }

    @Override
    public AccountContract.Presenter createPresenter() {
        return new AccountPresenter();
    }

    @Override
    public AccountContract.View createView() {
        return this;
    }


    @OnClick(R.id.ll_phone)
    public void toPhone() {
        Bundle bundle = new Bundle();
        bundle.putSerializable("bean",bean);

        Intent intent = new Intent(this, ChangePhoneActivity.class);
        intent.putExtras(bundle);
        // ChangePhoneActivity reads the bean back under the key "bean" put into the Bundle above.
        startActivityForResult(intent,100);
    }



    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // This tests resultCode, not requestCode, so ChangePhoneActivity must finish with result
        // code 100 for the reload to run.
        if(resultCode==100) {
            //更换手机号成功
            getPresenter().getData();
        }

    }

    @OnClick(R.id.ll_cancel)
    public void toCancel(){
        choosePop();
    }


    /**
     * The dialog ignores outside taps and the back key, so only tv_confirm or tv_cancel can close
     * it.
     */
    private void choosePop() {
        AnyLayer.dialog(this).contentView(R.layout.pop_cancel_account)
                .backgroundColorRes(R.color.dialog_bg)
                .gravity(Gravity.CENTER)
                .cancelableOnTouchOutside(false)
                .cancelableOnClickKeyBack(false)
                .onClick(new Layer.OnClickListener() {
                    @Override
                    public void onClick(Layer layer, View v) {
                        // The request is only started here; its outcome arrives later in
                        // zhuXiaoSussess, after the dialog is already gone.
                        getPresenter().zhuxiao();
                        layer.dismiss();

                    }
                }, R.id.tv_confirm)
                .onClick(new Layer.OnClickListener() {
                    @Override
                    public void onClick(Layer layer, View v) {
                        layer.dismiss();
                    }
                }, R.id.tv_cancel)
                .show();

    }


    @Override
    public void zhuXiaoSussess() {
        // Blanks uid and token in the "base" preference file and the token in the in-memory model,
        // so neither copy still holds a login; the caller receives result code 88 when this
        // activity finishes.
        SPUtils.getInstance("base").put("uid","");
        SPUtils.getInstance("base").put("access_token","");
        App.getModel().setAccess_token("");
        setResult(88);
        finish();

    }

    @Override
    public void getDataSussess(MyInfoBean bean) {
        this.bean = bean;
        // Shows the server-masked number, not the raw mobile stored in bean.
        tv_phone.setText(bean.getMobile_star());
    }
}
