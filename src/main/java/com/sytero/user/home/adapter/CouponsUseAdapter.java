/*
 * Renders each coupon entry into an item_coupons row, filling in the price, the minimum-spend
 * wording, the title and the expiry. It ticks the row's checkbox from the entry's own check flag,
 * and because that flag lives on the bean, the selection survives view recycling.
 */
package com.sytero.user.home.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sytero.user.R;
import com.sytero.user.home.bean.CouponsBean;

import java.util.List;

/**
 * 描述 卡券列表
 */
public class CouponsUseAdapter extends BaseQuickAdapter<CouponsBean.CanBean, BaseViewHolder> {

    public CouponsUseAdapter( List<CouponsBean.CanBean> data) {
        super(R.layout.item_coupons, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CouponsBean.CanBean bean) {
        helper.setText(R.id.tv_price, bean.getCoupon_money())//价格
                .setText(R.id.tv_price_desc, "满" + bean.getMin_money() + "立减")//价格描述
                .setText(R.id.tv_desc, bean.getTitle())//卡券类型
                .setText(R.id.tv_time, "有效期至 " + bean.getEnd_time())//有效期
                .setText(R.id.tv_man, "使用限制 满" + bean.getMin_money() + "元可用");//使用规则
        // Both branches set the checkbox, because a recycled row otherwise keeps the previous
        // entry's checked state.
        if (bean.isCheck()) {
            helper.setChecked(R.id.cb_agree, true);
        } else {
            helper.setChecked(R.id.cb_agree, false);
        }

    }

}
