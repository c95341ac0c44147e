/*
 * Shows the detail of one notice. notice_id comes from the intent extra, and initWidget asks the
 * presenter for that notice. The success callback puts the notice title into the title bar's
 * centre text and the detail into a text view that can scroll.
 */
package com.sytero.user.mine.activity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.sytero.user.arouter.Router;
import android.text.method.ScrollingMovementMethod;
import android.widget.TextView;

import butterknife.BindView;

import com.sytero.user.R;
import com.sytero.user.component_base.base.mvp.BaseMvpAcitivity;
import com.sytero.user.mine.bean.MessageInfoBean;
import com.sytero.user.mine.mvp.contract.MessageInfoContract;
import com.sytero.user.mine.mvp.presenter.MessageInfoPresenter;
import com.sytero.user.titlebar.widget.CommonTitleBar;

@Route(path = "/mine/MessageInfoActivity", extras = Router.NEED_LOGIN)
public class MessageInfoActivity extends BaseMvpAcitivity<MessageInfoContract.View, MessageInfoContract.Presenter> implements MessageInfoContract.View {

    @BindView(R.id.title_bar)
    CommonTitleBar titleBar;
    @BindView(R.id.tv_text)
    TextView tvText;

    /**
     * Package-visible so the injector in this package can assign it; it stays null if the screen
     * opens without the extra.
     */
    String notice_id;

    @Override
    public int getContentId() {
        return R.layout.activity_message_info;
    }

    @Override
    protected void processLogic() {
    }


    @Override
    protected void initWidget() {
        titleBar.setListener((view, action, extra) -> {
            if (action == CommonTitleBar.ACTION_LEFT_BUTTON) {
                finish();
            }
        });

        // The request uses notice_id as it is at this moment, so injection has to have happened
        // already.
        mPresenter.getData(notice_id);
    }

    @Override
    public MessageInfoContract.Presenter createPresenter() {
        return new MessageInfoPresenter();
    }

    @Override
    public void getDataSussess(MessageInfoBean data) {
        titleBar.getCenterTextView().setText(data.getTitle());
        tvText.setText(data.getDetail());
        // A scrolling movement method lets a long detail scroll inside the text view's own bounds.
        tvText.setMovementMethod(ScrollingMovementMethod.getInstance());
    }

    @Override
    public MessageInfoContract.View createView() {
        return this;
    }
}
