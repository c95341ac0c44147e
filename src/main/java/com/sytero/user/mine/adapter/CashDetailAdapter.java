/*
 * Binds cash withdrawal records into item_cash_detail rows. Each row shows the title, amount and
 * time, then a status label whose text and color depend on the numeric status.
 */
package com.sytero.user.mine.adapter;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sytero.user.R;
import com.sytero.user.mine.bean.CashDetailBean;

import java.util.List;

public class CashDetailAdapter extends BaseQuickAdapter<CashDetailBean.DataBean, BaseViewHolder> {
    public CashDetailAdapter(List<CashDetailBean.DataBean> data) {
        super(R.layout.item_cash_detail, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CashDetailBean.DataBean item) {
        helper.setText(R.id.tv_title, item.getTitle())
                .setText(R.id.tv_money, item.getMoney())
                .setText(R.id.tv_time, item.getCreate_time());
        // Status 0 shows a processing label and status 1 a success label. Any other value falls to
        // the failure label. Every branch sets both text and color, so a recycled row never keeps
        // the previous item's status styling.
        if (item.getStatus() == 0) {
            helper.setText(R.id.tv_state, "处理中")
                    .setTextColor(R.id.tv_state,ContextCompat.getColor(mContext,R.color.color_41C838));
        } else if(item.getStatus() == 1){
            helper.setText(R.id.tv_state, "提现成功")
                    .setTextColor(R.id.tv_state,ContextCompat.getColor(mContext,R.color.color_ff6503));
        }else{
            helper.setText(R.id.tv_state, "提现失败")
                    .setTextColor(R.id.tv_state,ContextCompat.getColor(mContext,R.color.color_F74545));
        }
    }
}
