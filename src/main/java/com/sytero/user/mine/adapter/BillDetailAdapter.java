/*
 * Binds bill detail entries into rows of the item_bill_detail layout. The base adapter inflates
 * each row and calls convert once per item it shows.
 */
package com.sytero.user.mine.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sytero.user.R;
import com.sytero.user.mine.bean.BillDetailBean;

import java.util.List;

public class BillDetailAdapter extends BaseQuickAdapter<BillDetailBean.DataBean, BaseViewHolder> {
    public BillDetailAdapter(List<BillDetailBean.DataBean> data) {
        super(R.layout.item_bill_detail, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BillDetailBean.DataBean item) {
        // The entry's extra field serves as the row title, shown with its creation time and
        // amount.
        helper.setText(R.id.tv_title, item.getExtra())
                .setText(R.id.tv_time, item.getCreate_time())
                .setText(R.id.tv_money, item.getMoney());
    }
}
