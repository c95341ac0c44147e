/*
 * Lets the user create or edit an invoice title record (title, taxpayer number, license number,
 * address, phone, bank, card and email) and, when opened in preview mode, apply it to a pending
 * invoice. initWidget reads the launch extras: a "bean" extra switches to edit mode by setting
 * invoice_title_id, and a "type" of "1" reveals the amount and tax sections. toSure validates the
 * form and asks the presenter to add or edit. The presenter then calls addSuccess, which either
 * finishes with a toast or, in preview mode, calls use and waits for useSuccess to return
 * RESULT_OK.
 */
package com.sytero.user.home.activity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.sytero.user.arouter.Router;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.sytero.user.R;
import com.sytero.user.bean.FaPiaoListBean;
import com.sytero.user.component_base.base.mvp.BaseMvpAcitivity;
import com.sytero.user.component_base.util.utilcode.util.ToastUtils;
import com.sytero.user.home.bean.AddLookUpBean;
import com.sytero.user.home.mvp.contract.AddLoolUpContract;
import com.sytero.user.mine.mvp.presenter.AddLookUpPresenter;
import com.sytero.user.titlebar.widget.CommonTitleBar;

/**
 * Registered with ARouter under this path and tagged with the Router.NEED_LOGIN extras flag.
 */
@Route(path = "/home/AddLookUpActivity", extras = Router.NEED_LOGIN)
public class AddLookUpActivity extends BaseMvpAcitivity<AddLoolUpContract.View, AddLoolUpContract.Presenter>
        implements AddLoolUpContract.View {

    @BindView(R.id.title_bar)
    CommonTitleBar titleBar;
    @BindView(R.id.cb_use)
    CheckBox cbUse;
    @BindView(R.id.tb_01)
    RadioButton tb01;
    @BindView(R.id.tb_02)
    RadioButton tb02;
    @BindView(R.id.rg_group)
    RadioGroup rgGroup;
    @BindView(R.id.et_look_up)
    EditText etLookUp;
    @BindView(R.id.et_number)
    EditText etNumber;
    @BindView(R.id.et_business_number)
    EditText etBusinessNumber;
    @BindView(R.id.et_address)
    EditText etAddress;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_back)
    EditText etBack;
    @BindView(R.id.et_back_number)
    EditText etBackNumber;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_shui)
    TextView tvShui;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    @BindView(R.id.et_emil)
    EditText et_emil;
    @BindView(R.id.ll_top)
    LinearLayout llTop;   //预览
    @BindView(R.id.ll_price)
    LinearLayout llPrice; //预览
    /**
     * Empty means add mode and non-empty means edit mode; toSure and addSuccess both branch on
     * this value.
     */
    private String invoice_title_id = "";//发票抬头ID
    FaPiaoListBean.DataBean bean;
    /**
     * Only "1" selects the preview flow; it stays null when the "type" extra is absent, which the
     * "1".equals checks treat as the plain flow.
     */
    private String type;
    /**
     * Passed to the presenter's use call only in the preview flow.
     */
    private String temporary_id;

    @Override
    protected void initWidget() {
        titleBar.setListener((view, action, extra) -> {
            // 2: 左侧返回按钮
            if (action == CommonTitleBar.ACTION_LEFT_BUTTON) {
                finish();
            }
        });
        // In edit mode the "bean" extra must be a FaPiaoListBean.DataBean, because the cast fails
        // for any other Serializable.
        if (null != getIntent().getExtras()) {  //编辑
            if (getIntent().getExtras().containsKey("bean")) {
                bean = (FaPiaoListBean.DataBean) getIntent().getExtras().getSerializable("bean");
                invoice_title_id = bean.getId();
                ("1".equals(bean.getType()) ? tb01 : tb02).setChecked(true);
                etLookUp.setText(bean.getTitle());
                etNumber.setText(bean.getIdentity_number());
                etBusinessNumber.setText(bean.getLicense_number());
                etAddress.setText(bean.getAddress());
                etPhone.setText(bean.getMobile());
                etBack.setText(bean.getBank_name());
                etBackNumber.setText(bean.getBank_card());
                et_emil.setText(bean.getEmail());
            }
        }

        //预览的
        if (null != getIntent().getExtras()) {
            // getString returns null for any missing key, so type, temporary_id and the two
            // display strings may all be null here.
            type = getIntent().getExtras().getString("type");
            temporary_id = getIntent().getExtras().getString("temporary_id");
            String invoice_money = getIntent().getExtras().getString("invoice_money");
            String invoice_percent = getIntent().getExtras().getString("invoice_percent");
            if ("1".equals(type)) {
                llTop.setVisibility(View.VISIBLE);
                llPrice.setVisibility(View.VISIBLE);
                tvMoney.setText(invoice_money);
                // If invoice_percent is null, string concatenation displays the text "null" after
                // the label.
                tvShui.setText("税点: " + invoice_percent);

            } else {
                llTop.setVisibility(View.GONE);
                llPrice.setVisibility(View.GONE);
            }

        }
    }


    @Override
    public AddLoolUpContract.Presenter createPresenter() {
        return new AddLookUpPresenter();
    }

    /**
     * Bound to the confirm button through the view binding, which drops rapid repeated clicks.
     */
    @OnClick(R.id.tv_confirm)
    public void toSure() {

        // Every value is trimmed, so a field holding only spaces counts as empty in the checks
        // below.
        String str_title = etLookUp.getText().toString().trim();
        String str_nubmer = etNumber.getText().toString().trim();
        String str_business_numer = etBusinessNumber.getText().toString().trim();
        String str_address = etAddress.getText().toString().trim();
        String str_phone = etPhone.getText().toString().trim();
        String str_bankname = etBack.getText().toString().trim();
        String str_card = etBackNumber.getText().toString().trim();
        String str_email = et_emil.getText().toString().trim();

        // The checks run in the order title, email, taxpayer number, and only the first missing
        // one is reported; the other fields are optional and are sent even when empty.
        if (TextUtils.isEmpty(str_title)) {
            ToastUtils.showShort("请填写发票抬头");
            return;
        }
        if (TextUtils.isEmpty(str_email)) {
            ToastUtils.showShort("请填写邮箱地址");
            return;
        }
        if (TextUtils.isEmpty(str_nubmer)) {
            ToastUtils.showShort("请填写纳税人识别号");
            return;
        }

        //类型
        if (TextUtils.isEmpty(invoice_title_id)) {//添加
            // The type is "1" when tb01 is checked and "2" otherwise, so a new record with neither
            // button checked is sent as "2".
            getPresenter().addLookUp(tb01.isChecked() ? "1" : "2", str_title, str_nubmer, str_business_numer, str_address, str_phone, str_bankname, str_card, str_email);
        } else { //编辑
            getPresenter().editLookUp(invoice_title_id, tb01.isChecked() ? "1" : "2", str_title, str_nubmer, str_business_numer, str_address, str_phone, str_bankname, str_card, str_email);
        }

    }

    /**
     * Called after both add and edit succeed; bean carries the id of the saved record.
     */
    @Override
    public void addSuccess(AddLookUpBean bean) {
        if ("1".equals(type)) { //预览
            if (TextUtils.isEmpty(invoice_title_id)) { //添加发票抬头 使用返回的ID
                // A newly added title has no id yet, so the id from the response is applied to the
                // temporary invoice; the check box state is sent as "1" or "0".
                mPresenter.use(temporary_id, cbUse.isChecked() ? "1" : "0", bean.getId());
            } else { //编辑发票抬头
                mPresenter.use(temporary_id, cbUse.isChecked() ? "1" : "0", invoice_title_id);
            }
        } else {
            if (TextUtils.isEmpty(invoice_title_id)) {
                ToastUtils.showShort("添加成功");
            } else {
                ToastUtils.showShort("编辑成功");
            }
            // The plain flow finishes without setResult, so the caller sees no OK result.
            finish();
        }


    }

    /**
     * Last step of the preview flow, reached only after use succeeds; it returns RESULT_OK without
     * a data intent.
     */
    @Override
    public void useSuccess() {
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public AddLoolUpContract.View createView() {
        return this;
    }

    @Override
    public int getContentId() {
        // The layout must contain every view id that the binding looks up, or binding fails.
        return R.layout.activity_add_look_up;
    }

    @Override
    protected void processLogic() {
    }
}
