/*
 * Holds shared String constants and no behaviour: an access_token name, module group names such as
 * "Shop" and "Order", and four-digit interface codes, each stored as a String rather than a
 * number.
 */
package com.sytero.user.base;

/**
 * Every member is public static final and set from a literal, so each is a compile-time constant.
 * Java copies the value into each class that uses it, so changing one means recompiling those
 * classes too. ACCESS_TOKEN has the same text as the stored-token key in BaseSharedPreference, but
 * the two constants are separate, and changing one does not change the other.
 */
public class HttpCST {

    //通用
    public static final String ACCESS_TOKEN = "access_token";
    //默认组名
    public static final String MODULE_SHOP = "Shop";
    /**
     * Each group name is a separate literal, and nothing in this class links an interface code to
     * a module name.
     */
    public static final String MODULE_WALLET = "Wallet";
    public static final String MODULE_MEMBER = "Member";
    public static final String MODULE_ORDER = "Order";
    public static final String MODULE_NOTICE = "Notice";
    public static final String MODULE_ACTIVITY = "Activity";
    public static final String MODULE_ADDRESS = "Address";
    public static final String MODULE_UTILS = "Utils";

    /**
     * token
     */
    public static final String INTFC_1001 = "1001";
    /**
     * 获取城市列表
     */
    public static final String INTFC_1002 = "1002";
    /**
     * 获取区域列表
     */
    public static final String INTFC_1003 = "1003";
    /**
     * 重新定位
     */
    public static final String INTFC_1004 = "1004";


    /**
     * 轮播
     */
    public static final String INTFC_1005 = "1005";
    /**
     * 导航
     */
    public static final String INTFC_1006 = "1006";
    /**
     * 银行卡列表
     */
    public static final String INTFC_1007 = "1007";
    /**
     * 店铺数据
     */
    public static final String INTFC_1008 = "1008";
    /**
     * 商品分类
     */
    public static final String INTFC_1009 = "1009";
    /**
     * 店铺商品列表
     */
    public static final String INTFC_1010 = "1010";
    /**
     * 活动专区商品
     */
    public static final String INTFC_1011 = "1011";
    /**
     * 添加收货地址
     */
    public static final String INTFC_1012 = "1012";
    /**
     * 删除收货地址
     */
    public static final String INTFC_1013 = "1013";
    /**
     * 修改收货地址
     */
    public static final String INTFC_1014 = "1014";
    /**
     * 足迹
     */
    public static final String INTFC_1015 = "1015";
    /**
     * 获取省市编号
     */
    public static final String INTFC_1016 = "1016";
    /**
     * 地址详情
     */
    public static final String INTFC_1017 = "1017";
    /**
     * 选择地址
     */
    public static final String INTFC_1018 = "1018";
    /**
     * 收货地址列表
     */
    public static final String INTFC_1019 = "1019";
    /**
     * 搜索商品
     */
    public static final String INTFC_1020 = "1020";
    /**
     * 搜索信息
     */
    public static final String INTFC_1021 = "1021";
    /**
     * 店铺商品详情
     */
    public static final String INTFC_1022 = "1022";
    /**
     * 图片列表新闻
     */
    public static final String INTFC_1023 = "1023";
    /**
     * 文章列表
     */
    public static final String INTFC_1024 = "1024";
    /**
     * 新闻分类
     */
    public static final String INTFC_1025 = "1025";
    /**
     * 新闻列表
     */
    public static final String INTFC_1026 = "1026";
    /**
     * 活动
     */
    public static final String INTFC_1027 = "1027";
    /**
     * 活动详情
     */
    public static final String INTFC_1028 = "1028";
    /**
     * 分享
     */
    public static final String INTFC_1029 = "1029";
    /**
     * 添加店铺收藏
     */
    public static final String INTFC_1030 = "1030";
    /**
     * 删除店铺收藏
     */
    public static final String INTFC_1031 = "1031";
    /**
     * 收藏店铺列表
     */
    public static final String INTFC_1032 = "1032";
    /**
     * 消息列表
     */
    public static final String INTFC_1033 = "1033";
    /**
     * 删除消息
     */
    public static final String INTFC_1034 = "1034";
    /**
     * 添加商品收藏
     */
    public static final String INTFC_1035 = "1035";
    /**
     * 删除商品收藏
     */
    public static final String INTFC_1036 = "1036";
    /**
     * 商品收藏列表
     */
    public static final String INTFC_1037 = "1037";
    /**
     * 取消订单
     */
    public static final String INTFC_1038 = "1038";
    /**
     * 确认订单
     */
    public static final String INTFC_1039 = "1039";
    /**
     * 商品评论
     */
    public static final String INTFC_1040 = "1040";
    /**
     * 插入订单
     */
    public static final String INTFC_1041 = "1041";
    /**
     * 支付订单
     */
    public static final String INTFC_1042 = "1042";
    /**
     * 订单详情
     */
    public static final String INTFC_1043 = "1043";
    /**
     * 充值
     */
    public static final String INTFC_1044 = "1044";
    /**
     * 充值套餐
     */
    public static final String INTFC_1045 = "1045";
    /**
     * 充值余额变动
     */
    public static final String INTFC_1046 = "1046";
    /**
     * 消费红包金
     */
    public static final String INTFC_1047 = "1047";
    /**
     * 余额币变动
     */
    public static final String INTFC_1048 = "1048";
    /**
     * 报错商品分类
     */
    public static final String INTFC_1049 = "1049";
    /**
     * 用户信息
     */
    public static final String INTFC_1050 = "1050";
    /**
     * 配件属性
     */
    public static final String INTFC_1051 = "1051";
    /**
     * 搜索标签
     */
    public static final String INTFC_1052 = "1052";
    /**
     * 搜索商品列表
     */
    public static final String INTFC_1053 = "1053";
    /**
     * 品牌
     */
    public static final String INTFC_1054 = "1054";
    /**
     * 车型
     */
    public static final String INTFC_1055 = "1055";
    /**
     * 品牌配件
     */
    public static final String INTFC_1056 = "1056";
    /**
     * 购物车数量
     */
    public static final String INTFC_1057 = "1057";
    /**
     * 购物车店铺列表
     */
    public static final String INTFC_1058 = "1058";
    /**
     * 添加指定商品到购物车
     */
    public static final String INTFC_1059 = "1059";
    /**
     * 唤醒微信支付
     */
    public static final String INTFC_1064 = "1064";
    /**
     * 唤醒支付宝支付
     */
    public static final String INTFC_1065 = "1065";
    /**
     * 消费收款
     */
    public static final String INTFC_1066 = "1066";






}
