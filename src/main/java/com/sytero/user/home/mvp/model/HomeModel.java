/*
 * Wraps each remote call used by the user app's home and ordering screens in one method that
 * builds a JSON body and hands it to the shared HTTP builder. Each method fills a JSONObject from
 * its arguments, and most also add the session access token read from App.getModel().
 * MyApi.getInstance().generateMessage then turns a module name ("Utils", "Order", "Wallet" or
 * "Member"), a code string and that object into the string passed to OkGoBuilder.json. The reply
 * is parsed as BaseResponse and delivered to the caller's BaseObserver, whose second type argument
 * names the bean the caller expects. The draft-order steps from useConfirmData through confirmTi
 * identify their draft by temporary_id, while pay, orderInfo, orderChange, orderPrice, orderFees,
 * orderCancel and comment identify an order by order_sn; this class keeps no state between calls,
 * so any order of steps is up to the callers.
 */
package com.sytero.user.home.mvp.model;

import android.text.TextUtils;

import com.sytero.user.base.App;
import com.sytero.user.bean.CollectionDriverBean;
import com.sytero.user.bean.FaPiaoListBean;
import com.sytero.user.component_base.okgo.BaseObserver;
import com.sytero.user.component_base.okgo.BaseResponse;
import com.sytero.user.component_base.okgo.MyApi;
import com.sytero.user.component_base.okgo.OkGoBuilder;
import com.sytero.user.home.bean.AddLookUpBean;
import com.sytero.user.home.bean.CancelReasonBean;
import com.sytero.user.home.bean.CarInfoBean;
import com.sytero.user.home.bean.CityBean;
import com.sytero.user.home.bean.CityCodeBean;
import com.sytero.user.home.bean.ConfirmOrderBean;
import com.sytero.user.home.bean.ConfirmOrderCarBean;
import com.sytero.user.home.bean.ConfirmOrderTiBean;
import com.sytero.user.home.bean.CouponsBean;
import com.sytero.user.home.bean.DriverCommentBean;
import com.sytero.user.home.bean.DriverInfoBean;
import com.sytero.user.home.bean.EndBean;
import com.sytero.user.home.bean.FeesDescriptionBean;
import com.sytero.user.home.bean.GoodsTypeBean;
import com.sytero.user.home.bean.HomeCarTypeBean;
import com.sytero.user.home.bean.HomeInfoBean;
import com.sytero.user.home.bean.OrderChangeBean;
import com.sytero.user.home.bean.OrderInfoBean;
import com.sytero.user.home.bean.OrderPriceBean;
import com.sytero.user.home.bean.PayResultBean;
import com.sytero.user.home.bean.ServiceBean;
import com.sytero.user.home.bean.SpecChooseBean;
import com.sytero.user.home.bean.StartBean;
import com.sytero.user.home.bean.UseBean;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Stateless apart from its shared instance: every method builds its body from its arguments and
 * the current token, so calls never affect one another inside this class.
 */
public class HomeModel {
    /**
     * The one shared instance; it is created by getInstance the first time it is needed and reused
     * afterwards.
     */
    private static HomeModel homeModel;

    /**
     * Creates the instance on the first call and returns that same object on every later call.
     */
    public static HomeModel getInstance() {
        if (homeModel == null) {
            homeModel = new HomeModel();
        }
        return homeModel;
    }

    /**
     * Asks Utils 1007 with the fixed value type 2 and no access token, so the body is identical on
     * every call.
     */
    public void cityList(final BaseObserver<BaseResponse, CityBean> observer) {
        String url = "";
        JSONObject object = new JSONObject();
        // The try covers both filling the object and generateMessage; if either throws, the stack
        // trace is printed and url keeps its "" start value, and that string is still passed to
        // OkGoBuilder below. The same pattern repeats in every method.
        try {
            object.put("type", 2);
            url = MyApi.getInstance().generateMessage("Utils", "1007", object);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Every method ends with this same chain: the body string, BaseResponse as the parse class
        // and the caller's observer. The bean type the caller expects appears only in the
        // observer's generic parameter, never in the request itself.
        OkGoBuilder.getInstance()
                .json(url)
                .cls(BaseResponse.class)
                .callback(observer)
                .build();
    }

    /**
     * Sends the coordinates to Utils 1006 exactly as the caller formatted them; they are never
     * parsed or checked here, so any string the caller passes is sent as it is.
     */
    public void cityCode(String longitude, String latitude, final BaseObserver<BaseResponse, CityCodeBean> observer) {
        String url = "";
        JSONObject object = new JSONObject();
        try {
            object.put("longitude", longitude);
            object.put("latitude", latitude);
            url = MyApi.getInstance().generateMessage("Utils", "1006", object);
        } catch (Exception e) {
            e.printStackTrace();
        }
        OkGoBuilder.getInstance()
                .json(url)
                .cls(BaseResponse.class)
                .callback(observer)
                .build();
    }

    /**
     * Sends only the access token to Utils 1008. The token is read from App.getModel() at call
     * time, so a token changed by a later login is used by the next call.
     */
    public void homeInfo(final BaseObserver<BaseResponse, HomeInfoBean> observer) {
        String url = "";
        JSONObject object = new JSONObject();
        try {
            object.put("access_token", App.getModel().getAccess_token());
            url = MyApi.getInstance().generateMessage("Utils", "1008", object);
        } catch (Exception e) {
            e.printStackTrace();
        }
        OkGoBuilder.getInstance()
                .json(url)
                .cls(BaseResponse.class)
                .callback(observer)
                .build();
    }

    /**
     * Sends type as a JSON number to Utils 1009, without the access token.
     */
    public void homeCarType(int type, final BaseObserver<BaseResponse, HomeCarTypeBean> observer) {
        String url = "";
        JSONObject object = new JSONObject();
        try {
            object.put("type", type);
            url = MyApi.getInstance().generateMessage("Utils", "1009", object);
        } catch (Exception e) {
            e.printStackTrace();
        }
        OkGoBuilder.getInstance()
                .json(url)
                .cls(BaseResponse.class)
                .callback(observer)
                .build();
    }

    /**
     * Sends car_id to Utils 1010, without the access token.
     */
    public void homeCarInfo(String car_id, final BaseObserver<BaseResponse, CarInfoBean> observer) {
        String url = "";
        JSONObject object = new JSONObject();
        try {
            object.put("car_id", car_id);
            url = MyApi.getInstance().generateMessage("Utils", "1010", object);
        } catch (Exception e) {
            e.printStackTrace();
        }
        OkGoBuilder.getInstance()
                .json(url)
                .cls(BaseResponse.class)
                .callback(observer)
                .build();
    }

    /**
     * The only call on the Wallet module; money goes to Wallet 1011 as the caller's string,
     * together with the token.
     */
    public void useCoupons(String money, final BaseObserver<BaseResponse, CouponsBean> observer) {
        String url = "";
        JSONObject object = new JSONObject();
        try {
            object.put("access_token", App.getModel().getAccess_token());
            object.put("money", money);
            url = MyApi.getInstance().generateMessage("Wallet", "1011", object);
        } catch (Exception e) {
            e.printStackTrace();
        }
        OkGoBuilder.getInstance()
                .json(url)
                .cls(BaseResponse.class)
                .callback(observer)
                .build();
    }

    /**
     * Asks Member 1024 with the token and both coordinates always present, while car_id and
     * car_spec are optional filters.
     */
    public void collectionDriverList(String longitude, String latitude, String car_id, String car_spec, final BaseObserver<BaseResponse, CollectionDriverBean> observer) {
        String url = "";
        JSONObject object = new JSONObject();
        try {
            object.put("access_token", App.getModel().getAccess_token());
            object.put("longitude", longitude);
            object.put("latitude", latitude);
            // TextUtils.isEmpty is true for both null and "", so either value leaves the key out
            // entirely. For example, car_id "3" with car_spec "" yields a body with access_token,
            // longitude, latitude and car_id only.
            if (!TextUtils.isEmpty(car_id)) {
                object.put("car_id", car_id);
            }
            if (!TextUtils.isEmpty(car_spec)) {
                object.put("car_spec", car_spec);
            }
            url = MyApi.getInstance().generateMessage("Member", "1024", object);
        } catch (Exception e) {
            e.printStackTrace();
        }
        OkGoBuilder.getInstance()
                .json(url)
                .cls(BaseResponse.class)
                .callback(observer)
                .build();
    }

    /**
     * Sends only the token to Member 1025; the reply is read as a FaPiaoListBean.
     */
    public void lookUpList(final BaseObserver<BaseResponse, FaPiaoListBean> observer) {
        String url = "";
        JSONObject object = new JSONObject();
        try {
            object.put("access_token", App.getModel().getAccess_token());
            url = MyApi.getInstance().generateMessage("Member", "1025", object);
        } catch (Exception e) {
            e.printStackTrace();
        }
        OkGoBuilder.getInstance()
                .json(url)
                .cls(BaseResponse.class)
                .callback(observer)
                .build();
    }

    /**
     * Sends the largest body, to Order 1001. It combines the vehicle choice, its spec list, two
     * stops, the distance and an optional unit into one request.
     */
    public void use(int type, String car_id, List<SpecChooseBean> list, StartBean startBean, EndBean endBean, String all_distance, String unit, final BaseObserver<BaseResponse, UseBean> observer) {
        String url = "";
        JSONObject object = new JSONObject();
        try {
            object.put("access_token", App.getModel().getAccess_token());
            object.put("type", type);
            object.put("car_id", car_id);
            // car_spec is always present. When the list is empty both branches put the same empty
            // array, so the body holds "car_spec": []. A list of two specs gives two objects, each
            // with car_spec_id and car_spec_title, in list order.
            JSONArray jsonArray = new JSONArray();
            // A null list throws NullPointerException here, which the catch below absorbs, so url
            // remains "".
            if (list.size() > 0) {
                for (int i = 0; i < list.size(); i++) {
                    JSONObject o = new JSONObject();
                    o.put("car_spec_id", list.get(i).getCar_spec_id());
                    o.put("car_spec_title", list.get(i).getCar_spec_title());
                    jsonArray.put(o);
                }

                object.put("car_spec", jsonArray);
            } else {
                object.put("car_spec", jsonArray);
            }

            // The start and end stops are built with the same seven keys, copied from StartBean
            // and EndBean through their getters. A null bean fails in the same way as a null list
            // above.
            JSONObject startObject = new JSONObject();
            startObject.put("local", startBean.getLocal());
            startObject.put("address", startBean.getAddress());
            startObject.put("floor", startBean.getFloor());
            startObject.put("longitude", startBean.getLongitude());
            startObject.put("latitude", startBean.getLatitude());
            startObject.put("contact_man", startBean.getContact_man());
            startObject.put("contact_mobile", startBean.getContact_mobile());
            object.put("start", startObject);

            JSONObject endObject = new JSONObject();
            endObject.put("local", endBean.getLocal());
            endObject.put("address", endBean.getAddress());
            endObject.put("floor", endBean.getFloor());
            endObject.put("longitude", endBean.getLongitude());
            endObject.put("latitude", endBean.getLatitude());
            endObject.put("contact_man", endBean.getContact_man());
            endObject.put("contact_mobile", endBean.getContact_mobile());
            object.put("end", endObject);
            // The distance is sent as the caller's string. unit_id is added only when unit is
            // neither null nor "".
            object.put("distance", all_distance);
            if (!TextUtils.isEmpty(unit)) {
                object.put("unit_id", unit);
            }

            url = MyApi.getInstance().generateMessage("Order", "1001", object);
        } catch (Exception e) {
            e.printStackTrace();
        }
        OkGoBuilder.getInstance()
                .json(url)
                .cls(BaseResponse.class)
                .callback(observer)
                .build();
    }

    /**
     * Sends a full title record to Member 1026. Every field is put without an emptiness check, so
     * blank values are sent as they are.
     */
    public void addLookUp(String type, String title, String identity_number, String license_number, String address, String mobile, String bank_name, String bank_card, String email, final BaseObserver<BaseResponse, AddLookUpBean> observer) {
        String url = "";
        JSONObject object = new JSONObject();
        try {
            object.put("access_token", App.getModel().getAccess_token());
            object.put("type", type);
            object.put("title", title);
            object.put("identity_number", identity_number);
            object.put("license_number", license_number);
            object.put("address", address);
            object.put("mobile", mobile);
            object.put("bank_name", bank_name);
            object.put("bank_name", bank_name);
            object.put("bank_card", bank_card);
            object.put("email", email);
            url = MyApi.getInstance().generateMessage("Member", "1026", object);
        } catch (Exception e) {
            e.printStackTrace();
        }
        OkGoBuilder.getInstance()
                .json(url)
                .cls(BaseResponse.class)
                .callback(observer)
                .build();
    }

    /**
     * Takes the same fields as addLookUp plus invoice_title_id and sends them to Member 1028. Both
     * methods expect an AddLookUpBean reply.
     */
    public void editLookUp(String invoice_title_id, String type, String title, String identity_number, String license_number, String address, String mobile, String bank_name, String bank_card, String email, final BaseObserver<BaseResponse, AddLookUpBean> observer) {
        String url = "";
        JSONObject object = new JSONObject();
        try {
            object.put("access_token", App.getModel().getAccess_token());
            object.put("invoice_title_id", invoice_title_id);
            object.put("type", type);
            object.put("title", title);
            object.put("identity_number", identity_number);
            object.put("license_number", license_number);
            object.put("address", address);
            object.put("mobile", mobile);
            object.put("bank_name", bank_name);
            object.put("bank_name", bank_name);
            object.put("bank_card", bank_card);
            object.put("email", email);
            url = MyApi.getInstance().generateMessage("Member", "1028", object);
        } catch (Exception e) {
            e.printStackTrace();
        }
        OkGoBuilder.getInstance()
                .json(url)
                .cls(BaseResponse.class)
                .callback(observer)
                .build();
    }

    /**
     * Sends Order 1002 with the token and temporary_id; the reply is read as ConfirmOrderBean.
     */
    public void useConfirmData(String temporary_id, final BaseObserver<BaseResponse, ConfirmOrderBean> observer) {
        String url = "";
        JSONObject object = new JSONObject();
        try {
            object.put("access_token", App.getModel().getAccess_token());
            object.put("temporary_id", temporary_id);
            url = MyApi.getInstance().generateMessage("Order", "1002", object);
        } catch (Exception e) {
            e.printStackTrace();
        }
        OkGoBuilder.getInstance()
                .json(url)
                .cls(BaseResponse.class)
                .callback(observer)
                .build();
    }

    /**
     * Sends the same body as useConfirmData but with code Order 1003, and reads the reply as
     * ConfirmOrderCarBean.
     */
    public void useConfirmCarData(String temporary_id, final BaseObserver<BaseResponse, ConfirmOrderCarBean> observer) {
        String url = "";
        JSONObject object = new JSONObject();
        try {
            object.put("access_token", App.getModel().getAccess_token());
            object.put("temporary_id", temporary_id);
            url = MyApi.getInstance().generateMessage("Order", "1003", object);
        } catch (Exception e) {
            e.printStackTrace();
        }
        OkGoBuilder.getInstance()
                .json(url)
                .cls(BaseResponse.class)
                .callback(observer)
                .build();
    }

    /**
     * Sends Order 1004 and builds car_spec the same way as use, but from ConfirmOrderCarBean spec
     * entries. An empty list still sends an empty array, and the observer takes a plain Object.
     */
    public void useChangeCar(String temporaryId, String car_id, List<ConfirmOrderCarBean.DataBean.CarSpecBean> list, final BaseObserver<BaseResponse, Object> observer) {
        String url = "";
        JSONObject object = new JSONObject();
        try {
            object.put("access_token", App.getModel().getAccess_token());
            object.put("temporary_id", temporaryId);
            object.put("car_id", car_id);
            JSONArray jsonArray = new JSONArray();
            // The same rules as in use apply: both branches store one array, and a null list ends
            // in the catch with url left as "".
            if (list.size() > 0) {
                for (int i = 0; i < list.size(); i++) {
                    JSONObject o = new JSONObject();
                    o.put("car_spec_id", list.get(i).getCar_spec_id());
                    o.put("car_spec_title", list.get(i).getCar_spec_title());
                    jsonArray.put(o);
                }

                object.put("car_spec", jsonArray);
            } else {
                object.put("car_spec", jsonArray);
            }
            url = MyApi.getInstance().generateMessage("Order", "1004", object);
        } catch (Exception e) {
            e.printStackTrace();
        }
        OkGoBuilder.getInstance()
                .json(url)
                .cls(BaseResponse.class)
                .callback(observer)
                .build();
    }

    /**
     * Sends Order 1005 with the token and temporary_id; the reply is read as ServiceBean.
     */
    public void useService(String temporary_id, final BaseObserver<BaseResponse, ServiceBean> observer) {
        String url = "";
        JSONObject object = new JSONObject();
        try {
            object.put("access_token", App.getModel().getAccess_token());
            object.put("temporary_id", temporary_id);
            url = MyApi.getInstance().generateMessage("Order", "1005", object);
        } catch (Exception e) {
            e.printStackTrace();
        }
        OkGoBuilder.getInstance()
                .json(url)
                .cls(BaseResponse.class)
                .callback(observer)
                .build();
    }

    /**
     * Sends Order 1006. is_move goes as a number and extra_demand as the caller's string, and both
     * are sent even when empty.
     */
    public void serviceConfirm(String temporaryId, int isMove, String extraDemand, final BaseObserver<BaseResponse, Object> observer) {
        String url = "";
        JSONObject object = new JSONObject();
        try {
            object.put("access_token", App.getModel().getAccess_token());
            object.put("temporary_id", temporaryId);
            object.put("is_move", isMove);
            object.put("extra_demand", extraDemand);
            url = MyApi.getInstance().generateMessage("Order", "1006", object);
        } catch (Exception e) {
            e.printStackTrace();
        }
        OkGoBuilder.getInstance()
                .json(url)
                .cls(BaseResponse.class)
                .callback(observer)
                .build();
    }

    /**
     * Sends Order 1007 with the token and temporary_id; the reply is read as GoodsTypeBean.
     */
    public void goodsType(String temporary_id, final BaseObserver<BaseResponse, GoodsTypeBean> observer) {
        String url = "";
        JSONObject object = new JSONObject();
        try {
            object.put("access_token", App.getModel().getAccess_token());
            object.put("temporary_id", temporary_id);
            url = MyApi.getInstance().generateMessage("Order", "1007", object);
        } catch (Exception e) {
            e.printStackTrace();
        }
        OkGoBuilder.getInstance()
                .json(url)
                .cls(BaseResponse.class)
                .callback(observer)
                .build();
    }

    /**
     * Sends Order 1008. goods_type and the packing flag, under the key "pack", are always sent,
     * while each of the five size fields is optional.
     */
    public void goodsTypeConfirm(String temporaryId, String goods_type, String isPack, String weight, String volume, String length, String width, String height, final BaseObserver<BaseResponse, Object> observer) {
        String url = "";
        JSONObject object = new JSONObject();
        try {
            object.put("access_token", App.getModel().getAccess_token());
            object.put("temporary_id", temporaryId);
            object.put("goods_type", goods_type);
            object.put("pack", isPack);
            // Each size value is added only when it is neither null nor "". For example, weight
            // "20" with the other four empty sends weight alone.
            if (!TextUtils.isEmpty(weight)) {
                object.put("weight", weight);
            }
            if (!TextUtils.isEmpty(volume)) {
                object.put("volume", volume);
            }
            if (!TextUtils.isEmpty(length)) {
                object.put("length", length);
            }
            if (!TextUtils.isEmpty(width)) {
                object.put("width", width);
            }
            if (!TextUtils.isEmpty(height)) {
                object.put("height", height);
            }
            url = MyApi.getInstance().generateMessage("Order", "1008", object);
        } catch (Exception e) {
            e.printStackTrace();
        }
        OkGoBuilder.getInstance()
                .json(url)
                .cls(BaseResponse.class)
                .callback(observer)
                .build();
    }

    /**
     * Sends Order 1009; the log_id argument goes under the key coupon_log_id.
     */
    public void useCouponsConfirm(String temporaryId, String log_id, final BaseObserver<BaseResponse, Object> observer) {
        String url = "";
        JSONObject object = new JSONObject();
        try {
            object.put("access_token", App.getModel().getAccess_token());
            object.put("temporary_id", temporaryId);
            object.put("coupon_log_id", log_id);
            url = MyApi.getInstance().generateMessage("Order", "1009", object);
        } catch (Exception e) {
            e.printStackTrace();
        }
        OkGoBuilder.getInstance()
                .json(url)
                .cls(BaseResponse.class)
                .callback(observer)
                .build();
    }

    /**
     * Sends Order 1010. is_invoice and invoice_id are both sent whatever their values, with no
     * check between them.
     */
    public void useLookUp(String temporaryId, String is_invoice, String invoice_id, final BaseObserver<BaseResponse, Object> observer) {
        String url = "";
        JSONObject object = new JSONObject();
        try {
            object.put("access_token", App.getModel().getAccess_token());
            object.put("temporary_id", temporaryId);
            object.put("is_invoice", is_invoice);
            object.put("invoice_id", invoice_id);
            url = MyApi.getInstance().generateMessage("Order", "1010", object);
        } catch (Exception e) {
            e.printStackTrace();
        }
        OkGoBuilder.getInstance()
                .json(url)
                .cls(BaseResponse.class)
                .callback(observer)
                .build();
    }

    /**
     * Sends Order 1011 with a temporary_id; orderFees below expects the same bean type but takes
     * an order_sn instead.
     */
    public void fees(String temporary_id, final BaseObserver<BaseResponse, FeesDescriptionBean> observer) {
        String url = "";
        JSONObject object = new JSONObject();
        try {
            object.put("access_token", App.getModel().getAccess_token());
            object.put("temporary_id", temporary_id);
            url = MyApi.getInstance().generateMessage("Order", "1011", object);
        } catch (Exception e) {
            e.printStackTrace();
        }
        OkGoBuilder.getInstance()
                .json(url)
                .cls(BaseResponse.class)
                .callback(observer)
                .build();
    }

    /**
     * Sent under the key order_sn with code 1017, the same code and key that orderPrice uses.
     */
    public void orderFees(String order_sn, final BaseObserver<BaseResponse, FeesDescriptionBean> observer) {
        String url = "";
        JSONObject object = new JSONObject();
        try {
            object.put("access_token", App.getModel().getAccess_token());
            object.put("order_sn", order_sn);
            url = MyApi.getInstance().generateMessage("Order", "1017", object);
        } catch (Exception e) {
            e.printStackTrace();
        }
        OkGoBuilder.getInstance()
                .json(url)
                .cls(BaseResponse.class)
                .callback(observer)
                .build();
    }

    /**
     * Sends Order 1012. use_type and contact_mobile are always included, while the other values
     * are optional.
     */
    public void confirmTi(String temporaryId, int use_type, String use_time, String contact_mobile, int people_num, String priority_driver, String note, final BaseObserver<BaseResponse, ConfirmOrderTiBean> observer) {
        String url = "";
        JSONObject object = new JSONObject();
        try {
            object.put("access_token", App.getModel().getAccess_token());
            object.put("temporary_id", temporaryId);
            object.put("use_type", use_type);
            // use_time, priority_driver and note are each left out when null or "".
            if (!TextUtils.isEmpty(use_time)) {
                object.put("use_time", use_time);
            }
            if (!TextUtils.isEmpty(priority_driver)) {
                object.put("priority_driver", priority_driver);
            }
            if (!TextUtils.isEmpty(note)) {
                object.put("note", note);
            }
            // people_num counts as given only when it is non-zero. For example, 2 is sent while 0
            // leaves the key out, and a negative number is still sent.
            if (people_num != 0) {
                object.put("people_num", people_num);
            }
            object.put("contact_mobile", contact_mobile);
            url = MyApi.getInstance().generateMessage("Order", "1012", object);
        } catch (Exception e) {
            e.printStackTrace();
        }
        OkGoBuilder.getInstance()
                .json(url)
                .cls(BaseResponse.class)
                .callback(observer)
                .build();
    }

    /**
     * pay_type takes the caller's value unchanged. source is always 1 for requests from
     * this model.
     */
    public void pay(String order_sn, int payType, final BaseObserver<BaseResponse, PayResultBean> observer) {
        String url = "";
        JSONObject object = new JSONObject();
        try {
            object.put("access_token", App.getModel().getAccess_token());
            object.put("order_sn", order_sn);
            object.put("pay_type", payType);
            object.put("source", 1);
            // Order 1013; the body carries the token, order_sn, pay_type and the fixed source.
            url = MyApi.getInstance().generateMessage("Order", "1013", object);
        } catch (Exception e) {
            e.printStackTrace();
        }
        OkGoBuilder.getInstance()
                .json(url)
                .cls(BaseResponse.class)
                .callback(observer)
                .build();
    }


    /**
     * Sends activity_id to Utils 1016 with the token; the observer takes a plain Object.
     */
    public void pack(String activityId, final BaseObserver<BaseResponse, Object> observer) {
        String url = "";
        JSONObject object = new JSONObject();
        try {
            object.put("access_token", App.getModel().getAccess_token());
            object.put("activity_id", activityId);
            url = MyApi.getInstance().generateMessage("Utils", "1016", object);
        } catch (Exception e) {
            e.printStackTrace();
        }
        OkGoBuilder.getInstance()
                .json(url)
                .cls(BaseResponse.class)
                .callback(observer)
                .build();
    }

    /**
     * Sends Order 1015 with the token and order_sn; the reply is read as OrderInfoBean.
     */
    public void orderInfo(String order_sn, final BaseObserver<BaseResponse, OrderInfoBean> observer) {
        String url = "";
        JSONObject object = new JSONObject();
        try {
            object.put("access_token", App.getModel().getAccess_token());
            object.put("order_sn", order_sn);
            url = MyApi.getInstance().generateMessage("Order", "1015", object);
        } catch (Exception e) {
            e.printStackTrace();
        }
        OkGoBuilder.getInstance()
                .json(url)
                .cls(BaseResponse.class)
                .callback(observer)
                .build();
    }

    /**
     * Sends Order 1016 with the same token and order_sn body; the reply is read as
     * OrderChangeBean.
     */
    public void orderChange(String order_sn, final BaseObserver<BaseResponse, OrderChangeBean> observer) {
        String url = "";
        JSONObject object = new JSONObject();
        try {
            object.put("access_token", App.getModel().getAccess_token());
            object.put("order_sn", order_sn);
            url = MyApi.getInstance().generateMessage("Order", "1016", object);
        } catch (Exception e) {
            e.printStackTrace();
        }
        OkGoBuilder.getInstance()
                .json(url)
                .cls(BaseResponse.class)
                .callback(observer)
                .build();
    }

    /**
     * The body matches orderFees exactly. Only the observer's bean type, OrderPriceBean, differs.
     */
    public void orderPrice(String order_sn, final BaseObserver<BaseResponse, OrderPriceBean> observer) {
        String url = "";
        JSONObject object = new JSONObject();
        try {
            object.put("access_token", App.getModel().getAccess_token());
            object.put("order_sn", order_sn);
            url = MyApi.getInstance().generateMessage("Order", "1017", object);
        } catch (Exception e) {
            e.printStackTrace();
        }
        OkGoBuilder.getInstance()
                .json(url)
                .cls(BaseResponse.class)
                .callback(observer)
                .build();
    }

    /**
     * Sends Order 1018 with order_sn and cancel_id. The cancel_id is one the caller supplies, for
     * example from a cancelReason reply.
     */
    public void orderCancel(String order_sn, String cancel_id, final BaseObserver<BaseResponse, Object> observer) {
        String url = "";
        JSONObject object = new JSONObject();
        try {
            object.put("access_token", App.getModel().getAccess_token());
            object.put("order_sn", order_sn);
            object.put("cancel_id", cancel_id);
            url = MyApi.getInstance().generateMessage("Order", "1018", object);
        } catch (Exception e) {
            e.printStackTrace();
        }
        OkGoBuilder.getInstance()
                .json(url)
                .cls(BaseResponse.class)
                .callback(observer)
                .build();
    }

    /**
     * The only call whose body is an empty JSONObject: it has no token and no fields, and goes to
     * Utils 1012.
     */
    public void cancelReason(final BaseObserver<BaseResponse, CancelReasonBean> observer) {
        String url = "";
        JSONObject object = new JSONObject();
        try {
            url = MyApi.getInstance().generateMessage("Utils", "1012", object);
        } catch (Exception e) {
            e.printStackTrace();
        }
        OkGoBuilder.getInstance()
                .json(url)
                .cls(BaseResponse.class)
                .callback(observer)
                .build();
    }


    /**
     * Sends driver_id to Utils 1013 together with the token.
     */
    public void driverInfo(String driverId, final BaseObserver<BaseResponse, DriverInfoBean> observer) {
        String url = "";
        JSONObject object = new JSONObject();
        try {
            object.put("access_token", App.getModel().getAccess_token());
            object.put("driver_id", driverId);
            url = MyApi.getInstance().generateMessage("Utils", "1013", object);
        } catch (Exception e) {
            e.printStackTrace();
        }
        OkGoBuilder.getInstance()
                .json(url)
                .cls(BaseResponse.class)
                .callback(observer)
                .build();
    }

    /**
     * No access_token is added, so this request carries no session.
     */
    public void driverComment(String driverId, int page, int pageSize, final BaseObserver<BaseResponse, DriverCommentBean> observer) {
        String url = "";
        JSONObject object = new JSONObject();
        try {
            // page and page_size are sent unchanged; this method does no range check, so 0 or
            // negative values reach the server as given.
            object.put("driver_id", driverId);
            object.put("page", page);
            object.put("page_size", pageSize);
            url = MyApi.getInstance().generateMessage("Utils", "1014", object);
        } catch (Exception e) {
            e.printStackTrace();
        }
        OkGoBuilder.getInstance()
                .json(url)
                .cls(BaseResponse.class)
                .callback(observer)
                .build();
    }

    /**
     * Sends Utils 1015. The parameter is named doX because do is a reserved word in Java, but it
     * is put under the JSON key "do".
     */
    public void driverCollect(String driverId, int doX, final BaseObserver<BaseResponse, Object> observer) {
        String url = "";
        JSONObject object = new JSONObject();
        try {
            object.put("access_token", App.getModel().getAccess_token());
            object.put("driver_id", driverId);
            object.put("do", doX);
            url = MyApi.getInstance().generateMessage("Utils", "1015", object);
        } catch (Exception e) {
            e.printStackTrace();
        }
        OkGoBuilder.getInstance()
                .json(url)
                .cls(BaseResponse.class)
                .callback(observer)
                .build();
    }

    /**
     * star is sent as a string.
     */
    public void comment(String order_sn, String star, String content, String type, final BaseObserver<BaseResponse, Object> observer) {
        String url = "";
        JSONObject object = new JSONObject();
        try {
            object.put("access_token", App.getModel().getAccess_token());
            object.put("order_sn", order_sn);
            object.put("star", star);
            object.put("content", content);
            object.put("type", type);
            // Order 1019; the body carries the token, order_sn, star, content and type, all as
            // strings.
            url = MyApi.getInstance().generateMessage("Order", "1019", object);
        } catch (Exception e) {
            e.printStackTrace();
        }
        OkGoBuilder.getInstance()
                .json(url)
                .cls(BaseResponse.class)
                .callback(observer)
                .build();
    }
}
