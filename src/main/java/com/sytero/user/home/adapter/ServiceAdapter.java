/*
 * Lists extra services with a checkbox each. The label joins the title and description, so title A
 * and description B show as "A (B)", and the box is ticked for any checked value other than 0.
 */
package com.sytero.user.home.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sytero.user.R;
import com.sytero.user.home.bean.ServiceBean;

import java.util.List;

public class ServiceAdapter extends BaseQuickAdapter<ServiceBean.DataBean, BaseViewHolder> {

    public ServiceAdapter( List<ServiceBean.DataBean> data) {
        super(R.layout.item_service, data);
    }



    @Override
    protected void convert(BaseViewHolder helper, ServiceBean.DataBean bean) {
        helper.setText(R.id.tv_text,bean.getTitle()+" ("+bean.getDesc()+")");
        if(bean.getChecked()==0){
            helper.setChecked(R.id.cb_photo,false);
        }else {
            helper.setChecked(R.id.cb_photo,true);
        }
    }

}
