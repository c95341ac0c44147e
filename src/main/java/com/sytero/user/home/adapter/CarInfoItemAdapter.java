/*
 * Shows car specification options as item_car_info_type chips, styling each chip by its check flag
 * so the selected spec stands out from the rest.
 */
package com.sytero.user.home.adapter;

import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sytero.user.R;
import com.sytero.user.home.bean.HomeCarTypeBean;

import java.util.List;

public class CarInfoItemAdapter extends BaseQuickAdapter<HomeCarTypeBean.DataBean.CarSpecBean, BaseViewHolder> {
    public CarInfoItemAdapter(List<HomeCarTypeBean.DataBean.CarSpecBean> data) {
        super(R.layout.item_car_info_type, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeCarTypeBean.DataBean.CarSpecBean carSpecBean) {
        TextView tv_text = helper.getView(R.id.tv_text);
        // Selection lives on the bean; this adapter only reads isCheck and never changes it.
        tv_text.setText(carSpecBean.getCar_spec_title());
        // Both branches set the text colour and the background, because rows are recycled and a
        // chip that was checked before would otherwise keep the checked style.
        if (carSpecBean.isCheck()) {
            tv_text.setTextColor(ContextCompat.getColor(mContext,R.color.color_dc5c23));
            tv_text.setBackgroundResource(R.drawable.shape_yellow_white_14);
        } else {
            tv_text.setTextColor(ContextCompat.getColor(mContext,R.color.color_999999));
            tv_text.setBackgroundResource(R.drawable.shape_huicc_white_14);

        }
    }
}
