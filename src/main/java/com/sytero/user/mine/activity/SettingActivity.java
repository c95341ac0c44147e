/*
 * The account screen is opened for a result, the music switch writes straight into App.getModel(),
 * and logout goes through a confirm dialog to SettingPresenter.quit. quitSuccess clears the stored
 * model only after the server call succeeds, then closes the screen. processLogic loads nothing.
 */
package com.sytero.user.mine.activity;

import android.content.Intent;

import androidx.appcompat.widget.SwitchCompat;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.sytero.user.R;
import com.sytero.user.alertview.AlertView;
import com.sytero.user.arouter.Router;
import com.sytero.user.base.App;
import com.sytero.user.component_base.base.mvp.BaseMvpAcitivity;
import com.sytero.user.component_base.util.utilcode.util.ToastUtils;
import com.sytero.user.mine.mvp.contract.SettingContract;
import com.sytero.user.mine.mvp.presenter.SettingPresenter;
import com.sytero.user.titlebar.widget.CommonTitleBar;

/**
 * Settings: the account screen, the order sounds (the isOpenMusic flag the push receiver reads)
 * and logging out, which clears the stored login. A cancelled account (result 88) closes it too.
 */
@Route(path = Router.SettingActivity, extras = Router.NEED_LOGIN)
public class SettingActivity extends BaseMvpAcitivity<SettingContract.View, SettingContract.Presenter>
        implements SettingContract.View {

    @Override
    public int getContentId() {
        return R.layout.activity_setting;
    }

    @Override
    protected void initWidget() {
        CommonTitleBar titleBar = findViewById(R.id.title_bar);
        titleBar.setListener((v, action, extra) -> {
            if (action == CommonTitleBar.ACTION_LEFT_BUTTON) {
                finish();
            }
        });
        findViewById(R.id.ll_account).setOnClickListener(v ->
                ARouter.getInstance().build(Router.AccountActivity).navigation(this, Router.REQUEST_1002));
        SwitchCompat swMusic = findViewById(R.id.sw_music);
        // The switch is set before its listener is attached, so showing the saved value does not
        // write it back. Only "1" counts as on; any other value, null included, starts it off.
        swMusic.setChecked("1".equals(App.getModel().getIsOpenMusic()));
        // Stored as "1" or "0", the same strings read above.
        swMusic.setOnCheckedChangeListener((v, checked) -> App.getModel().setIsOpenMusic(checked ? "1" : "0"));
        findViewById(R.id.tv_quit).setOnClickListener(v ->
                new AlertView("提示", "确定退出登录吗？", "取消", new String[]{"确定"}, null, this,
                        AlertView.Style.Alert, (o, which) -> {
                    // Index 0 is "确定", the only choice that logs out.
                    if (which == 0) {
                        mPresenter.quit();
                    }
                }).show());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both the request code and 88 must match, so other results from the account screen leave
        // settings open.
        if (requestCode == Router.REQUEST_1002 && resultCode == 88) {
            finish();
        }
    }

    @Override
    public void quitSuccess() {
        App.getModel().clear();
        ToastUtils.showShort("已退出登录");
        finish();
    }

    @Override
    protected void processLogic() {
    }

    @Override
    public SettingContract.Presenter createPresenter() {
        return new SettingPresenter();
    }

    @Override
    public SettingContract.View createView() {
        return this;
    }
}
