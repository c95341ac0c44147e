/*
 * Builds and sends the network requests behind the account screens: notices, profile, wallet,
 * coupons, saved routes and addresses, feedback, uploads, units and recruitment. Most methods
 * follow one pattern. They fill a JSONObject with the session token from App.getModel() plus the
 * caller's fields, and wrap it with MyApi.generateMessage under a module name and a code. They
 * then hand that string, BaseResponse.class and the caller's observer to OkGoBuilder and call
 * build(). The two upload methods instead post multipart HttpParams to HttpApi.BASEURLUPDATA
 * through uploadRequest(). Every method is void, so the caller gets results only through the
 * observer it passes in.
 */
package com.sytero.user.mine.mvp.model;

import android.text.TextUtils;

import com.lzy.okgo.model.HttpParams;
import com.sytero.user.base.App;
import com.sytero.user.bean.DanWeiListbean;
import com.sytero.user.bean.LuXianListBean;
import com.sytero.user.bean.MineMessBean;
import com.sytero.user.bean.MyInfoBean;
import com.sytero.user.bean.ShareBean;
import com.sytero.user.component_base.okgo.BaseObserver;
import com.sytero.user.component_base.okgo.BaseResponse;
import com.sytero.user.component_base.okgo.HttpApi;
import com.sytero.user.component_base.okgo.MyApi;
import com.sytero.user.component_base.okgo.OkGoBuilder;
import com.sytero.user.component_base.util.UploadEntity;
import com.sytero.user.entrance.bean.LoginBean;
import com.sytero.user.home.bean.AddUnitBean;
import com.sytero.user.mine.bean.BillDetailBean;
import com.sytero.user.mine.bean.BindAliInfoBean;
import com.sytero.user.mine.bean.CashDetailBean;
import com.sytero.user.mine.bean.CashInfoBean;
import com.sytero.user.mine.bean.InvalidCouponsBean;
import com.sytero.user.mine.bean.InviteFriendBean;
import com.sytero.user.mine.bean.KeFuBean;
import com.sytero.user.mine.bean.MessageInfoBean;
import com.sytero.user.mine.bean.MessageListBean;
import com.sytero.user.mine.bean.MyAddressBean;
import com.sytero.user.mine.bean.MyConponsBean;
import com.sytero.user.mine.bean.MyPackBean;
import com.sytero.user.mine.bean.MySubBean;
import com.sytero.user.mine.bean.RecruitBean;

import java.io.File;

import org.json.JSONObject;

public class MineModel {
    /**
     * The one shared instance, held in a static field. The class has no other state, so sharing it
     * between screens carries nothing from one request to the next.
     */
    private static MineModel mineModel;

    /**
     * Creates the instance lazily on the first call and hands back that same object on every later
     * call.
     */
    public static MineModel getInstance() {
        if (mineModel == null) {
            mineModel = new MineModel();
        }
        return mineModel;
    }

    /**
     * Sends only the session token under the "Notice" module, and the observer is typed for
     * LoginBean. It is the simplest form of the JSON pattern repeated below.
     */
    public void message(BaseObserver<BaseResponse, LoginBean> observer) {

        JSONObject json = new JSONObject();
        String message = "";
        // If put, App.getModel() or generateMessage throws, the catch prints the trace and message
        // keeps its initial value. The request below is still built and sent with it, so no
        // exception ever leaves this method or any method shaped like it.
        try {
            // The token is read at call time rather than cached. A request made after the session
            // changes therefore carries the current token, and a null model raises a
            // NullPointerException that the catch below also swallows.
            json.put("access_token", App.getModel().getAccess_token());
            // Besides the payload, only the module name and code set one request apart from
            // another in this class. Copying a method to add a new one means changing this pair as
            // well as the keys.
            message = MyApi.getInstance().generateMessage("Notice", "1001", json);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Each JSON request takes the same chain: message as the body, BaseResponse.class as the
        // response class, and the observer as callback, then build() sends it. No url is set here,
        // unlike the upload methods.
        OkGoBuilder.getInstance()
                .json(message)
                .cls(BaseResponse.class)
                .callback(observer)
                .build();

    }
    /**
     * Paged notice list. page and page_size pass straight into the payload with no check, so the
     * caller owns their range, for example page 2 with page_size 10 for the second block of ten.
     */
    public void messageList(int page,int page_size, BaseObserver<BaseResponse, MessageListBean> observer) {

        JSONObject json = new JSONObject();
        String message = "";
        try {
            json.put("access_token", App.getModel().getAccess_token());
            json.put("page",page);
            json.put("page_size",page_size);
            message = MyApi.getInstance().generateMessage("Notice", "1002", json);
        } catch (Exception e) {
            e.printStackTrace();
        }
        OkGoBuilder.getInstance()
                .json(message)
                .cls(BaseResponse.class)
                .callback(observer)
                .build();

    }


    /**
     * notice_id is sent as a string. With Android's org.json, putting a null value removes the
     * key, so a null id is left out of the payload rather than sent as null.
     */
    public void messageInfo(String notice_id, BaseObserver<BaseResponse, MessageInfoBean> observer) {

        JSONObject json = new JSONObject();
        String message = "";
        try {
            json.put("access_token", App.getModel().getAccess_token());
            json.put("notice_id",notice_id);
            message = MyApi.getInstance().generateMessage("Notice", "1003", json);
        } catch (Exception e) {
            e.printStackTrace();
        }
        OkGoBuilder.getInstance()
                .json(message)
                .cls(BaseResponse.class)
                .callback(observer)
                .build();

    }

    /**
     * The only JSON request here with no access_token. It sends an empty JSONObject under the
     * "Utils" module, so it reads nothing from the login model.
     */
    public void keFu(BaseObserver<BaseResponse, KeFuBean> observer) {

        JSONObject json = new JSONObject();
        String message = "";
        try {
            message = MyApi.getInstance().generateMessage("Utils", "1004", json);
        } catch (Exception e) {
            e.printStackTrace();
        }
        OkGoBuilder.getInstance()
                .json(message)
                .cls(BaseResponse.class)
                .callback(observer)
                .build();

    }
    /**
     * Token-only request under "Member"; the observer receives the MineMessBean shape.
     */
    public void getMineMess(BaseObserver<BaseResponse, MineMessBean> observer) {

        JSONObject json = new JSONObject();
        String message = "";
        try {
            json.put("access_token", App.getModel().getAccess_token());

            message = MyApi.getInstance().generateMessage("Member", "1008", json);
        } catch (Exception e) {
            e.printStackTrace();
        }
        OkGoBuilder.getInstance()
                .json(message)
                .cls(BaseResponse.class)
                .callback(observer)
                .build();

    }
    /**
     * Same token-only payload as getMineMess, but with the next "Member" code and a MyInfoBean
     * observer. The two are not interchangeable even though their bodies match.
     */
    public void myInfoMess(BaseObserver<BaseResponse, MyInfoBean> observer) {

        JSONObject json = new JSONObject();
        String message = "";
        try {
            json.put("access_token", App.getModel().getAccess_token());
            message = MyApi.getInstance().generateMessage("Member", "1009", json);
        } catch (Exception e) {
            e.printStackTrace();
        }
        OkGoBuilder.getInstance()
                .json(message)
                .cls(BaseResponse.class)
                .callback(observer)
                .build();

    }
    /**
     * Updates one profile value per call. type names which value changes and value carries the new
     * content, both as strings, so changing two values takes two calls and two responses.
     */
    public void upDataMess(String type, String value,BaseObserver<BaseResponse, Object> observer) {

        JSONObject json = new JSONObject();
        String message = "";
        try {
            json.put("access_token", App.getModel().getAccess_token());
            json.put("type", type);
            json.put("value", value);
            message = MyApi.getInstance().generateMessage("Member", "1010", json);
        } catch (Exception e) {
            e.printStackTrace();
        }
        OkGoBuilder.getInstance()
                .json(message)
                .cls(BaseResponse.class)
                .callback(observer)
                .build();

    }
    /**
     * real_name and id_num are sent exactly as given. Any format or length check has to happen
     * before this call, because this method adds none.
     */
    public void shiMing(String real_name,String id_num,BaseObserver<BaseResponse,Object> observer){
        JSONObject json = new JSONObject();
        String message = "";
        try {
            json.put("access_token", App.getModel().getAccess_token());
            json.put("real_name", real_name);
            json.put("id_num", id_num);
            message = MyApi.getInstance().generateMessage("Member", "1011", json);
        } catch (Exception e) {
            e.printStackTrace();
        }
        OkGoBuilder.getInstance()
                .json(message)
                .cls(BaseResponse.class)
                .callback(observer)
                .build();

    }
    /**
     * Token-only request; whatever the server does with it is reported only through the observer.
     */
    public void cancelPhone(BaseObserver<BaseResponse,Object> observer){
        JSONObject json = new JSONObject();
        String message = "";
        try {
            json.put("access_token", App.getModel().getAccess_token());
            message = MyApi.getInstance().generateMessage("Member", "1013", json);
        } catch (Exception e) {
            e.printStackTrace();
        }
        OkGoBuilder.getInstance()
                .json(message)
                .cls(BaseResponse.class)
                .callback(observer)
                .build();

    }
    /**
     * First of the "Wallet" module requests, sending just the token.
     */
    public void myPack(BaseObserver<BaseResponse,MyPackBean> observer){
        JSONObject json = new JSONObject();
        String message = "";
        try {
            json.put("access_token", App.getModel().getAccess_token());
            message = MyApi.getInstance().generateMessage("Wallet", "1001", json);
        } catch (Exception e) {
            e.printStackTrace();
        }
        OkGoBuilder.getInstance()
                .json(message)
                .cls(BaseResponse.class)
                .callback(observer)
                .build();

    }
    public void cashInfo(BaseObserver<BaseResponse,CashInfoBean> observer){
        JSONObject json = new JSONObject();
        String message = "";
        try {
            json.put("access_token", App.getModel().getAccess_token());
            // source is fixed at 1 here, as in cash and driverRecruit, and the caller cannot
            // override it.
            json.put("source", 1);
            message = MyApi.getInstance().generateMessage("Wallet", "1002", json);
        } catch (Exception e) {
            e.printStackTrace();
        }
        OkGoBuilder.getInstance()
                .json(message)
                .cls(BaseResponse.class)
                .callback(observer)
                .build();

    }
    /**
     * mobile and captcha travel together in one request, so the captcha has to be fetched for this
     * same mobile before the call.
     */
    public void updataPhone(String mobile,String captcha,BaseObserver<BaseResponse,Object> observer){
        JSONObject json = new JSONObject();
        String message = "";
        try {
            json.put("access_token", App.getModel().getAccess_token());
            json.put("mobile", mobile);
            json.put("captcha", captcha);
            message = MyApi.getInstance().generateMessage("Member", "1012", json);
        } catch (Exception e) {
            e.printStackTrace();
        }
        OkGoBuilder.getInstance()
                .json(message)
                .cls(BaseResponse.class)
                .callback(observer)
                .build();

    }
    /**
     * Sends only the token. Nothing in this method clears the local model or token, so any local
     * sign-out steps belong to the observer's handling.
     */
    public void quit(BaseObserver<BaseResponse,Object> observer){
        JSONObject json = new JSONObject();
        String message = "";
        try {
            json.put("access_token", App.getModel().getAccess_token());
            message = MyApi.getInstance().generateMessage("Member", "1014", json);
        } catch (Exception e) {
            e.printStackTrace();
        }
        OkGoBuilder.getInstance()
                .json(message)
                .cls(BaseResponse.class)
                .callback(observer)
                .build();

    }
    /**
     * Token-only request whose observer receives the ShareBean shape.
     */
    public void share(BaseObserver<BaseResponse,ShareBean> observer){
        JSONObject json = new JSONObject();
        String message = "";
        try {
            json.put("access_token", App.getModel().getAccess_token());
            message = MyApi.getInstance().generateMessage("Member", "1015", json);
        } catch (Exception e) {
            e.printStackTrace();
        }
        OkGoBuilder.getInstance()
                .json(message)
                .cls(BaseResponse.class)
                .callback(observer)
                .build();

    }
    /**
     * Reads binding details under "Wallet" with only the token; the actual bind calls are bindWx
     * and bindAli below.
     */
    public void bingAliInfo(BaseObserver<BaseResponse, BindAliInfoBean> observer) {

        JSONObject json = new JSONObject();
        String message = "";
        try {
            json.put("access_token", App.getModel().getAccess_token());
            message = MyApi.getInstance().generateMessage("Wallet", "1012", json);
        } catch (Exception e) {
            e.printStackTrace();
        }
        OkGoBuilder.getInstance()
                .json(message)
                .cls(BaseResponse.class)
                .callback(observer)
                .build();
    }
    /**
     * All five profile fields are strings, sex included. Any one passed as null is dropped from
     * the payload by put instead of being sent empty.
     */
    public void bindWx(String openid, String nickname, String sex, String headimgurl, String unionid, BaseObserver<BaseResponse, Object> observer) {

        JSONObject json = new JSONObject();
        String message = "";
        try {
            json.put("access_token", App.getModel().getAccess_token());
            json.put("openid", openid);
            json.put("nickname", nickname);
            json.put("sex", sex);
            json.put("headimgurl", headimgurl);
            json.put("unionid", unionid);
            message = MyApi.getInstance().generateMessage("Wallet", "1003", json);
        } catch (Exception e) {
            e.printStackTrace();
        }
        OkGoBuilder.getInstance()
                .json(message)
                .cls(BaseResponse.class)
                .callback(observer)
                .build();
    }
    /**
     * Sends a single code string with the token under "Wallet"; any earlier step that yields this
     * code is up to the caller.
     */
    public void bindAli(String code, BaseObserver<BaseResponse, Object> observer) {

        JSONObject json = new JSONObject();
        String message = "";
        try {
            json.put("access_token", App.getModel().getAccess_token());
            json.put("code", code);
            message = MyApi.getInstance().generateMessage("Wallet", "1004", json);
        } catch (Exception e) {
            e.printStackTrace();
        }
        OkGoBuilder.getInstance()
                .json(message)
                .cls(BaseResponse.class)
                .callback(observer)
                .build();
    }
    /**
     * money is a string, so the amount keeps whatever format the caller supplies, for example
     * "12.50", with no parsing or rounding here. type is an int, and source is fixed at 1.
     */
    public void cash(String money, int type,BaseObserver<BaseResponse,Object> observer){
        JSONObject json = new JSONObject();
        String message = "";
        try {
            json.put("access_token", App.getModel().getAccess_token());
            json.put("money", money);
            json.put("type", type);
            json.put("source", 1);
            message = MyApi.getInstance().generateMessage("Wallet", "1005", json);
        } catch (Exception e) {
            e.printStackTrace();
        }
        OkGoBuilder.getInstance()
                .json(message)
                .cls(BaseResponse.class)
                .callback(observer)
                .build();

    }
    /**
     * The parameter is named pageSize but is sent under the key page_size, matching messageList,
     * billDetail and mySub.
     */
    public void cashDetail(int page,int pageSize,BaseObserver<BaseResponse,CashDetailBean> observer){
        JSONObject json = new JSONObject();
        String message = "";
        try {
            json.put("access_token", App.getModel().getAccess_token());
            json.put("page", page);
            json.put("page_size", pageSize);
            message = MyApi.getInstance().generateMessage("Wallet", "1006", json);
        } catch (Exception e) {
            e.printStackTrace();
        }
        OkGoBuilder.getInstance()
                .json(message)
                .cls(BaseResponse.class)
                .callback(observer)
                .build();

    }

    /**
     * Same paging payload as cashDetail under the next "Wallet" code; only the code and the
     * BillDetailBean observer differ.
     */
    public void billDetail(int page,int pageSize,BaseObserver<BaseResponse,BillDetailBean> observer){
        JSONObject json = new JSONObject();
        String message = "";
        try {
            json.put("access_token", App.getModel().getAccess_token());
            json.put("page", page);
            json.put("page_size", pageSize);
            message = MyApi.getInstance().generateMessage("Wallet", "1007", json);
        } catch (Exception e) {
            e.printStackTrace();
        }
        OkGoBuilder.getInstance()
                .json(message)
                .cls(BaseResponse.class)
                .callback(observer)
                .build();

    }
    /**
     * Same paging payload again, this time with a MySubBean observer.
     */
    public void mySub(int page,int pageSize,BaseObserver<BaseResponse,MySubBean> observer){
        JSONObject json = new JSONObject();
        String message = "";
        try {
            json.put("access_token", App.getModel().getAccess_token());
            json.put("page", page);
            json.put("page_size", pageSize);
            message = MyApi.getInstance().generateMessage("Wallet", "1008", json);
        } catch (Exception e) {
            e.printStackTrace();
        }
        OkGoBuilder.getInstance()
                .json(message)
                .cls(BaseResponse.class)
                .callback(observer)
                .build();

    }
    /**
     * Token-only "Wallet" request whose observer receives MyConponsBean.
     */
    public void myConpons(BaseObserver<BaseResponse,MyConponsBean> observer){
        JSONObject json = new JSONObject();
        String message = "";
        try {
            json.put("access_token", App.getModel().getAccess_token());
            message = MyApi.getInstance().generateMessage("Wallet", "1009", json);
        } catch (Exception e) {
            e.printStackTrace();
        }
        OkGoBuilder.getInstance()
                .json(message)
                .cls(BaseResponse.class)
                .callback(observer)
                .build();

    }

    /**
     * Same token-only payload as myConpons under the next code; the observer type is the only
     * other difference.
     */
    public void invalidCoupons(BaseObserver<BaseResponse,InvalidCouponsBean> observer){
        JSONObject json = new JSONObject();
        String message = "";
        try {
            json.put("access_token", App.getModel().getAccess_token());
            message = MyApi.getInstance().generateMessage("Wallet", "1010", json);
        } catch (Exception e) {
            e.printStackTrace();
        }
        OkGoBuilder.getInstance()
                .json(message)
                .cls(BaseResponse.class)
                .callback(observer)
                .build();

    }

    /**
     * Lists saved routes with only the token. addLuxian, editLuxian and deleteLuXian below change
     * the same data.
     */
    public void luxianList(BaseObserver<BaseResponse,LuXianListBean> observer){
        JSONObject json = new JSONObject();
        String message = "";
        try {
            json.put("access_token", App.getModel().getAccess_token());
            message = MyApi.getInstance().generateMessage("Member", "1016", json);
        } catch (Exception e) {
            e.printStackTrace();
        }
        OkGoBuilder.getInstance()
                .json(message)
                .cls(BaseResponse.class)
                .callback(observer)
                .build();

    }

    /**
     * Start and end each carry local, address, longitude and latitude. Coordinates travel as
     * strings, so nothing here parses them or checks their ranges, and a null one is dropped by
     * put.
     */
    public void addLuxian(String title, String start_local, String start_address, String start_longitude, String start_latitude,
                          String end_local,String end_address,String end_longitude,String end_latitude,BaseObserver<BaseResponse,Object> observer){
        JSONObject json = new JSONObject();
        String message = "";
        try {
            json.put("access_token", App.getModel().getAccess_token());
            json.put("title", title);
            json.put("start_local", start_local);
            json.put("start_address", start_address);
            json.put("start_longitude", start_longitude);
            json.put("start_latitude", start_latitude);
            json.put("end_local", end_local);
            json.put("end_address", end_address);
            json.put("end_longitude", end_longitude);
            json.put("end_latitude", end_latitude);
            message = MyApi.getInstance().generateMessage("Member", "1017", json);
        } catch (Exception e) {
            e.printStackTrace();
        }
        OkGoBuilder.getInstance()
                .json(message)
                .cls(BaseResponse.class)
                .callback(observer)
                .build();

    }
    /**
     * Same ten fields as addLuxian plus route_id. The code here is 1019 while deleteLuXian uses
     * 1018, so the codes do not follow method order and each pair has to be checked when copying.
     */
    public void editLuxian(String route_id,String title, String start_local, String start_address, String start_longitude, String start_latitude,
                          String end_local,String end_address,String end_longitude,String end_latitude,BaseObserver<BaseResponse,Object> observer){
        JSONObject json = new JSONObject();
        String message = "";
        try {
            json.put("access_token", App.getModel().getAccess_token());
            json.put("route_id", route_id);
            json.put("title", title);
            json.put("start_local", start_local);
            json.put("start_address", start_address);
            json.put("start_longitude", start_longitude);
            json.put("start_latitude", start_latitude);
            json.put("end_local", end_local);
            json.put("end_address", end_address);
            json.put("end_longitude", end_longitude);
            json.put("end_latitude", end_latitude);
            message = MyApi.getInstance().generateMessage("Member", "1019", json);
        } catch (Exception e) {
            e.printStackTrace();
        }
        OkGoBuilder.getInstance()
                .json(message)
                .cls(BaseResponse.class)
                .callback(observer)
                .build();

    }
    /**
     * Sends only the token and route_id; the id is whatever the route list returned.
     */
    public void deleteLuXian(String route_id,BaseObserver<BaseResponse,Object> observer){
        JSONObject json = new JSONObject();
        String message = "";
        try {
            json.put("access_token", App.getModel().getAccess_token());
            json.put("route_id", route_id);
            message = MyApi.getInstance().generateMessage("Member", "1018", json);
        } catch (Exception e) {
            e.printStackTrace();
        }
        OkGoBuilder.getInstance()
                .json(message)
                .cls(BaseResponse.class)
                .callback(observer)
                .build();

    }

    /**
     * Token-only request for the saved address list; the add, edit and delete calls below change
     * the same data.
     */
    public void myAddressList(BaseObserver<BaseResponse, MyAddressBean> observer){
        JSONObject json = new JSONObject();
        String message = "";
        try {
            json.put("access_token", App.getModel().getAccess_token());
            message = MyApi.getInstance().generateMessage("Member", "1020", json);
        } catch (Exception e) {
            e.printStackTrace();
        }
        OkGoBuilder.getInstance()
                .json(message)
                .cls(BaseResponse.class)
                .callback(observer)
                .build();

    }

    /**
     * Seven caller fields go in as strings, coordinates included, with no check or formatting.
     * floor and the contact details are optional only in the sense that a null value is left out
     * of the payload.
     */
    public void addAddress(String local,String address,String longitude,String latitude,String floor,String contact_man,String contact_mobile,
                           BaseObserver<BaseResponse,Object> observer){
        JSONObject json = new JSONObject();
        String message = "";
        try {
            json.put("access_token", App.getModel().getAccess_token());
            json.put("local", local);
            json.put("address", address);
            json.put("longitude", longitude);
            json.put("latitude", latitude);
            json.put("floor", floor);
            json.put("contact_man", contact_man);
            json.put("contact_mobile", contact_mobile);
            message = MyApi.getInstance().generateMessage("Member", "1021", json);
        } catch (Exception e) {
            e.printStackTrace();
        }
        OkGoBuilder.getInstance()
                .json(message)
                .cls(BaseResponse.class)
                .callback(observer)
                .build();

    }
    /**
     * Same fields as addAddress plus address_id. Like the route calls, edit uses 1023 while delete
     * uses 1022.
     */
    public void editAddress(String address_id,String local,String address,String longitude,String latitude,String floor,String contact_man,String contact_mobile,
                           BaseObserver<BaseResponse,Object> observer){
        JSONObject json = new JSONObject();
        String message = "";
        try {
            json.put("access_token", App.getModel().getAccess_token());
            json.put("address_id", address_id);
            json.put("local", local);
            json.put("address", address);
            json.put("longitude", longitude);
            json.put("latitude", latitude);
            json.put("floor", floor);
            json.put("contact_man", contact_man);
            json.put("contact_mobile", contact_mobile);
            message = MyApi.getInstance().generateMessage("Member", "1023", json);
        } catch (Exception e) {
            e.printStackTrace();
        }
        OkGoBuilder.getInstance()
                .json(message)
                .cls(BaseResponse.class)
                .callback(observer)
                .build();

    }

    /**
     * Sends only the token and address_id.
     */
    public void deleteAddress(String address_id,BaseObserver<BaseResponse,Object> observer){
        JSONObject json = new JSONObject();
        String message = "";
        try {
            json.put("access_token", App.getModel().getAccess_token());
            json.put("address_id", address_id);
            message = MyApi.getInstance().generateMessage("Member", "1022", json);
        } catch (Exception e) {
            e.printStackTrace();
        }
        OkGoBuilder.getInstance()
                .json(message)
                .cls(BaseResponse.class)
                .callback(observer)
                .build();

    }

    /**
     * Token-only request whose observer receives InviteFriendBean.
     */
    public void inviteFriend(BaseObserver<BaseResponse, InviteFriendBean> observer) {

        JSONObject json = new JSONObject();
        String message = "";
        try {
            json.put("access_token", App.getModel().getAccess_token());
            message = MyApi.getInstance().generateMessage("Member", "1034", json);
        } catch (Exception e) {
            e.printStackTrace();
        }
        OkGoBuilder.getInstance()
                .json(message)
                .cls(BaseResponse.class)
                .callback(observer)
                .build();
    }
    /**
     * type is an int while content and cert are strings. Only cert may be left out, as the check
     * below shows.
     */
    public void yiJian(int type, String content, String cert, BaseObserver<BaseResponse, Object> observer) {

        JSONObject json = new JSONObject();
        String message = "";
        try {
            json.put("access_token", App.getModel().getAccess_token());
            json.put("type", type);
            json.put("content", content);

            // TextUtils.isEmpty is true for both null and "", so cert is added only when it has
            // text. With cert "a.jpg" the payload has four keys; with null or "" it has three.
            if (!TextUtils.isEmpty(cert)) {
                json.put("cert", cert);
            }
            message = MyApi.getInstance().generateMessage("Member", "1033", json);
        } catch (Exception e) {
            e.printStackTrace();
        }
        OkGoBuilder.getInstance()
                .json(message)
                .cls(BaseResponse.class)
                .callback(observer)
                .build();
    }
    /**
     * Multipart upload instead of a JSON message. It posts to HttpApi.BASEURLUPDATA with the file
     * under the "video" field and the token as a form field.
     */
    public void uploadVideo(File file, BaseObserver<BaseResponse, UploadEntity> observer) {
        // The file object goes into HttpParams as a file part. Its size and type are not checked
        // here.
        HttpParams params = new HttpParams();
        params.put("video", file);
        // Reads the token through App.model, not App.getModel().
        params.put("access_token", App.model.getAccess_token());
        // Unlike the JSON methods, no try/catch wraps this chain. A null App.model or an exception
        // from the builder goes straight back to the caller instead of being printed.
        OkGoBuilder.getInstance()
                .url(HttpApi.BASEURLUPDATA)
                .cls(BaseResponse.class)
                .params(params)
                .callback(observer)
                .uploadRequest();
    }

    /**
     * Same multipart upload as uploadVideo, but the file goes under the "image" field. The token
     * is also read through App.model, with no try/catch.
     */
    public void uploadImg(File file, BaseObserver<BaseResponse, UploadEntity> observer) {
        HttpParams params = new HttpParams();
        params.put("image", file);
        params.put("access_token", App.model.getAccess_token());
        OkGoBuilder.getInstance()
                .url(HttpApi.BASEURLUPDATA)
                .cls(BaseResponse.class)
                .params(params)
                .callback(observer)
                .uploadRequest();
    }

    /**
     * Token-only request for the unit list; the observer is typed for DanWeiListbean.
     */
    public void unitChargeList(BaseObserver<BaseResponse, DanWeiListbean> observer) {

        JSONObject json = new JSONObject();
        String message = "";
        try {
            json.put("access_token", App.getModel().getAccess_token());
            message = MyApi.getInstance().generateMessage("Member", "1029", json);
        } catch (Exception e) {
            e.printStackTrace();
        }
        OkGoBuilder.getInstance()
                .json(message)
                .cls(BaseResponse.class)
                .callback(observer)
                .build();
    }
    /**
     * All seven unit fields are strings sent as given, license included. The observer is typed for
     * AddUnitBean, the same as editUnitCharge.
     */
    public void addUnitCharge(String company, String legal_person, String credit_code, String name, String mobile,
                              String address, String license, BaseObserver<BaseResponse, AddUnitBean> observer) {

        JSONObject json = new JSONObject();
        String message = "";
        try {
            json.put("access_token", App.getModel().getAccess_token());
            json.put("company", company);
            json.put("legal_person", legal_person);
            json.put("credit_code", credit_code);
            json.put("name", name);
            json.put("mobile", mobile);
            json.put("address", address);
            json.put("license", license);
            message = MyApi.getInstance().generateMessage("Member", "1030", json);
        } catch (Exception e) {
            e.printStackTrace();
        }
        OkGoBuilder.getInstance()
                .json(message)
                .cls(BaseResponse.class)
                .callback(observer)
                .build();
    }

    /**
     * Same seven fields as addUnitCharge plus unit_id, sent under its own "Member" code. The
     * unit_id key is put right after the token, but JSON key order has no bearing on the lookup.
     */
    public void editUnitCharge(String unit_id,String company, String legal_person, String credit_code, String name, String mobile,
                              String address, String license, BaseObserver<BaseResponse, AddUnitBean> observer) {

        JSONObject json = new JSONObject();
        String message = "";
        try {
            json.put("access_token", App.getModel().getAccess_token());
            json.put("unit_id", unit_id);
            json.put("company", company);
            json.put("legal_person", legal_person);
            json.put("credit_code", credit_code);
            json.put("name", name);
            json.put("mobile", mobile);
            json.put("address", address);
            json.put("license", license);
            message = MyApi.getInstance().generateMessage("Member", "1032", json);
        } catch (Exception e) {
            e.printStackTrace();
        }
        OkGoBuilder.getInstance()
                .json(message)
                .cls(BaseResponse.class)
                .callback(observer)
                .build();
    }

    public void driverRecruit(BaseObserver<BaseResponse, RecruitBean> observer) {

        JSONObject json = new JSONObject();
        String message = "";
        try {
            json.put("access_token", App.getModel().getAccess_token());
            // source is fixed at 1, matching cashInfo and cash, and is sent here under the
            // "Member" module rather than "Wallet".
            json.put("source", 1);
            message = MyApi.getInstance().generateMessage("Member", "1035", json);
        } catch (Exception e) {
            e.printStackTrace();
        }
        OkGoBuilder.getInstance()
                .json(message)
                .cls(BaseResponse.class)
                .callback(observer)
                .build();
    }
}
