/*
 * Shows drivers from CollectionDriverBean as item_collection_driver rows: avatar, name, years of
 * experience, vehicle size, a distance line and a work-state label.
 */
package com.sytero.user.home.adapter;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sytero.user.R;
import com.sytero.user.bean.CollectionDriverBean;
import com.sytero.user.component_base.widget.CircleImageView.CircleImageView;

import java.util.List;

public class CollectionDriverAdapter extends BaseQuickAdapter<CollectionDriverBean.DataBean, BaseViewHolder> {
    public CollectionDriverAdapter(List<CollectionDriverBean.DataBean> data) {
        super(R.layout.item_collection_driver, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CollectionDriverBean.DataBean driverBean) {

        // The view is cast to CircleImageView, so civ_head in item_collection_driver must be of
        // that type.
        Glide.with(mContext).load(driverBean.getAvatar())
                .into((CircleImageView) helper.getView(R.id.civ_head));
        helper.setText(R.id.tv_name, driverBean.getName())
                .setText(R.id.tv_gongling, driverBean.getWork_age() + "年工作经验")
                .setText(R.id.tv_car_desc, driverBean.getCar()
                        + driverBean.getLength() + "*" + driverBean.getWidth() + "*" + driverBean.getHeight() + "m");
        // A distance of exactly "未知" gets a fixed unknown-distance line with no travel time; any
        // other value, null included, is shown with the duration added.
        if ("未知".equals(driverBean.getDistance())) {
            helper.setText(R.id.tv_desc, "司机距离未知");
        } else {
            helper.setText(R.id.tv_desc, "司机距离你" + driverBean.getDistance() + "，大约" + driverBean.getDuration() + "车程");
        }
        // This uses the same mapping as ChooseDriverAdapter: "0" shows resting, "1" working, and
        // anything else idle.
        if ("0".equals(driverBean.getIs_work())) {
            helper.setText(R.id.tv_state, "休息中");
        } else if ("1".equals(driverBean.getIs_work())) {
            helper.setText(R.id.tv_state, "工作中");
        } else {
            helper.setText(R.id.tv_state, "空闲中");
        }
    }
}
