/*
 * Shows a recruitment notice loaded through DriverRecruitPresenter and lets the user open its
 * link. processLogic asks the presenter for data, and getDataSussess stores the result in recruit
 * and fills the title and content views. The join button reads recruit, so it does nothing until
 * the first successful load.
 */
package com.sytero.user.mine.activity;

import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.sytero.user.R;
import com.sytero.user.arouter.Router;
import com.sytero.user.component_base.base.mvp.BaseMvpAcitivity;
import com.sytero.user.mine.bean.RecruitBean;
import com.sytero.user.mine.mvp.contract.DriverRecruitContract;
import com.sytero.user.mine.mvp.presenter.DriverRecruitPresenter;
import com.sytero.user.titlebar.widget.CommonTitleBar;

/**
 * Driver recruitment: the server's notice, and a button that opens the page where drivers sign up.
 */
@Route(path = Router.DriverRecruitActivity, extras = Router.NEED_LOGIN)
public class DriverRecruitActivity extends BaseMvpAcitivity<DriverRecruitContract.View, DriverRecruitContract.Presenter>
        implements DriverRecruitContract.View {

    /**
     * Last loaded notice. It is null until getDataSussess runs, and the join handler checks for
     * that null before navigating.
     */
    private RecruitBean recruit;

    @Override
    public int getContentId() {
        return R.layout.activity_driver_recruit;
    }

    @Override
    protected void initWidget() {
        CommonTitleBar titleBar = findViewById(R.id.title_bar);
        titleBar.setListener((v, action, extra) -> {
            if (action == CommonTitleBar.ACTION_LEFT_BUTTON) {
                finish();
            }
        });
        // The title and url extras both come from the same loaded notice, so the web page that
        // opens matches the text on screen.
        findViewById(R.id.tv_join).setOnClickListener(v -> {
            if (recruit != null) {
                ARouter.getInstance().build(Router.SimpleWebViewActivity)
                        .withString("title", recruit.getTitle())
                        .withString("url", recruit.getUrl())
                        .navigation(this);
            }
        });
    }

    @Override
    protected void processLogic() {
        mPresenter.getData();
    }

    @Override
    public void getDataSussess(RecruitBean bean) {
        // Stored before the views are filled, so the join button can use this notice straight
        // away.
        recruit = bean;
        ((TextView) findViewById(R.id.tv_title)).setText(bean.getTitle());
        ((TextView) findViewById(R.id.tv_content)).setText(bean.getContent());
    }

    @Override
    public DriverRecruitContract.Presenter createPresenter() {
        return new DriverRecruitPresenter();
    }

    @Override
    public DriverRecruitContract.View createView() {
        return this;
    }
}
