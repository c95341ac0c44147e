/*
 * Drives the vehicle picker, where each row loads the vehicle image with Glide and shows the name,
 * load, dimensions and volume. When the vehicle has carriage specs, the row fills a horizontal
 * nested list with a PopConfirmSpecAdapter over them. The row border and checkbox follow the
 * vehicle's checked field, with 1 meaning selected.
 */
package com.sytero.user.home.adapter;

import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sytero.user.R;
import com.sytero.user.home.bean.ConfirmOrderCarBean;

import java.util.List;

public class PopChooseCarAdapter extends BaseQuickAdapter<ConfirmOrderCarBean.DataBean, BaseViewHolder> {

    public PopChooseCarAdapter( List<ConfirmOrderCarBean.DataBean> data) {
        super(R.layout.item_pop_choose_car, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ConfirmOrderCarBean.DataBean bean) {
        RecyclerView  recyclerView =  helper.getView(R.id.rv_spec);
        Glide.with(mContext).load(bean.getImg()).into((ImageView) helper.getView(R.id.iv_img));
        helper.setText(R.id.tv_name,bean.getTitle())
                .setText(R.id.tv_weight,bean.getLoad())
                .setText(R.id.tv_size,bean.getLwh())
                .setText(R.id.tv_volume,bean.getVolume());

        // A new layout manager and spec adapter are built on every bind. The spec adapter recounts
        // its selected specs from the beans, so the selection state carried on the spec objects
        // stays consistent across rebinds.
        if (bean.getCar_spec().size() > 0) {
            helper.setVisible(R.id.ll_buttom,true);
            LinearLayoutManager manager = new LinearLayoutManager(mContext);
            manager.setOrientation(LinearLayoutManager.HORIZONTAL);
            recyclerView.setLayoutManager(manager);
            PopConfirmSpecAdapter adapter = new PopConfirmSpecAdapter(bean.getCar_spec());
            recyclerView.setAdapter(adapter);
        } else {
            // setGone with false hides the spec area entirely rather than leaving blank space.
            helper.setGone(R.id.ll_buttom,false);
        }

        if(bean.getChecked()==1){
            helper.setBackgroundRes(R.id.ll_root,R.drawable.shape_yellow_white_8)
                    .setChecked(R.id.cb_box,true);
        }else {
            helper.setBackgroundRes(R.id.ll_root,R.drawable.shape_hui_white_8)
                    .setChecked(R.id.cb_box,false);
        }

    }

}
