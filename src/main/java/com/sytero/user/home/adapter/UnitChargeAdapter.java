/*
 * Lists billing units one per row, with each field prefixed by its Chinese label: company name,
 * address and contact person.
 */
package com.sytero.user.home.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sytero.user.R;
import com.sytero.user.bean.DanWeiListbean;

import java.util.List;

public class UnitChargeAdapter extends BaseQuickAdapter<DanWeiListbean.DataBean, BaseViewHolder> {

    public UnitChargeAdapter(List<DanWeiListbean.DataBean> data) {
        super(R.layout.item_unit_charge, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DanWeiListbean.DataBean bean) {
        // The view ids don't match the content: tv_type receives the company name and tv_look_up
        // the address.
        helper.setText(R.id.tv_type, "单位名称：" + bean.getCompany())
                .setText(R.id.tv_look_up, "单位地址：" + bean.getAddress());
        helper.setText(R.id.tv_number, "联系人：" + bean.getName());

    }

}
