/*
 * Shows the shop center screen: the signed-in user's avatar, nickname and membership label, plus
 * entries that open the invite, collection, address, gift card, voucher and cart screens and two
 * web pages. On each onResume it reloads the user header and fetches the texts for the two web
 * pages. If a cached avatar exists, the header comes from values cached in SpUtils. Otherwise it
 * fetches the user profile, stores every field in SpUtils, then fills the header. The two web-page
 * texts live in fields that request3 overwrites when its reply succeeds.
 */
package com.dralero.shuimu.ui.shop;

import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.dralero.shuimu.R;
import com.dralero.shuimu.base.BaseActivity;
import com.dralero.shuimu.bean.UserInfoBean;
import com.dralero.shuimu.network.AbsPostJsonStringCb;
import com.dralero.shuimu.network.ApiUtils;
import com.dralero.shuimu.ui.ARouterPath;
import com.dralero.shuimu.ui.WebViewActivity2;
import com.dralero.shuimu.ui.my.MyGiftCardActivity;
import com.dralero.shuimu.ui.my.MyShoppingCartActivity;
import com.dralero.shuimu.ui.my.MyVoucherActivity;
import com.dralero.shuimu.ui.my.ShopCollectActivity;
import com.dralero.shuimu.ui.my.address.AddressManagerActivity;
import com.dralero.shuimu.utils.JsonUtils;
import com.dralero.shuimu.utils.sp.SpUtils;
import com.dralero.shuimu.utils.statusbar.StatusBarUtil;
import com.dralero.shuimu.widget.CircleImageView;
import com.dralero.shuimu.widget.RoundImageView;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class ShopCenterActivity extends BaseActivity {
    @BindView(R.id.fish_anim_level_1)
    CircleImageView img;
    @BindView(R.id.user_name)
    TextView userName;
    @BindView(R.id.type_user)
    TextView type_user;
    @BindView(R.id.type_vip)
    RoundImageView type_vip;
    @BindView(R.id.type_proxy)
    RoundImageView type_proxy;
    @BindView(R.id.ll_tt)
    LinearLayout llTt;
    @BindView(R.id.title)
    TextView title;

    public static void start() {
        ARouter.getInstance().build(ARouterPath.getShopCenterActivity()).navigation();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_shop_center;
    }

    /**
     * The title bar gets a fixed background color and white title text, set in code here rather
     * than taken from the layout.
     */
    @Override
    protected void initData() {
        StatusBarUtil.setLightStatusBar(this, false);
        llTt.setBackgroundColor(Color.parseColor("#FF28A1BF"));
        title.setTextColor(Color.parseColor("#FFFFFF"));
        setBackVisible();
        setTitle("商城中心");
    }

    @Override
    protected void setListener() {

    }


    /**
     * Each entry opens another screen without closing this one. The two web entries pass the
     * current agency_text or group_text, which are still empty strings if request3 has not yet
     * succeeded.
     */
    @OnClick({R.id.my_market_share, R.id.my_market_proxy, R.id.my_market_collect, R.id.my_market_address, R.id.my_market_shop_cooperation, R.id.my_market_card, R.id.my_market_coupon, R.id.my_market_shopcart})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.my_market_share:
                YaoQingActivity.start();
                break;
            case R.id.my_market_proxy:
                WebViewActivity2.start("申请代理", agency_text);
                break;
            case R.id.my_market_collect:
                ShopCollectActivity.start();
                break;
            case R.id.my_market_address:
                AddressManagerActivity.start();
                break;
            case R.id.my_market_shop_cooperation:
                WebViewActivity2.start("商务合作", group_text);
                break;
            case R.id.my_market_card:
                MyGiftCardActivity.start();
                break;
            case R.id.my_market_coupon:
                MyVoucherActivity.start();
                break;
            case R.id.my_market_shopcart:

                MyShoppingCartActivity.start();
                break;

        }
    }

    @Override
    public void onResume() {
        // Both requests run on every resume, so returning from a child screen refreshes the header
        // and the web texts.
        super.onResume();
        request();
        request3();
    }

    /**
     * Both start empty and are replaced only by a reply with code 1. A failed reply leaves the
     * previous values in place.
     */
    String agency_text="";
    String group_text="";

    private void request3() {
        // No entries are put into params before the call.
        Map<String, String> params = new HashMap<>();

        ApiUtils.myGetUrl(params, new AbsPostJsonStringCb() {
            @Override
            public void onSuccess(String body, String data) {
                try {
                    // The raw body is parsed rather than data. A missing key throws JSONException,
                    // which is caught and only printed. So if agency_text is read but group_text
                    // is missing, only agency_text changes.
                    JSONObject jsonObject1 = new JSONObject(body);
                    int code = jsonObject1.getInt("code");
                    if (code == 1) {
                        JSONObject jsonObject = jsonObject1.getJSONObject("data");
                        agency_text = jsonObject.getString("agency_text");
                        group_text = jsonObject.getString("group_text");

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

    private void request() {
        //用户信息
        if (!SpUtils.getAvatar().isEmpty()) {
            if (!SpUtils.getAvatar().isEmpty()) {
                Glide.with(mContext)
                        .load(SpUtils.getAvatar())
                        .into(img);
            }
            userName.setText(SpUtils.getUserName());
            // Writes the cached user type back unchanged; the switch below reads the same value.
            SpUtils.saveUserType(SpUtils.getUserType());
            // 5 shows the plain user label with both badges hidden. 4 shows the VIP badge with the
            // member label. 1 and 2 show the agent badge with the senior agent label. 3 shows the
            // agent badge with the franchise agent label. Any other value leaves the badges and
            // label as they were.
            switch (SpUtils.getUserType()) {
                case 5:
                    type_vip.setVisibility(View.GONE);
                    type_proxy.setVisibility(View.GONE);
                    type_user.setText("用户");
                    break;
                case 4:
                    //vip用户
                    type_vip.setVisibility(View.VISIBLE);
                    type_proxy.setVisibility(View.GONE);
                    type_user.setText("会员");
                    break;
                // case 1 has no break and runs on into case 2, which sets the same values and then
                // breaks.
                case 1:
                    type_vip.setVisibility(View.GONE);
                    type_proxy.setVisibility(View.VISIBLE);
                    type_user.setText("高级代理");
                case 2:
                    type_vip.setVisibility(View.GONE);
                    type_proxy.setVisibility(View.VISIBLE);
                    type_user.setText("高级代理");
                    break;
                case 3:
                    type_vip.setVisibility(View.GONE);
                    type_proxy.setVisibility(View.VISIBLE);
                    type_user.setText("特许代理");
                    break;
                default:

                    break;
            }
        } else {
            Map<String, String> params = new HashMap<>();
            ApiUtils.myUserInfo(params, new AbsPostJsonStringCb() {
                @Override
                public void onSuccess(String body, String message) {
                    // Gson fills UserInfoBean from the body. Only code 1 updates the cache and the
                    // header; any other code leaves both untouched.
                    UserInfoBean userInfo = JsonUtils.parseByGson(body, UserInfoBean.class);
                    if (userInfo.getCode() == 1) {
                        UserInfoBean.DataBean data = userInfo.getData();

                        SpUtils.saveBirthday(data.getBirthday());
                        SpUtils.saveUserName(data.getNickname());
                        SpUtils.saveUserRealName(data.getReal_name());
                        SpUtils.saveRealName(data.getReal_name());
                        // The avatar saved here is what the next resume checks to choose between
                        // the cached path and this fetch.
                        SpUtils.saveAvatar(data.getAvatar_url());
                        SpUtils.saveUserType(data.getUser_type());
                        SpUtils.saveFishLevel(data.getFish_level());
                        // Numeric fields are stored as strings through string concatenation, so an
                        // age of 30 is saved as "30".
                        SpUtils.saveAge(data.getAge() + "");
                        SpUtils.savePhone(data.getMobile() + "");
                        SpUtils.saveWeight(data.getWeight() + "");
                        SpUtils.saveHeight(data.getHeight() + "");
                        SpUtils.saveGender(data.getGender() + "");
                        SpUtils.savePhysique(data.getPhysique() + "");
                        SpUtils.saveIsGetJellyFishs(data.getIs_adopt_fish() + "");
                        SpUtils.setWxBind(data.getBind_wechat() + "");
                        SpUtils.setPhoneBind(data.getBind_mobile() + "");
                        SpUtils.saveBubbleNum(data.getBubbles());
                        SpUtils.saveProxyStatus(data.getApply_status());
                        SpUtils.saveShopAudit(data.getShop_audit());
                        SpUtils.saveUserType(data.getUser_type());
                        // Same mapping as the cached branch, applied to the fresh user type; case
                        // 1 again falls into case 2.
                        switch (data.getUser_type()) {
                            case 5:
                                type_vip.setVisibility(View.GONE);
                                type_proxy.setVisibility(View.GONE);
                                type_user.setText("用户");
                                break;
                            case 4:
                                //vip用户
                                type_vip.setVisibility(View.VISIBLE);
                                type_proxy.setVisibility(View.GONE);
                                type_user.setText("会员");
                                break;
                            case 1:
                                type_vip.setVisibility(View.GONE);
                                type_proxy.setVisibility(View.VISIBLE);
                                type_user.setText("高级代理");
                            case 2:
                                type_vip.setVisibility(View.GONE);
                                type_proxy.setVisibility(View.VISIBLE);
                                type_user.setText("高级代理");
                                break;
                            case 3:
                                type_vip.setVisibility(View.GONE);
                                type_proxy.setVisibility(View.VISIBLE);
                                type_user.setText("特许代理");
                                break;
                            default:

                                break;
                        }
                        // The avatar and name are read back from SpUtils after saving, so both
                        // branches fill these views from the same cache.
                        if (!SpUtils.getAvatar().isEmpty()) {
                            Glide.with(mContext)
                                    .load(SpUtils.getAvatar())
                                    .into(img);
                        }
                        userName.setText(SpUtils.getUserName());
                    }

                }

                @Override
                public void onFinish() {

                }
            });
        }
    }
}
