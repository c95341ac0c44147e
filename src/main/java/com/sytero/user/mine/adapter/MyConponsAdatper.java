/*
 * Binds the user's coupons into item_my_coupons rows. They use the same amount, threshold, expiry
 * and limit texts as the InvalidCouponsBean adapters, plus a clickable ll_use area.
 */
package com.sytero.user.mine.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sytero.user.R;
import com.sytero.user.mine.bean.MyConponsBean;

import java.util.List;

public class MyConponsAdatper extends BaseQuickAdapter<MyConponsBean.DataBean, BaseViewHolder> {

    public MyConponsAdatper(List<MyConponsBean.DataBean> data) {
        super(R.layout.item_my_coupons, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyConponsBean.DataBean item) {
        helper.setText(R.id.tv_price, item.getCoupon_money())
                .setText(R.id.tv_price_desc, "满" + item.getMin_money() + "立减")
                .setText(R.id.tv_desc, item.getTitle())
                .setText(R.id.tv_time, "有效期至 " + item.getEnd_time())
                .setText(R.id.tv_man, "使用限制 满" + item.getMin_money() + "元可用")
                .addOnClickListener(R.id.ll_use);

    }
}
