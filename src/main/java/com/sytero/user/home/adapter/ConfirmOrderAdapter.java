/*
 * Lists the CarSpecBean entries of a ConfirmOrderBean as item_confirm_order rows, each showing
 * only its car_spec_title in tv_text, with no click handling set here.
 */
package com.sytero.user.home.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sytero.user.R;
import com.sytero.user.home.bean.ConfirmOrderBean;

import java.util.List;

public class ConfirmOrderAdapter extends BaseQuickAdapter<ConfirmOrderBean.CarSpecBean, BaseViewHolder> {
    public ConfirmOrderAdapter(List<ConfirmOrderBean.CarSpecBean> data) {
        super(R.layout.item_confirm_order, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ConfirmOrderBean.CarSpecBean carSpecBean) {
        helper.setText(R.id.tv_text, carSpecBean.getCar_spec_title());
    }
}
