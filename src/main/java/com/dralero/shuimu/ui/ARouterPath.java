/*
 * Builds route path strings by joining a private group prefix to a screen name; for example,
 * groupShop + "GoodsListActivity" gives "/main/shop/GoodsListActivity". Every prefix is a static
 * final String set from a literal, so each getter returns a constant expression that the compiler
 * folds into one string. The public constants at the end repeat some of these paths for places
 * that need a compile-time constant. Some screens are built from a group other than the section
 * heading they sit under, and some use literal paths with no group.
 */
package com.dralero.shuimu.ui;

public class ARouterPath {
    //登录注册
    private static final String groupLogin = "/main/login/";
    //主页
    private static final String groupHome = "/main/home/";
    //目检部分
    private static final String groupCheck = "/main/check/";
    //课程相关
    private static final String groupCourse = "/main/course/";
    //商城
    private static final String groupShop = "/main/shop/";
    //商城支付
    private static final String groupPay = "/main/";
    //用户
    private static final String groupMy = "/main/my/";

    //****************************   登录注册     ***************************************

    public static String getSignActivity() {
        // The login block shares groupLogin, so this gives "/main/login/SignActivity". Changing
        // groupLogin moves every path in the block at once.
        return groupLogin + "SignActivity";
    }
    //注册绑定手机号
    public static String getOtherPhoneLoginActivity() {
        return groupLogin + "OtherPhoneLoginActivity";
    }

    public static String getQuickLoginActivity() {
        return groupLogin + "QuickLoginActivity";
    }

    public static String getForgetPwdActivity() {
        return groupLogin + "ForgetPwdActivity";
    }

    public static String getLoginActivity() {
        return groupLogin + "LoginActivity";
    }

    public static String getRegisterActivity() {
        return groupLogin + "RegisterActivity";
    }

    public static String getLoginInputInfoActivity() {
        // Gives "/main/login/LoginInputInfoActivity".
        return groupLogin + "LoginInputInfoActivity";
    }

    //*****************************  主页     *****************************************

    public static String getMainActivity() {
        // The main screen sits directly under "/main", with no group segment, unlike the grouped
        // getters.
        return "/main/MainActivity";
    }

    /*
           会议通知,启动页推送
          */
    public static String getNotifyActivity() {
        // Built on the home group: "/main/home/NotifyActivity".
        return groupHome + "NotifyActivity";
    }

    /*
     搜索
    */
    public static String getSearchActivity() {
        // Search is built on groupCourse, not groupHome, so the path is
        // "/main/course/SearchActivity".
        return groupCourse + "SearchActivity";
    }

    /*
           详情页面---------该页是提供给外面跳转过来的
          */
    public static String getWebViewActivity() {
        // The four web view paths are literal strings placed directly under "/main/", outside any
        // group constant; a change to a group prefix does not reach them.
        return "/main/WebViewActivity";
    }
    /*
       详情页面---------显示顶部为正常---打开文章时使用
      */
    public static String getWebViewActivity2() {
        return "/main/WebViewActivity2";
    }
    //显示标题居中---并登录前回到登录页面
    public static String getWebViewActivityTitleCenter(){
        return "/main/WebViewActivityTitleCenter";
    }
    //隐私协议和注册协议---显示标题居中
    public static String getWebViewActivityTitleCenterPlatform(){
        return "/main/WebViewActivityTitleCenterPlatform";
    }

    public static String getHomeTypeDetailActivity() {//讲师详情
        // Gives "/main/home/HomeTypeDetailActivity", the same value as the HomeTypeDetailActivity
        // constant below.
        return groupHome + "HomeTypeDetailActivity";
    }

    public static String getShopDetailActivity() {//店铺详情
        return groupHome + "ShopDetailActivity";
    }

    public static String getHomeNotesDetailActivity() {//笔记详情
        return groupHome + "HomeNotesDetailActivity";
    }

    public static String getCreatePostActivity() {//发布
        // Poster screens add a "poster/" segment under the home group, for example
        // "/main/home/poster/CreatePostActivity". The report, post detail and address pickers use
        // the same segment.
        return groupHome + "poster/" + "CreatePostActivity";
    }

    public static String getPosterDetailActivity() {//发帖详情
        return groupHome + "poster/" + "PosterDetailActivity";
    }

    public static String getReportActivity() {//举报
        return groupHome + "poster/" + "ReportActivity";
    }

    public static String getPostDetailActivity() {
        return groupHome + "poster/" + "PostDetailActivity";
    }

    //目检
    public static String getCheckChooseActivity() {
        // The seven check screens all sit under "/main/check/"; only the first and the seventh
        // also have a constant at the end of the class.
        return groupCheck + "CheckChooseActivity";
    }

    public static String getCheckDetailsActivity() {
        return groupCheck + "CheckDetailsActivity";
    }

    public static String getCheckDetailsActivity2() {
        return groupCheck + "CheckDetailsActivity2";
    }
    public static String getCheckOneActivity() {
        return groupCheck + "CheckOneActivity";
    }

    public static String getCheckTwoActivity() {
    // Gives "/main/check/CheckTwoActivity".
    return groupCheck + "CheckTwoActivity";
}

    public static String getCheckThreeActivity() {
        return groupCheck + "CheckThreeActivity";
    }

    public static String getCheckFourActivity() {
        return groupCheck + "CheckFourActivity";
    }
    public static String getCheckFiveActivity() {
        return groupCheck + "CheckFiveActivity";
    }

    public static String getCheckSixActivity() {
        return groupCheck + "CheckSixActivity";
    }

    public static String getCheckSevenActivity() {
        return groupCheck + "CheckSevenActivity";
    }

    //商品搜索
    public static String getGoodsSearchActivity() {
        // Goods search is built on the shop group although it sits beside the check screens:
        // "/main/shop/GoodsSearchActivity".
        return groupShop + "GoodsSearchActivity";
    }

    //*******************************************课程相关**************************************************
    //课程详情
    public static String getCourseDetailsActivity() {
        // Course screens use groupCourse: "/main/course/CourseDetailsActivity".
        return groupCourse + "CourseDetailsActivity";
    }

    //课程列表
    public static String getCourseListActivity() {
        return groupCourse + "CourseListActivity";
    }


    //*******************************************商城**************************************************
    //礼品
    public static String getBBCardDetailActivity() {
        // Gift card screens belong to the shop group, for example
        // "/main/shop/BBCardDetailActivity".
        return groupShop + "BBCardDetailActivity";
    }

    //礼品
    public static String getPayCardDetailActivity() {
        return groupShop + "PayCardDetailActivity";
    }

    //商品列表
    public static String getGoodsListActivity() {
        return groupShop + "GoodsListActivity";
    }

    //商品详情
    public static String getGoodsDetailActivity() {
        return groupShop + "GoodsDetailActivity";
    }

    //商品详情  备货单
    public static String getGoodsDetailActivity2() {
        // Variants differ only by the numeric suffix, e.g. "/main/shop/GoodsDetailActivity2"
        // against "/main/shop/GoodsDetailActivity", so the suffix has to match the target screen
        // exactly.
        return groupShop + "GoodsDetailActivity2";
    }

    //商品详情  二
    public static String getGoodsDetailActivity3() {
        return groupShop + "GoodsDetailActivity3";
    }
    //商城
    public static String getShopCenterActivity() {
        return groupShop + "ShopCenterActivity";
    }

    //二级类
    public static String getTabOrderActivity() {
        return groupShop + "TabOrderActivity";
    }

    //售后----三级
    public static String getTabOrderBuyAfterActivity() {
        return groupShop + "TabOrderBuyAfterActivity";
    }

    //售后----详情
    public static String getTabOrderBuyAfterDetailActivity() {
        return groupShop + "TabOrderBuyAfterDetailActivity";
    }


    //选择退货商品
    public static String getSelTuiOrderActivity() {
        // Gives "/main/shop/SelTuiOrderActivity"; the variant with the suffix 2 follows the same
        // pattern.
        return groupShop + "SelTuiOrderActivity";
    }

    //选择退货商品2
    public static String getSelTuiOrderActivity2() {
        return groupShop + "SelTuiOrderActivity2";
    }

    //申请退款---详情
    public static String getTuiDetailActivity() {
        return groupShop + "TuiDetailActivity";
    }

    //申请退款---详情———备货单
    public static String getTuiDetailActivity2() {
        return groupShop + "TuiDetailActivity2";
    }

    //具体的退单详情信息页面
    public static String getTuiOrderDetailActivity() {
        return groupShop + "TuiOrderDetailActivity";
    }

    //提交退货物流
    public static String getUploadLogisticsActivity() {
        return groupShop + "UploadLogisticsActivity";
    }

    //物流信息
    public static String getWuLiuActivity() {
        return groupShop + "WuLiuActivity";
    }

    //商品支付
    public static String getPayActivity() {
        // groupPay is just "/main/", so payment screens get the two-level path
        // "/main/PayActivity", with no shop segment.
        return groupPay + "PayActivity";
    }
    //商品支付
    public static String getPayActivity2() {
        return groupPay + "PayActivity2";
    }

    //商品订单
    public static String getOrderDetailActivity() {
        // Order screens return to groupShop: "/main/shop/OrderDetailActivity".
        return groupShop + "OrderDetailActivity";
    }

    //物流列表
    public static String getLogisticsListActivity() {
        return groupShop + "LogisticsListActivity";
    }

    //直接购买、或者加入购物车
    public static String getSubmitOrderActivity() {
        return groupShop + "SubmitOrderActivity";
    }

    //直接购买、或者加入购物车---------备货单
    public static String getSubmitOrderActivity2() {
        return groupShop + "SubmitOrderActivity2";
    }
    //淘餐单个购买
    public static String getTaoCanActivity() {
        return groupShop + "TaoCanActivity";
    }

    //直接购买,多个商品
    public static String getSubmitOrderMultipleGoodsActivity() {
        // Gives "/main/shop/SubmitOrderMultipleGoodsActivity".
        return groupShop + "SubmitOrderMultipleGoodsActivity";
    }

    //邀请
    public static String getYaoQingActivity() {
        return groupShop + "YaoQingActivity";
    }

    //备货
    public static String getBBYLActivity() {
        return groupShop + "BBYLActivity";
    }

    public static String getBaiHuoActivity() {
        return groupShop + "BaiHuoActivity";
    }

    //领券界面
    public static String getLingQuanActivity() {
        return groupShop + "LingQuanActivity";
    }

    //*******************************************我的**************************************************
    public static String getMyInfoActivity(){
        // Screens under the my heading use groupMy, giving "/main/my/MyInfoActivity".
        return groupMy+"MyInfoActivity";
    }

    //我的消息
    public static String getMyNotifyActivity(){
        return groupMy+"MyNotifyActivity";
    }
  //我的消息2
    public static String getMyNotifyDetailActivity(){
        return groupMy+"MyNotifyDetailActivity";
    }
//更新日志
    public static String getMyUpdateActivity(){
        return groupMy+"MyUpdateActivity";
    }

    //申请代理
    public static String getApplicationAgentActivity() {
        return groupMy + "ApplicationAgentActivity";
    }

    //游戏
    public static String getGameActivity() {
        // Adds a "game/" segment: "/main/my/game/GameActivity".
        return groupMy + "game/" + "GameActivity";
    }

    public static String getMyVoucherActivity() {//我的代金券
        return groupMy + "MyVoucherActivity";
    }

    //我的礼品卡
    public static String getMyGiftCardActivity() {
        return groupMy + "MyGiftCardActivity";
    }

    public static String getPopularizeActivity() {//推广
        return groupMy + "PopularizeActivity";
    }

    public static String getProxyPopularizeActivity() {// 代理推广
        // Stays one level up at "/main/my/ProxyPopularizeActivity", while its detail and share
        // screens below nest under "proxy/".
        return groupMy + "ProxyPopularizeActivity";
    }

    public static String getPopularizeDetailActivity() {//    代理推广详情
        // Gives "/main/my/proxy/PopularizeDetailActivity".
        return groupMy + "proxy/" + "PopularizeDetailActivity";
    }


    public static String getShareListActivity() {//  分享详情
        return groupMy + "proxy/" + "ShareListActivity";
    }

    public static String getMyMoneyActivity() {//我的金额
        return groupMy + "MyMoneyActivity";
    }

    public static String getWithDrawActivity() {//提现
        return groupMy + "WithDrawActivity";
    }

    public static String getWithDrawDetailActivity() {//提现详情
        return groupMy + "WithDrawDetailActivity";
    }

    public static String getMyConsumeActivity() {//我的消费
        return groupMy + "MyConsumeActivity";
    }

    public static String getChangePhoneActivity() {//更换手机号
        // Account settings use the "setting/" segment, for example
        // "/main/my/setting/ChangePhoneActivity"; getSettingActivity further down uses the same
        // segment.
        return groupMy + "setting/" + "ChangePhoneActivity";
    }

    public static String getChangeLoginPwdActivity() {//修改登录密码
        return groupMy + "setting/" + "ChangeLoginPwdActivity";
    }

    public static String getSetupPayPwdActivity() {// 设置支付密码
        return groupMy + "setting/" + "SetupPayPwdActivity";
    }

    public static String getShopSettingActivity() {//店铺设置
        return groupMy + "ShopSettingActivity";
    }

    public static String getShopSettingDetailActivity() {//店铺
        return groupMy + "ShopSettingDetailActivity";
    }

    public static String getShopCollectActivity() {//对店铺的收藏
        return groupMy + "ShopCollectActivity";
    }

    public static String getCheckHistoryActivity() {//检查历史
        return groupMy + "CheckHistoryActivity";
    }

    public static String getMyShoppingCartActivity() {//我的购物车
        // Gives "/main/my/MyShoppingCartActivity".
        return groupMy + "MyShoppingCartActivity";
    }

    public static String getMyCourseActivity() {//课堂
        return groupMy + "MyCourseActivity";
    }

    public static String getCouponListActivity() {
        return groupMy + "CouponListActivity";
    }

    public static String getMyCollectActivity() {//我的收藏
        return groupMy + "MyCollectActivity";
    }

    public static String getFeedBackActivity() {//反馈
        return groupMy + "FeedBackActivity";
    }

    public static String getEditPostActivity() {//编辑帖子
        // Post editing nests under "post/": "/main/my/post/EditPostActivity".
        return groupMy + "post/" + "EditPostActivity";
    }

    public static String getMyPostActivity() {//我的帖子
        return groupMy + "post/" + "MyPostActivity";
    }

    public static String getAddressActivity() {//地址
        // The address picker is built from the home group's poster segment, not groupMy:
        // "/main/home/poster/AddressActivity". The address manager and add screens sit under
        // "/main/my/address/".
        return groupHome + "poster/" + "AddressActivity";
    }

    public static String getAddressManagerActivity() {//地址管理
        return groupMy + "address/" + "AddressManagerActivity";
    }

    public static String getAddressAddActivity() {//添加地址
        return groupMy + "address/" + "AddressAddActivity";
    }

    public static String getLiveActivity() {//直播
        // Live is built on groupCourse although it sits among the my screens:
        // "/main/course/LiveActivity".
        return groupCourse+ "LiveActivity";
    }

    public static String getBubblesLogActivity() {
        return groupMy+ "BubblesLogActivity";
    }

    public static String getPlayLogActivity() {//播放记录
        return groupMy+ "PlayLogActivity";
    }

    public static String getSettingActivity() {
        // Gives "/main/my/setting/SettingActivity".
        return groupMy+ "setting/"+"SettingActivity";
    }

    //@Route(path = ...) needs compile-time constants; each equals its getter above.
    public static final String AddressManagerActivity = groupMy + "address/" + "AddressManagerActivity";
    /**
     * A change to a group prefix updates both a getter and its constant, but a renamed screen name
     * has to be changed in both places, or they stop matching.
     */
    public static final String CheckHistoryActivity = groupMy + "CheckHistoryActivity";
    /**
     * The name differs from getCheckOneActivity, but the value is the same:
     * "/main/check/CheckOneActivity".
     */
    public static final String Check_One_Activity = groupCheck + "CheckOneActivity";
    public static final String Check_Seven_Activity = groupCheck + "CheckSevenActivity";
    /**
     * Equal to getGoodsDetailActivity: "/main/shop/GoodsDetailActivity".
     */
    public static final String GoodsDetailActivity = groupShop + "GoodsDetailActivity";
    public static final String GoodsDetailActivity2 = groupShop + "GoodsDetailActivity2";
    /**
     * Equal to getHomeNotesDetailActivity: "/main/home/HomeNotesDetailActivity".
     */
    public static final String HomeNotesDetailActivity = groupHome + "HomeNotesDetailActivity";
    public static final String HomeTypeDetailActivity = groupHome + "HomeTypeDetailActivity";
    /**
     * Equal to getLiveActivity: "/main/course/LiveActivity", built on the course group.
     */
    public static final String LiveActivity = groupCourse + "LiveActivity";
    /**
     * Equal to getTuiDetailActivity: "/main/shop/TuiDetailActivity". The variant with the suffix 2
     * has only a getter and no constant.
     */
    public static final String TuiDetailActivity = groupShop + "TuiDetailActivity";
}
