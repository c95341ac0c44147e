/*
 * A form for entering a real name and an ID number, prefilled from the name and num fields. toSave
 * checks the input in order and stops at the first problem, showing a short toast. If every check
 * passes, it hands name and id to the presenter's submitShiMing. submitSuccess closes the screen.
 */
package com.sytero.user.mine.activity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.sytero.user.arouter.Router;
import android.text.TextUtils;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.sytero.user.R;
import com.sytero.user.component_base.base.mvp.BaseMvpAcitivity;
import com.sytero.user.component_base.util.utilcode.util.ToastUtils;
import com.sytero.user.mine.mvp.contract.RealNameContract;
import com.sytero.user.mine.mvp.presenter.RealNamePresenter;
import com.sytero.user.titlebar.widget.CommonTitleBar;
import com.sytero.user.util.IDCard;

@Route(path = "/mine/RealNameActivity", extras = Router.NEED_LOGIN)
public class RealNameActivity extends BaseMvpAcitivity<RealNameContract.View, RealNameContract.Presenter>
  implements RealNameContract.View {
  @Override
  public int getContentId() {
    return R.layout.activity_real_name;
  }

  @Override
  protected void processLogic() {

  }

  @BindView(R.id.title_bar) CommonTitleBar titleBar;
  @BindView(R.id.et_name) EditText etName;
  @BindView(R.id.et_id) EditText etId;

  /**
   * Set from intent extras by the ARouter Autowired class; the prefill in initWidget works only if
   * that injection has run first.
   */
  String name;
  String num;
  @Override protected void initWidget() {
    titleBar.setListener((v, action, extra) -> {
      if (action == CommonTitleBar.ACTION_LEFT_BUTTON) {
        finish();
      }
    });
    if (!TextUtils.isEmpty(name)){
      etName.setText(name);
      // Puts the cursor after the prefilled name.
      etName.setSelection(name.length());
    }
    if (!TextUtils.isEmpty(num)){
      etId.setText(num);
    }
  }

  @Override public RealNameContract.Presenter createPresenter() {
    return new RealNamePresenter();
  }

  @OnClick(R.id.tv_save) public void toSave() {
    // The name is not trimmed, unlike the id, so leading or trailing spaces count toward its
    // length.
    String name = etName.getText().toString();
    String id = etId.getText().toString().trim();

    if (TextUtils.isEmpty(name)) {
      ToastUtils.showShort("请输入真实姓名");
      return;
    }

    // A single-character name such as "A" stops here.
    if (name.length() < 2) {
      ToastUtils.showShort("真实姓名至少为两位");
      return;
    }

    if (IDCard.isLetterDigit(name)) {
      ToastUtils.showShort("姓名格式错误");
      return;
    }

    // The id is only checked for being non-empty here; no format check is done in this method.
    if (TextUtils.isEmpty(id)) {
      ToastUtils.showShort("请输入身份证号码");
      return;
    }
    getPresenter().submitShiMing(name, id);
  }

  @Override public void submitSuccess() {
    // Closing is left to the presenter's success callback; this method does nothing else.
    finish();
  }

  @Override public RealNameContract.View createView() {
    return this;
  }
}
