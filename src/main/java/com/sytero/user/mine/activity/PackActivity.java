/*
 * Shows an amount from MyPackBean and opens four other screens through ARouter paths. The route
 * carries Router.NEED_LOGIN as its extras. The presenter is asked for data in every onResume and
 * answers through getDataSussess, which sets the amount text. Clicks on the four bound views reach
 * onViewClicked through @OnClick, which picks a route by view id.
 */
package com.sytero.user.mine.activity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.sytero.user.arouter.Router;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.sytero.user.R;
import com.sytero.user.component_base.base.mvp.BaseMvpAcitivity;
import com.sytero.user.mine.bean.MyPackBean;
import com.sytero.user.mine.mvp.contract.PackContract;
import com.sytero.user.mine.mvp.presenter.PackPresenter;
import com.sytero.user.titlebar.widget.CommonTitleBar;

@Route(path = "/mine/PackActivity", extras = Router.NEED_LOGIN)
public class PackActivity extends BaseMvpAcitivity<PackContract.View, PackContract.Presenter>
  implements PackContract.View {


  @Override
  public int getContentId() {
    return R.layout.activity_pack;
  }

  @Override
  protected void processLogic() {

  }

  /**
   * Filled in by PackActivity_ViewBinding and set to null again by its unbind, so these fields
   * can't be used after unbind.
   */
  @BindView(R.id.title_bar) CommonTitleBar titleBar;
  @BindView(R.id.tv_yu) TextView tvYu;
  @BindView(R.id.tv_cash) TextView tvCash;
  @BindView(R.id.ll_zhang_ming) LinearLayout llZhangMing;
  @BindView(R.id.ll_ti_ming) LinearLayout llTiMing;
  @BindView(R.id.ll_xia) LinearLayout llXia;

  @Override protected void initWidget() {
    // Only the left button is handled; every other title bar action is ignored.
    titleBar.setListener((v, action, extra) -> {
      if (action == CommonTitleBar.ACTION_LEFT_BUTTON) {
        finish();
      }
    });
  }

  @Override protected void onResume() {
    super.onResume();
    // Asked again on each return, so a withdrawal made below shows in the amount.
    mPresenter.getData();
  }

  @Override public PackContract.Presenter createPresenter() {
    return new PackPresenter();
  }


  @Override public void getDataSussess(MyPackBean bean) {
    // The value is shown exactly as the bean returns it, with no formatting here.
    tvYu.setText(bean.getMoney());
  }

  @Override public PackContract.View createView() {
    return this;
  }

  @OnClick({ R.id.tv_cash, R.id.ll_zhang_ming, R.id.ll_ti_ming, R.id.ll_xia }) public void onViewClicked(
    View view) {
    // Ids not listed fall through without doing anything.
    switch (view.getId()) {
      case R.id.tv_cash:

        ARouter.getInstance().build("/mine/CashActivity").navigation();
        break;
      case R.id.ll_zhang_ming:

        ARouter.getInstance().build("/mine/BillDetailActivity").navigation();
        break;
      case R.id.ll_ti_ming:

        ARouter.getInstance().build("/mine/CashDetailActivity").navigation();
        break;
      case R.id.ll_xia:

        // This path matches the @Route of MySubActivity, which also carries NEED_LOGIN.
        ARouter.getInstance().build("/mine/MySubActivity").navigation();
        break;
    }
  }
}
