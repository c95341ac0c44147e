/*
 * Binds coupon entries from InvalidCouponsBean into item_use_coupons rows, with the same texts as
 * InvalidTimeAdapter but a different row layout.
 */
package com.sytero.user.mine.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sytero.user.R;
import com.sytero.user.mine.bean.InvalidCouponsBean;

import java.util.List;

public class InvalidUseAdapter extends BaseQuickAdapter<InvalidCouponsBean.DataBean, BaseViewHolder> {
    public InvalidUseAdapter(List<InvalidCouponsBean.DataBean> data) {
        super(R.layout.item_use_coupons, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, InvalidCouponsBean.DataBean item) {
        // min_money appears twice, once in the short threshold line and once in the usage limit. A
        // min_money of 50 yields 满50立减 and 使用限制 满50元可用.
        helper.setText(R.id.tv_price, item.getCoupon_money())
                .setText(R.id.tv_price_desc, "满"+item.getMin_money()+"立减")
                .setText(R.id.tv_desc, item.getTitle())
                .setText(R.id.tv_time, "有效期至 "+item.getEnd_time())
                .setText(R.id.tv_man, "使用限制 满"+item.getMin_money()+"元可用");
    }
}
