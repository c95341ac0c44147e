/*
 * Lists drivers from CollectionDriverBean as item_choose_driver rows with distance and travel
 * time, years of experience, vehicle size, work state and a checkbox that mirrors each driver's
 * check flag.
 */
package com.sytero.user.home.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sytero.user.R;
import com.sytero.user.bean.CollectionDriverBean;

import java.util.List;

public class ChooseDriverAdapter extends BaseQuickAdapter<CollectionDriverBean.DataBean, BaseViewHolder> {
    public ChooseDriverAdapter(List<CollectionDriverBean.DataBean> data) {
        super(R.layout.item_choose_driver, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CollectionDriverBean.DataBean driverBean) {
        // The vehicle line puts the size straight after the car text, e.g. length 4.2, width 1.8
        // and height 1.9 give the car text followed by "4.2*1.8*1.9m".
        helper.setText(R.id.tv_desc, "司机距离你" + driverBean.getDistance() + "，大约" + driverBean.getDuration() + "车程")
                .setText(R.id.tv_name, driverBean.getName())
                .setText(R.id.tv_gongling, driverBean.getWork_age() + "年工作经验")
                .setText(R.id.tv_car_desc, driverBean.getCar()
                        + driverBean.getLength() + "*" + driverBean.getWidth() + "*" + driverBean.getHeight() + "m");
        // is_work "0" shows the resting label and "1" the working label; any other value, null
        // included, falls through to the idle label.
        if ("0".equals(driverBean.getIs_work())) {
            helper.setText(R.id.tv_state, "休息中");
        } else if ("1".equals(driverBean.getIs_work())) {
            helper.setText(R.id.tv_state, "工作中");
        } else {
            helper.setText(R.id.tv_state, "空闲中");
        }

        // The checkbox is set on every bind, so a recycled row never keeps another driver's tick.
        if (driverBean.isCheck()) {
            helper.setChecked(R.id.cb_box,true);
        } else {
            helper.setChecked(R.id.cb_box,false);
        }
    }
}
