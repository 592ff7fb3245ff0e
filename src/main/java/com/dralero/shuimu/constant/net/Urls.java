/*
 * Holds the app's network endpoint addresses and local storage paths as static constants, with no
 * methods and no instances. Almost every endpoint is BASE_URL followed by a path that starts with
 * a slash. Two upload endpoints use their own fixed host instead, and the two protocol endpoints
 * already carry a query string. Endpoint strings are compile-time constants, so the compiler
 * copies their values into every class that reads them, and an edit here takes effect there only
 * after that class is recompiled. The storage paths depend on the device and are computed once,
 * when Urls is initialized. Some names share a value: ALI_PAY and PAYVIP_ZFB hold the same string,
 * and GET_CERT_CODE and SEND_SMS differ only in the case of Login, so editing one leaves the other
 * unchanged.
 */
package com.dralero.shuimu.constant.net;

import android.os.Environment;

/**
 * des:网络接口工具类
 */


public class Urls {
    /**
     * A compile-time constant: any class that reads it gets the value false copied in at compile
     * time, so changing it here does nothing for those classes until they are recompiled. Reading
     * it also does not trigger initialization of Urls, unlike reading the storage paths below.
     */
    public static final boolean PART_ONE = false;

    /**
     * Root of almost every endpoint below. It has no trailing slash and each appended path starts
     * with one, so LOGIN, for example, becomes this root plus /api/login/login with exactly one
     * slash at the join. A replacement root must keep that form, or every derived address gets a
     * doubled or missing slash. Because each concatenation is a constant expression, the compiler
     * builds the combined strings, not the running app.
     */
    public static final String BASE_URL = "http://api.service.example";

    /**
     * Not a compile-time constant: it is evaluated once, when Urls is first initialized, by
     * calling Environment.getExternalStorageDirectory() and appending the app folder.
     * Concatenating the returned File uses its toString(), which is its path, so with a storage
     * root of /storage/emulated/0 the result is /storage/emulated/0/demovendor/shuimu. The value
     * is only a path string; nothing here creates the directory or checks that storage is
     * available.
     */
    public static final String BASE_PATH = Environment.getExternalStorageDirectory() + "/demovendor/shuimu";
    /**
     * Depends on BASE_PATH being declared first, because static fields are initialized in textual
     * order. The reference is qualified as Urls.BASE_PATH, so the compiler would still accept it
     * if this line were moved above BASE_PATH, and it would then read null and yield
     * null/image/cache. With the example storage root above, the value is
     * /storage/emulated/0/demovendor/shuimu/image/cache.
     */
    public static final String PHOTO_CACHE_PATH = Urls.BASE_PATH + "/image/cache";


    //获取所有动态协议
    public static final String PROTOCOL_USER = BASE_URL + "/api/live/get_xieyi?type=1";

    //获取所有动态协议的 隐私协议
    public static final String PROTOCOL_PRIVACY = BASE_URL + "/api/live/get_xieyi?type=2";

    //获取视频地址
    public static final String MY_GET_URL = BASE_URL + "/api/Index/storeset";

    //登录
    public static final String LOGIN = BASE_URL + "/api/login/login";
    //注册
    public static final String REGISTER = BASE_URL + "/api/login/register";
    //短信登录
    public static final String SMS_LOGIN = BASE_URL + "/api/login/sms_login";
    //密码找回
    public static final String FORGET_PWD = BASE_URL + "/api/login/reset_password";
    //旧手机号验证
    public static final String CERT_OLD_PHONE = BASE_URL + "/api/login/change_mobile_check";
    //新手机号验证
    public static final String CERT_NEW_PHONE = BASE_URL + "/api/login/change_mobile_new";
    //检查手机号是否存在
    public static final String CHECK_MOBILE = BASE_URL + "/api/login/check_mobile";
    //发送验证码
    public static final String GET_CERT_CODE = BASE_URL + "/api/Login/send_sms";
    //发送验证码
    public static final String SEND_SMS = BASE_URL + "/api/login/send_sms";
    //注册时的短信登录
    public static final String PHONE_LOGIN = BASE_URL + "/api/login/mobile_login";

    //登录退出
    public static final String LOGOUT = BASE_URL + "/api/login/logout";

    //微信登录
    public static final String WX_LOGIN = BASE_URL + "/api/login/wx_login";
    //微信绑定手机号
    public static final String BIND_WX = BASE_URL + "/api/login/wx_bind";

    //检查微信是否已绑定
    public static final String CHECK_WX_BIND = BASE_URL + "/api/login/wxlogin_check";

    //我的接口
    public static final String USER_INFO = BASE_URL + "/api/install/userinfo";
    //我的课程-已购
    public static final String BUY_COURSE = BASE_URL + "/api/Album/boughtAlbum";
    //购买记录
    public static final String BUY_RECORD = BASE_URL + "/api/Album/buyRecord";
    //我的收藏-课程
    public static final String COLLECT_COURSE = BASE_URL + "/api/Album/focusAlbumList";
    //我的打卡记录
    public static final String MY_PLAY_RECORD = BASE_URL + "/api/Mine/playRecord";
    //我的打卡记录删除
    public static final String MY_PLAY_RECORD_CLEAR = BASE_URL + "/api/Mine/delPlay";
    //发放vip优惠卷
    public static final String GET_VIP_COUPON = BASE_URL + "/api/Mine/getVipCoupon";
    //个人信息设置
    public static final String USER_INFO_EDIT = BASE_URL + "/api/install/edit_personal";
    //修改头像
    public static final String MODIFY_AVATAR = BASE_URL + "/api/install/avatar_edit";
    //设置支付密码
    public static final String MODIFY_PAY_PWD = BASE_URL + "/api/Mine/setPwd";
    //解绑微信
    public static final String UN_BIND_WX = BASE_URL + "/api/Mine/cancelBand";
    //签到
    public static final String SIGN = BASE_URL + "/api/Mine/sign";
    //获取签到记录
    public static final String SIGN_RECORD = BASE_URL + "/api/Mine/signRecord";
    //申请注销用户
    public static final String DELETE_USER = BASE_URL + "/api/Mine/deleteUser";

    //语音开关
    public static final String VOICE_SWITCH = BASE_URL + "/api/Jellyfish/setbutton";
    //获取升级包价格
    public static final String GET_PACKAGE = BASE_URL + "/api/Jellyfish/getUpgradeMoney";
    //会员优惠券
    public static final String VIP_COUPON = BASE_URL + "/api/Mine/vipCoupon";
    //课程记录
    public static final String GAME_COURSE_LIST = BASE_URL + "/api/Jellyfish/albumRecord";
    //领取水泡
    public static final String RECEIVE_BUBBLE = BASE_URL + "/api/Jellyfish/getBubbles";
    //提示鱼的点击状态
    public static final String FISH_CLICK_TIPS = BASE_URL + "/api/Jellyfish/activeMessage";
    //喂鱼
    public static final String FOOD_FEED_FISH = BASE_URL + "/api/Jellyfish/feedFish";
    //找回鱼
    public static final String FIND_FISH = BASE_URL + "/api/Jellyfish/fishGoHome";
    //返老还童
    public static final String BACK_YOUNG_FISH = BASE_URL + "/api/Jellyfish/renewYonth";
    //领养鱼
    public static final String GET_JELLY_FISH = BASE_URL + "/api/Jellyfish/adoptFish";
    //升级费用列表
    public static final String UPGRADE_MONEY_LIST = BASE_URL + "/api/Jellyfish/upgradeMoney";
    //获取水泡记录
    public static final String BUBBLES_RECORD = BASE_URL + "/api/Jellyfish/bubblesRecord";
    //获取待领取的水泡
    public static final String WAIT_RECEIVE_BUBBLES = BASE_URL + "/api/Jellyfish/bubblesList";
    //在线生成水泡
    public static final String ONLINE_GET_BUBBLES = BASE_URL + "/api/Jellyfish/createLineBubbles";

    //团单信息
    public static final String GROUP_REFER = BASE_URL + "/api/Grouporder/groupRefer";
    //微信支付-单品
    public static final String PAYSINGLE_WX = BASE_URL + "/api/Pay/wxBuySingle";
    //ali支付
    public static final String PAYSINGLE_ALI = BASE_URL + "/api/Pay/zfbBuySingle";
    //课程分类&热门推荐
    public static final String GET_COUSE = BASE_URL + "/api/Index/tizhi_class";
    //推荐列表
    public static final String RECON_LIST = BASE_URL + "/api/Album/recomList";
    //免费立即购买
    public static final String ONLYREFER = BASE_URL + "/api/Order/onlyRefer";

    //标签列表
    public static final String TYPE_LIST = BASE_URL + "/api/Album/typeList";
    //分类列表
    public static final String CATE_LIST = BASE_URL + "/api/Album/cateList";
    //签到状态
    public static final String SIGN_STATUS = BASE_URL + "/api/install/sign_status";

    //我的收藏列表
    public static final String COLLECT_ARTICLE = BASE_URL + "/api/install/article_give_list";

    //地址列表
    public static final String ADDRESS_LIST = BASE_URL + "/api/Address/list";
    //地址列表->设置默认地址
    public static final String ADDRESS_LIST_SET_DEFAULT = BASE_URL + "/api/Address/setDefault";
    //地址列表->添加地址
    public static final String ADDRESS_ADD = BASE_URL + "/api/Address/add";
    //地址详情
    public static final String ADDRESS_DETAIL = BASE_URL + "/api/Address/detail";
    //编辑地址
    public static final String ADDRESS_EDIT = BASE_URL + "/api/Address/edit";
    //删除地址
    public static final String ADDRESS_DEL = BASE_URL + "/api/Address/delAddress";
    //获取默认地址
    public static final String DEFAULT_ADDRESS = BASE_URL + "/api/Address/defaultAddress";
    //闪屏图
    public static final String SPLASH_BG = BASE_URL + "/api/Install/launch";
    //首页banner
    public static final String BANNER_HOME = BASE_URL + "/api/install/banner";
    //店铺详情
    public static final String SHOP_DETAIL = BASE_URL + "/api/index/shop_detail";
    //升级
    public static final String UPGRADE_APK = BASE_URL + "/api/install/versions";
    //反馈
    public static final String FEED_BACK = BASE_URL + "/api/install/install";
    //邀请码
    public static final String INVITE = BASE_URL + "/api/install/invite";
    //邀请码绑定
    public static final String REND_USER = BASE_URL + "/api/install/rend_user";
    //食物列表
    public static final String FOOD_LIST = BASE_URL + "/api/install/food_list";
    //设置每日一问
    public static final String MOOD_SELECTED = BASE_URL + "/api/install/moods";
    //提交每日一问
    public static final String MOOD = BASE_URL + "/api/install/mood";
    //获取体质信息
    public static final String HOME_TYPE_INFO = BASE_URL + "/api/install/corporeity";
    //获取热榜/每日必买
    public static final String HOS_LIST = BASE_URL + "/api/install/hot_list";
    //搜索推荐
    public static final String SEARCH_RECO = BASE_URL + "/api/install/reco";
    //附近
    public static final String NEARBY = BASE_URL + "/api/index/nearby";
    //ai服务闪测信息上报
    public static final String CHECK_CREATE = BASE_URL + "/api/diagnosis/create";
    //获取ai服务闪侧部位选项
    public static final String CHECK_GET_QUESTION = BASE_URL + "/api/diagnosis/get_question";
    //获取ai服务闪侧巩固调理分析结果
    public static final String CHECK_SUBMIT = BASE_URL + "/api/diagnosis/submit";
    //获取ai服务闪侧巩固调理分析分享
    public static final String CHECK_SHARE = BASE_URL + "/api/diagnosis/share";
    //ai服务闪侧巩固调理分析图片上传
    public static final String CHECK_UPLOAD_FACE_TONGUE = "http://203.0.113.10:8989/upload";
    /**
     * Face image upload on the main service under the diagnosis path. It differs from
     * CHECK_UPLOAD_FACE_TONGUE above, which is a fixed address on a separate host and port and
     * does not use BASE_URL. Changing BASE_URL moves this constant and CHECK_UPLOAD_TONGUE, but
     * leaves that address and CHECK_UPLOAD_VOICE unchanged.
     */
    public static final String CHECK_UPLOAD_FACE = BASE_URL + "/api/diagnosis/upload_face";
    /**
     * Tongue image upload, the companion of CHECK_UPLOAD_FACE; the two differ only in the last
     * path segment. Both are separate endpoints from the combined face-and-tongue upload address
     * above.
     */
    public static final String CHECK_UPLOAD_TONGUE = BASE_URL + "/api/diagnosis/upload_tongue";
    //ai服务闪侧巩固调理分析语音上传
    public static final String CHECK_UPLOAD_VOICE = "http://203.0.113.10:8989/uploadVoice";
    //ai服务闪测说明
    public static final String CHECK_NOTE = BASE_URL + "/api/diagnosis/note";

    //商城的banner
    public static final String SHOP_BANNER = BASE_URL + "/api/shop/banner";
    //主播接口
    public static final String ALBUM_LIVE = BASE_URL + "/api/Live/getLive";
    //清蓝圈获取
    public static final String QINGLAN_QUAN_REGISTER = BASE_URL + "/api/live/getbbsflag";
    //清蓝圈登录
    public static final String QINGLAN_QUAN_GET_LIVE = BASE_URL + "/api/live/getbbslogin";
    //商城图片
    public static final String SHOP_IMAGE = BASE_URL + "/api/shop/image";

    //专属优惠券
    public static final String EXCLUSIVE_COUPON = BASE_URL + "/api/shop/exclusive_coupon";
    //新人券领取
    public static final String NEWER_COUPON_GET = BASE_URL + "/api/Shop/getNewCoupon";
    //代理商列表
    public static final String AGENCYS = BASE_URL + "/api/shop/agencys";
    //申请成为提货点店铺
    public static final String APPLY_SHOP = BASE_URL + "/api/install/apply_shop";
    //申请成为代理商
    public static final String APPLY_PROXY = BASE_URL + "/api/install/apply";
    //申请店铺-详情
    public static final String APPLY_SHOP_DETAIL = BASE_URL + "/api/install/shop_details";
    //申请提现
    public static final String APPLY_WITHDRAW = BASE_URL + "/api/Mine/referTocash";
    //申请代理商-详情
    public static final String APPLYED_PROXY_DETAIL = BASE_URL + "/api/install/apply_details";
    //礼品卡列表
    public static final String GIFT_CARD_LIST = BASE_URL + "/api/shop/card_list";
    //应用设置
    public static final String APP_INFO = BASE_URL + "/api/install/setting";
    //礼品卡温馨提示
    public static final String GIFT_CARD_TIPS = BASE_URL + "/api/shop/warm";
    //礼品卡详情
    public static final String GIFT_CARD_DETAIL = BASE_URL + "/api/shop/card_details";
    //礼品卡微信支付
    public static final String GIFT_CARD_DETAIL_WX_PAY = BASE_URL + "/api/shoppay/shop_card";
    //礼品卡支付宝支付
    public static final String GIFT_CARD_DETAIL_ALI_PAY = BASE_URL + "/api/shoppay/shop_zfb_card";
    //我的礼品卡
    public static final String MY_GIFT_CARD_LIST = BASE_URL + "/api/shop/my_card";
    //购物车-提交订单
    public static final String SHOPPING_CART_LIST_SUBMIT = BASE_URL + "/api/Order/cartRefer";
    //卡券列表
    public static final String CARDLIST = BASE_URL + "/api/Order/cardList";
    //优惠券列表
    public static final String COUPON_LIST = BASE_URL + "/api/Order/couponList";
    //专辑详情
    public static final String ALBUM_DETAIL = BASE_URL + "/api/Album/albumDetail";
    /**
     * Voucher list in the shop group. Like most /api/shop constants it uses a lowercase shop
     * segment, while NEWER_COUPON_GET uses /api/Shop. Keep the case exactly as written, since the
     * server may treat the two spellings as different paths.
     */
    public static final String VOUCHER_LIST = BASE_URL + "/api/shop/voucher";
    /**
     * Another shop coupon endpoint. It is separate from EXCLUSIVE_COUPON, NEWER_COUPON_GET and the
     * order-side COUPON_LIST under /api/Order, and each is its own literal, so changing one leaves
     * the others unchanged.
     */
    public static final String HAPPY_COUPON = BASE_URL + "/api/shop/happy_coupon";
    /**
     * Companion of HAPPY_COUPON: the same path with a give_ prefix on the last segment. The two
     * share no constant beyond BASE_URL, so a change to the /api/shop prefix has to be made in
     * both strings.
     */
    public static final String GIVE_HAPPY_COUPON = BASE_URL + "/api/shop/give_happy_coupon";
    //所有检测报告
    public static final String ALL_CHECK_LOG = BASE_URL + "/api/mine/get_all_report_list";
    //我的检测报告
    public static final String MY_CHECK_LOG = BASE_URL + "/api/mine/get_my_report_list";


    //商城-商品列表
    public static final String GOODS_LIST = BASE_URL + "/api/shop/goods_list";
    //商城-商品-详情
    public static final String GOODS_DETAILS = BASE_URL + "/api/shop/goods_details";
    //商城-套餐详情
    public static final String MEAL_DETAILS = BASE_URL + "/api/shop/meal_details";
    //商城-商品-收藏
    public static final String GOODS_COLLECT = BASE_URL + "/api/shop/goods_collect";
    //商城-个人中心-收藏列表
    public static final String MY_COLLECT_LIST = BASE_URL + "/api/shop/collect_list";
    //商城-商品-加入购物车
    public static final String IN_CART = BASE_URL + "/api/Cart/inCart";
    //商城-商品套餐
    public static final String GOODS_MEAL = BASE_URL + "/api/shop/goods_meal";
    //商城-商品-我的订单
    public static final String ORDER_LIST = BASE_URL + "/api/Order/orderList";
    //筛选文章
    public static final String ARTICLE_LIST = BASE_URL + "/api/install/article_list";
    //编辑文章
    public static final String ARTICLE_EDIT = BASE_URL + "/api/install/article_edit";
    //删除文章
    public static final String ARTICLE_DELETE = BASE_URL + "/api/install/article_delete";
    //写文章
    public static final String CREATE_ARTICLE = BASE_URL + "/api/index/write_article";
    //文章改
    public static final String EDIT_ARTICLE = BASE_URL + "/api/index/edit_article";
    //商城-商品-我的订单_详情
    public static final String ORDER_DETAIL = BASE_URL + "/api/Order/orderDetail";
    //商城-商品-我的订单-退款
    public static final String ORDER_REFUND = BASE_URL + "/api/Order/refund";
    //商城-商品-我的订单-退款-取消退款
    public static final String ORDER_CANCEL_REFUND = BASE_URL + "/api/Order/cancelRefund";
    //商城-商品-我的订单_确认收货
    public static final String ORDER_CONFIRM = BASE_URL + "/api/Order/confirmOrder";
    //商城-商品-我的订单_退款更新物流信息
    public static final String ORDER_REFUND_UPLOAD = BASE_URL + "/api/Afterorder/writePost";
    //商城-商品-我的订单_取消
    public static final String ORDER_CANCEL = BASE_URL + "/api/Order/cancelOrder";
    //商城-售后列表
    public static final String ORDER_AFTER_LIST = BASE_URL + "/api/Afterorder/list";
    //商城-售后详情
    public static final String ORDER_AFTER_LIST_DETAIL = BASE_URL + "/api/Afterorder/detail";
    //商城-售后-物流公司列表
    public static final String ORDER_REFUND_LOGISTICS_LIST = BASE_URL + "/api/shop/post_list";
    //商城-查看物流
    public static final String SEE_POST = BASE_URL + "/api/Order/seePost";

    //购物车-列表
    public static final String SHOPPING_CART_LIST = BASE_URL + "/api/Cart/cartList";
    //购物车-列表-修改数量
    public static final String SHOPPING_CART_LIST_CHANGE_NUM = BASE_URL + "/api/Cart/changeNum";
    //购物车-列表-删除
    public static final String SHOPPING_CART_LIST_DEL = BASE_URL + "/api/Cart/delCart";
    //购物车-列表-推荐
    public static final String SHOPPING_CART_LIST_RECOMMEND = BASE_URL + "/api/Cart/recomGoods";
    //商城-商品-我的订单-支付
    public static final String ORDER_PAY = BASE_URL + "/api/Order/orderPay";


    //分类下的专辑
    public static final String ALBUM_FROM_CATE = BASE_URL + "/api/Album/albumFromCate";
    //文章详情页
    public static final String ARTICLE_DETAIL = BASE_URL + "/api/index/article_detail";
    //关注专辑
    public static final String ALBUM_FOCUS = BASE_URL + "/api/Album/focusAlbum";
    //专辑打卡记录
    public static final String ALBUM_SIGN_PLAY_RECORD = BASE_URL + "/api/Album/signPlayRecord";
    //专辑发放水泡
    public static final String ALBUM_SEND_BUBBLES = BASE_URL + "/api/Album/sendBubbles";



    //支付宝支付vip
    public static final String PAYVIP_ZFB = BASE_URL + "/api/Pay/zfbBuyVip";
    //支付宝购买固定套餐
    public static final String PAYPACK_ALI = BASE_URL + "/api/Pay/zfbBuyPack";
    //微信购买固定套餐
    public static final String PAYPACK_WX = BASE_URL + "/api/Pay/wxBuyPack";



    //微信支付vip
    public static final String WX_PAY = BASE_URL + ("/api/Pay/wxBuyVip");


    /**
     * Income summary under /api/mine. The parentheses around the literal do not change the value,
     * and the expression is still a compile-time constant like the unparenthesized ones. This
     * group uses lowercase mine, whereas SIGN and several others use /api/Mine, so copy the casing
     * exactly when adding related endpoints.
     */
    public static final String MY_INCOME = BASE_URL + ("/api/mine/my_income");
    //说明
    public static final String DIRECT_INCOME_TPS = BASE_URL + ("/api/mine/direct_income_note");
    /**
     * Explanation text for indirect income, the counterpart of DIRECT_INCOME_TPS above; the two
     * paths differ only by the in prefix of the note segment.
     */
    public static final String INDIRECT_INCOME_TPS = BASE_URL + ("/api/mine/indirect_income_note");
    /**
     * Reward history in the same income group, also under lowercase /api/mine.
     */
    public static final String REWARD_RECORD = BASE_URL + ("/api/mine/reward_record");
    /**
     * Withdrawal history. The withdrawal request itself goes to APPLY_WITHDRAW, which sits under
     * /api/Mine with a capital M and uses a different naming style, so the two are not built from
     * a shared prefix.
     */
    public static final String WITHDRAW_RECORD = BASE_URL + ("/api/mine/withdrawal_record");
    /**
     * Withdrawal rules text. The path ends in withdrawal_note, matching the _note suffix of the
     * two income explanation endpoints above.
     */
    public static final String WITHDRAW_RULE = BASE_URL + ("/api/mine/withdrawal_note");
    /**
     * Single-note detail under /api/Index, paired with NOTES_LIST declared further down, which
     * uses the same Index prefix.
     */
    public static final String NOTES_DETAIL = BASE_URL + ("/api/Index/notesDetail");



    //笔记列表
    public static final String NOTES_LIST = BASE_URL + "/api/Index/notesList";
    /**
     * List form of ALBUM_LIVE; both sit under /api/Live with a capital L. PROTOCOL_USER,
     * PROTOCOL_PRIVACY and the two QINGLAN constants use lowercase /api/live instead.
     */
    public static final String ALBUM_LIVE_LIST = BASE_URL + "/api/Live/get_live_list";
    //系统消息
    public static final String NOTIFY_LIST = BASE_URL + "/api/install/message";
    //系统消息详情
    public static final String NOTIFY_DETAILS = BASE_URL + "/api/install/message_details";
    //全部标记已读
    public static final String NOTIFY_ALL_READ = BASE_URL + "/api/install/mark_message";

    //图片上传
    public static final String UP_LOAD_IMG = BASE_URL + "/api/Common/upimg";

    //支付宝支付vip
    public static final String ALI_PAY = BASE_URL + "/api/Pay/zfbBuyVip";


    //文章评论-----------------------------------------------------------------
    public static final String ARTICLE_DETAIL_COMMENT_LIST = BASE_URL + "/api/index/get_comment_list";
    //点赞/取消点赞
    public static final String ARTICLE_DETAIL_COLLECT = BASE_URL + "/api/install/article_give";
    //举报文章---------------------------------------------------------------------
    public static final String ARTICLE_DETAIL_REPORT = BASE_URL + "/api/install/report_article";
    //用户信息-----------------------------------------------------------------------
    public static final String ARTICLE_DETAIL_USER_INFO = BASE_URL + "/api/index/get_user_info";
    //分享文章数量-----------------------------------------------------------------------
    public static final String ARTICLE_DETAIL_SHARE = BASE_URL + "/api/index/share_article";
    //写评论------------------------------------------------------------------
    public static final String ARTICLE_DETAIL_WRITE_COMMENT = BASE_URL + "/api/index/write_comment";
    //关注用户------------------------------------------------------------------
    public static final String ARTICLE_DETAIL_ATTENTION = BASE_URL + "/api/install/attention";
    //关注文章------------------------------------------------------------------
    public static final String ARTICLE_DETAIL_FOLLOW_ARTICLE = BASE_URL + "/api/install/follow_user";
    //被关注者的所有文章------------------------------------------------------------------
    public static final String ARTICLE_DETAIL_USER_ARTICLE = BASE_URL + "/api/index/get_user_article";
}
