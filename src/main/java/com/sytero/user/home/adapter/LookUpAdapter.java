/*
 * Lists saved invoice headers, showing the title, the identification number and a header type
 * label in each row.
 */
package com.sytero.user.home.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sytero.user.R;
import com.sytero.user.bean.FaPiaoListBean;

import java.util.List;

public class LookUpAdapter extends BaseQuickAdapter<FaPiaoListBean.DataBean, BaseViewHolder> {

    public LookUpAdapter( List<FaPiaoListBean.DataBean> data) {
        super(R.layout.item_look_up, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FaPiaoListBean.DataBean bean) {
        helper.setText(R.id.tv_look_up,"发票抬头："+bean.getTitle())
                .setText(R.id.tv_number, "发票识别号："+bean.getIdentity_number());
        // Only the type string "1" selects the enterprise label; any other value, including null,
        // selects the personal or non-enterprise one.
        if("1".equals(bean.getType())){
            helper.setText(R.id.tv_type,"抬头类型：企业单位");
        }else {
            helper.setText(R.id.tv_type,"抬头类型：个人、非企业单位");
        }

    }

}
