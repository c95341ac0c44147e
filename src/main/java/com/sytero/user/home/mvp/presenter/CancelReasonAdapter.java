/*
 * Binds each cancel reason to a row that shows its title and a checkbox.
 */
package com.sytero.user.home.mvp.presenter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sytero.user.R;
import com.sytero.user.home.bean.CancelReasonBean;

import java.util.List;

public class CancelReasonAdapter extends BaseQuickAdapter<CancelReasonBean.DataBean, BaseViewHolder> {

    public CancelReasonAdapter(List<CancelReasonBean.DataBean> data) {
        super(R.layout.item_cancel_reason, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CancelReasonBean.DataBean item) {
        helper.setText(R.id.tv_text, item.getTitle());
        // Checked only when display_order is exactly the string "1"; any other value, including
        // null, unchecks it. Both branches set the state so a recycled row never keeps the
        // previous item's checkbox.
        if ("1".equals(item.getDisplay_order())){
            helper.setChecked(R.id.cb_box,true);
        } else {
            helper.setChecked(R.id.cb_box,false);
        }
    }
}
