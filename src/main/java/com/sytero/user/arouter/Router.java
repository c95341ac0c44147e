/*
 * Holds the constants used to navigate between pages: int request codes 1001 to 1017, two intent
 * keys for a page to open later, and the route path strings given to the router. Paths are built
 * from a group prefix and a page name, so each string must equal the path in the target page's
 * @Route annotation or navigation cannot find that page. The class has only static constants.
 */
package com.sytero.user.arouter;

public final class Router {
    /**
     * Request code 1001; the REQUEST_ constants that follow continue the sequence up to 1017, each
     * name carrying its own value, so new codes must not reuse any of these numbers.
     */
    public static final int NEED_LOGIN = 1001;  //需要登录
    public static final int REQUEST_1002 = 1002;
    public static final int REQUEST_1003 = 1003;
    public static final int REQUEST_1004 = 1004;
    public static final int REQUEST_1005 = 1005;
    public static final int REQUEST_1006 = 1006;
    public static final int REQUEST_1007 = 1007;
    public static final int REQUEST_1008 = 1008;
    public static final int REQUEST_1009 = 1009;
    public static final int REQUEST_1010 = 1010;
    public static final int REQUEST_1011 = 1011;
    public static final int REQUEST_1012 = 1012;
    public static final int REQUEST_1013 = 1013;
    public static final int REQUEST_1014 = 1014;
    public static final int REQUEST_1015 = 1015;
    public static final int REQUEST_1016 = 1016;
    public static final int REQUEST_1017 = 1017;
    /**
     * JUMP_PATH and JUMP_BUNDLE are paired keys: one for the route path string of the next page
     * and one for the Bundle handed to that page.
     */
    public static final String JUMP_PATH = "jumpPath";  //将跳转的页面
    public static final String JUMP_BUNDLE = "jumpBundle";//将跳转的页面携带的Bundle参数
    /**
     * Each prefix starts and ends with a slash, so a path is prefix plus page name, for example
     * "/entrance/" + "LoginActivity" gives "/entrance/LoginActivity", with the first segment as
     * the router's group.
     */
    private static final String entrance = "/entrance/";
    private static final String home = "/home/";
    private static final String mine = "/mine/";
    /********************
     * 入口模块
     ****************/

    public static final String SimpleWebViewActivity = entrance + "SimpleWebViewActivity";
    public static final String CellPhoneActivity = entrance + "CellPhoneActivity";
    public static final String LoginActivity = entrance + "LoginActivity";

    /*******
     * 主界面
     *
     *************/
    public static final String JPTabMainActivity = "/main/JPTabMainActivity";

    public static final String WebViewActivity = "/webview/WebViewActivity";

    /**************
     * 首页
     *************/

    public static final String LookUpActivity = home + "LookUpActivity";//查抄页面
    public static final String AddLookUpActivity = home + "AddLookUpActivity";//添加查抄页面
    public static final String AddUnitChargeActivity = home + "AddUnitChargeActivity";
    public static final String ChooseCityActivity = home + "ChooseCityActivity";//选择城市页面
    public static final String ServiceActivity = home + "ServiceActivity";//服务界面
    public static final String ChooseDriverActivity = home + "ChooseDriverActivity";//选择司机界面
    public static final String CarInfoActivity = home + "CarInfoActivity";//车型详情
    public static final String GoodsTypeActivity = home + "GoodsTypeActivity";//货源类型
    public static final String ChooseAddressActivity = home + "ChooseAddressActivity";//选择地址
    public static final String FeesDescription = home + "FeesDescription";//费用说明界面
    public static final String UnitChargeActivity = home + "UnitChargeActivity";//单价填写界面
    public static final String ConfirmOrderActivity = home + "ConfirmOrderActivity";//确认订单
    public static final String DriverInfoActivity = home + "DriverInfoActivity";//司机详情页面
    public static final String OrderInfoActivity = home + "OrderInfoActivity";//下单追踪界面
    public static final String CancelReasonActivity = home + "CancelReasonActivity";//取消原因
    public static final String AlreadyCancelActivity = home + "AlreadyCancelActivity";//已取消页面
    public static final String OrderFinishActivity = home + "OrderFinishActivity";//订单完成页面
    public static final String CollectionDriverActivity = home + "CollectionDriverActivity";//收藏司机
    public static final String CouponsActivity = home + "CouponsActivity";//选择优惠券
    public static final String OrderExtraActivity = home + "OrderExtraActivity";//杂费页面
    public static final String PayActivity = home + "PayActivity";//支付

    /*************
     *我的
     * *************/

    public static final String MyAddressActivity = mine + "MyAddressActivity";//地址管理
    public static final String AddAddressActivity = mine + "AddAddressActivity";//添加地址
    public static final String MapAddressActivity = mine + "MapAddressActivity";//地址选择
    public static final String MySubActivity = mine + "MySubActivity";//我的发包
    public static final String MyConponsActivity = mine + "MyConponsActivity";//优惠券
    public static final String InvalidCouponsActivity = mine + "InvalidCouponsActivity";//失效优惠券
    public static final String AccountActivity = mine + "AccountActivity";//账户余额
    public static final String BillDetailActivity = mine + "BillDetailActivity";//账单明细
    public static final String CashActivity = mine + "CashActivity";//提现
    public static final String CashDetailActivity = mine + "CashDetailActivity";//提现明细
    public static final String MyInfoActivity = mine + "MyInfoActivity";//个人信息
    public static final String EditNameActivity = mine + "EditNameActivity";//编辑名字
    public static final String MessageActivity = mine + "MessageActivity";//消息
    public static final String SettingActivity = mine + "SettingActivity";//设置
    public static final String KeFuActivity = mine + "KeFuActivity";//客服
    public static final String ChooseRouteActivity = mine + "ChooseRouteActivity";//选择常用线路
    public static final String CommonRouteActivity = mine + "CommonRouteActivity";//常用线路
    public static final String DriverRecruitActivity = mine + "DriverRecruitActivity";//邀请司机
    public static final String MessageInfoActivity = mine + "MessageInfoActivity";//消息详情
    public static final String PackActivity = mine + "PackActivity";//打包示意图
    public static final String RealNameActivity = mine + "RealNameActivity";//实名认证
    public static final String ChangePhoneActivity = mine + "ChangePhoneActivity";//更换手机号
    public static final String YiJianActivity = mine + "YiJianActivity";//意见反馈




}
