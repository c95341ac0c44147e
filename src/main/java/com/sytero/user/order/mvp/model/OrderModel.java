/*
 * Builds the order-list request and sends it through the shared HTTP builder, which hands the
 * reply to the caller's observer for parsing into OrderListBean. The body carries the stored
 * access token plus tag, page and page size, wrapped by MyApi.generateMessage before sending.
 */
package com.sytero.user.order.mvp.model;

import com.sytero.user.base.App;
import com.sytero.user.component_base.okgo.BaseObserver;
import com.sytero.user.component_base.okgo.BaseResponse;
import com.sytero.user.component_base.okgo.MyApi;
import com.sytero.user.component_base.okgo.OkGoBuilder;
import com.sytero.user.order.bean.OrderListBean;

import org.json.JSONObject;

public class OrderModel {
    private static OrderModel orderModel;

    public static OrderModel getInstance() {
        if (orderModel == null) {
            orderModel = new OrderModel();
        }
        return orderModel;
    }

    public void orderList(int tag, int page, int pageSize, BaseObserver<BaseResponse, OrderListBean> baseObserver) {
        // If any put or generateMessage throws, the trace is printed and the request below is
        // still built with data at this initial value.
        String data = "";
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("access_token", App.getModel().getAccess_token());
            jsonObject.put("tag", tag);
            jsonObject.put("page", page);
            jsonObject.put("page_size", pageSize);
            data = MyApi.getInstance().generateMessage("Order", "1014", jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }

        OkGoBuilder.getInstance()
                .json(data)
                .cls(BaseResponse.class)
                .callback(baseObserver)
                .build();
    }
}
