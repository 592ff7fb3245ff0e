/*
 * Screen for choosing an address from a Baidu map and keyword suggestions, then handing it back to
 * the screen that opened it. initData asks for fine location permission. Once it is granted,
 * initMap builds the map, starts periodic location fixes that update lat/lng, and creates the
 * suggestion search. Pressing Enter in the search box sends a query biased to the saved city and
 * the last fix, and the results replace the list rows. Tapping a row stores its address and
 * coordinates, and done saves them through SpUtils before returning result code 2020.
 */
package com.dralero.shuimu.ui.home.poster;

import android.Manifest;
import android.animation.ObjectAnimator;
import android.graphics.Color;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BaiduMapOptions;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.LogoPosition;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.sug.OnGetSuggestionResultListener;
import com.baidu.mapapi.search.sug.SuggestionResult;
import com.baidu.mapapi.search.sug.SuggestionSearch;
import com.baidu.mapapi.search.sug.SuggestionSearchOption;
import com.flyco.roundview.RoundLinearLayout;
import com.flyco.roundview.RoundTextView;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.dralero.shuimu.R;
import com.dralero.shuimu.adapter.BaseQuickAdapter;
import com.dralero.shuimu.adapter.BaseViewHolder;
import com.dralero.shuimu.base.BaseActivity;
import com.dralero.shuimu.ui.ARouterPath;
import com.dralero.shuimu.ui.my.ShopSettingActivity;
import com.dralero.shuimu.ui.my.post.EditPostActivity;
import com.dralero.shuimu.utils.ToastUtils;
import com.dralero.shuimu.utils.ViewUtils;
import com.dralero.shuimu.utils.sp.SpUtils;
import com.dralero.shuimu.widget.KeyboardLayout;

import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AddressActivity extends BaseActivity {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Holds SuggestionInfo rows. It is created in initAdapter and refilled whole by the suggestion
     * listener in initMap.
     */
    BaseQuickAdapter adapter;
    @BindView(R.id.done)
    RoundTextView done;
    @BindView(R.id.frameLayout)
    FrameLayout frameLayout;
    @BindView(R.id.input_search)
    EditText input_search;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_address;
    }

    /**
     * Opens this screen with request code 2020, the same number done passes to setResult, so the
     * caller sees 2020 as both request and result code.
     */
    public static void start(CreatePostActivity mContext) {
        ARouter.getInstance().build(ARouterPath.getAddressActivity()).navigation(mContext,2020);
    }

    @BindView(R.id.keyboard_layout)
    KeyboardLayout keyboard_layout;
    @BindView(R.id.ll)
    RoundLinearLayout ll;

    /**
     * Same navigation as the other start overloads; only the caller type differs.
     */
    public static void start(EditPostActivity mContext) {
        ARouter.getInstance().build(ARouterPath.getAddressActivity()).navigation(mContext,2020);
    }

    public static void start(ShopSettingActivity mContext) {
        ARouter.getInstance().build(ARouterPath.getAddressActivity()).navigation(mContext,2020);
    }

    @Override
    protected void initData() {
        // If the permission is already granted, initMap runs at once; otherwise it runs only after
        // the user allows it. On denial the map, location client and suggestion search are never
        // created, so suggestionSearch stays null and Enter sends nothing.
        RxPermissions permissions=new RxPermissions(this);
        if(!permissions.isGranted(Manifest.permission.ACCESS_FINE_LOCATION)){
            permissions.request( Manifest.permission.ACCESS_FINE_LOCATION).subscribe(new Consumer<Boolean>() {
                @Override
                public void accept(Boolean aBoolean) throws Exception {
                    if(aBoolean){
                        initMap();
                    }else{
                        ToastUtils.showToast("请开启定位权限！");
                    }
                }
            });
        }else{
            initMap();
        }
        // Runs whatever the permission outcome, so the adapter exists before any suggestion result
        // can reach it.
        initAdapter();
    }

    private void moveEditTextLayout() {
        // Routes keyboard show and hide events to the two animations below, so the input block
        // moves with the keyboard.
        keyboard_layout.setKeyboardListener(new KeyboardLayout.KeyboardLayoutListener() {
            @Override
            public void onKeyboardStateChanged(boolean isShow, int keyboardHeight) {
                if (isShow) {
                    //键盘显示
                    openKeyboard();
                } else {
                    closeKeyboard();
                }
            }
        });
    }

    // 动画编辑页面显示到键盘上面
    private void openKeyboard() {
        // The block is raised by exactly the keyboard height: with a 800 px keyboard, translationY
        // goes to -800 over 50 ms, leaving the input just above the keys.
        int keyBoardHeight = keyboard_layout.getKeyboardHeight();
        // 输入内容框动画
        ObjectAnimator edit_animator = ObjectAnimator.ofFloat(ll, "translationY", -keyBoardHeight);
        edit_animator.setDuration(50);
        edit_animator.start();
    }

    // 关闭键盘
    private void closeKeyboard() {
        // Clearing focus drops the cursor from the search box, then the block snaps back to its
        // resting position with no animation.
        input_search.clearFocus();
        // 输入内容框动画
        ObjectAnimator edit_animator = ObjectAnimator.ofFloat(ll, "translationY", 0);
        edit_animator.setDuration(0);
        edit_animator.start();
    }

    /**
     * Null until initMap and again after onDestroy; onReceiveLocation treats null as the signal to
     * ignore late fixes.
     */
    private MapView mMapView = null;
    private BaiduMap mBaiduMap = null;
    private LocationClient mLocationClient = null;
    private SuggestionSearch suggestionSearch;
    private void initMap() {

        BaiduMapOptions options = new BaiduMapOptions();
        // 不显示俯视图
        options.overlookingGesturesEnabled(false);
        //logo的位置
        options.logoPosition(LogoPosition.logoPostionleftTop);
        FrameLayout mapContainer = (FrameLayout) findViewById(R.id.frameLayout);
        // Built in code rather than from the layout so the options (no overlooking gesture, logo
        // top left) apply at construction; it is added to the frameLayout container.
        mMapView = new MapView(this, options);
        mapContainer.addView(mMapView);
        //隐藏缩放控件
        mMapView.showZoomControls(false);
        mBaiduMap= mMapView.getMap();
        mBaiduMap.setMyLocationEnabled(true);
        mLocationClient = new LocationClient(this); //声明LocationClient类
        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true);
        // bd09ll gives Baidu latitude and longitude, so each fix can be passed straight to the map
        // and to the suggestion search without conversion.
        option.setCoorType("bd09ll");
        // 60000 ms requests a new fix each minute. Until the first fix arrives, lat and lng keep
        // their default 0.0, and searches use that point.
        option.setScanSpan(60000);//1分钟定位一次
        mLocationClient.setLocOption(option);
        MyLocationListener myListener = new MyLocationListener();
        BitmapDescriptor currentMarker =
                BitmapDescriptorFactory.fromResource(R.mipmap.icon_wholesaler_select_location);
        // FOLLOWING mode keeps the map centred on each new location data, with direction display
        // off and the select-location icon as the marker.
        MyLocationConfiguration configuration
                = new MyLocationConfiguration(MyLocationConfiguration.LocationMode.FOLLOWING, false, currentMarker);
        mBaiduMap.setMyLocationConfiguration(configuration);
        //注册监听函数
        mLocationClient.registerLocationListener(myListener);
        mLocationClient.start();
        suggestionSearch = SuggestionSearch.newInstance();
        suggestionSearch.setOnGetSuggestionResultListener(new OnGetSuggestionResultListener() {
            @Override
            public void onGetSuggestionResult(SuggestionResult suggestionResult) {
                // If reading the result throws, for example on a null result, the list keeps its
                // previous rows; the keyboard is closed in both cases.
                try {
                    List<SuggestionResult.SuggestionInfo> allSuggestions = suggestionResult.getAllSuggestions();
                    adapter.setNewData(allSuggestions);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                ViewUtils.closeKeyboard(mContext);
            }
        });
    }

    public class MyLocationListener extends BDAbstractLocationListener {

        @Override
        public void onReceiveLocation(BDLocation location) {
            //mapView 销毁后不在处理新接收的位置
            if (location == null || mMapView == null){
                return;
            }
            MyLocationData locData = new MyLocationData.Builder()
                    .accuracy(location.getRadius())
                    // 此处设置开发者获取到的方向信息，顺时针0-360
                    .direction(location.getDirection()).latitude(location.getLatitude())
                    .longitude(location.getLongitude()).build();
            mBaiduMap.setMyLocationData(locData);
            // The latest fix is kept as the location bias for the Enter-key suggestion query in
            // setListener.
            lat = location.getLatitude();
            lng = location.getLongitude();
            String addrStr = location.getCity();
            String address = location.getAddrStr();
        }

    }

    @Override
    protected void onDestroy() {
        // The location client stops first so no more fixes arrive, then the suggestion search and
        // map are released; mMapView is nulled before super so any late callback returns early.
        if (mLocationClient != null) {
            mLocationClient.stop();
        }
        if (suggestionSearch != null) {
            suggestionSearch.destroy();
        }
        if (mMapView != null) {
            mMapView.onDestroy();
            mMapView = null;
        }
        super.onDestroy();
    }

    @Override
    protected void setListener() {
        input_search.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int i, KeyEvent keyEvent) {
                // Runs for every key event on the box, down and up alike, so with a blank (or
                // whitespace-only) field every event shows the prompt toast.
                String input=input_search.getText().toString().trim();
                if(!input.isEmpty()){
                    int keyAction = keyEvent.getAction();
                    int keyCode = keyEvent.getKeyCode();
                    String city=SpUtils.getCity();
                    // Only the key-up of Enter sends a request, giving one query per press instead
                    // of two; the city comes from SpUtils, not from the location fix.
                    if(keyAction==KeyEvent.ACTION_UP&&keyCode==KeyEvent.KEYCODE_ENTER&&suggestionSearch!=null){
                        //修改  确定
                        suggestionSearch.requestSuggestion(new SuggestionSearchOption().city(city).location(new LatLng(lat,lng)).keyword(input));
                    }
                }else{
                    toast("请输入地名或地址！");
                }
                // Returning false leaves the event unconsumed, so the EditText still handles
                // typing normally.
                return false;
            }
        });
    }
    private double initLat;
    private double initLng;
    private double lat;
    private double lng;
    private String city;

    private void initAdapter() {
        adapter = new BaseQuickAdapter<SuggestionResult.SuggestionInfo, BaseViewHolder>(R.layout.item_address_search) {
            @Override
            protected void convert(BaseViewHolder helper, SuggestionResult.SuggestionInfo item) {
                TextView address = helper.getView(R.id.address);
                TextView detail = helper.getView(R.id.detail);
                address.setText(item.getKey());
                detail.setText(item.getDistrict());
            }
        };
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter1, View view, int position) {
                try {
                    // Resets every attached row to white before highlighting the tapped one, so
                    // only one row looks selected at a time.
                    int childCount = recyclerView.getChildCount();
                    for (int i = 0; i < childCount; i++) {
                        View childAt = recyclerView.getChildAt(i);
                        childAt.setBackgroundColor(Color.parseColor("#FFFFFFFF"));
                        //清除全部颜色
                    }
                    view.setBackgroundColor(Color.parseColor("#FFF5F5F5"));
                    // The row is read from the adapter data by its position, and its point
                    // supplies the coordinates kept for done.
                    SuggestionResult.SuggestionInfo item = (SuggestionResult.SuggestionInfo) adapter.getData().get(position);
                    String address = item.getAddress();
                    longitude = item.getPt().longitude;
                    latitude = item.getPt().latitude;
                    // The address is written last, so if reading the point throws, the earlier
                    // address stays in place and the exception is only printed.
                    AddressActivity.this.address=address;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
    Map<Integer,Integer> map=new HashMap<>();
    /**
     * Defaults used when done is pressed with no row tapped: the saved values become "", "0.0" and
     * "0.0".
     */
    String address="";
    double longitude=0;
    double latitude=0;
    @OnClick({R.id.done, R.id.cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.done:
                // The incoming intent is returned with no extras added; the caller has to read the
                // chosen location from SpUtils.
                setResult(2020,getIntent());
                SpUtils.saveLng(""+longitude);
                SpUtils.saveLat(""+latitude);
                SpUtils.saveAddress(""+address);
                finish();
                break;
            // Finishing without setResult gives the caller Android's default canceled result, and
            // SpUtils is left untouched.
            case R.id.cancel:
                finish();
                break;
        }
    }
}
