/*
 * Shows one shop's details and hands off route directions to an installed map app. ARouter opens
 * the activity with a content_id and injects it before initData sends it to the shop-detail API. A
 * response with code 1 replaces the shared data1 bean and fills the web intro, the image banner
 * and the text fields. A later navigation click reads data1 and the stored current coordinates.
 * The nested MapNaviUtils then picks Baidu Map or Gaode, converts coordinates between GCJ-02 and
 * BD-09 where needed, and launches that app with a route URI.
 */
package com.dralero.shuimu.ui.home;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.View;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.baidu.mapapi.model.LatLng;
import com.bumptech.glide.Glide;
import com.dralero.shuimu.R;
import com.dralero.shuimu.base.BaseActivity;
import com.dralero.shuimu.base.BaseApplication;
import com.dralero.shuimu.bean.ShopDetailBean;
import com.dralero.shuimu.network.AbsPostJsonStringCb;
import com.dralero.shuimu.network.ApiUtils;
import com.dralero.shuimu.ui.ARouterPath;
import com.dralero.shuimu.utils.JsonUtils;
import com.dralero.shuimu.utils.WebViewUtils;
import com.dralero.shuimu.utils.sp.SpUtils;
import com.dralero.shuimu.widget.LollipopFixedWebView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ShopDetailActivity extends BaseActivity {
    @Autowired
    String content_id;
    @BindView(R.id.banner)
    BGABanner banner;
    @BindView(R.id.webView)
    LollipopFixedWebView webView;
    @BindView(R.id.shop_title)
    TextView shopTitle;
    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.phone)
    TextView phone;
    @BindView(R.id.address)
    TextView address;

    public static void start(String content_id) {
        ARouter.getInstance().build(ARouterPath.getShopDetailActivity())
                .withString("content_id", content_id)
                .navigation();
    }

    /**
     * Starts as an empty bean so data1 is never null; it is replaced only by a successful
     * response, so a navigation tap before then reads the empty bean's values.
     */
    ShopDetailBean.DataBean data1 = new ShopDetailBean.DataBean();

    @Override
    protected void initData() {
        // Injection has to run before request(), which reads content_id; without it the field
        // stays null.
        ARouter.getInstance().inject(this);
        setBackVisible();

        request();
    }

    private void request() {
        HashMap<String, String> map = new HashMap<>();
        // Concatenation turns a null content_id into the text "null" rather than failing here.
        map.put("id", "" + content_id);
        ApiUtils.homeShopDetail(map, new AbsPostJsonStringCb() {
            @Override
            public void onSuccess(String body, String data) {
                ShopDetailBean bean = JsonUtils.parseByGson(body, ShopDetailBean.class);
                // Only code 1 is treated as success; any other code leaves data1 and every view as
                // they were.
                if (1 == bean.getCode()) {
                    data1 = bean.getData();

                    initWebView(data1.getShop_intro());

                    initBanner(data1.getShop_img());
                    // The "" + prefix makes a null field display as the text "null" instead of
                    // throwing.
                    shopTitle.setText("" + data1.getShop_name());
                    // Opening and closing times are joined with a tilde, so values a and b show as
                    // a~b.
                    time.setText("" + data1.getShop_time() + "~" + data1.getShop_times());
                    phone.setText("" + data1.getShop_phone());
                    address.setText("" + data1.getShop_address());
                }
            }

            @Override
            public void onFinish() {

            }
        });

    }

    /**
     * Gives the banner one inflated item view per image URL, so both lists passed to setData have
     * the same length, and the adapter then loads each URL into that item's img view with Glide.
     * An empty list yields no pages.
     */
    private void initBanner(List<String> shopimg) {
        BGABanner.Adapter adapter = new BGABanner.Adapter<ConstraintLayout, String>() {
            @Override
            public void fillBannerItem(BGABanner banner, ConstraintLayout itemView, String model, int position) {
                ImageView imageView = itemView.findViewById(R.id.img);
                Glide.with((Context) mContext).load(model).into(imageView);
            }
        };
        banner.setAdapter(adapter);
        List<View> views = new ArrayList<>();
        for (int i = 0; i < shopimg.size(); i++) {
            views.add(View.inflate(mContext, R.layout.item_banner_shop_detail, null));
        }
        // Views and image URLs are matched by position; the third list is passed empty.
        banner.setData(views, shopimg, new ArrayList());

        banner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    /**
     * Configures the web view even when there is no intro, then either navigates to a URL or
     * renders the text as HTML through WebViewUtils. Setting a plain WebViewClient keeps link
     * navigation inside this web view instead of handing it to another app. A null intro leaves
     * the view blank.
     */
    private void initWebView(String goodsdetail) {
        WebViewUtils.init(webView);
        webView.setWebViewClient(new WebViewClient());
        if (goodsdetail == null) return;
        // Text starting with "http" is loaded as a URL. Any other text is rendered as HTML.
        if (goodsdetail.trim().startsWith("http")) {
            // The trim only affects the test: text with leading spaces before http passes it but
            // is loaded as given, untrimmed.
            webView.loadUrl(goodsdetail);
        } else {
            try {
                // A failure while rendering the HTML is only logged, leaving the view as
                // configured above.
                WebViewUtils.setH5Data(webView, goodsdetail);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    @Override
    protected void setListener() {

    }


    @Override
    protected int getLayoutId() {
        // This layout must contain every id the binding class looks up (banner, webView,
        // shop_title, time, phone, address, navigation), or the binding constructor throws.
        return R.layout.activity_shop_detail;
    }


    @OnClick({R.id.navigation, R.id.phone})
    public void onViewClicked(View view) {
        // The binding class routes both the navigation and phone views here; the switch acts on
        // the navigation id.
        switch (view.getId()) {
            case R.id.navigation:
                // Baidu is tried first, so Gaode is used only when Baidu is absent. In both
                // branches, parse failures in the stored or shop coordinates are caught and only
                // logged.
                if (MapNaviUtils.isBaiduMapInstalled()) {
                    try {
                        // Arguments are the current latitude and longitude from stored
                        // preferences, an empty origin name, then the shop's latitude, longitude
                        // and name.
                        MapNaviUtils.openBaiDuNavi(mContext, Double.parseDouble(SpUtils.getLat()), Double.parseDouble(SpUtils.getLng()), "", Double.parseDouble(data1.getShop_lat()), Double.parseDouble(data1.getShop_lon()), data1.getShop_name());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (MapNaviUtils.isGdMapInstalled()) {
                    try {
                        MapNaviUtils.openGaoDeNavi(mContext, Double.parseDouble(SpUtils.getLat()), Double.parseDouble(SpUtils.getLng()), "", Double.parseDouble(data1.getShop_lat()), Double.parseDouble(data1.getShop_lon()), data1.getShop_name());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                } else {
                    // Reached only when neither package is found; the toast is the only feedback.
                    toast("未安装百度或高德地图！");
                }
                break;

        }
    }

    /**
     * Static helpers that need no activity state: package checks go through the application's
     * package manager, and each navi method builds a URI for one app and starts it with an
     * explicit package.
     */
    public static class MapNaviUtils {

        public final static String PN_BAIDU_MAP = "com.baidu.BaiduMap";    //百度地图包名
        public final static String PN_GAODE_MAP = "com.autonavi.minimap";  //高德地图包名

        public final static String DOWNLOAD_BAIDU_MAP = "http://map.baidu.com/zt/client/index/";   //百度地图下载地址
        public final static String DOWNLOAD_GAODE_MAP = "http://www.autonavi.com/";                //高德地图下载地址


        /**
         * 检测高德地图
         */
        public static boolean isGdMapInstalled() {
            return isInstallPackage(PN_GAODE_MAP);
        }

        /**
         * 检测百度地图
         */
        public static boolean isBaiduMapInstalled() {
            return isInstallPackage(PN_BAIDU_MAP);
        }

        /**
         * 是否安装了应用
         *
         * @param packageName 包名
         */
        private static boolean isInstallPackage(String packageName) {
            // Asks the package manager; the manifest's queries let it see the two map apps.
            try {
                // Flag 0 asks for no extra package data; the call only matters for whether it
                // throws NameNotFoundException, which means the package is absent.
                BaseApplication.getInstance().getPackageManager().getPackageInfo(packageName, 0);
                return true;
            } catch (PackageManager.NameNotFoundException e) {
                return false;
            }
        }

        /**
         * Approximate inverse of GCJ02ToBD09: the fixed offsets are removed first, then the small
         * radius and angle corrections are applied with opposite signs. LatLng takes latitude
         * first, which is why sin feeds latitude and cos feeds longitude.
         */
        public static LatLng BD09ToGCJ02(LatLng latLng) {//百度转高德
            double x = latLng.longitude - 0.0065;
            double y = latLng.latitude - 0.006;
            double z = Math.sqrt(x * x + y * y) - 0.00002 * Math.sin(y * (Math.PI * 3000.0 / 180.0));
            double theta = Math.atan2(y, x) - 0.000003 * Math.cos(x * (Math.PI * 3000.0 / 180.0));
            double gcjLat = z * Math.sin(theta);
            double gcjLng = z * Math.cos(theta);
            return new LatLng(gcjLat, gcjLng);

        }

        /**
         * 高德转百度
         */
        public static LatLng GCJ02ToBD09(LatLng latLng) {
            double x = latLng.longitude, y = latLng.latitude;
            // Example: GCJ-02 latitude 30, longitude 120 gives z = sqrt(120² + 30²) ≈ 123.693 with
            // a zero sine correction, since sin(500π) = 0, while theta gains 0.000003 because
            // cos(2000π) = 1. That rotation plus the offsets gives about latitude 30.00636,
            // longitude 120.00641.
            double z = Math.sqrt(x * x + y * y) + 0.00002 * Math.sin(y * (Math.PI * 3000.0 / 180.0));
            double theta = Math.atan2(y, x) + 0.000003 * Math.cos(x * (Math.PI * 3000.0 / 180.0));
            double bdLat = z * Math.sin(theta) + 0.006;
            double bdLng = z * Math.cos(theta) + 0.0065;
            return new LatLng(bdLat, bdLng);
        }


        /**
         * 高德地图导航
         *
         * @param context     上下文
         * @param currentLat  当前位置坐标
         * @param currentLng  当前位置坐标
         * @param currentName 当前位置名称
         * @param desLat      目的地坐标
         * @param desLon      目的地坐标
         * @param desName     目的地名称
         */
        public static void openGaoDeNavi(Context context, double currentLat, double currentLng, String currentName, double desLat, double desLon, String desName) {
            // Builds an amapuri route URI; the coordinates go in as given, without the conversion
            // the Baidu method applies.
            StringBuilder stringBuilder = new StringBuilder();

            //dlat、dlon为目标位置坐标
            stringBuilder.append("amapuri://route/plan?sourceApplication=maxuslife");

            //起点
            if (0 != currentLat) {
                stringBuilder.append("&sname=").append(currentName).append("&slat=").append(currentLat).append("&slon=").append(currentLng);//起点
            }

            //终点
            stringBuilder.append(
                    "&dlat=").append(desLat).append(
                    "&dlon=").append(desLon).append("&dname=").append(Uri.encode(desName));
            stringBuilder.append("&dev=0").append("&t=0");
            String urlStr = stringBuilder.toString();
            Intent intent = new Intent("android.intent.action.VIEW");
            // The explicit package makes the intent resolve only to Gaode; if it is absent
            // startActivity throws ActivityNotFoundException, which is why the caller checks
            // installation first and catches exceptions.
            intent.setPackage("com.autonavi.minimap");
            intent.setData(Uri.parse(urlStr));
            context.startActivity(intent);

        }

        /**
         * 百度导航
         *
         * @param context
         * @param lat       当前位置坐标
         * @param lng       当前位置坐标
         * @param fac       当前位置名称
         * @param destLat   目的地坐标
         * @param destlng   目的地坐标
         * @param latLngDes 目的地名称
         */
        public static void openBaiDuNavi(Context context, double lat, double lng, String fac, double destLat, double destlng, String latLngDes) {
            // Both points are treated as GCJ-02 and converted to BD-09 before going into the URI,
            // the destination here and the origin below.
            LatLng destGcj02Baidu = GCJ02ToBD09(new LatLng(destLat, destlng));
            double y = destGcj02Baidu.latitude;
            double x = destGcj02Baidu.longitude;

            StringBuilder urlBuilders = new StringBuilder("baidumap://map/direction?mode=driving&");
            //出発地(origin)

            if (lat != 0) {
                LatLng originBaidu = GCJ02ToBD09(new LatLng(lat, lng));
                double originY = originBaidu.latitude;
                double originX = originBaidu.longitude;
                urlBuilders.append("origin=latlng:").append(originY).append(",").append(originX).append("|name:").append(fac);
            }
            //目的地(destination)
            String url = urlBuilders.append("&destination=latlng:")
                    .append(y).append(",").append(x).append("|name:").append(latLngDes)
                    .toString();


            Intent intent = new Intent("android.intent.action.VIEW");
            // Restricts the intent to Baidu Map, so it throws ActivityNotFoundException in the
            // same way when that app is absent.
            intent.setPackage("com.baidu.BaiduMap");
            intent.setData(Uri.parse(url));
            context.startActivity(intent);
        }

    }
}
