/*
 * Loads and shows the current user's shop application. initData sets up the title bar and calls
 * request, which fetches the detail through ApiUtils. When the parsed code is 1, request fills the
 * text fields, loads four document images with Glide and builds a three-column grid of shop
 * photos. detailBean is shared state: request replaces it and initAdapter reads its image list, so
 * initAdapter must run only after a successful parse. Clicks reach onViewClicked through
 * ShopSettingDetailActivity_ViewBinding. The view and protocol ids open the contract page, and the
 * three certificate tabs switch which panel is visible.
 */
package com.dralero.shuimu.ui.my;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.flyco.roundview.RoundTextView;
import com.google.gson.Gson;
import com.dralero.shuimu.R;
import com.dralero.shuimu.adapter.BaseQuickAdapter;
import com.dralero.shuimu.adapter.BaseViewHolder;
import com.dralero.shuimu.base.BaseActivity;
import com.dralero.shuimu.bean.AppInfoBean;
import com.dralero.shuimu.bean.ShopSettingDetailBean;
import com.dralero.shuimu.network.AbsPostJsonStringCb;
import com.dralero.shuimu.network.ApiUtils;
import com.dralero.shuimu.ui.ARouterPath;
import com.dralero.shuimu.ui.WebViewActivity;
import com.dralero.shuimu.utils.JsonUtils;
import com.dralero.shuimu.utils.sp.SpUtils;
import com.dralero.shuimu.widget.RoundImageView;

import java.util.HashMap;

/**
 * 门店申请
 */
public class ShopSettingDetailActivity extends BaseActivity {
    @BindView(R.id.input_name)
    EditText inputName;
    @BindView(R.id.input_phone)
    EditText inputPhone;
    @BindView(R.id.address)
    TextView address;
    @BindView(R.id.start_time)
    EditText startTime;
    @BindView(R.id.end_time)
    EditText endTime;
    @BindView(R.id.img_cert_yingye_img)
    RoundImageView imgCertYingYeImg;
    @BindView(R.id.img_foreground)
    RoundImageView imgForeground;
    @BindView(R.id.img_background)
    RoundImageView imgBackground;
    @BindView(R.id.cert_yingye_a)
    TextView cert_yingye_a;
    @BindView(R.id.cert_yingye_b)
    RoundTextView cert_yingye_b;
    @BindView(R.id.cert_gongshang_a)
    TextView cert_gongshang_a;
    @BindView(R.id.cert_gongshang_b)
    RoundTextView cert_gongshang_b;
    @BindView(R.id.cert_shenfenzheng_a)
    TextView cert_shenfenzheng_a;
    @BindView(R.id.cert_shenfenzheng_b)
    RoundTextView cert_shenfenzheng_b;
    @BindView(R.id.yingye_ll)
    LinearLayout yingye_ll;
    @BindView(R.id.gongshang_ll)
    LinearLayout gongshang_ll;
    @BindView(R.id.shenfenzheng_ll)
    LinearLayout shenfenzheng_ll;
    @BindView(R.id.recyclerViewshop)
    RecyclerView recyclerViewshop;
    @BindView(R.id.img_cert_gongshang_img)
    RoundImageView img_cert_gongshang_img;
    BaseQuickAdapter adapter;
    /**
     * Starts as an empty bean so the field is never null before the request returns; onSuccess
     * overwrites it with the parsed response.
     */
    ShopSettingDetailBean detailBean = new ShopSettingDetailBean();

    // 详情
    public static void start() {
        // Opens this screen through the ARouter path from ARouterPath with no extras, since the
        // screen fetches its own data in initData.
        ARouter.getInstance().build(ARouterPath.getShopSettingDetailActivity()).navigation();
    }

    @Override
    protected void initData() {
        setBackVisible();
        setTitle("门店申请");
        // Runs on every initData; until onSuccess fills them, the fields keep whatever the layout
        // defines.
        request();
    }

    private void request() {
        HashMap<String, String> map = new HashMap<>();
        ApiUtils.myApplyShopDetail(map, new AbsPostJsonStringCb() {
            @Override
            public void onSuccess(String body, String data) {
                // The whole body is parsed rather than the data argument, because the bean carries
                // both the result code and the nested data object.
                detailBean = JsonUtils.parseObject(body,ShopSettingDetailBean.class);
                // Code 1 is the only accepted result; any other code leaves every view untouched.
                if(detailBean.getCode() == 1){
                    // initAdapter reads detailBean, so it must follow the assignment above.
                    initAdapter();
                    ShopSettingDetailBean.DataBean bean = detailBean.getData();
                    // Concatenating with an empty string turns a null getter result into the text
                    // "null" instead of throwing.
                    inputName.setText(""+bean.getShop_name());
                    inputPhone.setText(""+bean.getShop_phone());
                    address.setText(""+bean.getShop_address());
                    startTime.setText(""+bean.getShop_time());
                    endTime.setText(""+bean.getShop_times());
                    // shop_license_url goes to imgCertYingYeImg, shop_business_url to
                    // img_cert_gongshang_img, card_img_url to imgForeground and card_imgs_url to
                    // imgBackground.
                    Glide.with((Context) mContext).load(bean.getShop_license_url()).into(imgCertYingYeImg);
                    Glide.with((Context) mContext).load(bean.getShop_business_url()).into(img_cert_gongshang_img);
                    Glide.with((Context) mContext).load(bean.getCard_img_url()).into(imgForeground);
                    Glide.with((Context) mContext).load(bean.getCard_imgs_url()).into(imgBackground);
                }
            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * Builds a fresh adapter on each successful response and binds the shop image URL list to a
     * three-column grid.
     */
    private void initAdapter() {
        adapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_shop_setting_img) {
            @Override
            protected void convert(BaseViewHolder helper, String item) {
                RoundImageView imageView = helper.getView(R.id.fish_anim_level_1);
                // Only positions 0 to 2 load an image; for a list of five URLs, positions 3 and 4
                // get their image view set to GONE instead.
                if(helper.getLayoutPosition()>=3){
                    imageView.setVisibility(View.GONE);
                }else{
                    Glide.with(mContext).load(item).into(imageView);
                }
            }
        };
        recyclerViewshop.setAdapter(adapter);
        GridLayoutManager layoutManager = new GridLayoutManager(mContext,3);
        recyclerViewshop.setLayoutManager(layoutManager);
        // The list comes from the response that request has just parsed.
        adapter.setNewData(detailBean.getData().getShop_img_url());
    }

    @OnClick({R.id.address, R.id.cert_yingye_a, R.id.cert_gongshang_a, R.id.cert_shenfenzheng_a, R.id.view, R.id.submit, R.id.protocol})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.view:
                try {
                    // App info is read from SpUtils as a JSON string and parsed on each click; a
                    // parse error or missing data is caught and only logged, so the click has no
                    // effect.
                    AppInfoBean bean = new Gson().fromJson(SpUtils.getAppInfo(),AppInfoBean.class);
                    if(bean.getCode()==1){
                        WebViewActivity.start("电子合同",bean.getData().getContract());
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
                break;
            // Handled the same way as view: both ids open the same contract URL.
            case R.id.protocol:
                try {
                    AppInfoBean bean = new Gson().fromJson(SpUtils.getAppInfo(),AppInfoBean.class);
                    if(bean.getCode()==1){
                        WebViewActivity.start("电子合同",bean.getData().getContract());
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
                break;
            case R.id.cert_yingye_a:
                showYingYeZhizhao();
                break;
            case R.id.cert_gongshang_a:
                showGongShangZhiZhao();
                break;
            case R.id.cert_shenfenzheng_a:
                showShenFenZheng();
                break;
        }
    }

    /**
     * Each of the three show methods sets all nine views, so the result never depends on which tab
     * was shown before. The chosen tab's a view is hidden and its b view shown, the other two tabs
     * go back to a, and only the matching LinearLayout stays visible.
     */
    private void showShenFenZheng() {
        cert_yingye_a.setVisibility(View.VISIBLE);
        cert_yingye_b.setVisibility(View.GONE);
        cert_gongshang_a.setVisibility(View.VISIBLE);
        cert_gongshang_b.setVisibility(View.GONE);
        cert_shenfenzheng_a.setVisibility(View.GONE);
        cert_shenfenzheng_b.setVisibility(View.VISIBLE);
        yingye_ll.setVisibility(View.GONE);
        gongshang_ll.setVisibility(View.GONE);
        shenfenzheng_ll.setVisibility(View.VISIBLE);
    }

    /**
     * Same pattern, with the gongshang tab and gongshang_ll selected.
     */
    private void showGongShangZhiZhao() {
        cert_yingye_a.setVisibility(View.VISIBLE);
        cert_yingye_b.setVisibility(View.GONE);
        cert_gongshang_a.setVisibility(View.GONE);
        cert_gongshang_b.setVisibility(View.VISIBLE);
        cert_shenfenzheng_a.setVisibility(View.VISIBLE);
        cert_shenfenzheng_b.setVisibility(View.GONE);
        yingye_ll.setVisibility(View.GONE);
        gongshang_ll.setVisibility(View.VISIBLE);
        shenfenzheng_ll.setVisibility(View.GONE);
    }

    /**
     * Same pattern, with the yingye tab and yingye_ll selected.
     */
    private void showYingYeZhizhao() {
        cert_yingye_a.setVisibility(View.GONE);
        cert_yingye_b.setVisibility(View.VISIBLE);
        cert_gongshang_a.setVisibility(View.VISIBLE);
        cert_gongshang_b.setVisibility(View.GONE);
        cert_shenfenzheng_a.setVisibility(View.VISIBLE);
        cert_shenfenzheng_b.setVisibility(View.GONE);
        yingye_ll.setVisibility(View.VISIBLE);
        gongshang_ll.setVisibility(View.GONE);
        shenfenzheng_ll.setVisibility(View.GONE);
    }

    @Override
    protected int getLayoutId() {
        // This layout must contain every id bound in ShopSettingDetailActivity_ViewBinding,
        // because each lookup there is required.
        return R.layout.activity_shop_setting_detail;
    }

    /**
     * Clicks are wired by the binding class, so nothing needs registering here.
     */
    @Override
    protected void setListener() {

    }

}
