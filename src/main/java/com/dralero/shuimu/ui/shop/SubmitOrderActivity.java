/*
 * Shows an order summary for one goods SKU and an optional delivery address passed in by route,
 * works out the amount to pay, and takes the order through submission and payment. initData fills
 * the views and seeds dNumPrice with the subtotal, couponList sends that subtotal, and countPrice
 * then replaces dNumPrice and the price labels with the payable total. Choosing a voucher or an
 * address in another screen comes back through onActivityResult, which updates the labels and
 * voucherBean or addressBean. Submitting posts the order and opens PayDialog with the displayed
 * total. pay then either finishes at once or hands off to WeChat or Alipay, and their outcome
 * arrives through the listener registered in setListener.
 */
package com.dralero.shuimu.ui.shop;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.flyco.roundview.RoundLinearLayout;
import com.lzy.okgo.model.Response;
import com.dralero.shuimu.R;
import com.dralero.shuimu.base.BaseActivity;
import com.dralero.shuimu.bean.BaseBean;
import com.dralero.shuimu.bean.DefaultAddressBean;
import com.dralero.shuimu.bean.GoodsDetailBean;
import com.dralero.shuimu.bean.MyAddressManagerBean;
import com.dralero.shuimu.bean.MyVoucherListBean;
import com.dralero.shuimu.network.AbsPostJsonStringCb;
import com.dralero.shuimu.network.ApiUtils;
import com.dralero.shuimu.pay.PayListenerUtils;
import com.dralero.shuimu.pay.PayResultListener;
import com.dralero.shuimu.pay.PayUtils;
import com.dralero.shuimu.pay.WxPayBean2;
import com.dralero.shuimu.ui.ARouterPath;
import com.dralero.shuimu.ui.my.MyVoucherActivity;
import com.dralero.shuimu.ui.my.address.AddressManagerActivity;
import com.dralero.shuimu.utils.AppUtil;
import com.dralero.shuimu.utils.NumberToChinese;
import com.dralero.shuimu.utils.ViewUtils;
import com.dralero.shuimu.utils.sp.SpUtils;
import com.dralero.shuimu.widget.RoundImageView;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.HashMap;

public class SubmitOrderActivity  extends BaseActivity {

    @BindView(R.id.riv)
    RoundImageView riv;
    @BindView(R.id.shopName)
    TextView shopName;
    @BindView(R.id.price)
    TextView price;
    @BindView(R.id.sku)
    TextView sku;
    @BindView(R.id.num)
    TextView num;
    @BindView(R.id.num_price)
    TextView numPrice;
    @BindView(R.id.last_price)
    TextView last_price;
    @BindView(R.id.beizhu)
    EditText beizhu;
    @BindView(R.id.address_name)
    TextView addressName;
    @BindView(R.id.address)
    TextView address;
    @BindView(R.id.rl_address)
    RelativeLayout rlAddress;
    @BindView(R.id.quan)
    TextView quan;
    @BindView(R.id.num_price2)
    TextView numPrice2;
    @BindView(R.id.goods_num)
    TextView goods_num;
    /**
     * Holds the subtotal after initData and the payable total after countPrice; the voucher screen
     * is given this value, and a chosen voucher is subtracted from it without the result being
     * written back.
     */
    double dNumPrice;
    @BindView(R.id.tt_iv_r)
    ImageView ttIvR;
    @BindView(R.id.tt_finish)
    ImageView ttFinish;
    @BindView(R.id.tt_tv_r)
    TextView ttTvR;
    @BindView(R.id.shopName_taocan)
    TextView shopNameTaocan;
    @BindView(R.id.recycler_taocan_gg)
    RecyclerView recyclerTaocanGg;
    @BindView(R.id.topView)
    View topView;
    @BindView(R.id.riv_taocan)
    RoundImageView rivTaocan;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.title2)
    TextView title2;
    @BindView(R.id.ll_tt)
    LinearLayout llTt;
    @BindView(R.id.tv_noAddress)
    TextView tvNoAddress;
    @BindView(R.id.vip_discount_ll)
    RoundLinearLayout vip_discount_ll;
    /**
     * initData dereferences goodsBean and skuBean without null checks, so both must be passed at
     * launch, while addressBean may be null.
     */
    @Autowired
    GoodsDetailBean goodsBean;
    @Autowired
    DefaultAddressBean.DataBean addressBean;
    @Autowired
    GoodsDetailBean.SkuBean skuBean;
    /**
     * The extra keys must match those read by SubmitOrderActivity$$ARouter$$Autowired, or the
     * fields stay null.
     */
    public static void start(GoodsDetailBean goodsBean, DefaultAddressBean.DataBean addressBean, GoodsDetailBean.SkuBean skuBean) {
        ARouter.getInstance().
                build(ARouterPath.getSubmitOrderActivity())
                .withSerializable("goodsBean", goodsBean)
                .withSerializable("addressBean", addressBean)
                .withSerializable("skuBean", skuBean)
                .navigation();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_submit_order;
    }

    @Override
    protected void initData() {
        setBackVisible();
        setTitle("提交订单");
        // User type 5 hides the discount row, and countPrice skips the 0.8 factor for that same
        // type, so the row and the price agree.
        if (SpUtils.getUserType() == 5) {
            vip_discount_ll.setVisibility(View.GONE);
        } else {
            vip_discount_ll.setVisibility(View.VISIBLE);
        }
        // A null address shows the prompt instead, and submit stays blocked until an address is
        // chosen from the address screen.
        if (addressBean != null) {
            rlAddress.setVisibility(View.VISIBLE);
            tvNoAddress.setVisibility(View.GONE);
            addressName.setText(String.format("%s      %s", addressBean.getName(), addressBean.getTel()));
            address.setText(String.format("%s%s%s%s", addressBean.getProvince(), addressBean.getCity(), addressBean.getArea(), addressBean.getAddress()));
        } else {
            rlAddress.setVisibility(View.GONE);
            tvNoAddress.setVisibility(View.VISIBLE);

        }
        ViewUtils.loadImage(mContext,
                skuBean.getImgid(), riv);
        shopName.setText(goodsBean.getName());
        price.setText(goodsBean.getPrice());
        sku.setText(skuBean.getAname());
        // An empty quantity is treated as one so that the parses below and in countPrice succeed;
        // the value is written back into skuBean, so submit also sends 1.
        if ("".equals(skuBean.getNum())) skuBean.setNum("1");
        num.setText(String.format("x%s", skuBean.getNum()));
        // The subtotal is quantity times unit price, e.g. "2" and "12.50" give 25. numPrice keeps
        // this value, while countPrice overwrites numPrice2.
        dNumPrice = AppUtil.add(0, AppUtil.mul(Double.parseDouble(skuBean.getNum()), Double.parseDouble(goodsBean.getPrice())));

        numPrice.setText(String.format("%s", dNumPrice));
        numPrice2.setText(String.format("￥%s", dNumPrice));
        // couponList reads dNumPrice while it builds its request, so calling it before countPrice
        // sends the subtotal rather than the discounted total.
        couponList();
        countPrice();
    }

    /*
    计算价格
     */
    private void countPrice() {

        BigDecimal price = new BigDecimal("0");
        BigDecimal num = new BigDecimal("0");
        BigDecimal addBig = new BigDecimal(goodsBean.getPrice());
        if ("".equals(skuBean.getNum())) skuBean.setNum("1");
        BigDecimal multiplyBig = new BigDecimal("" + skuBean.getNum());


        // BigDecimal keeps price times quantity exact. setScale with UNNECESSARY throws
        // ArithmeticException if the product needs more than two decimal places, as a price like
        // 12.505 would.
        BigDecimal result = price.add(addBig.multiply(multiplyBig).setScale(2, RoundingMode.UNNECESSARY));
        BigDecimal numCount = num.add(multiplyBig);
        // intValue drops any fraction of the quantity before it is written as Chinese numerals.
        goods_num.setText("共" + NumberToChinese.num2Chinese(numCount.intValue()) + "件 ");

        int shop_on_off_sixInput = SpUtils.getUserType();
        BigDecimal summaryAddB = new BigDecimal("0");
        // A fixed 6 is added to the goods amount, discounted or not, to form the payable total.
        BigDecimal graduatedPlusInputB = new BigDecimal(6);
        // 用户类型不为5时按0.8倍计算
        BigDecimal resultMultiply;
        if (shop_on_off_sixInput != 5) {
            // new BigDecimal(0.8) holds the binary double exactly, which is slightly above 0.8, so
            // the product carries many decimals. For example, 25.00 becomes
            // 20.00000000000000111..., and adding 6 gives 26.00 after the truncation below.
            resultMultiply = result.multiply(new BigDecimal(0.8));
        }else{
            resultMultiply=result;
        }

        summaryAddB = resultMultiply.add(graduatedPlusInputB);
        Log.e("tag", "price" + summaryAddB.toString());
        String price2;
        // Keeps at most two digits after the point by cutting the string, not by rounding. For
        // user type 5 the sum keeps scale 2, e.g. 25.00 + 6 = 31.00.
        if (summaryAddB.toString().contains(".")) {
            int index = summaryAddB.toString().indexOf(".");
            price2 = summaryAddB.toString().substring(0, index + 3);
        } else {
            price2 = summaryAddB.toString();
        }
        // From here dNumPrice is the payable total, which the voucher screen receives and
        // onActivityResult subtracts from.
        dNumPrice = Double.parseDouble(price2);
        last_price.setText(price2);
        numPrice2.setText(String.format("￥%s", price2));
    }

    @Override
    protected void setListener() {
        // Each payment outcome (success, error or cancel) shows a toast and closes the screen, so
        // no retry happens on this screen.
        PayListenerUtils.getInstance(mContext).addListener(new PayResultListener() {
            @Override
            public void onPaySuccess() {
                Log.e("PayListenerUtils", "onPaySuccess");
                toast("购买成功");
                finish();
            }

            @Override
            public void onPayError() {
                Log.e("PayListenerUtils", "onPayError");
                toast("支付失败");
                finish();
            }

            @Override
            public void onPayCancel() {
                Log.e("PayListenerUtils", "onPayCancel");
                toast("取消支付");
                finish();
            }
        });
    }

    private void couponList() {

        HashMap<String, String> params = new HashMap<>();
        // Requests vouchers with type 1 and the subtotal as money. Both callbacks are empty, so
        // the reply leaves this screen unchanged.
        params.put("type", "1");
        params.put("money", dNumPrice + "");
        ApiUtils.couponList(params, new AbsPostJsonStringCb() {
            @Override
            public void onSuccess(String body, String data) {

            }

            @Override
            public void onFinish() {

            }
        });
    }

    private void submit() {
        HashMap<String, String> params = new HashMap<>();
        // addressBean is non-null here because onViewClicked checks it first, and the quantity may
        // be the 1 set in initData.
        params.put("sku_id", skuBean.getId() + "");
        params.put("num", skuBean.getNum() + "");
        params.put("add_id", addressBean.getId() + "");
        // The amount sent is the label text, so it reflects whichever ran last: countPrice or a
        // voucher subtraction.
        params.put("pay_money", last_price.getText().toString());
        // coupon_id is omitted when no voucher was chosen.
        if (voucherBean != null) {
            params.put("coupon_id", voucherBean.getId() + "");
        }
        params.put("remark", beizhu.getText().toString());
        showLoadingDialog();
        ApiUtils.onlyRefer(params, new AbsPostJsonStringCb() {
            @Override
            public void onSuccess(String body, String data) {
                // The data string returned by the order call is passed to pay as the order number.
                // An empty pay type from the dialog closes the screen without paying.
                PayDialog.show(mContext, last_price.getText().toString(), new PayDialog.OnDialogClickListener() {
                    @Override
                    public void onData(String pay_type, String cardIds) {
                        if (TextUtils.isEmpty(pay_type)) {
                            finish();
                        } else
                            pay(pay_type, data, cardIds, last_price.getText().toString().trim());
                    }
                });
            }

            @Override
            public void onFinish() {
                // Dismisses the loading dialog that submit opened before the order call.
                hideLoadingDialog();
            }
        });
    }

    private void pay(final String pay_type, String order_nums, String cardIds, final String pay_money) {
        HashMap<String, String> params = new HashMap<>();
        params.put("pay_type", pay_type);
        params.put("order_num", order_nums);
        params.put("card_ids", cardIds);
        params.put("pay_money", pay_money);
        ApiUtils.orderPay(params, new AbsPostJsonStringCb() {
            @Override
            public void onSuccess(String body, String data) {
                // An empty data reply means no outside payment step is needed, and the order is
                // treated as paid. Otherwise pay type 1 parses a WeChat payload from the body, and
                // any other type passes the data string on.
                if (TextUtils.isEmpty(data)) {
                    toast("支付成功");
                    finish();
                } else {
                    if ("1".equals(pay_type)) {//微信
                        BaseBean<WxPayBean2> wxPayBeanBaseBean = AppUtil.parseJsonObj(body, WxPayBean2.class);
                        PayUtils.pay(SubmitOrderActivity.this, 1, "", wxPayBeanBaseBean.getData().getResult());
                    } else {//支付宝
                        BaseBean<String> stringBean = AppUtil.parseJsonObj(body, String.class);
                        PayUtils.pay(SubmitOrderActivity.this, 2, stringBean.getData(), null);
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // A failed pay request closes the screen after the base error handling.
                finish();

            }

            @Override
            public void onFinish() {
                hideLoadingDialog();
            }
        });
    }

    /**
     * Set only when a voucher is returned; while null, submit sends no coupon_id.
     */
    MyVoucherListBean.DataBean voucherBean;

    @OnClick({R.id.quan, R.id.rl_address, R.id.submit, R.id.tv_noAddress})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_address:
            case R.id.tv_noAddress:
                // Both address views open the address list, and the chosen address comes back
                // through onActivityResult.
                AddressManagerActivity.start(this, 1);
                break;
            case R.id.quan:
                // The voucher list receives dNumPrice as text, which is the payable total once
                // countPrice has run.
                MyVoucherActivity.start(1, dNumPrice + "", this);
                break;
            case R.id.submit:
                // submit reads addressBean.getId(), so ordering without an address is stopped
                // here.
                if (addressBean == null) {
                    toast("请选择地址");
                    return;
                }
                submit();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // 选择优惠券返回
            case 1525:
                if (data != null) {
                    voucherBean = (MyVoucherListBean.DataBean) data.getSerializableExtra("dataBean");
                    if (voucherBean != null) {
                        // The voucher is subtracted from dNumPrice, which itself is not changed,
                        // so choosing another voucher replaces the first one instead of stacking.
                        // For example, 26.00 with a voucher of 5 shows 21 in all three labels.
                        double subValue = AppUtil.sub(dNumPrice, Double.parseDouble(voucherBean.getMoney()));
                        numPrice.setText(String.format("%s", subValue));
                        numPrice2.setText(String.format("￥%s", subValue));
                        last_price.setText(String.format("%s", subValue));
                        quan.setText(String.format("￥%s", voucherBean.getMoney()));
                    }
                }
                break;
            // 选择地址返回
            case 1524:
                if (data != null) {
                    MyAddressManagerBean.DataBean bean = (MyAddressManagerBean.DataBean) data.getSerializableExtra("dataBean");
                    if (bean != null) {
                        // Copies the list item into the same type the launch extra used, so submit
                        // and the labels read one shape of address.
                        addressBean = new DefaultAddressBean.DataBean(bean.getId(), bean.getName(), bean.getTel(), bean.getProvince(), bean.getCity(), bean.getArea(), bean.getAddress());
                        rlAddress.setVisibility(View.VISIBLE);
                        tvNoAddress.setVisibility(View.GONE);
                        addressName.setText(String.format("%s      %s", addressBean.getName(), addressBean.getTel()));
                        address.setText(String.format("%s%s%s%s", addressBean.getProvince(), addressBean.getCity(), addressBean.getArea(), addressBean.getAddress()));
                    }
                }
                break;
        }
    }
}
