/*
 * Product detail screen opened by ARouter with a goods id. initData requests the goods details and
 * fills the image, price, sales count, name, first spec and collect icon, then loads the HTML
 * description into a WebView. The parsed GoodsDetailBean is shared by the click handlers. They
 * open a spec picker for buying or adding to the cart, send a collect request and re-fetch to
 * refresh the icon, or share a product link to WeChat. Buy and cart taps do nothing until the
 * details have loaded.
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
import com.alibaba.android.arouter.facade.annotation.Route;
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

@Route(path = ARouterPath.GoodsDetailActivity)
public class GoodsDetailActivity extends BaseActivity {
    @BindView(R.id.tt_tv_r)
    TextView ttTvR;
    @BindView(R.id.tt_iv_r)
    ImageView ttIvR;
    @BindView(R.id.title2)
    TextView title2;
    @BindView(R.id.ll_tt)
    LinearLayout llTt;
    @BindView(R.id.tt_finish)
    ImageView ttFinish;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.topView)
    View topView;
    @BindView(R.id.goodsImg)
    ImageView goodsImg;
    @BindView(R.id.yun)
    TextView yun;
    @BindView(R.id.goodsTitle)
    TextView goodsTitle;
    @BindView(R.id.goodsMessage)
    TextView goodsMessage;
    @BindView(R.id.brand)
    TextView brand;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.goodsPrice)
    TextView goodsPrice;
    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.guiGe)
    TextView guiGe;
    @BindView(R.id.tv_payNum)
    TextView tvPayNum;
    @Autowired
    String id;
    GoodsDetailBean goodsListBeanBaseBean;
    DefaultAddressBean.DataBean defaultAddressBean;


    /**
     * Launches this screen through ARouter. The "id" extra is what the generated injector copies
     * into id, which getData, goodsCollect and the share link all send.
     */
    public static void start(String id) {
        ARouter.getInstance().build(ARouterPath.getGoodsDetailActivity()).withString("id", id).navigation();
    }

    @Override
    protected void initData() {
        setBackVisible();
        setTitle("商品详情");
        getData();
    }

    /**
     * Posts the id to the goods details endpoint behind a loading dialog, which onFinish hides
     * whatever the outcome. An empty data string leaves every view untouched.
     */
    private void getData() {
        HashMap<String, String> map = new HashMap<>();
        map.put("id", id);
        showLoadingDialog();
        ApiUtils.goods_details(map, new AbsPostJsonStringCb() {
            @Override
            public void onSuccess(String body, String data) {
                if (!TextUtils.isEmpty(data)) {
                    goodsListBeanBaseBean = AppUtil.parse(data, GoodsDetailBean.class);
                    // Only the first image is shown; an empty list leaves the header image as it
                    // was.
                    if (goodsListBeanBaseBean.getImage().size() > 0) {
                        ViewUtils.loadImage(mContext, goodsListBeanBaseBean.getImage().get(0), goodsImg);
                    }
                    goodsPrice.setText(goodsListBeanBaseBean.getPrice());
                    // For example, a num of 25 shows as "25人已购买".
                    tvPayNum.setText(String.format("%s人已购买", goodsListBeanBaseBean.getNum()));
                    goodsTitle.setText(goodsListBeanBaseBean.getName());
                    // The spec line shows the first SKU's aname, or empty text when there are no
                    // SKUs.
                    guiGe.setText(goodsListBeanBaseBean.getSku().size() > 0 ? goodsListBeanBaseBean.getSku().get(0).getAname() : "");
                    // A goods_collect of 1 selects the collected icon, and any other value selects
                    // the uncollected one.
                    if (goodsListBeanBaseBean.getGoods_collect() == 1) {
                        ttIvR.setImageResource(R.mipmap.goods_shoucang2);
                    } else {
                        ttIvR.setImageResource(R.mipmap.goods_shoucang);
                    }
                    WebViewUtils.setH5Data(webView, goodsListBeanBaseBean.getDetails());
                }
            }

            @Override
            public void onFinish() {
                hideLoadingDialog();
            }
        });
        // The address line is a fixed string resource, set right away and independent of the
        // request.
        try {
            tvAddress.setText(getString(R.string.send_address));
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_goods_detail;
    }

    @Override
    protected void setListener() {

    }

    /**
     * Single ButterKnife handler for the buy, cart, collect, share and back-to-shop views,
     * branching on the clicked view's id.
     */
    @OnClick({R.id.tt_iv_r, R.id.pay, R.id.tt_tv_r, R.id.riv_baiHuo, R.id.to_car})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.pay:
                // goodsListBeanBaseBean stays null until the first successful details response, so
                // a tap before that opens nothing.
                if (goodsListBeanBaseBean != null) {
                    ShopGgDialog.show(mContext, goodsListBeanBaseBean, new ShopGgDialog.OnDialogClickListener() {
                        @Override
                        public void onData(GoodsDetailBean.SkuBean skuBean) {
                            // Buying passes the loaded goods, the defaultAddressBean field and the
                            // chosen SKU to the order screen.
                            SubmitOrderActivity.start(goodsListBeanBaseBean, defaultAddressBean, skuBean);
                        }
                    });
                }
                break;
            case R.id.tt_iv_r:
                goodsCollect();
                break;
            case R.id.to_car:
                if (goodsListBeanBaseBean != null) {
                    ShopGgDialog.show(mContext, goodsListBeanBaseBean, new ShopGgDialog.OnDialogClickListener() {
                        @Override
                        public void onData(GoodsDetailBean.SkuBean skuBean) {
                            // The cart request sends the chosen SKU's id, turned into a string by
                            // concatenation, and its quantity.
                            HashMap map = new HashMap<>();
                            map.put("sku_id", skuBean.getId() + "");
                            map.put("num", skuBean.getNum());
                            showLoadingDialog();
                            ApiUtils.inCart(map, new AbsPostJsonStringCb() {
                                @Override
                                public void onSuccess(String body, String data) {
                                    // The toast text is the "msg" field of the full response body,
                                    // not of data. Parse errors are only logged.
                                    if (!TextUtils.isEmpty(body)) {
                                        try {
                                            JSONObject jsonObject = new JSONObject(body);
                                            String msg = jsonObject.optString("msg");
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
            case R.id.riv_baiHuo:
                // Closes this screen, returning to whatever lies beneath it.
                finish();
                break;
            case R.id.tt_tv_r:
                ShareGiftCardDialog dialog = new ShareGiftCardDialog(mContext);
                dialog.setOnShareTypeClickListener(new ShareGiftCardDialog.OnShareTypeClickListener() {
                    @Override
                    public void onShareClick(int type, Dialog dialog1) {
                        // The link embeds the id from the intent, so it can be built even before
                        // the details load.
                        String url = "http://web2.shop.example/share/#/productdetail?id="+id;
                        // Only type 1 is handled, sharing the goods name, HTML details and first
                        // major image to WeChat. Any exception, such as from an empty major image
                        // list or details not yet loaded, is printed and the share dialog stays
                        // open.
                        if (type == 1) {
                            try {
                                ShareUtils.shareInviteFriendLink2(mContext, goodsListBeanBaseBean.getName(), goodsListBeanBaseBean.getDetails(), goodsListBeanBaseBean.getMajor_image().get(0), url, SHARE_MEDIA.WEIXIN);
                                dialog1.dismiss();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                });
                dialog.show();
                break;
        }
    }

    /**
     * Sends the id to the collect endpoint and, on success, reruns getData so the icon follows the
     * goods_collect value the server returns.
     */
    private void goodsCollect() {
        HashMap<String, String> map = new HashMap<>();
        map.put("id", id);
        showLoadingDialog();
        ApiUtils.goodsCollect(map, new AbsPostJsonStringCb() {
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
