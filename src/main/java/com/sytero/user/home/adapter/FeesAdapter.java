/*
 * Itemises a fee breakdown, where each detail row shows a title, its amount and a description.
 */
package com.sytero.user.home.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sytero.user.R;
import com.sytero.user.home.bean.FeesDescriptionBean;

import java.util.List;

public class FeesAdapter extends BaseQuickAdapter<FeesDescriptionBean.DetailBean, BaseViewHolder> {


    public FeesAdapter( List<FeesDescriptionBean.DetailBean> data) {
        super(R.layout.item_fees, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FeesDescriptionBean.DetailBean bean) {
        // The amount is shown as returned, with a yuan suffix appended, so a money value of 12.5
        // becomes 12.5元; no rounding or formatting happens here.
        helper.setText(R.id.tv_title, bean.getTitle())
                .setText(R.id.tv_text_money, bean.getMoney() + "元")
                .setText(R.id.tv_desc, bean.getDesc());

    }

}
