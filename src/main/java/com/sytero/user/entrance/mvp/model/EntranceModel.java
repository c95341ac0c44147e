/*
 * Builds and sends every entrance-related request to the server. Each method fills a JSONObject
 * with its arguments, wraps it with MyApi.generateMessage under a module name and request code,
 * and hands the string to OkGoBuilder with BaseResponse as the response class. Results never come
 * back as return values; they reach the caller only through the BaseObserver passed in, which is
 * typed by the bean it expects. bindJpush reads the access token from App.getModel(), so a login
 * that stores the token there has to run first.
 */
package com.sytero.user.entrance.mvp.model;

import com.sytero.user.base.App;
import com.sytero.user.component_base.okgo.BaseObserver;
import com.sytero.user.component_base.okgo.BaseResponse;
import com.sytero.user.component_base.okgo.MyApi;
import com.sytero.user.component_base.okgo.OkGoBuilder;
import com.sytero.user.entrance.bean.GlobalConfigEntity;
import com.sytero.user.entrance.bean.LoginBean;
import com.sytero.user.entrance.bean.LoginWeBean;
import com.sytero.user.entrance.bean.ShouFeiBean;
import com.sytero.user.entrance.bean.TuCodeBean;
import com.sytero.user.entrance.bean.UpdateBean;

import org.json.JSONObject;

public class EntranceModel {
    /**
     * Shared instance created lazily by getInstance; the class has no other fields, so all callers
     * share one stateless model.
     */
    private static EntranceModel entranceModel;

    public static EntranceModel getInstance() {
        // The instance is created on the first call and returned unchanged on every later call.
        if (entranceModel == null){
            entranceModel = new EntranceModel();
        }
        return entranceModel;
    }

    /**
     * 服务器端全局配置数据
     */
    public void getGlobalConfigData(BaseObserver<BaseResponse,GlobalConfigEntity> baseObserver){
        // This request takes no parameters, so an empty JSON body is wrapped and sent.
        JSONObject jsonObject = new JSONObject();
        String message="";
        try{
            // generateMessage combines module name, request code and body into the string that is
            // sent. Any exception thrown here is only printed, and the request below is still
            // built.
            message = MyApi.getInstance().generateMessage("Utils","1003",jsonObject);
        }catch (Exception e){
            e.printStackTrace();;
        }
        // The reply, parsed as BaseResponse, goes to baseObserver; nothing is returned to the
        // caller.
        OkGoBuilder.getInstance()
                .json(message)
                .cls(BaseResponse.class)
                .callback(baseObserver)
                .build();
    }

    /**
     * 手机快捷登录
     */
    public void loginPhone(String mobile, String smscode, BaseObserver<BaseResponse,LoginWeBean> baseObserver){
        JSONObject jsonObject = new JSONObject();
        String message="";
        try{
            jsonObject.put("mobile",mobile);
            // The SMS code goes under the key captcha, the same key cellPhone uses.
            jsonObject.put("captcha",smscode);
            message = MyApi.getInstance().generateMessage("Member","1001",jsonObject);
        }catch (Exception e){
            e.printStackTrace();;
        }
        OkGoBuilder.getInstance()
                .json(message)
                .cls(BaseResponse.class)
                .callback(baseObserver)
                .build();
    }

    /**
     * 微信登录
     * @param openid
     * @param nickname
     * @param sex
     * @param headimgurl
     * @param unionid
     */
    public void loginWeChat(String openid, String nickname, String sex, String headimgurl, String unionid, BaseObserver<BaseResponse,LoginWeBean> baseObserver){
        JSONObject jsonObject = new JSONObject();
        String message="";
        try{
            jsonObject.put("openid",openid);
            jsonObject.put("nickname",nickname);
            jsonObject.put("sex",sex);
            jsonObject.put("headimgurl",headimgurl);
            jsonObject.put("unionid",unionid);
            // All five WeChat profile fields are sent as strings, sex included, under the same
            // names as the parameters.
            message = MyApi.getInstance().generateMessage("Member","1002",jsonObject);
        }catch (Exception e){
            e.printStackTrace();;
        }
        OkGoBuilder.getInstance()
                .json(message)
                .cls(BaseResponse.class)
                .callback(baseObserver)
                .build();
    }

    /**
     * 微信登陆绑定手机
     */
    public void cellPhone(String temporary_id,String mobile, String smscode, BaseObserver<BaseResponse,LoginBean> baseObserver){
        JSONObject jsonObject = new JSONObject();
        String message="";
        try{
            // The binding sends temporary_id along with mobile and captcha. The reply is read as a
            // LoginBean, not as the LoginWeBean of the other two login calls.
            jsonObject.put("temporary_id",temporary_id);
            jsonObject.put("mobile",mobile);
            jsonObject.put("captcha",smscode);
            message = MyApi.getInstance().generateMessage("Member","1003",jsonObject);
        }catch (Exception e){
            e.printStackTrace();;
        }
        OkGoBuilder.getInstance()
                .json(message)
                .cls(BaseResponse.class)
                .callback(baseObserver)
                .build();
    }

    /**
     * 发送验证码
     * @param mobile 手机号
     * @param type 1 手机快捷登录/注册 2 微信绑定手机
     */
    public void sendCode(String mobile,int type, BaseObserver<BaseResponse,Object> baseObserver){
        JSONObject jsonObject = new JSONObject();
        String message="";
        try{
            jsonObject.put("mobile",mobile);
            // type is sent as a JSON number. CellPhonePresenter always passes 2, and
            // LoginPresenter passes its caller's value.
            jsonObject.put("type",type);
            message = MyApi.getInstance().generateMessage("Utils","1001",jsonObject);
        }catch (Exception e){
            e.printStackTrace();;
        }
        OkGoBuilder.getInstance()
                .json(message)
                .cls(BaseResponse.class)
                .callback(baseObserver)
                .build();
    }

    /**
     * 注册推广码验证
     * @param code
     */
    public void tuCode(String code, BaseObserver<BaseResponse,TuCodeBean> baseObserver){
        JSONObject jsonObject = new JSONObject();
        String message="";
        try{
            jsonObject.put("mobile",code);
            message = MyApi.getInstance().generateMessage("Utils","1003",jsonObject);
        }catch (Exception e){
            e.printStackTrace();;
        }
        OkGoBuilder.getInstance()
                .json(message)
                .cls(BaseResponse.class)
                .callback(baseObserver)
                .build();
    }

    /**
     * 绑定极光推送
     * @param deviceTokens
     */
    public void bindJpush(String deviceTokens, BaseObserver<BaseResponse,Object> baseObserver){
        JSONObject jsonObject = new JSONObject();
        String message="";
        try{
            // The token is read when the call is made, so the request carries whatever token the
            // last successful login stored.
            jsonObject.put("access_token", App.getModel().getAccess_token());
            jsonObject.put("device_tokens",deviceTokens);
            message = MyApi.getInstance().generateMessage("Member","1005",jsonObject);
        }catch (Exception e){
            e.printStackTrace();;
        }
        OkGoBuilder.getInstance()
                .json(message)
                .cls(BaseResponse.class)
                .callback(baseObserver)
                .build();
    }
    /**
     * app更新
     * @param version
     */
    public void appUpdate(String version, BaseObserver<BaseResponse, UpdateBean> baseObserver){
        JSONObject jsonObject = new JSONObject();
        String message="";
        try{
            // version is sent as a string, and the reply is read as an UpdateBean.
            jsonObject.put("version",version);

            message = MyApi.getInstance().generateMessage("Utils","1002",jsonObject);
        }catch (Exception e){
            e.printStackTrace();;
        }
        OkGoBuilder.getInstance()
                .json(message)
                .cls(BaseResponse.class)
                .callback(baseObserver)
                .build();
    }
    /**
     * 根据ID,获取套餐列表
     * @param cityId
     * @param carId
     */
    public void shouFei(String cityId, String carId, BaseObserver<BaseResponse, ShouFeiBean> baseObserver){
        JSONObject jsonObject = new JSONObject();
        String message="";
        try{
            // Both ids are sent as strings under city_id and car_id, and the reply is read as a
            // ShouFeiBean.
            jsonObject.put("city_id",cityId);
            jsonObject.put("car_id",carId);
            message = MyApi.getInstance().generateMessage("Utils","1005",jsonObject);
        }catch (Exception e){
            e.printStackTrace();;
        }
        OkGoBuilder.getInstance()
                .json(message)
                .cls(BaseResponse.class)
                .callback(baseObserver)
                .build();
    }
}
