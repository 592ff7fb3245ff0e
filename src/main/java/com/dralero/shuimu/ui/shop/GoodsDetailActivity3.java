/*
 * Shows one shop product's details and lets the user buy it, add it to the cart, collect it or
 * share it. initData fetches the product by the routed id. The parsed bean, kept in
 * goodsListBeanBaseBean, is the state that the buy, cart and share actions read. Collecting calls
 * the server and then reruns the same fetch, so the collect icon is redrawn from server data
 * rather than toggled locally. Buying and adding to the cart both go through ShopGgDialog, which
 * hands back the chosen SKU.
 */
package com.dralero.shuimu.ui.shop;

import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.dralero.shuimu.R;
import com.dralero.shuimu.base.BaseActivity;
import com.dralero.shuimu.base.BaseApplication;
import com.dralero.shuimu.bean.DefaultAddressBean;
import com.dralero.shuimu.bean.GoodsDetailBean;
import com.dralero.shuimu.network.AbsPostJsonStringCb;
import com.dralero.shuimu.network.ApiUtils;
import com.dralero.shuimu.ui.ARouterPath;
import com.dralero.shuimu.ui.my.ShareGiftCardDialog;
import com.dralero.shuimu.utils.AppUtil;
import com.dralero.shuimu.utils.ShareUtils;
import com.dralero.shuimu.utils.ToastUtils;
import com.dralero.shuimu.utils.ViewUtils;
import com.dralero.shuimu.utils.WebViewUtils;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 商品详情
 */
public class GoodsDetailActivity3 extends BaseActivity {
    /**
     * Fields are package-private because GoodsDetailActivity3_ViewBinding, in the same package,
     * assigns them directly.
     */
    @BindView(R.id.topView)
    View topView;
    @BindView(R.id.tt_finish)
    ImageView ttFinish;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.title2)
    TextView title2;
    @BindView(R.id.tt_iv_r)
    ImageView ttIvR;
    @BindView(R.id.tt_tv_r)
    TextView ttTvR;
    @BindView(R.id.ll_tt)
    LinearLayout llTt;
    @BindView(R.id.goodsImg)
    ImageView goodsImg;
    @BindView(R.id.goodsMessage)
    TextView goodsMessage;
    @BindView(R.id.goodsPrice)
    TextView goodsPrice;
    @BindView(R.id.tv_payNum)
    TextView tvPayNum;
    @BindView(R.id.goodsTitle)
    TextView goodsTitle;
    @BindView(R.id.guiGe)
    TextView guiGe;
    @BindView(R.id.brand)
    TextView brand;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.yun)
    TextView yun;
    @BindView(R.id.webView)
    WebView webView;

    /**
     * Filled from the "id" intent extra by the ARouter injector; it keys the detail fetch, the
     * collect request and the share link.
     */
    @Autowired
    String id;

    @Override
    protected void setListener() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_goods_detail;
    }

    @Override
    protected void initData() {
        setBackVisible();
        setTitle("商品详情");
        getData();
    }

    /**
     * Routes by path rather than by class; the "id" key here must match the one the injector
     * reads.
     */
    public static void start(String id) {
        ARouter.getInstance().build(ARouterPath.getGoodsDetailActivity3())
                .withString("id", id)
                .navigation();
    }

    /**
     * Null until the first successful fetch and replaced on every refetch; the pay and cart
     * branches check it first.
     */
    GoodsDetailBean goodsListBeanBaseBean;

    private void getData() {
        HashMap<String, String> params = new HashMap<>();
        params.put("id", id);
        showLoadingDialog();
        ApiUtils.goods_details(params, new AbsPostJsonStringCb() {
            @Override
            public void onSuccess(String body, String data) {
                // An empty data payload leaves every view and goodsListBeanBaseBean unchanged.
                if (!TextUtils.isEmpty(data)) {
                    goodsListBeanBaseBean = AppUtil.parse(data, GoodsDetailBean.class);
                    // Only the first image is shown; with an empty list the image view keeps
                    // whatever it had.
                    if (goodsListBeanBaseBean.getImage().size() > 0) {
                        ViewUtils.loadImage(mContext, goodsListBeanBaseBean.getImage().get(0), goodsImg);
                    }
                    goodsPrice.setText(goodsListBeanBaseBean.getPrice());
                    // For example, a num of 12 renders as "12人已购买".
                    tvPayNum.setText(String.format("%s人已购买", goodsListBeanBaseBean.getNum()));
                    goodsTitle.setText(goodsListBeanBaseBean.getName());
                    // Shows the first SKU's aname as the spec text, or empty text when the product
                    // has no SKUs.
                    guiGe.setText((goodsListBeanBaseBean.getSku().size() > 0) ? goodsListBeanBaseBean.getSku().get(0).getAname() : "");
                    // Only a goods_collect of exactly 1 selects goods_shoucang2; 0 or any other
                    // value selects goods_shoucang.
                    if (goodsListBeanBaseBean.getGoods_collect() == 1) {
                        ttIvR.setImageResource(R.mipmap.goods_shoucang2);
                    } else {
                        ttIvR.setImageResource(R.mipmap.goods_shoucang);
                    }
                    // The same details string is later reused as the share description.
                    WebViewUtils.setH5Data(webView, goodsListBeanBaseBean.getDetails());
                }
            }

            @Override
            public void onFinish() {
                hideLoadingDialog();
            }
        });
        // Runs as soon as goods_details returns, outside the callback, so the address line is
        // filled even when the fetch fails.
        try {
            tvAddress.setText(getString(R.string.send_address));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    DefaultAddressBean.DataBean defaultAddressBean;

    @OnClick({R.id.pay, R.id.riv_baiHuo, R.id.to_car, R.id.tt_tv_r, R.id.tt_iv_r})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // finish comes before the start, so going back from BaiHuoActivity does not return to
            // this page.
            case R.id.riv_baiHuo:
                finish();
                BaiHuoActivity.start();
                break;
            case R.id.pay:
                // Taps before the detail has loaded are ignored.
                if (goodsListBeanBaseBean != null) {
                    ShopGgDialog.show(mContext, goodsListBeanBaseBean, new ShopGgDialog.OnDialogClickListener() {
                        @Override
                        public void onData(GoodsDetailBean.SkuBean skuBean) {
                            SubmitOrderActivity.start(goodsListBeanBaseBean, defaultAddressBean, skuBean);
                        }
                    });
                }
                break;
            case R.id.to_car:
                if (goodsListBeanBaseBean != null) {
                    ShopGgDialog.show(mContext, goodsListBeanBaseBean, new ShopGgDialog.OnDialogClickListener() {
                        @Override
                        public void onData(GoodsDetailBean.SkuBean skuBean) {
                            HashMap params = new HashMap<>();
                            // The raw HashMap lets num go in as whatever type getNum returns,
                            // while sku_id is sent as a string.
                            params.put("sku_id", "" + skuBean.getId());
                            params.put("num", skuBean.getNum());
                            showLoadingDialog();
                            ApiUtils.inCart(params, new AbsPostJsonStringCb() {
                                @Override
                                public void onSuccess(String body, String data) {
                                    // The toast text is the "msg" field of the full response body,
                                    // not of data; a missing msg gives an empty toast, and
                                    // non-JSON input only prints the error.
                                    if (!TextUtils.isEmpty(body)) {
                                        try {
                                            JSONObject object = new JSONObject(body);
                                            String msg = object.optString("msg");
                                            ToastUtils.show(BaseApplication.getInstance(), msg);
                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                        }
                                    }
                                }

                                @Override
                                public void onFinish() {
                                    hideLoadingDialog();
                                }
                            });
                        }
                    });
                }
                break;
            case R.id.tt_iv_r:
                goodsCollect();
                break;
            case R.id.tt_tv_r:
                ShareGiftCardDialog shareGiftCardDialog = new ShareGiftCardDialog(mContext);
                shareGiftCardDialog.setOnShareTypeClickListener(new ShareGiftCardDialog.OnShareTypeClickListener() {
                    @Override
                    public void onShareClick(int type, Dialog dialog) {
                        // The link needs only the routed id, but the title, description and image
                        // passed below need goodsListBeanBaseBean.
                        String shareUrl = "http://share.example/share/#/productdetail?id=" + id;
                        // Only type 1, sharing to WeChat, is handled; other types leave the dialog
                        // open.
                        if (type == 1) {
                            // If the detail hasn't loaded or major_image is empty, the exception
                            // is caught here and the dialog stays open.
                            try {
                                ShareUtils.shareInviteFriendLink2(mContext,
                                        goodsListBeanBaseBean.getName(), goodsListBeanBaseBean.getDetails(),
                                        goodsListBeanBaseBean.getMajor_image().get(0),
                                        shareUrl, SHARE_MEDIA.WEIXIN);
                                dialog.dismiss();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                });
                shareGiftCardDialog.show();
                break;
        }
    }

    /**
     * Sends the collect request for this id and, on success, reloads the whole detail so the icon
     * follows the server's new goods_collect value.
     */
    private void goodsCollect() {
        HashMap<String, String> params = new HashMap<>();
        params.put("id", id);
        showLoadingDialog();
        ApiUtils.goodsCollect(params, new AbsPostJsonStringCb() {
            @Override
            public void onSuccess(String body, String data) {
                getData();
            }

            @Override
            public void onFinish() {
                hideLoadingDialog();
            }
        });
    }

}
