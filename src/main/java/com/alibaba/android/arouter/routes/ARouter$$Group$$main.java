/*
 * Fills the routing library's route table for the group named "main", mapping each page path
 * string to a RouteMeta that names the activity class to open. The library hands in its route map
 * and calls loadInto; each row builds one RouteMeta and puts it under its path key. A RouteMeta
 * carries the route type, the destination class, a lowercased copy of the path, the group name, a
 * map from parameter name to numeric type code (or null), a priority and an extra value. No state
 * is held between calls, so the map passed in is the only output.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.dralero.shuimu.ui.MainActivity;
import com.dralero.shuimu.ui.PayActivity;
import com.dralero.shuimu.ui.PayActivity2;
import com.dralero.shuimu.ui.WebViewActivity;
import com.dralero.shuimu.ui.WebViewActivity2;
import com.dralero.shuimu.ui.WebViewActivityTitleCenter;
import com.dralero.shuimu.ui.check.CheckChooseActivity;
import com.dralero.shuimu.ui.check.CheckDetailsActivity;
import com.dralero.shuimu.ui.check.CheckDetailsActivity2;
import com.dralero.shuimu.ui.check.CheckFiveActivity;
import com.dralero.shuimu.ui.check.CheckFourActivity;
import com.dralero.shuimu.ui.check.CheckOneActivity;
import com.dralero.shuimu.ui.check.CheckSevenActivity;
import com.dralero.shuimu.ui.check.CheckSixActivity;
import com.dralero.shuimu.ui.check.CheckThreeActivity;
import com.dralero.shuimu.ui.check.CheckTwoActivity;
import com.dralero.shuimu.ui.course.CourseDetailsActivity;
import com.dralero.shuimu.ui.course.CourseListActivity;
import com.dralero.shuimu.ui.course.LiveActivity;
import com.dralero.shuimu.ui.course.SearchActivity;
import com.dralero.shuimu.ui.home.HomeNotesDetailActivity;
import com.dralero.shuimu.ui.home.HomeTypeDetailActivity;
import com.dralero.shuimu.ui.home.NotifyActivity;
import com.dralero.shuimu.ui.home.ShopDetailActivity;
import com.dralero.shuimu.ui.home.SignActivity;
import com.dralero.shuimu.ui.home.WebViewActivityTitleCenterPlatform;
import com.dralero.shuimu.ui.home.poster.AddressActivity;
import com.dralero.shuimu.ui.home.poster.CreatePostActivity;
import com.dralero.shuimu.ui.home.poster.PostDetailActivity;
import com.dralero.shuimu.ui.home.poster.PosterDetailActivity;
import com.dralero.shuimu.ui.home.poster.ReportActivity;
import com.dralero.shuimu.ui.login.CertCodeLoginActivity;
import com.dralero.shuimu.ui.login.ForgetPwdActivity;
import com.dralero.shuimu.ui.login.LoginActivity;
import com.dralero.shuimu.ui.login.LoginInputInfoActivity;
import com.dralero.shuimu.ui.login.QuickLoginActivity;
import com.dralero.shuimu.ui.login.RegisterActivity;
import com.dralero.shuimu.ui.my.BubblesLogActivity;
import com.dralero.shuimu.ui.my.FeedBackActivity;
import com.dralero.shuimu.ui.my.MyCollectActivity;
import com.dralero.shuimu.ui.my.MyConsumeActivity;
import com.dralero.shuimu.ui.my.MyCouponListActivity;
import com.dralero.shuimu.ui.my.MyCourseActivity;
import com.dralero.shuimu.ui.my.MyGiftCardActivity;
import com.dralero.shuimu.ui.my.MyInfoActivity;
import com.dralero.shuimu.ui.my.MyMoneyActivity;
import com.dralero.shuimu.ui.my.MyNotifyActivity;
import com.dralero.shuimu.ui.my.MyNotifyDetailActivity;
import com.dralero.shuimu.ui.my.MyShoppingCartActivity;
import com.dralero.shuimu.ui.my.MyUpdateActivity;
import com.dralero.shuimu.ui.my.MyVoucherActivity;
import com.dralero.shuimu.ui.my.PlayLogActivity;
import com.dralero.shuimu.ui.my.ShopCollectActivity;
import com.dralero.shuimu.ui.my.ShopSettingActivity;
import com.dralero.shuimu.ui.my.ShopSettingDetailActivity;
import com.dralero.shuimu.ui.my.WithDrawActivity;
import com.dralero.shuimu.ui.my.address.AddressAddActivity;
import com.dralero.shuimu.ui.my.address.AddressManagerActivity;
import com.dralero.shuimu.ui.my.checkhistory.CheckHistoryActivity;
import com.dralero.shuimu.ui.my.game.GameActivity;
import com.dralero.shuimu.ui.my.post.EditPostActivity;
import com.dralero.shuimu.ui.my.post.MyPostActivity;
import com.dralero.shuimu.ui.my.proxy.ApplyProxyActivity;
import com.dralero.shuimu.ui.my.proxy.PopularizeActivity;
import com.dralero.shuimu.ui.my.proxy.PopularizeDetailActivity;
import com.dralero.shuimu.ui.my.proxy.ProxyPopularizeActivity;
import com.dralero.shuimu.ui.my.proxy.ShareListActivity;
import com.dralero.shuimu.ui.my.proxy.WithDrawDetailActivity;
import com.dralero.shuimu.ui.my.setting.ChangeLoginPwdActivity;
import com.dralero.shuimu.ui.my.setting.ChangePhoneActivity;
import com.dralero.shuimu.ui.my.setting.SettingActivity;
import com.dralero.shuimu.ui.my.setting.SetupPayPwdActivity;
import com.dralero.shuimu.ui.shop.BBCardDetailActivity;
import com.dralero.shuimu.ui.shop.BBYLActivity;
import com.dralero.shuimu.ui.shop.BaiHuoActivity;
import com.dralero.shuimu.ui.shop.GoodsDetailActivity;
import com.dralero.shuimu.ui.shop.GoodsDetailActivity2;
import com.dralero.shuimu.ui.shop.GoodsDetailActivity3;
import com.dralero.shuimu.ui.shop.GoodsListActivity;
import com.dralero.shuimu.ui.shop.GoodsSearchActivity;
import com.dralero.shuimu.ui.shop.LingQuanActivity;
import com.dralero.shuimu.ui.shop.LogisticsListActivity;
import com.dralero.shuimu.ui.shop.LogisticsUploadActivity;
import com.dralero.shuimu.ui.shop.OrderDetailActivity;
import com.dralero.shuimu.ui.shop.PayCardDetailActivity;
import com.dralero.shuimu.ui.shop.SelTuiOrderActivity;
import com.dralero.shuimu.ui.shop.SelTuiOrderActivity2;
import com.dralero.shuimu.ui.shop.ShopCenterActivity;
import com.dralero.shuimu.ui.shop.SubmitOrderActivity;
import com.dralero.shuimu.ui.shop.SubmitOrderActivity2;
import com.dralero.shuimu.ui.shop.SubmitOrderMultipleGoodsActivity;
import com.dralero.shuimu.ui.shop.TabOrderActivity;
import com.dralero.shuimu.ui.shop.TabOrderBuyAfterActivity;
import com.dralero.shuimu.ui.shop.TabOrderBuyAfterDetailActivity;
import com.dralero.shuimu.ui.shop.TaoCanActivity;
import com.dralero.shuimu.ui.shop.TuiDetailActivity;
import com.dralero.shuimu.ui.shop.TuiDetailActivity2;
import com.dralero.shuimu.ui.shop.TuiOrderDetailActivity;
import com.dralero.shuimu.ui.shop.WuLiuActivity;
import com.dralero.shuimu.ui.shop.YaoQingActivity;

import java.util.Map;

/**
 * Implements IRouteGroup so the routing library can create this class through its default
 * constructor and ask it to register one group's routes. It declares no fields and keeps nothing
 * between calls, so repeated or concurrent use depends only on the map the caller passes in.
 */
public class ARouter$$Group$$main implements IRouteGroup {
  /**
   * Required by IRouteGroup: the caller owns atlas and reads it after this returns. Because
   * Map.put replaces an existing value, running this twice only rewrites the same entries, and any
   * entry already stored under one of these keys is overwritten.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Argument order, traced on this row: key "/main/MainActivity", type ACTIVITY, class
    // MainActivity, path "/main/mainactivity", group "main", parameter map {firstLogin: 0},
    // priority -1, extra -2147483648 (Integer.MIN_VALUE). The double-brace form builds a new
    // anonymous HashMap subclass and fills it in its instance initializer each time loadInto runs.
    atlas.put("/main/MainActivity", RouteMeta.build(RouteType.ACTIVITY, MainActivity.class, "/main/mainactivity", "main", new java.util.HashMap<String, Integer>(){{put("firstLogin", 0); }}, -1, -2147483648));
    // A null parameter map declares no parameter names for this route, unlike the routes that pass
    // a map. Such routes can still be opened by path alone.
    atlas.put("/main/PayActivity", RouteMeta.build(RouteType.ACTIVITY, PayActivity.class, "/main/payactivity", "main", null, -1, -2147483648));
    // The three names here all carry code 8. Codes are set per route, not per name: "money" is 8
    // here and in MyVoucherActivity's map but 7 in WithDrawActivity's map, so copying a name
    // between routes does not copy its code.
    atlas.put("/main/PayActivity2", RouteMeta.build(RouteType.ACTIVITY, PayActivity2.class, "/main/payactivity2", "main", new java.util.HashMap<String, Integer>(){{put("payType", 8); put("money", 8); put("album_id", 8); }}, -1, -2147483648));
    // Together with the next three rows, four web view routes declare the same two names, urlS and
    // titleS, with the same code, so a caller building parameters for one of them can reuse them
    // for the others.
    atlas.put("/main/WebViewActivity", RouteMeta.build(RouteType.ACTIVITY, WebViewActivity.class, "/main/webviewactivity", "main", new java.util.HashMap<String, Integer>(){{put("urlS", 8); put("titleS", 8); }}, -1, -2147483648));
    atlas.put("/main/WebViewActivity2", RouteMeta.build(RouteType.ACTIVITY, WebViewActivity2.class, "/main/webviewactivity2", "main", new java.util.HashMap<String, Integer>(){{put("urlS", 8); put("titleS", 8); }}, -1, -2147483648));
    atlas.put("/main/WebViewActivityTitleCenter", RouteMeta.build(RouteType.ACTIVITY, WebViewActivityTitleCenter.class, "/main/webviewactivitytitlecenter", "main", new java.util.HashMap<String, Integer>(){{put("urlS", 8); put("titleS", 8); }}, -1, -2147483648));
    // The class is imported from the home package, yet the path sits directly under "/main/"; only
    // the key and the third argument decide how callers reach it, not the package of the class.
    atlas.put("/main/WebViewActivityTitleCenterPlatform", RouteMeta.build(RouteType.ACTIVITY, WebViewActivityTitleCenterPlatform.class, "/main/webviewactivitytitlecenterplatform", "main", new java.util.HashMap<String, Integer>(){{put("urlS", 8); put("titleS", 8); }}, -1, -2147483648));
    // Segments such as "check" sit inside the path only; the group argument stays "main" on every
    // row in this method, so all these routes belong to one group whatever their path depth.
    atlas.put("/main/check/CheckChooseActivity", RouteMeta.build(RouteType.ACTIVITY, CheckChooseActivity.class, "/main/check/checkchooseactivity", "main", null, -1, -2147483648));
    // This detail route and the next one both declare only record_id with code 8, so the same
    // caller-side parameter set opens either page.
    atlas.put("/main/check/CheckDetailsActivity", RouteMeta.build(RouteType.ACTIVITY, CheckDetailsActivity.class, "/main/check/checkdetailsactivity", "main", new java.util.HashMap<String, Integer>(){{put("record_id", 8); }}, -1, -2147483648));
    atlas.put("/main/check/CheckDetailsActivity2", RouteMeta.build(RouteType.ACTIVITY, CheckDetailsActivity2.class, "/main/check/checkdetailsactivity2", "main", new java.util.HashMap<String, Integer>(){{put("record_id", 8); }}, -1, -2147483648));
    // The check routes numbered three to seven each declare a single "bean" with code 8, while
    // CheckOneActivity declares nothing and CheckTwoActivity declares "type" with code 3; the
    // steps do not share one parameter set.
    atlas.put("/main/check/CheckFiveActivity", RouteMeta.build(RouteType.ACTIVITY, CheckFiveActivity.class, "/main/check/checkfiveactivity", "main", new java.util.HashMap<String, Integer>(){{put("bean", 8); }}, -1, -2147483648));
    atlas.put("/main/check/CheckFourActivity", RouteMeta.build(RouteType.ACTIVITY, CheckFourActivity.class, "/main/check/checkfouractivity", "main", new java.util.HashMap<String, Integer>(){{put("bean", 8); }}, -1, -2147483648));
    atlas.put("/main/check/CheckOneActivity", RouteMeta.build(RouteType.ACTIVITY, CheckOneActivity.class, "/main/check/checkoneactivity", "main", null, -1, -2147483648));
    atlas.put("/main/check/CheckSevenActivity", RouteMeta.build(RouteType.ACTIVITY, CheckSevenActivity.class, "/main/check/checksevenactivity", "main", new java.util.HashMap<String, Integer>(){{put("bean", 8); }}, -1, -2147483648));
    atlas.put("/main/check/CheckSixActivity", RouteMeta.build(RouteType.ACTIVITY, CheckSixActivity.class, "/main/check/checksixactivity", "main", new java.util.HashMap<String, Integer>(){{put("bean", 8); }}, -1, -2147483648));
    atlas.put("/main/check/CheckThreeActivity", RouteMeta.build(RouteType.ACTIVITY, CheckThreeActivity.class, "/main/check/checkthreeactivity", "main", new java.util.HashMap<String, Integer>(){{put("bean", 8); }}, -1, -2147483648));
    // "type" carries code 3 here and on most routes that use it; TuiDetailActivity and
    // TuiDetailActivity2 are the exceptions, declaring "type" with code 8.
    atlas.put("/main/check/CheckTwoActivity", RouteMeta.build(RouteType.ACTIVITY, CheckTwoActivity.class, "/main/check/checktwoactivity", "main", new java.util.HashMap<String, Integer>(){{put("type", 3); }}, -1, -2147483648));
    // "album_id" is code 3 here but code 8 on PayActivity2, so the same name is declared with two
    // different codes on two routes.
    atlas.put("/main/course/CourseDetailsActivity", RouteMeta.build(RouteType.ACTIVITY, CourseDetailsActivity.class, "/main/course/coursedetailsactivity", "main", new java.util.HashMap<String, Integer>(){{put("album_id", 3); }}, -1, -2147483648));
    // One route can mix codes: second_id is 3 while title is 8, and each name keeps its own code.
    atlas.put("/main/course/CourseListActivity", RouteMeta.build(RouteType.ACTIVITY, CourseListActivity.class, "/main/course/courselistactivity", "main", new java.util.HashMap<String, Integer>(){{put("second_id", 3); put("title", 8); }}, -1, -2147483648));
    // "id" is code 8 here, as on MyNotifyDetailActivity, BBCardDetailActivity,
    // TabOrderBuyAfterDetailActivity and the three GoodsDetail routes.
    atlas.put("/main/course/LiveActivity", RouteMeta.build(RouteType.ACTIVITY, LiveActivity.class, "/main/course/liveactivity", "main", new java.util.HashMap<String, Integer>(){{put("id", 8); }}, -1, -2147483648));
    atlas.put("/main/course/SearchActivity", RouteMeta.build(RouteType.ACTIVITY, SearchActivity.class, "/main/course/searchactivity", "main", new java.util.HashMap<String, Integer>(){{put("second_id", 3); }}, -1, -2147483648));
    // Unlike the other routes with "id", this one declares it with code 3, paired with title at
    // code 8.
    atlas.put("/main/home/HomeNotesDetailActivity", RouteMeta.build(RouteType.ACTIVITY, HomeNotesDetailActivity.class, "/main/home/homenotesdetailactivity", "main", new java.util.HashMap<String, Integer>(){{put("id", 3); put("title", 8); }}, -1, -2147483648));
    // Two names with different codes: homeTypeInfoString with 8 and index with 3; "index" also
    // appears with code 3 on WithDrawDetailActivity.
    atlas.put("/main/home/HomeTypeDetailActivity", RouteMeta.build(RouteType.ACTIVITY, HomeTypeDetailActivity.class, "/main/home/hometypedetailactivity", "main", new java.util.HashMap<String, Integer>(){{put("homeTypeInfoString", 8); put("index", 3); }}, -1, -2147483648));
    atlas.put("/main/home/NotifyActivity", RouteMeta.build(RouteType.ACTIVITY, NotifyActivity.class, "/main/home/notifyactivity", "main", null, -1, -2147483648));
    // content_id carries code 8 here and on every other route that declares it:
    // PostDetailActivity, PosterDetailActivity and ReportActivity.
    atlas.put("/main/home/ShopDetailActivity", RouteMeta.build(RouteType.ACTIVITY, ShopDetailActivity.class, "/main/home/shopdetailactivity", "main", new java.util.HashMap<String, Integer>(){{put("content_id", 8); }}, -1, -2147483648));
    atlas.put("/main/home/poster/AddressActivity", RouteMeta.build(RouteType.ACTIVITY, AddressActivity.class, "/main/home/poster/addressactivity", "main", null, -1, -2147483648));
    atlas.put("/main/home/poster/CreatePostActivity", RouteMeta.build(RouteType.ACTIVITY, CreatePostActivity.class, "/main/home/poster/createpostactivity", "main", null, -1, -2147483648));
    // content_id uses code 8 as in the other poster routes, while position uses 3.
    atlas.put("/main/home/poster/PostDetailActivity", RouteMeta.build(RouteType.ACTIVITY, PostDetailActivity.class, "/main/home/poster/postdetailactivity", "main", new java.util.HashMap<String, Integer>(){{put("content_id", 8); put("position", 3); }}, -1, -2147483648));
    // Three names, all code 8. The order of the put calls inside the initializer does not matter,
    // since a HashMap keeps no insertion order.
    atlas.put("/main/home/poster/PosterDetailActivity", RouteMeta.build(RouteType.ACTIVITY, PosterDetailActivity.class, "/main/home/poster/posterdetailactivity", "main", new java.util.HashMap<String, Integer>(){{put("user_id", 8); put("content_id", 8); put("userName", 8); }}, -1, -2147483648));
    // Declares only content_id, so the report page takes the same key name as the other poster
    // routes.
    atlas.put("/main/home/poster/ReportActivity", RouteMeta.build(RouteType.ACTIVITY, ReportActivity.class, "/main/home/poster/reportactivity", "main", new java.util.HashMap<String, Integer>(){{put("content_id", 8); }}, -1, -2147483648));
    // This and the next two login routes pass null, so none of them declares parameters.
    atlas.put("/main/login/ForgetPwdActivity", RouteMeta.build(RouteType.ACTIVITY, ForgetPwdActivity.class, "/main/login/forgetpwdactivity", "main", null, -1, -2147483648));
    atlas.put("/main/login/LoginActivity", RouteMeta.build(RouteType.ACTIVITY, LoginActivity.class, "/main/login/loginactivity", "main", null, -1, -2147483648));
    atlas.put("/main/login/LoginInputInfoActivity", RouteMeta.build(RouteType.ACTIVITY, LoginInputInfoActivity.class, "/main/login/logininputinfoactivity", "main", null, -1, -2147483648));
    // The key says OtherPhoneLoginActivity but the class opened is CertCodeLoginActivity. Callers
    // navigate by the key, so the class can be swapped or renamed here without touching callers,
    // while changing the key breaks every caller that uses the old string.
    atlas.put("/main/login/OtherPhoneLoginActivity", RouteMeta.build(RouteType.ACTIVITY, CertCodeLoginActivity.class, "/main/login/otherphoneloginactivity", "main", null, -1, -2147483648));
    atlas.put("/main/login/QuickLoginActivity", RouteMeta.build(RouteType.ACTIVITY, QuickLoginActivity.class, "/main/login/quickloginactivity", "main", null, -1, -2147483648));
    // Declares four names, all code 8; the route carries no parameter with any other code.
    atlas.put("/main/login/RegisterActivity", RouteMeta.build(RouteType.ACTIVITY, RegisterActivity.class, "/main/login/registeractivity", "main", new java.util.HashMap<String, Integer>(){{put("openid", 8); put("nickname", 8); put("mobile", 8); put("avatar", 8); }}, -1, -2147483648));
    // The path is under "/main/login/" but SignActivity is imported from the home package; the
    // path, not the package, decides how callers reach it.
    atlas.put("/main/login/SignActivity", RouteMeta.build(RouteType.ACTIVITY, SignActivity.class, "/main/login/signactivity", "main", null, -1, -2147483648));
    // Key and class differ: "/main/my/ApplicationAgentActivity" opens ApplyProxyActivity from the
    // proxy package, so the key must stay as callers spell it.
    atlas.put("/main/my/ApplicationAgentActivity", RouteMeta.build(RouteType.ACTIVITY, ApplyProxyActivity.class, "/main/my/applicationagentactivity", "main", null, -1, -2147483648));
    atlas.put("/main/my/BubblesLogActivity", RouteMeta.build(RouteType.ACTIVITY, BubblesLogActivity.class, "/main/my/bubbleslogactivity", "main", null, -1, -2147483648));
    // CheckHistoryActivity comes from a checkhistory subpackage, while its path has no matching
    // segment; the path stays "/main/my/CheckHistoryActivity".
    atlas.put("/main/my/CheckHistoryActivity", RouteMeta.build(RouteType.ACTIVITY, CheckHistoryActivity.class, "/main/my/checkhistoryactivity", "main", null, -1, -2147483648));
    // Key "CouponListActivity" opens MyCouponListActivity; the "My" prefix appears only in the
    // class name.
    atlas.put("/main/my/CouponListActivity", RouteMeta.build(RouteType.ACTIVITY, MyCouponListActivity.class, "/main/my/couponlistactivity", "main", null, -1, -2147483648));
    atlas.put("/main/my/FeedBackActivity", RouteMeta.build(RouteType.ACTIVITY, FeedBackActivity.class, "/main/my/feedbackactivity", "main", null, -1, -2147483648));
    atlas.put("/main/my/MyCollectActivity", RouteMeta.build(RouteType.ACTIVITY, MyCollectActivity.class, "/main/my/mycollectactivity", "main", null, -1, -2147483648));
    atlas.put("/main/my/MyConsumeActivity", RouteMeta.build(RouteType.ACTIVITY, MyConsumeActivity.class, "/main/my/myconsumeactivity", "main", null, -1, -2147483648));
    atlas.put("/main/my/MyCourseActivity", RouteMeta.build(RouteType.ACTIVITY, MyCourseActivity.class, "/main/my/mycourseactivity", "main", null, -1, -2147483648));
    atlas.put("/main/my/MyGiftCardActivity", RouteMeta.build(RouteType.ACTIVITY, MyGiftCardActivity.class, "/main/my/mygiftcardactivity", "main", null, -1, -2147483648));
    atlas.put("/main/my/MyInfoActivity", RouteMeta.build(RouteType.ACTIVITY, MyInfoActivity.class, "/main/my/myinfoactivity", "main", null, -1, -2147483648));
    // The single name inComeS carries code 8.
    atlas.put("/main/my/MyMoneyActivity", RouteMeta.build(RouteType.ACTIVITY, MyMoneyActivity.class, "/main/my/mymoneyactivity", "main", new java.util.HashMap<String, Integer>(){{put("inComeS", 8); }}, -1, -2147483648));
    atlas.put("/main/my/MyNotifyActivity", RouteMeta.build(RouteType.ACTIVITY, MyNotifyActivity.class, "/main/my/mynotifyactivity", "main", null, -1, -2147483648));
    // "id" here is code 8, unlike HomeNotesDetailActivity where it is 3.
    atlas.put("/main/my/MyNotifyDetailActivity", RouteMeta.build(RouteType.ACTIVITY, MyNotifyDetailActivity.class, "/main/my/mynotifydetailactivity", "main", new java.util.HashMap<String, Integer>(){{put("id", 8); }}, -1, -2147483648));
    atlas.put("/main/my/MyShoppingCartActivity", RouteMeta.build(RouteType.ACTIVITY, MyShoppingCartActivity.class, "/main/my/myshoppingcartactivity", "main", null, -1, -2147483648));
    atlas.put("/main/my/MyUpdateActivity", RouteMeta.build(RouteType.ACTIVITY, MyUpdateActivity.class, "/main/my/myupdateactivity", "main", null, -1, -2147483648));
    // "money" is code 8 here and "type" code 3, so this route mixes two codes.
    atlas.put("/main/my/MyVoucherActivity", RouteMeta.build(RouteType.ACTIVITY, MyVoucherActivity.class, "/main/my/myvoucheractivity", "main", new java.util.HashMap<String, Integer>(){{put("money", 8); put("type", 3); }}, -1, -2147483648));
    atlas.put("/main/my/PlayLogActivity", RouteMeta.build(RouteType.ACTIVITY, PlayLogActivity.class, "/main/my/playlogactivity", "main", null, -1, -2147483648));
    // This and the next route use classes from the proxy package but keep paths directly under
    // "/main/my/".
    atlas.put("/main/my/PopularizeActivity", RouteMeta.build(RouteType.ACTIVITY, PopularizeActivity.class, "/main/my/popularizeactivity", "main", null, -1, -2147483648));
    atlas.put("/main/my/ProxyPopularizeActivity", RouteMeta.build(RouteType.ACTIVITY, ProxyPopularizeActivity.class, "/main/my/proxypopularizeactivity", "main", null, -1, -2147483648));
    atlas.put("/main/my/ShopCollectActivity", RouteMeta.build(RouteType.ACTIVITY, ShopCollectActivity.class, "/main/my/shopcollectactivity", "main", null, -1, -2147483648));
    atlas.put("/main/my/ShopSettingActivity", RouteMeta.build(RouteType.ACTIVITY, ShopSettingActivity.class, "/main/my/shopsettingactivity", "main", null, -1, -2147483648));
    atlas.put("/main/my/ShopSettingDetailActivity", RouteMeta.build(RouteType.ACTIVITY, ShopSettingDetailActivity.class, "/main/my/shopsettingdetailactivity", "main", null, -1, -2147483648));
    // "money" is declared with code 7 here, not the 8 used on PayActivity2 and MyVoucherActivity;
    // num on SubmitOrderActivity2 shares this code 7.
    atlas.put("/main/my/WithDrawActivity", RouteMeta.build(RouteType.ACTIVITY, WithDrawActivity.class, "/main/my/withdrawactivity", "main", new java.util.HashMap<String, Integer>(){{put("money", 7); }}, -1, -2147483648));
    // WithDrawDetailActivity is imported from the proxy package while its path sits under
    // "/main/my/" with no proxy segment.
    atlas.put("/main/my/WithDrawDetailActivity", RouteMeta.build(RouteType.ACTIVITY, WithDrawDetailActivity.class, "/main/my/withdrawdetailactivity", "main", new java.util.HashMap<String, Integer>(){{put("index", 3); }}, -1, -2147483648));
    // isDefault takes code 0, the same code as firstLogin on MainActivity and fromLogin on
    // SettingActivity; addressId uses 8.
    atlas.put("/main/my/address/AddressAddActivity", RouteMeta.build(RouteType.ACTIVITY, AddressAddActivity.class, "/main/my/address/addressaddactivity", "main", new java.util.HashMap<String, Integer>(){{put("isDefault", 0); put("addressId", 8); }}, -1, -2147483648));
    // AddressManagerActivity declares "type" with code 3, matching CheckTwoActivity,
    // GoodsSearchActivity and TabOrderActivity.
    atlas.put("/main/my/address/AddressManagerActivity", RouteMeta.build(RouteType.ACTIVITY, AddressManagerActivity.class, "/main/my/address/addressmanageractivity", "main", new java.util.HashMap<String, Integer>(){{put("type", 3); }}, -1, -2147483648));
    atlas.put("/main/my/game/GameActivity", RouteMeta.build(RouteType.ACTIVITY, GameActivity.class, "/main/my/game/gameactivity", "main", null, -1, -2147483648));
    // Declares one name, article, with code 8.
    atlas.put("/main/my/post/EditPostActivity", RouteMeta.build(RouteType.ACTIVITY, EditPostActivity.class, "/main/my/post/editpostactivity", "main", new java.util.HashMap<String, Integer>(){{put("article", 8); }}, -1, -2147483648));
    atlas.put("/main/my/post/MyPostActivity", RouteMeta.build(RouteType.ACTIVITY, MyPostActivity.class, "/main/my/post/mypostactivity", "main", null, -1, -2147483648));
    // This path contains a "proxy" segment, unlike PopularizeActivity and ProxyPopularizeActivity,
    // whose classes come from the same package.
    atlas.put("/main/my/proxy/PopularizeDetailActivity", RouteMeta.build(RouteType.ACTIVITY, PopularizeDetailActivity.class, "/main/my/proxy/popularizedetailactivity", "main", null, -1, -2147483648));
    atlas.put("/main/my/proxy/ShareListActivity", RouteMeta.build(RouteType.ACTIVITY, ShareListActivity.class, "/main/my/proxy/sharelistactivity", "main", null, -1, -2147483648));
    atlas.put("/main/my/setting/ChangeLoginPwdActivity", RouteMeta.build(RouteType.ACTIVITY, ChangeLoginPwdActivity.class, "/main/my/setting/changeloginpwdactivity", "main", null, -1, -2147483648));
    atlas.put("/main/my/setting/ChangePhoneActivity", RouteMeta.build(RouteType.ACTIVITY, ChangePhoneActivity.class, "/main/my/setting/changephoneactivity", "main", null, -1, -2147483648));
    // fromLogin uses code 0, matching firstLogin and isDefault.
    atlas.put("/main/my/setting/SettingActivity", RouteMeta.build(RouteType.ACTIVITY, SettingActivity.class, "/main/my/setting/settingactivity", "main", new java.util.HashMap<String, Integer>(){{put("fromLogin", 0); }}, -1, -2147483648));
    atlas.put("/main/my/setting/SetupPayPwdActivity", RouteMeta.build(RouteType.ACTIVITY, SetupPayPwdActivity.class, "/main/my/setting/setuppaypwdactivity", "main", null, -1, -2147483648));
    // id and title both carry code 8 here, while HomeNotesDetailActivity declares id with 3 and
    // title with 8.
    atlas.put("/main/shop/BBCardDetailActivity", RouteMeta.build(RouteType.ACTIVITY, BBCardDetailActivity.class, "/main/shop/bbcarddetailactivity", "main", new java.util.HashMap<String, Integer>(){{put("id", 8); put("title", 8); }}, -1, -2147483648));
    atlas.put("/main/shop/BBYLActivity", RouteMeta.build(RouteType.ACTIVITY, BBYLActivity.class, "/main/shop/bbylactivity", "main", null, -1, -2147483648));
    atlas.put("/main/shop/BaiHuoActivity", RouteMeta.build(RouteType.ACTIVITY, BaiHuoActivity.class, "/main/shop/baihuoactivity", "main", null, -1, -2147483648));
    // The three GoodsDetail routes each declare only "id" with code 8, so one parameter set serves
    // all three pages.
    atlas.put("/main/shop/GoodsDetailActivity", RouteMeta.build(RouteType.ACTIVITY, GoodsDetailActivity.class, "/main/shop/goodsdetailactivity", "main", new java.util.HashMap<String, Integer>(){{put("id", 8); }}, -1, -2147483648));
    atlas.put("/main/shop/GoodsDetailActivity2", RouteMeta.build(RouteType.ACTIVITY, GoodsDetailActivity2.class, "/main/shop/goodsdetailactivity2", "main", new java.util.HashMap<String, Integer>(){{put("id", 8); }}, -1, -2147483648));
    atlas.put("/main/shop/GoodsDetailActivity3", RouteMeta.build(RouteType.ACTIVITY, GoodsDetailActivity3.class, "/main/shop/goodsdetailactivity3", "main", new java.util.HashMap<String, Integer>(){{put("id", 8); }}, -1, -2147483648));
    // keyword is the only name, with code 8.
    atlas.put("/main/shop/GoodsListActivity", RouteMeta.build(RouteType.ACTIVITY, GoodsListActivity.class, "/main/shop/goodslistactivity", "main", new java.util.HashMap<String, Integer>(){{put("keyword", 8); }}, -1, -2147483648));
    atlas.put("/main/shop/GoodsSearchActivity", RouteMeta.build(RouteType.ACTIVITY, GoodsSearchActivity.class, "/main/shop/goodssearchactivity", "main", new java.util.HashMap<String, Integer>(){{put("type", 3); }}, -1, -2147483648));
    atlas.put("/main/shop/LingQuanActivity", RouteMeta.build(RouteType.ACTIVITY, LingQuanActivity.class, "/main/shop/lingquanactivity", "main", null, -1, -2147483648));
    atlas.put("/main/shop/LogisticsListActivity", RouteMeta.build(RouteType.ACTIVITY, LogisticsListActivity.class, "/main/shop/logisticslistactivity", "main", null, -1, -2147483648));
    // order_num is code 8 here and on every route that declares it: SelTuiOrder, TuiDetail (both
    // variants) and WuLiuActivity.
    atlas.put("/main/shop/OrderDetailActivity", RouteMeta.build(RouteType.ACTIVITY, OrderDetailActivity.class, "/main/shop/orderdetailactivity", "main", new java.util.HashMap<String, Integer>(){{put("order_num", 8); }}, -1, -2147483648));
    atlas.put("/main/shop/PayCardDetailActivity", RouteMeta.build(RouteType.ACTIVITY, PayCardDetailActivity.class, "/main/shop/paycarddetailactivity", "main", new java.util.HashMap<String, Integer>(){{put("price", 8); put("cardId", 8); }}, -1, -2147483648));
    // goodBean uses code 9, which appears in this method only on names ending in Bean or equal to
    // "bean"; order_num and order_type are 8 and is_discount is 3.
    atlas.put("/main/shop/SelTuiOrderActivity", RouteMeta.build(RouteType.ACTIVITY, SelTuiOrderActivity.class, "/main/shop/seltuiorderactivity", "main", new java.util.HashMap<String, Integer>(){{put("goodBean", 9); put("order_num", 8); put("order_type", 8); put("is_discount", 3); }}, -1, -2147483648));
    // Holds the same codes as SelTuiOrderActivity but names the object "bean" instead of
    // "goodBean", so callers of the two variants must use different names.
    atlas.put("/main/shop/SelTuiOrderActivity2", RouteMeta.build(RouteType.ACTIVITY, SelTuiOrderActivity2.class, "/main/shop/seltuiorderactivity2", "main", new java.util.HashMap<String, Integer>(){{put("order_num", 8); put("order_type", 8); put("bean", 9); put("is_discount", 3); }}, -1, -2147483648));
    atlas.put("/main/shop/ShopCenterActivity", RouteMeta.build(RouteType.ACTIVITY, ShopCenterActivity.class, "/main/shop/shopcenteractivity", "main", null, -1, -2147483648));
    // All three names carry code 9, and no other code appears on this route.
    atlas.put("/main/shop/SubmitOrderActivity", RouteMeta.build(RouteType.ACTIVITY, SubmitOrderActivity.class, "/main/shop/submitorderactivity", "main", new java.util.HashMap<String, Integer>(){{put("goodsBean", 9); put("addressBean", 9); put("skuBean", 9); }}, -1, -2147483648));
    // Adds num with code 7 to the three code-9 names of SubmitOrderActivity.
    atlas.put("/main/shop/SubmitOrderActivity2", RouteMeta.build(RouteType.ACTIVITY, SubmitOrderActivity2.class, "/main/shop/submitorderactivity2", "main", new java.util.HashMap<String, Integer>(){{put("goodsBean", 9); put("addressBean", 9); put("num", 7); put("skuBean", 9); }}, -1, -2147483648));
    // goodsBeanS is declared with code 8, not the 9 used for goodsBean on the two single-goods
    // routes, while addressBean and skuBean stay at 9.
    atlas.put("/main/shop/SubmitOrderMultipleGoodsActivity", RouteMeta.build(RouteType.ACTIVITY, SubmitOrderMultipleGoodsActivity.class, "/main/shop/submitordermultiplegoodsactivity", "main", new java.util.HashMap<String, Integer>(){{put("goodsBeanS", 8); put("addressBean", 9); put("skuBean", 9); }}, -1, -2147483648));
    // TabOrderActivity takes "type" with code 3.
    atlas.put("/main/shop/TabOrderActivity", RouteMeta.build(RouteType.ACTIVITY, TabOrderActivity.class, "/main/shop/taborderactivity", "main", new java.util.HashMap<String, Integer>(){{put("type", 3); }}, -1, -2147483648));
    atlas.put("/main/shop/TabOrderBuyAfterActivity", RouteMeta.build(RouteType.ACTIVITY, TabOrderBuyAfterActivity.class, "/main/shop/taborderbuyafteractivity", "main", null, -1, -2147483648));
    // id and order_type are both code 8.
    atlas.put("/main/shop/TabOrderBuyAfterDetailActivity", RouteMeta.build(RouteType.ACTIVITY, TabOrderBuyAfterDetailActivity.class, "/main/shop/taborderbuyafterdetailactivity", "main", new java.util.HashMap<String, Integer>(){{put("id", 8); put("order_type", 8); }}, -1, -2147483648));
    atlas.put("/main/shop/TaoCanActivity", RouteMeta.build(RouteType.ACTIVITY, TaoCanActivity.class, "/main/shop/taocanactivity", "main", null, -1, -2147483648));
    // "type" is code 8 here, unlike the code 3 on most routes; goodBean is 9 and is_discount 3.
    atlas.put("/main/shop/TuiDetailActivity", RouteMeta.build(RouteType.ACTIVITY, TuiDetailActivity.class, "/main/shop/tuidetailactivity", "main", new java.util.HashMap<String, Integer>(){{put("goodBean", 9); put("order_num", 8); put("type", 8); put("order_type", 8); put("is_discount", 3); }}, -1, -2147483648));
    // Same names and codes as TuiDetailActivity except that the code-9 object is named "bean"
    // instead of "goodBean".
    atlas.put("/main/shop/TuiDetailActivity2", RouteMeta.build(RouteType.ACTIVITY, TuiDetailActivity2.class, "/main/shop/tuidetailactivity2", "main", new java.util.HashMap<String, Integer>(){{put("order_num", 8); put("type", 8); put("order_type", 8); put("bean", 9); put("is_discount", 3); }}, -1, -2147483648));
    atlas.put("/main/shop/TuiOrderDetailActivity", RouteMeta.build(RouteType.ACTIVITY, TuiOrderDetailActivity.class, "/main/shop/tuiorderdetailactivity", "main", null, -1, -2147483648));
    // Key "UploadLogisticsActivity" opens LogisticsUploadActivity, whose words are in the other
    // order; callers must use the key's spelling.
    atlas.put("/main/shop/UploadLogisticsActivity", RouteMeta.build(RouteType.ACTIVITY, LogisticsUploadActivity.class, "/main/shop/uploadlogisticsactivity", "main", new java.util.HashMap<String, Integer>(){{put("afterId", 8); }}, -1, -2147483648));
    // WuLiuActivity takes order_num with code 8, as do the other routes declaring that name.
    atlas.put("/main/shop/WuLiuActivity", RouteMeta.build(RouteType.ACTIVITY, WuLiuActivity.class, "/main/shop/wuliuactivity", "main", new java.util.HashMap<String, Integer>(){{put("order_num", 8); }}, -1, -2147483648));
    // Last entry: the method returns nothing and removes nothing, so after it runs the atlas holds
    // these keys in addition to whatever the caller put there before.
    atlas.put("/main/shop/YaoQingActivity", RouteMeta.build(RouteType.ACTIVITY, YaoQingActivity.class, "/main/shop/yaoqingactivity", "main", null, -1, -2147483648));
  }
}
