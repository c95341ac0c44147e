/*
 * Lets the user toggle carriage specs on and off as chips while keeping at least one selected. The
 * constructor counts the specs already marked 1, and each click updates the spec's checked field
 * and that count together. notifyDataSetChanged then rebinds every chip so its style matches.
 */
package com.sytero.user.home.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sytero.user.R;
import com.sytero.user.component_base.util.utilcode.util.ToastUtils;
import com.sytero.user.home.bean.ConfirmOrderCarBean;

import java.util.List;

public class PopConfirmSpecAdapter extends BaseQuickAdapter<ConfirmOrderCarBean.DataBean.CarSpecBean, BaseViewHolder> {
    //已选中的车厢类型数量，至少保留一个
    private int checkSize=0;
    public PopConfirmSpecAdapter( List<ConfirmOrderCarBean.DataBean.CarSpecBean> data) {
        super(R.layout.item_confirm_order_spec, data);

        if(data!=null){
            for (int i = 0; i < data.size(); i++) {
                ConfirmOrderCarBean.DataBean.CarSpecBean carSpecBean = data.get(i);
                if(carSpecBean.getChecked()==1){
                    checkSize++;
                }
            }
        }

    }

    @Override
    protected void convert(BaseViewHolder helper, final ConfirmOrderCarBean.DataBean.CarSpecBean item) {
        TextView  tvXiang =helper.getView(R.id.tv_xiang);
        helper.setText(R.id.tv_xiang,item.getCar_spec_title());

        if(item.getChecked()==0){
            helper.setBackgroundRes(R.id.tv_xiang,R.drawable.shape_cccc_white_4)
                    .setTextColor(R.id.tv_xiang, ContextCompat.getColor(mContext,R.color.color_999999));
        }else {
            helper.setBackgroundRes(R.id.tv_xiang,R.drawable.shape_yellow_white_4)
                    .setTextColor(R.id.tv_xiang, ContextCompat.getColor(mContext,R.color.color_ff6503));
        }
        // The listener is reattached on every bind and captures the bound item, so a recycled view
        // always toggles the spec it currently shows.
        tvXiang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(item.getChecked()==0){
                    checkSize++;
                    item.setChecked(1);
                    notifyDataSetChanged();
                }else {
                    // Deselecting is refused when this is the last selected spec. With two
                    // selected, the first deselect drops the count to 1, and a tap on the
                    // remaining one then only shows a toast.
                    if(checkSize>1){
                        item.setChecked(0);
                        checkSize--;
                        notifyDataSetChanged();
                    }else {
                        ToastUtils.showShort("至少选择一种车厢类型");
                    }

                }
            }
        });
    }

}
