/*
 * Hosts a five-page tab screen: a NoScrollViewPager of tab fragments driven by the children of a
 * RadioGroup, whose selected state is kept in step with the current page. initData builds the
 * pages and click handlers, then starts two requests. The sign-in record may offer a sign-in
 * dialog that calls sign(). The user info stores new_coupon and may send a first-time user to
 * settings. new_coupon and executeCouponDialog together decide whether opening page 3 shows the
 * coupon dialog, at most once. Status bar lightness follows the page, both on tab clicks and in
 * onResume.
 */
package com.dralero.shuimu.ui;

import android.content.Intent;
import android.view.View;
import android.widget.RadioGroup;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.baidu.location.LocationClient;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapView;
import com.dralero.shuimu.R;
import com.dralero.shuimu.adapter.FragmentAdapter;
import com.dralero.shuimu.base.BaseActivity;
import com.dralero.shuimu.base.BaseFragment;
import com.dralero.shuimu.bean.SignLogBean;
import com.dralero.shuimu.bean.UserInfoBean;
import com.dralero.shuimu.float_lib.view.FloatLayout2;
import com.dralero.shuimu.network.AbsPostJsonStringCb;
import com.dralero.shuimu.network.ApiUtils;
import com.dralero.shuimu.ui.check.CheckOneActivity;
import com.dralero.shuimu.ui.check.FullScreenTipsDialog;
import com.dralero.shuimu.ui.course.Tab2Fragment;
import com.dralero.shuimu.ui.home.SignActivity;
import com.dralero.shuimu.ui.home.SignInDialog;
import com.dralero.shuimu.ui.home.Tab1Fragment;
import com.dralero.shuimu.ui.my.Tab5Fragment;
import com.dralero.shuimu.ui.my.setting.SettingActivity;
import com.dralero.shuimu.ui.shop.CouponDialog;
import com.dralero.shuimu.ui.shop.Tab4Fragment;
import com.dralero.shuimu.utils.DateUtil;
import com.dralero.shuimu.utils.JsonUtils;
import com.dralero.shuimu.utils.statusbar.StatusBarUtil;
import com.dralero.shuimu.widget.viewpager.NoScrollViewPager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

public class MainActivity extends BaseActivity {
    @BindView(R.id.view_pager)
    NoScrollViewPager viewPager;
    @BindView(R.id.radio_group)
    RadioGroup radioGroup;
    @BindView(R.id.floatLayout)
    FloatLayout2 floatLayout2;

    /**
     * Pages in pager order. Its size (5) also bounds the loop in changeFragment, which assumes the
     * RadioGroup has at least that many children.
     */
    private List<BaseFragment> mFragmentList;
    private Tab1Fragment tab1Fragment;
    public Tab2Fragment tab2Fragment;
    private Tab3Fragment tab3Fragment;
    private Tab4Fragment tab4Fragment;
    private Tab4FragmentPartOne tab4FragmentPartOne;
    private Tab5Fragment tab5Fragment;


    private MapView mMapView = null;
    private BaiduMap mBaiduMap = null;
    private LocationClient mLocationClient = null;
    /**
     * Copied from the user-info response and stays 0 until that request succeeds, so an early
     * click on button 3 still shows the coupon dialog.
     */
    private int new_coupon;


    /**
     * Opens this screen through ARouter without extras, so firstLogin keeps its default of false.
     */
    public static void start() {
        ARouter.getInstance().build(ARouterPath.getMainActivity()).navigation();
    }


    /**
     * Filled by the ARouter injector from the "firstLogin" extra. It is read only in
     * requestUserInfo's callback, to decide whether to open settings.
     */
    @Autowired(required = false)
    boolean firstLogin = false;

    public static void start(boolean firstLogin) {
        ARouter.getInstance().build(ARouterPath.getMainActivity()).withBoolean("firstLogin",firstLogin).navigation();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    /**
     * Exposes the bound float layout to other code. It returns null once the view binding has been
     * unbound.
     */
    public FloatLayout2 getFloatLayout2() {
        return floatLayout2;
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void initData() {
        // Marks the first tab button selected up front, matching the pager's initial page 0.
        radioGroup.getChildAt(0).setSelected(true);
        tab1Fragment = new Tab1Fragment();
        tab2Fragment = new Tab2Fragment();
        tab3Fragment = new Tab3Fragment();
        tab4Fragment = new Tab4Fragment();
        tab4FragmentPartOne = new Tab4FragmentPartOne();
        tab5Fragment = new Tab5Fragment();
        mFragmentList = new ArrayList<>();
        mFragmentList.add(tab1Fragment);
        mFragmentList.add(tab2Fragment);
        mFragmentList.add(tab3Fragment);
        mFragmentList.add(tab4Fragment);
        mFragmentList.add(tab5Fragment);
        FragmentAdapter adapter = new FragmentAdapter(getSupportFragmentManager(), mFragmentList);
        viewPager.setAdapter(adapter);
        // With the limit equal to the page count, all five pages stay alive around the current
        // one, so switching tabs does not recreate their views.
        viewPager.setOffscreenPageLimit(mFragmentList.size());

        for (int i = 0; i < radioGroup.getChildCount(); i++) {
            // Copies the loop index into a final local so the anonymous listener can capture it.
            final int finalI = i;
            radioGroup.getChildAt(i).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Button 2 never switches the pager. It opens the full-screen tips dialog
                    // instead, whose confirm starts CheckOneActivity.
                    if (finalI == 2) {
                        showSignDialog();
                    } else {
                        changeFragment(finalI);
                    }

                    // Runs after the page change or dialog. It passes false as the light flag for
                    // buttons 3 and 4, and true for 0 to 2.
                    switch (finalI) {
                        case 4:
                            StatusBarUtil.setLightStatusBar(MainActivity.this, false);
                            break;
                        case 3:
                            // The flag is cleared on the first click of button 3 whatever
                            // new_coupon holds, so the coupon dialog can appear at most once per
                            // activity instance.
                            if (executeCouponDialog) {
                                executeCouponDialog = false;

                                //new_coupon == 1 领取优惠券 不弹出优惠券领取弹框
                                if (new_coupon != 1)
                                    couponDialog();
                            }

                            StatusBarUtil.setLightStatusBar(MainActivity.this, false);
                            break;


                        case 0:
                        case 1:
                        case 2:
                            StatusBarUtil.setLightStatusBar(MainActivity.this, true);
                            break;
                    }
                }
            });
        }

        // Asks for the sign-in record; a dialog follows only if today's entry is still unsigned.
        showSignDialog2();

        requestUserInfo();//检测绑定微信 （登陆的时候会提示绑定微信）
    }

    /**
     * Posts an empty parameter map. On code 1 it stores new_coupon, and only for a first login
     * with bind_wechat equal to "0" does it open SettingActivity via startByLogin.
     */
    private void requestUserInfo() {

        HashMap<String, String> params = new HashMap<>();
        ApiUtils.myUserInfo(params, new AbsPostJsonStringCb() {
            @Override
            public void onSuccess(String body, String msg) {
                UserInfoBean bean = JsonUtils.parseByGson(body, UserInfoBean.class);
                // Replies with any other code are ignored, which leaves new_coupon at its previous
                // value.
                if(bean.getCode() == 1){
                    UserInfoBean.DataBean data = bean.getData();
                    new_coupon = data.getNew_coupon();
                    //等于0 未绑定转跳绑定微信的界面
                    if (data.getBind_wechat().equals("0")&&firstLogin) {
                        SettingActivity.startByLogin();
                    }
                }

            }

            @Override
            public void onFinish() {

            }
        });

    }

    /**
     * Shows the coupon dialog with the value "10". Confirming posts getCoupon, and the dialog
     * stays open unless the reply's code is 1.
     */
    private void couponDialog() {
        CouponDialog.show(this, mContext, "10", new CouponDialog.OnDialogClickListener() {
            @Override
            public void sure(CouponDialog couponDialog) {
                HashMap<String, String> params = new HashMap<>();
                ApiUtils.getCoupon(params, new AbsPostJsonStringCb() {
                    @Override
                    public void onSuccess(String body, String data) {
                        try {
                            JSONObject jsonObject = new JSONObject(body);
                            // The server message is toasted for every parseable reply, success or
                            // not. A body that is not JSON, or that lacks msg or code, lands in
                            // the catch, and the dialog stays open.
                            toast(jsonObject.getString("msg"));

                            if (jsonObject.getInt("code") == 1) {
                                couponDialog.dismiss();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFinish() {

                    }
                });
            }

            @Override
            public void cancel() {

            }
        });
    }


    /**
     * Starts true and is set false by the first click of button 3; nothing here sets it back.
     */
    boolean executeCouponDialog =true;

    @Override
    protected void onResume() {
        super.onResume();


        // Reapplies the same per-page status bar style as the tab click handler, based on the page
        // the pager is showing now.
        switch (viewPager.getCurrentItem()) {
            case 4:
                StatusBarUtil.setLightStatusBar(MainActivity.this, false);
                break;
            case 3:
                StatusBarUtil.setLightStatusBar(MainActivity.this, false);
                break;


            case 0:
            case 1:
            case 2:
                StatusBarUtil.setLightStatusBar(MainActivity.this, true);
                break;
        }

    }

    /**
     * Shows SignInDialog with the streak count only when sign_status is not 2 and today's entry
     * exists with is_sign 0.
     */
    private void showSignDialog2() {
        HashMap<String, String> params = new HashMap<>();
        ApiUtils.mySignRecord(params, new AbsPostJsonStringCb() {
            @Override
            public void onSuccess(String body, String data) {
                try {
                    SignLogBean bean = JsonUtils.parseByGson(body, SignLogBean.class);
                    int serialSignDays = bean.getData().getSeries_days();//获取连续签到天数

                    if(bean.getData().getSign_status() == 2)
                        return;

                    List<SignLogBean.DataBean.ListBean> list = bean.getData().getList();

                    // -1 means today has no entry. If several entries match, the last one wins,
                    // because the loop does not break.
                    int index = -1;
                    for (int i = 0; i < list.size(); i++) {
                        String date = list.get(i).getDate();
                        // Today's date from DateUtil has its dashes turned into dots so it can
                        // equal the list's date strings.
                        if (DateUtil.mouthDay(DateUtil.timeStamp()).replace("-", ".").equals(date)) {
                            index = i;
                        }
                    }

                    // A parse error or missing data ends in the catch below, and an empty list
                    // leaves index at -1; either way no dialog is shown.
                    if (index != -1 && list.get(index).getIs_sign() == 0) {
                        SignInDialog.show(MainActivity.this, mContext, serialSignDays, new SignInDialog.OnDialogClickListener() {
                            @Override
                            public void sure() {
                                sign();
                            }

                            @Override
                            public void cancel() {

                            }
                        });
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * Shows the loading dialog for the mySign request, and onFinish hides it. A toast appears only
     * when the code is 1.
     */
    private void sign() {
        showLoadingDialog();
        HashMap<String, String> params = new HashMap<>();
        ApiUtils.mySign(params, new AbsPostJsonStringCb() {
            @Override
            public void onSuccess(String body, String data) {
                try {
                    JSONObject jsonObject = new JSONObject(body);
                    if (jsonObject.getInt("code") == 1) {
                        toast(jsonObject.getString("msg"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Sits outside the try, so SignActivity opens even when the code is not 1 or the
                // body fails to parse.
                SignActivity.start();
            }

            @Override
            public void onFinish() {
                hideLoadingDialog();
            }
        });
    }


    /**
     * args[0] is the page index; the loop selects the matching RadioGroup child and deselects the
     * rest. Empty args or a null args[0] throws before the try. Example: changeFragment(1, x)
     * shows page 1 and switches the Tab2Fragment there to its inner page 2.
     */
    public void changeFragment(Integer... args) {
        viewPager.setCurrentItem(args[0]);
        for (int i = 0; i < mFragmentList.size(); i++) {
            radioGroup.getChildAt(i).setSelected(i == args[0]);
        }

        try {
            // Only the argument count matters; the second value is never read. The page at args[0]
            // is cast to Tab2Fragment, and any exception, including a failed cast, is printed and
            // ignored.
            if(args.length == 2){
                ((Tab2Fragment) mFragmentList.get(args[0])).changeFragment(2);
            }
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    /**
     * Opens FullScreenTipsDialog; confirming starts CheckOneActivity, and cancel does nothing.
     */
    private void showSignDialog() {
        FullScreenTipsDialog.show(mContext, new FullScreenTipsDialog.OnDialogClickListener() {
            @Override
            public void sure() {
                CheckOneActivity.start();
            }

            @Override
            public void cancel() {

            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 2020 with a non-null result Intent clears every button, selects the first
        // and shows page 0. Other codes, or a null Intent, change nothing.
        if (requestCode == 2020 && data != null) {
            //切换到首页frgment
            for (int i = 0; i < radioGroup.getChildCount(); i++) {
                radioGroup.getChildAt(i).setSelected(false);
            }
            radioGroup.getChildAt(0).setSelected(true);
            viewPager.setCurrentItem(0);
        }

    }
}
