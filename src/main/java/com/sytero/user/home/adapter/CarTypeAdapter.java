/*
 * Renders CarTypeBean tabs as item_car_type rows: the title always, and for the checked tab a
 * visible tv_line and the c1010 text colour.
 */
package com.sytero.user.home.adapter;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sytero.user.R;
import com.sytero.user.home.bean.CarTypeBean;

import java.util.List;

public class CarTypeAdapter extends BaseQuickAdapter<CarTypeBean, BaseViewHolder> {
    public CarTypeAdapter(List<CarTypeBean> data) {
        super(R.layout.item_car_type, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CarTypeBean typeBean) {
        helper.setText(R.id.tv_text, typeBean.getTitle());
        // Each branch sets both the line visibility and the colour, so a recycled row drops the
        // highlight of the tab it showed before; unchecked tabs use color_999999.
        if (typeBean.isCheck()) {
            helper.setVisible(R.id.tv_line, true)
                    .setTextColor(R.id.tv_text, ContextCompat.getColor(mContext, R.color.c1010));
        } else {
            helper.setVisible(R.id.tv_line, false)
                    .setTextColor(R.id.tv_text, ContextCompat.getColor(mContext, R.color.color_999999));

        }
    }
}
