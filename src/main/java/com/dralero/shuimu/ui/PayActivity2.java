/*
 * Payment screen: it shows an amount, lets the user choose WeChat or Alipay, asks the server for
 * an order and hands the reply to PayUtils. The start method puts three extras on the route, and
 * initData injects them, shows the price and preselects the WeChat row. On confirm, onViewClicked
 * picks one of four request methods from the selected row and payType: "1" buys a single album,
 * "2" buys a package with album_id sent as second_id. Outcomes arrive through the listener
 * registered in setListener, which toasts and closes the screen only on success.
 */
package com.dralero.shuimu.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dralero.shuimu.R;
import com.dralero.shuimu.base.BaseActivity;
import com.dralero.shuimu.bean.BaseBean;
import com.dralero.shuimu.network.AbsPostJsonStringCb;
import com.dralero.shuimu.network.ApiUtils;
import com.dralero.shuimu.pay.PayListenerUtils;
import com.dralero.shuimu.pay.PayResultListener;
import com.dralero.shuimu.pay.PayUtils;
import com.dralero.shuimu.pay.WxPayBean2;
import com.dralero.shuimu.utils.AppUtil;
import com.dralero.shuimu.widget.RoundImageView;

import java.util.HashMap;

public class PayActivity2 extends BaseActivity {

    /**
     * Amount string taken from the extra; it is shown as "¥" plus the value and sent unchanged as
     * "money" in every order request, so "9.9" displays as ¥9.9.
     */
    String money;
    /**
     * Sent as "album_id" for single purchases and as "second_id" for package purchases.
     */
    String album_id;
    /**
     * "1" routes confirm to the single-album endpoints and "2" to the package endpoints; any other
     * non-null value makes confirm do nothing.
     */
    String payType;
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
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.riv_wx)
    RoundImageView rivWx;
    @BindView(R.id.ll_wx)
    LinearLayout llWx;
    @BindView(R.id.riv_ali)
    RoundImageView rivAli;
    @BindView(R.id.ll_ali)
    LinearLayout llAli;
    @BindView(R.id.confirm)
    TextView confirm;

    /**
     * The extra keys here must match the keys the ARouter injector reads back into the fields.
     */
    public static void start(String money, String type, String album_id) {
        ARouter.getInstance().build(ARouterPath.getPayActivity2()).
                withString("money", money).
                withString("payType", type).
                withString("album_id", album_id).navigation();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pay2;
    }

    @Override
    protected void initData() {
        // Must run before the price is formatted; without it money is still null and String.format
        // renders "¥null".
        ARouter.getInstance().inject(this);
        setBackVisible();
        setTitle("支付");
        tvPrice.setText(String.format("¥%s", money));
        // Only llWx's selected state is set here; confirm reads llAli.isSelected, so WeChat stays
        // the method until the Alipay row is tapped.
        llWx.setSelected(true);
    }

    @Override
    protected void setListener() {
        // The callbacks below react to payment results reported through the shared
        // PayListenerUtils instance for mContext.
        PayListenerUtils.getInstance(mContext).addListener(new PayResultListener() {
            @Override
            public void onPaySuccess() {
                Log.e("PayListenerUtils", "onPaySuccess");
                toast("购买成功");
                // Only success closes the screen; after an error or a cancel the user stays here
                // and can confirm again.
                finish();
            }

            @Override
            public void onPayError() {
                Log.e("PayListenerUtils", "onPayError");
                toast("支付失败");
            }

            @Override
            public void onPayCancel() {
                Log.e("PayListenerUtils", "onPayCancel");
                toast("取消支付");
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and hooks the three clickable views to onViewClicked; those
        // fields are null until this returns.
        ButterKnife.bind(this);
    }

    /**
     * The two payment rows behave like a radio pair: tapping one selects it, deselects the other
     * and swaps the icons, while tapping the row that is already selected changes nothing.
     */
    @OnClick({R.id.ll_wx, R.id.ll_ali, R.id.confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_wx:
                if (!llWx.isSelected()) {
                    llWx.setSelected(true);
                    llAli.setSelected(false);
                    rivWx.setImageResource(R.mipmap.icon_zhifu_selected);
                    rivAli.setImageResource(R.mipmap.icon_zhifu_normal);
                }
                break;
            case R.id.ll_ali:
                if (!llAli.isSelected()) {
                    llAli.setSelected(true);
                    llWx.setSelected(false);
                    rivAli.setImageResource(R.mipmap.icon_zhifu_selected);
                    rivWx.setImageResource(R.mipmap.icon_zhifu_normal);
                }
                break;
            case R.id.confirm:
                // The method is chosen only from llAli's state, so WeChat is used whenever Alipay
                // is not selected; for example, Alipay selected with payType "2" calls pay2.
                if (llAli.isSelected()) {
                    // A switch on a null String throws NullPointerException, and values other than
                    // "1" and "2" fall through without a request.
                    switch (payType) {
                        case "1":
                            pay1();
                            break;
                        case "2":
                            pay2();
                            break;
                    }
                } else {
                    switch (payType) {
                        case "1":
                            payWx();
                            break;
                        case "2":
                            payWx2();
                            break;
                    }
                }
                break;
        }
    }

    /**
     * 支付宝单品支付
     */
    private void pay1() {
        // The request body holds the amount and the album id; pay2 sends the same id under a
        // different key.
        HashMap<String, String> map = new HashMap<>();
        map.put("money", money);//金额
        map.put("album_id", album_id);//专辑id
        ApiUtils.zfbBuySingle(map, new AbsPostJsonStringCb() {
            @Override
            public void onSuccess(String body, String data) {
                // The order string is used only when data is non-empty; otherwise nothing further
                // happens and no toast is shown.
                if (!TextUtils.isEmpty(data)) {
                    // The whole body is parsed again as BaseBean<String>, and its data is the
                    // Alipay order string.
                    BaseBean<String> baseBean = AppUtil.parseJsonObj(body, String.class);
                    String zfb = baseBean.getData();
                    // Mode 2 takes the order string and null in the last slot, which the WeChat
                    // calls fill instead.
                    PayUtils.pay(PayActivity2.this, 2, zfb, null);
                }
            }

            // Nothing is reset or hidden when the request ends.
            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * 支付宝套装支付
     */
    private void pay2() {
        HashMap<String, String> map = new HashMap<>();
        map.put("money", money);//金额
        // Package purchases send album_id under the "second_id" key.
        map.put("second_id", album_id);//套装id
        ApiUtils.zfbBuyPack(map, new AbsPostJsonStringCb() {
            @Override
            public void onSuccess(String body, String data) {
                // The same non-empty data guard as pay1; an empty data field ends the flow
                // silently.
                if (!TextUtils.isEmpty(data)) {
                    BaseBean<String> baseBean = AppUtil.parseJsonObj(body, String.class);
                    String zfb = baseBean.getData();
                    PayUtils.pay(PayActivity2.this, 2, zfb, null);
                }
            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * 微信单品支付
     */
    private void payWx() {
        HashMap<String, String> map = new HashMap<>();
        map.put("money", money);//金额
        map.put("album_id", album_id);//专辑id
        ApiUtils.wxBuySingle(map, new AbsPostJsonStringCb() {
            @Override
            public void onSuccess(String body, String data) {
                // There is no emptiness check here; the body is parsed straight into
                // BaseBean<WxPayBean2>.
                BaseBean<WxPayBean2> baseBean = AppUtil.parseJsonObj(body, WxPayBean2.class);
                WxPayBean2 bean = baseBean.getData();
                // Mode 1 passes an empty string in the Alipay order slot and the parsed result in
                // the last slot.
                PayUtils.pay(PayActivity2.this, 1, "", bean.getResult());
            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * 微信套装支付
     */
    private void payWx2() {
        HashMap<String, String> map = new HashMap<>();
        map.put("money", money);//金额
        // Same key mapping as pay2: the id goes out as "second_id".
        map.put("second_id", album_id);//套装id
        ApiUtils.wxBuyPack(map, new AbsPostJsonStringCb() {
            @Override
            public void onSuccess(String body, String data) {
                // Parsed and handed to PayUtils exactly as in payWx.
                BaseBean<WxPayBean2> baseBean = AppUtil.parseJsonObj(body, WxPayBean2.class);
                WxPayBean2 bean = baseBean.getData();
                PayUtils.pay(PayActivity2.this, 1, "", bean.getResult());
            }

            @Override
            public void onFinish() {

            }
        });
    }
}
