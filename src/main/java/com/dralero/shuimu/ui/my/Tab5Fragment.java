/*
 * Drives an account page: it shows the cached name and avatar at once, then asks the server for
 * user info, income and two link texts. Most user fields are written into SpUtils, and the views
 * are filled from the replies. Clicks go through one annotated handler, which first tries the
 * market ids and then switches on the remaining ids to open screens. Some branches read values
 * that earlier replies left in fields or SpUtils. Two animations run while the view lives: a
 * looping property animation that moves the container, and a frame animation that restarts itself.
 */
package com.dralero.shuimu.ui.my;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dralero.shuimu.R;
import com.dralero.shuimu.base.BaseFragment;
import com.dralero.shuimu.bean.AppInfoBean;
import com.dralero.shuimu.bean.MyIncomeBean;
import com.dralero.shuimu.bean.UserInfoBean;
import com.dralero.shuimu.network.AbsPostJsonStringCb;
import com.dralero.shuimu.network.ApiUtils;
import com.dralero.shuimu.ui.WebViewActivity;
import com.dralero.shuimu.ui.WebViewActivity2;
import com.dralero.shuimu.ui.home.SignActivity;
import com.dralero.shuimu.ui.my.address.AddressManagerActivity;
import com.dralero.shuimu.ui.my.checkhistory.CheckHistoryActivity;
import com.dralero.shuimu.ui.my.game.GameActivity;
import com.dralero.shuimu.ui.my.game.GetJellyFishDialog;
import com.dralero.shuimu.ui.my.post.MyPostActivity;
import com.dralero.shuimu.ui.my.proxy.ApplyProxyActivity;
import com.dralero.shuimu.ui.my.proxy.PopularizeActivity;
import com.dralero.shuimu.ui.my.setting.SettingActivity;
import com.dralero.shuimu.ui.shop.TabOrderActivity;
import com.dralero.shuimu.ui.shop.TabOrderBuyAfterActivity;
import com.dralero.shuimu.ui.shop.YaoQingActivity;
import com.dralero.shuimu.utils.DateUtil;
import com.dralero.shuimu.utils.JsonUtils;
import com.dralero.shuimu.utils.LogUtils;
import com.dralero.shuimu.utils.ToastUtils;
import com.dralero.shuimu.utils.sp.SpUtils;
import com.dralero.shuimu.widget.CircleImageView;
import com.dralero.shuimu.widget.MyAnimationDrawable;
import com.dralero.shuimu.widget.RoundImageView;

import java.util.HashMap;

import org.json.JSONObject;

public class Tab5Fragment extends BaseFragment {
    @BindView(R.id.already_count_tv)
    TextView alreadyCountTv;
    @BindView(R.id.wait_count_tv)
    TextView waitCountTv;
    @BindView(R.id.already_withdraw_tv)
    TextView alreadyWithdrawTv;
    @BindView(R.id.balance)
    TextView balance;
    /**
     * Container moved by anim() and made visible before that animation starts; tapping it starts
     * request2().
     */
    @BindView(R.id.jellyfish)
    FrameLayout jellyfish;

    /**
     * Avatar view. It loads the cached avatar URL, or a default mipmap when that URL is empty, and
     * tapping it opens settings.
     */
    @BindView(R.id.fish_anim_level_1)
    CircleImageView img;
    @BindView(R.id.user_name)
    TextView userName;
    @BindView(R.id.bubble_num)
    TextView bubble_num;
    @BindView(R.id.proxy_process)
    TextView proxyProcess;
    @BindView(R.id.shop_process)
    TextView shopProcess;
    @BindView(R.id.user_info_ll)
    LinearLayout user_info_ll;
    @BindView(R.id.linearLayout)
    LinearLayout linearLayout;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.my_bubbles_log)
    LinearLayout my_bubbles_log;
    @BindView(R.id.my_update)
    TextView my_update;
    @BindView(R.id.type_vip)
    RoundImageView type_vip;
    @BindView(R.id.type_proxy)
    RoundImageView type_proxy;
    @BindView(R.id.type_user)
    TextView type_user;
    @BindView(R.id.view)
    View view;
    @BindView(R.id.jellyfish_img)
    ImageView jellyfish_img;
    /**
     * Raw JSON body of the last income reply, kept unparsed and handed to the money screen; it is
     * empty until that reply arrives.
     */
    String inComeS = "";
    /**
     * Balance from the last successful income reply, passed to the withdraw screen; it stays 0
     * until then.
     */
    double money = 0;

    /**
     * Duration in milliseconds of each cycle of both property animators, so one full path takes
     * 100 seconds.
     */
    private long ANIMATION_TIME = 100000L;
    /**
     * Kept so onDestroyView can cancel the looping animators; anim() replaces it on each call.
     */
    AnimatorSet animatorSet;


    @Override
    protected int getLayoutId() {
        return R.layout.fm_tab5;
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void initData() {
        // On pull-to-refresh the cached name and avatar are shown again and both requests are
        // sent. The refresh indicator is closed at once with a zero delay, without waiting for the
        // replies.
        smartRefreshLayout.setOnRefreshListener((refreshLayout) -> {
            userName.setText(SpUtils.getUserName());
            if (!SpUtils.getAvatar().isEmpty()) {
                Glide.with(mContext).load(SpUtils.getAvatar()).into(img);
            } else {
                Glide.with(mContext).load(R.mipmap.icon_moren_touxiang).into(img);
            }
            request();
            income();
            refreshLayout.finishRefresh(0);
        });

        // The property animation starts before the views are filled; it only moves the container
        // and does not depend on any data.
        startAnim();

        // Cached values give the page content before the network replies arrive; request() later
        // overwrites them with server values.
        userName.setText(SpUtils.getUserName());
        if (!SpUtils.getAvatar().isEmpty()) {
            Glide.with(mContext).load(SpUtils.getAvatar()).into(img);
        } else {
            Glide.with(mContext).load(R.mipmap.icon_moren_touxiang).into(img);
        }
        request();
        income();
        // The frame animation on the jellyfish image runs its own loop alongside the property
        // animation on the container.
        startAnim2();
    }

    private void startAnim2() {
        // The two Runnables run at the start and the end of the animation; the end one restarts it
        MyAnimationDrawable.animateRawManuallyFromXML(R.drawable.anim_frame_jelly_fish2, jellyfish_img, new Runnable() {
            @Override
            public void run() {
                LogUtils.d("","start");
            }
        }, new Runnable() {
            @Override
            public void run() {
                LogUtils.d("","end");
               // Restarting from the end callback makes the frame animation loop again after every
               // pass.
               startAnim2();
            }
        });
    }

    /**
     * Link texts for the two web pages opened from marketClicked. They are filled by request3()
     * and stay empty until its reply arrives with code 1.
     */
    String agency_text = "";
    String group_text = "";

    @Override
    public void onResume() {
        super.onResume();
        // Each time the fragment resumes, user info and income are fetched again and the link
        // texts are refreshed, so changes made on other screens show up on return.
        request();
        income();
        request3();
    }

    private void request3() {
        HashMap<String, String> map = new HashMap<>();
        ApiUtils.myGetUrl(map, new AbsPostJsonStringCb() {
            @Override
            public void onSuccess(String body, String s1) {
                try {
                    JSONObject jsonObject = new JSONObject(body);
                    // Only a reply with code 1 updates the texts. Other codes keep the previous
                    // values. Bad JSON or a missing key is caught and printed, which stops at that
                    // point and leaves any later text unchanged.
                    if (jsonObject.getInt("code") == 1) {
                        JSONObject data = jsonObject.getJSONObject("data");
                        agency_text = data.getString("agency_text");
                        group_text = data.getString("group_text");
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
     * The ids bound here are passed both to marketClicked and to the switch below, and each id
     * matches a case in at most one of them, so a tap opens at most one screen.
     */
    @OnClick({R.id.user_info_ll, R.id.my_but_done, R.id.my_update, R.id.my_wait_pay, R.id.my_wait_send, R.id.my_all_order, R.id.jellyfish, R.id.my_get_proxy, R.id.my_collect, R.id.my_check_log, R.id.my_shopcart, R.id.my_post, R.id.my_notify, R.id.my_coupon, R.id.my_course, R.id.my_feedback, R.id.my_consume, R.id.my_about_us, R.id.my_contact_us, R.id.my_setting, R.id.my_play_log, R.id.my_sign_in, R.id.my_share, R.id.fish_anim_level_1, R.id.my_shop_setting, R.id.withdraw, R.id.my_wait_receive, R.id.my_buy_after, R.id.my_money, R.id.my_market_coupon, R.id.my_market_shopcart, R.id.my_market_share, R.id.my_market_collect, R.id.my_market_address, R.id.my_market_proxy, R.id.my_market_shop_cooperation, R.id.my_market_card})
    public void onViewClicked(View view) {
        // Market ids are handled first; the switch below has no case for them, so it does nothing
        // for those taps.
        marketClicked(view);
        switch (view.getId()) {
            case R.id.my_info:
                MyInfoActivity.start();
                break;
            case R.id.my_share:
                PopularizeActivity.start();
                break;
            case R.id.my_feedback:
                FeedBackActivity.start();
                break;
            case R.id.my_about_us:
                try {
                    // The about page is built from app info JSON cached in SpUtils: the logo
                    // becomes an img tag placed before the description text, and both are shown
                    // under a fixed title. A code other than 1 opens nothing, and any exception
                    // while parsing or reading is caught and printed.
                    AppInfoBean appInfoBean = new Gson().fromJson(SpUtils.getAppInfo(), AppInfoBean.class);
                    if (appInfoBean.getCode() == 1) {
                        AppInfoBean.DataBean data = appInfoBean.getData();
                        String replace = "<img src='" + data.getLogo() + "'/>";
                        WebViewActivity.start("关于青蓝", replace + data.getRegard_text());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.my_setting:
                SettingActivity.start();
                break;
            // These six ids share one branch and are told apart again in orderClicked.
            case R.id.my_wait_send:
            case R.id.my_all_order:
            case R.id.my_wait_pay:
            case R.id.my_wait_receive:
            case R.id.my_buy_after:
            case R.id.my_but_done:
                orderClicked(view);
                break;
            case R.id.my_consume:
                MyConsumeActivity.start();
                break;
            case R.id.my_collect:
                MyCollectActivity.start();
                break;
            case R.id.my_course:
                MyCourseActivity.start();
                break;
            case R.id.my_coupon:
                MyCouponListActivity.start();
                break;
            case R.id.my_contact_us:
                showDialog();
                break;
            case R.id.my_play_log:
                PlayLogActivity.start();
                break;
            case R.id.my_get_proxy:
                ApplyProxyActivity.start();
                break;
            case R.id.my_notify:
                MyNotifyActivity.start();
                break;
            case R.id.my_sign_in:
                SignActivity.start();
                break;
            case R.id.my_post:
                MyPostActivity.start();
                break;
            case R.id.my_check_log:
                CheckHistoryActivity.start();
                break;
            case R.id.my_shop_setting:
                // The audit value comes from shop_audit saved by request(). Values 1 and 2 open
                // the detail screen; any other value opens the setup screen.
                int shopAudit = SpUtils.getShopAudit();
                if (shopAudit == 1 || shopAudit == 2) {
                    ShopSettingDetailActivity.start();
                } else {
                    ShopSettingActivity.start();
                }
                break;
            case R.id.jellyfish:
                // The tap fetches user info again before choosing between the game and the
                // adoption dialog, so the choice uses the server's current adoption flag.
                request2();
                break;
            case R.id.my_update:
                MyUpdateActivity.start();
                break;
            case R.id.my_money:
                // Passes the raw income JSON; if income() has not answered yet, this is the empty
                // string.
                MyMoneyActivity.start(inComeS);
                break;
            case R.id.fish_anim_level_1:
                SettingActivity.start();
                break;
            case R.id.withdraw:
                // The bind flag is the string form of bind_wechat saved by request(). A value of
                // "0" shows a toast and opens settings instead of withdrawing. Otherwise the last
                // balance is passed, which is 0 if no income reply has arrived yet.
                if (SpUtils.getWxBind().equals("0")) {
                    ToastUtils.showToast("请绑定微信用于提现！");
                    SettingActivity.start();
                } else {
                    WithDrawActivity.start(money);
                }
                break;
        }
    }

    /**
     * Maps order ids to TabOrderActivity tab indexes: my_all_order to 0, my_wait_pay to 1,
     * my_wait_send to 2, my_wait_receive to 3, my_but_done to 4. my_buy_after opens a separate
     * activity.
     */
    private void orderClicked(View view) {
        switch (view.getId()) {
            case R.id.my_wait_send:
                TabOrderActivity.start(2);
                break;
            case R.id.my_all_order:
                TabOrderActivity.start(0);
                break;
            case R.id.my_wait_pay:
                TabOrderActivity.start(1);
                break;
            case R.id.my_wait_receive:
                TabOrderActivity.start(3);
                break;
            case R.id.my_buy_after:
                TabOrderBuyAfterActivity.start();
                break;
            case R.id.my_but_done:
                TabOrderActivity.start(4);
                break;
        }
    }

    /**
     * Called for every click before the main switch; only the market ids match a case here.
     */
    private void marketClicked(View view) {
        switch (view.getId()) {
            case R.id.my_market_coupon:
                MyVoucherActivity.start();
                break;
            case R.id.my_market_shopcart:
                MyShoppingCartActivity.start();
                break;
            case R.id.my_market_share:
                YaoQingActivity.start();
                break;
            case R.id.my_market_collect:
                ShopCollectActivity.start();
                break;
            case R.id.my_market_address:
                AddressManagerActivity.start();
                break;
            case R.id.my_market_card:
                MyGiftCardActivity.start();
                break;
            case R.id.my_market_shop_cooperation:
                // Both link texts come from request3(); before its reply they are empty strings.
                WebViewActivity2.start("商务合作", group_text);
                break;
            case R.id.my_market_proxy:
                WebViewActivity2.start("申请代理", agency_text);
                break;
        }
    }

    /**
     * Both listener methods are empty, so the dialog's buttons trigger no action in this fragment.
     */
    private void showDialog() {
        ContactDialog.show(requireActivity(), new ContactDialog.OnDialogClickListener() {
            @Override
            public void cancel() {

            }

            @Override
            public void sure() {

            }
        });
    }


    private void startAnim() {
        anim(jellyfish);
    }

    @Override
    public void onDestroyView() {
        // Only the property animators are cancelled here. The null check covers a view destroyed
        // before anim() ran.
        if (animatorSet != null) {
            animatorSet.cancel();
        }
        super.onDestroyView();
    }

    /**
     * Both animators share the duration and a linear interpolator, so their keyframes are evenly
     * spaced in time.
     */
    private void anim(FrameLayout targetView) {
        targetView.setVisibility(View.VISIBLE);
        animatorSet = new AnimatorSet();
        LinearInterpolator linearInterpolator = new LinearInterpolator();
        // Four X values give three segments of about 33.3 seconds each, in pixels: 0 to -40, -40
        // to -500, and -500 to 40.
        ObjectAnimator animatorX = ObjectAnimator.ofFloat(targetView, "translationX", 0, -40, -500, 40).setDuration(ANIMATION_TIME);
        // -1 is ObjectAnimator.INFINITE, so the path repeats until it is cancelled.
        animatorX.setRepeatCount(-1);
        animatorX.setInterpolator(linearInterpolator);
        ObjectAnimator animatorY;
        // Sixteen Y values give fifteen segments of about 6.7 seconds each. The result is a
        // bobbing path between -90 and 70 pixels while X drifts slowly.
        animatorY = ObjectAnimator.ofFloat(targetView, "translationY", 0, 40, 70, 30, 10, -10, -30, -60, -90, -40, -20, 10, 30, 70, 10, -1).setDuration(ANIMATION_TIME);
        animatorY.setRepeatCount(-1);
        animatorY.setInterpolator(linearInterpolator);
        // playTogether starts both animators at once; with equal durations and infinite repeats
        // they stay in step.
        animatorSet.playTogether(animatorX, animatorY);
        animatorSet.start();

    }

    /**
     * Fetches user info, copies most fields into SpUtils, and updates the avatar, name, user type
     * badges, bubble count and process labels.
     */
    private void request() {
        HashMap<String, String> map = new HashMap<>();
        ApiUtils.myUserInfo(map, new AbsPostJsonStringCb() {
            @Override
            public void onSuccess(String body, String s1) {

                // The reply is parsed with Gson, and the views are touched only when its code is
                // 1.
                UserInfoBean userInfoBean = JsonUtils.parseByGson(body, UserInfoBean.class);
                if (userInfoBean.getCode() == 1) {
                    UserInfoBean.DataBean data = userInfoBean.getData();
                    SpUtils.saveBirthday(data.getBirthday());
                    SpUtils.saveUserName(data.getNickname());
                    SpUtils.saveUserRealName(data.getReal_name());
                    SpUtils.saveRealName(data.getReal_name());
                    SpUtils.saveAvatar(data.getAvatar_url());
                    SpUtils.saveUserType(data.getUser_type());
                    SpUtils.saveFishLevel(data.getFish_level());
                    SpUtils.saveAge("" + data.getAge());
                    SpUtils.savePhone("" + data.getMobile());
                    SpUtils.saveWeight("" + data.getWeight());
                    SpUtils.saveHeight("" + data.getHeight());
                    SpUtils.saveGender("" + data.getGender());
                    SpUtils.savePhysique("" + data.getPhysique());
                    SpUtils.saveIsGetJellyFishs("" + data.getIs_adopt_fish());
                    SpUtils.setWxBind("" + data.getBind_wechat());
                    SpUtils.setPhoneBind("" + data.getBind_mobile());
                    // The emptiness check uses the new URL, then loads the avatar read back from
                    // SpUtils, where it was saved just above.
                    if (!data.getAvatar_url().isEmpty()) {
                        Glide.with(mContext).load(SpUtils.getAvatar()).into(img);
                    } else {
                        Glide.with(mContext).load(R.mipmap.icon_moren_touxiang).into(img);
                    }
                    userName.setText(data.getNickname());
                    SpUtils.saveUserType(data.getUser_type());
                    // The user type chooses the badges and label text. Type 1 has no break, so it
                    // runs on into case 2 and ends with the same settings. Types 5 and 6 enable
                    // my_update instead of changing its text. Any other value leaves these views
                    // as they were.
                    switch (data.getUser_type()) {
                        case 1:
                            type_vip.setVisibility(View.GONE);
                            type_proxy.setVisibility(View.VISIBLE);
                            type_user.setText("高级代理");
                            my_update.setText("免费看视频");
                        case 2:
                            type_vip.setVisibility(View.GONE);
                            type_proxy.setVisibility(View.VISIBLE);
                            type_user.setText("高级代理");
                            my_update.setText("免费看视频");
                            break;
                        case 3:
                            type_vip.setVisibility(View.GONE);
                            type_proxy.setVisibility(View.VISIBLE);
                            type_user.setText("特许代理");
                            my_update.setText("免费看视频");
                            break;
                        case 4:
                            type_vip.setVisibility(View.VISIBLE);
                            type_proxy.setVisibility(View.GONE);
                            type_user.setText("会员");
                            my_update.setText("免费看视频");
                            break;
                        case 5:
                            type_vip.setVisibility(View.GONE);
                            type_proxy.setVisibility(View.GONE);
                            type_user.setText("用户");
                            my_update.setEnabled(true);
                            break;
                        case 6:
                            type_vip.setVisibility(View.VISIBLE);
                            type_proxy.setVisibility(View.GONE);
                            // The expiry shown is vip_endtime, passed to DateUtil in its string
                            // form.
                            type_user.setText("会员体验到期时间是：" + DateUtil.timeStamp2Date2(data.getVip_endtime() + ""));
                            my_update.setEnabled(true);
                            break;
                    }
                    bubble_num.setText(data.getBubbles() + "");
                    SpUtils.saveBubbleNum(data.getBubbles());
                    SpUtils.saveProxyStatus(data.getApply_status());
                    SpUtils.saveShopAudit(data.getShop_audit());
                    // apply_status is turned into an int through its string form. A value of 0 or
                    // 2 hides both the proxy and shop process labels; any other value shows them.
                    int status = Integer.parseInt(data.getApply_status() + "");
                    if (status == 0 || status == 2) {
                        proxyProcess.setVisibility(View.GONE);
                    } else {
                        proxyProcess.setVisibility(View.VISIBLE);
                    }

                    if (status == 0 || status == 2) {
                        shopProcess.setVisibility(View.GONE);
                    } else {
                        shopProcess.setVisibility(View.VISIBLE);
                    }


                }


            }

            @Override
            public void onFinish() {

            }
        });

    }

    /**
     * Sends the same user info request as request() and saves a slightly different set of fields:
     * it adds the bubble music flag and leaves out the bind flags and fish level. It then routes
     * the user by adoption status.
     */
    private void request2() {
        HashMap<String, String> map = new HashMap<>();
        ApiUtils.myUserInfo(map, new AbsPostJsonStringCb() {
            @Override
            public void onSuccess(String body, String s1) {
                UserInfoBean userInfoBean = JsonUtils.parseByGson(body, UserInfoBean.class);
                if (userInfoBean.getCode() == 1) {
                    UserInfoBean.DataBean data = userInfoBean.getData();
                    SpUtils.saveBirthday(data.getBirthday());
                    SpUtils.saveUserName(data.getNickname());
                    SpUtils.saveRealName(data.getReal_name());
                    SpUtils.saveUserRealName(data.getReal_name());
                    SpUtils.saveAvatar(data.getAvatar_url());
                    SpUtils.saveUserType(data.getUser_type());
                    SpUtils.savePhone("" + data.getMobile());
                    SpUtils.saveAge("" + data.getAge());
                    SpUtils.saveWeight("" + data.getWeight());
                    SpUtils.saveHeight("" + data.getHeight());
                    SpUtils.saveGender("" + data.getGender());
                    SpUtils.savePhysique("" + data.getPhysique());
                    SpUtils.saveIsGetJellyFishs("" + data.getIs_adopt_fish());
                    SpUtils.saveBubblesMusic(data.getFish_button());
                    if (!data.getAvatar_url().isEmpty()) {
                        Glide.with(mContext).load(SpUtils.getAvatar()).into(img);
                    } else {
                        Glide.with(mContext).load(R.mipmap.icon_moren_touxiang).into(img);
                    }
                    userName.setText(data.getNickname());
                    SpUtils.saveUserType(data.getUser_type());


                    bubble_num.setText(data.getBubbles() + "");
                    SpUtils.saveBubbleNum(data.getBubbles());

                    int status = Integer.parseInt(data.getApply_status() + "");
                    if (status == 0 || status == 2) {
                        proxyProcess.setVisibility(View.GONE);
                    } else {
                        proxyProcess.setVisibility(View.VISIBLE);
                    }

                    if (status == 0 || status == 2) {
                        shopProcess.setVisibility(View.GONE);
                    } else {
                        shopProcess.setVisibility(View.VISIBLE);
                    }

                    // Reads back the adoption flag saved just above from is_adopt_fish: 1 opens
                    // the game, and any other number offers adoption.
                    if (Integer.parseInt(SpUtils.getIsGetJellyFish()) == 1) {
                        GameActivity.start();
                    } else {
                        getJellyFish();
                    }
                }
            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * Only confirming the dialog sends the adoption request; cancel does nothing.
     */
    private void getJellyFish() {
        GetJellyFishDialog.show(mContext, new GetJellyFishDialog.OnDialogClickListener() {
            @Override
            public void sure() {
                requestGetJellyFish();
            }

            @Override
            public void cancel() {
            }
        });
    }

    private void requestGetJellyFish() {
        HashMap<String, String> map = new HashMap<>();
        ApiUtils.myGetJellyFish(map, new AbsPostJsonStringCb() {
            @Override
            public void onSuccess(String body, String data) {
                try {
                    JSONObject object = new JSONObject(body);
                    // The server message is toasted whatever the code. Only code 1 opens the game,
                    // and JSON errors are caught and printed.
                    toast(object.getString("msg"));
                    if (object.getInt("code") == 1) {
                        GameActivity.start();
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
     * Fetches income and fills the three count labels and the balance. The raw body and the
     * balance are kept in fields for the money and withdraw clicks.
     */
    private void income() {
        HashMap<String, String> map = new HashMap<>();
        ApiUtils.myIncome(map, new AbsPostJsonStringCb() {
            @Override
            public void onSuccess(String body, String s1) {
                // The body is stored before parsing, so even a reply with a code other than 1
                // becomes the value passed to the money screen.
                inComeS = body;
                MyIncomeBean myIncomeBean = JsonUtils.parseObject(body, MyIncomeBean.class);
                if (myIncomeBean.getCode() == 1) {
                    MyIncomeBean.DataBean data = myIncomeBean.getData();
                    alreadyCountTv.setText(data.getRecorded() + "");
                    alreadyWithdrawTv.setText(data.getWithdrawn() + "");
                    waitCountTv.setText(data.getUnrecorded() + "");
                    // The balance is kept as a double for the withdraw click and shown with a
                    // currency prefix.
                    money = data.getMoney();
                    balance.setText("￥" + data.getMoney() + "");
                }
            }

            @Override
            public void onFinish() {

            }
        });

    }
}
