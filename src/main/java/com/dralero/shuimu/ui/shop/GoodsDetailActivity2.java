/*
 * Detail screen for a set meal. getData loads the meal details into the same kinds of views as the
 * goods screen, with a single image and a fixed spec line, and it reruns on every onStart. Buying
 * opens a TaoCanGgDialog and then walks every habitus group and its SKUs to total the chosen
 * quantities. Each chosen SKU is labelled with a constitution name from lists, and
 * SubmitOrderActivity2 opens with the total. Both share views open the WeChat share dialog, and
 * the baihuo666 view replaces this screen with BaiHuoActivity.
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
import com.dralero.shuimu.bean.DefaultAddressBean;
import com.dralero.shuimu.bean.GoodsDetailBean2;
import com.dralero.shuimu.network.AbsPostJsonStringCb;
import com.dralero.shuimu.network.ApiUtils;
import com.dralero.shuimu.ui.ARouterPath;
import com.dralero.shuimu.ui.my.ShareGiftCardDialog;
import com.dralero.shuimu.utils.AppUtil;
import com.dralero.shuimu.utils.ShareUtils;
import com.dralero.shuimu.utils.ViewUtils;
import com.dralero.shuimu.utils.WebViewUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

@Route(path = ARouterPath.GoodsDetailActivity2)
public class GoodsDetailActivity2 extends BaseActivity {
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
    /**
     * Kept in a field so the buy callback can dismiss the spec dialog once an order is started.
     */
    TaoCanGgDialog dialog;
    GoodsDetailBean2 goodsListBeanBaseBean;
    DefaultAddressBean.DataBean defaultAddressBean;


    public static void start(String id) {
        ARouter.getInstance().build(ARouterPath.getGoodsDetailActivity2()).withString("id", id).navigation();
    }

    @Override
    protected void initData() {
        setBackVisible();
        setTitle("商品详情");
        // Here the right title icon is a share icon, handled by the same case as the title text.
        ttIvR.setVisibility(View.VISIBLE);
        ttIvR.setImageResource(R.mipmap.goods_fenxiang);
    }

    /**
     * Details are fetched here instead of in initData, so they reload each time the screen becomes
     * visible again.
     */
    @Override
    protected void onStart() {
        super.onStart();
        getData();
    }

    @Override
    protected void setListener() {
        // Maps a habitus phy_id to a name by position: phy_id 1 reads lists.get(0), 平和质, up to
        // phy_id 9 for 阴虚质, so reordering these adds changes every label.
        lists = new ArrayList<>();
        lists.add("平和质");
        lists.add("阳虚质");
        lists.add("湿热质");
        lists.add("气虚质");
        lists.add("气郁质");
        lists.add("痰湿质");
        lists.add("特禀质");
        lists.add("血瘀质");
        lists.add("阴虚质");
    }

    private void getData() {
        HashMap<String, String> map = new HashMap<>();
        map.put("id", id);
        showLoadingDialog();
        ApiUtils.meal_details(map, new AbsPostJsonStringCb() {
            @Override
            public void onSuccess(String body, String data) {
                if (!TextUtils.isEmpty(data)) {
                    goodsListBeanBaseBean = AppUtil.parse(data, GoodsDetailBean2.class);
                    ViewUtils.loadImage(mContext, goodsListBeanBaseBean.getImage(), goodsImg);
                    goodsPrice.setText(goodsListBeanBaseBean.getPrice());
                    tvPayNum.setText(String.format("%s人已购买", goodsListBeanBaseBean.getNum()));
                    goodsTitle.setText(goodsListBeanBaseBean.getName());
                    guiGe.setText("规格为28袋一盒哦~");
                    WebViewUtils.setH5Data(webView, goodsListBeanBaseBean.getDetails());
                }
            }

            @Override
            public void onFinish() {
                hideLoadingDialog();
            }
        });
        try {
            tvAddress.setText(getString(R.string.send_address));
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Starts as an empty list and is replaced with the nine names in setListener; the buy callback
     * reads it.
     */
    ArrayList<String> lists = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_goods_detail2;
    }

    @OnClick({R.id.pay, R.id.baihuo666, R.id.tt_iv_r, R.id.tt_tv_r, R.id.to_car})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.pay:
                if (goodsListBeanBaseBean != null) {
                    dialog = TaoCanGgDialog.show(mContext, goodsListBeanBaseBean, new TaoCanGgDialog.OnDialogClickListener() {
                        @Override
                        public void onData(String data, String finalData) {
                            List<GoodsDetailBean2.HabitusBean> habitus = goodsListBeanBaseBean.getHabitus();
                            ArrayList<GoodsDetailBean2.HabitusBean.SkuBean> skuBeans = new ArrayList<>();
                            double price = Double.parseDouble(goodsListBeanBaseBean.getPrice());
                            double sum = 0.00;
                            // sum totals the chosen quantity of every SKU in every group through
                            // AppUtil.add. For example, one group with SKU nums 2 and 0 and
                            // another with 1 give a sum of 3 and two entries in skuBeans.
                            for (int i = 0; i < habitus.size(); i++) {
                                GoodsDetailBean2.HabitusBean habitusBean = habitus.get(i);
                                List<GoodsDetailBean2.HabitusBean.SkuBean> sku = habitusBean.getSku();
                                for (int j = 0; j < sku.size(); j++) {
                                    GoodsDetailBean2.HabitusBean.SkuBean skuBean = sku.get(j);
                                    sum = AppUtil.add(sum, skuBean.getNum());
                                    if (skuBean.getNum() > 0) {
                                        // For phy_id 2 this gives "规格:阳虚质、" followed by the aname;
                                        // a phy_id outside 1 to 9 falls outside lists and throws
                                        // IndexOutOfBoundsException.
                                        skuBean.setName(String.format("规格:%s、%s",lists.get(habitusBean.getPhy_id()-1),skuBean.getAname()));
                                        skuBeans.add(skuBean);
                                    }
                                }
                            }
                            // With nothing chosen, the dialog stays open and a prompt to pick a
                            // quantity is shown.
                            if (sum > 0) {
                                SubmitOrderActivity2.start(sum, goodsListBeanBaseBean, defaultAddressBean, skuBeans);
                                // dialog is the field assigned from TaoCanGgDialog.show when the
                                // picker was opened.
                                dialog.dismiss();
                            } else {
                                toast("请选择数量");
                            }
                        }
                    });
                }
                break;
            case R.id.baihuo666:
                // finish is called before BaiHuoActivity starts, so this screen leaves the back
                // stack.
                finish();
                BaiHuoActivity.start();
                break;
            case R.id.tt_iv_r:
            case R.id.tt_tv_r:
                // This local dialog shadows the TaoCanGgDialog field for the rest of this case.
                ShareGiftCardDialog dialog = new ShareGiftCardDialog(mContext);
                dialog.setOnShareTypeClickListener(new ShareGiftCardDialog.OnShareTypeClickListener() {
                    @Override
                    public void onShareClick(int type, Dialog dialog1) {
                        // Same flow as the goods screen's share but with the mealdetails path.
                        // Type 1 shares to WeChat, and a failure such as details not yet loaded is
                        // printed and leaves the dialog open.
                        String url = "http://web2.shop.example/share/#/mealdetails?id=" + id;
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

}
