/*
 * Binds car-type entries to item_list_car rows showing a picture, the load, the dimensions and the
 * cargo volume. Taps on a row's info area go to an optional OnCarClickListener as that entry's
 * car_id.
 */
package com.sytero.user.home.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sytero.user.R;
import com.sytero.user.home.bean.HomeCarTypeBean;

import java.util.List;

public class CarInfoAdapter extends BaseQuickAdapter<HomeCarTypeBean.DataBean, BaseViewHolder> {
    private OnCarClickListener onCarClickListener;

    public CarInfoAdapter(List<HomeCarTypeBean.DataBean> data) {
        super(R.layout.item_list_car, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeCarTypeBean.DataBean infoBean) {
        LinearLayout ll_info = helper.getView(R.id.ll_info);
        Glide.with(mContext).load(infoBean.getImg())
                .into((ImageView) helper.getView(R.id.iv_car));
        // Each label is a fixed prefix followed by the raw field, e.g. a load of "2" shows as
        // "载重:2".
        helper.setText(R.id.tv_weight, "载重:" + infoBean.getLoad())
                .setText(R.id.tv_length, "长宽高:" + infoBean.getLwh())
                .setText(R.id.tv_size, "载货体积:" + infoBean.getVolume());
        // A new listener is set on every bind, so a recycled row reports the car_id of the entry
        // it now shows.
        ll_info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener is read at click time, so one set after binding still works; with
                // none set the tap is ignored.
                if (getOnCarClickListener() != null) {
                    getOnCarClickListener().onInfoClick(infoBean.getCar_id());
                }
            }
        });
    }

    public OnCarClickListener getOnCarClickListener() {
        return onCarClickListener;
    }

    public void setOnCarClickListener(OnCarClickListener onCarClickListener) {
        this.onCarClickListener = onCarClickListener;
    }

    public interface OnCarClickListener {
        void onInfoClick(String car_id);
    }
}
