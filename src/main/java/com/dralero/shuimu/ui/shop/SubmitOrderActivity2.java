/*
 * Shows an order confirmation screen for a package (套餐) and drives ordering and payment. initData
 * fills the screen from the injected goods, address, SKU list and quantity, builds the sku_data
 * JSON, and calls countPrice, which sets the payable amount in dNumPrice and last_price. Taps on
 * the address or voucher rows open other screens, and their results come back through
 * onActivityResult, where they replace addressBean or the shown price. Submitting posts the order
 * through groupRefer and shows PayDialog; pay then requests payment and hands it to PayUtils, and
 * the listener registered in setListener receives the outcome and closes the screen.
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

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.flyco.roundview.RoundLinearLayout;
import com.lzy.okgo.model.Response;
import com.dralero.shuimu.R;
import com.dralero.shuimu.adapter.BaseQuickAdapter;
import com.dralero.shuimu.adapter.BaseViewHolder;
import com.dralero.shuimu.base.BaseActivity;
import com.dralero.shuimu.bean.BaseBean;
import com.dralero.shuimu.bean.DefaultAddressBean;
import com.dralero.shuimu.bean.GoodsDetailBean2;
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
import com.dralero.shuimu.utils.JsonUtils;
import com.dralero.shuimu.utils.NumberToChinese;
import com.dralero.shuimu.utils.ViewUtils;
import com.dralero.shuimu.utils.sp.SpUtils;
import com.dralero.shuimu.widget.RoundImageView;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * 提交套餐订单
 */
public class SubmitOrderActivity2 extends BaseActivity {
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
    @BindView(R.id.tv_noAddress)
    TextView tvNoAddress;
    @BindView(R.id.address_name)
    TextView addressName;
    @BindView(R.id.address)
    TextView address;
    @BindView(R.id.rl_address)
    RelativeLayout rlAddress;
    @BindView(R.id.riv_taocan)
    RoundImageView rivTaocan;
    @BindView(R.id.shopName_taocan)
    TextView shopNameTaocan;
    @BindView(R.id.recycler_taocan_gg)
    RecyclerView recyclerTaocanGg;
    @BindView(R.id.quan)
    TextView quan;
    @BindView(R.id.beizhu)
    EditText beizhu;
    @BindView(R.id.num_price)
    TextView numPrice;
    @BindView(R.id.num_price2)
    TextView numPrice2;
    @BindView(R.id.vip_discount_ll)
    RoundLinearLayout vip_discount_ll;
    @BindView(R.id.last_price)
    TextView last_price;
    @BindView(R.id.goods_num)
    TextView goods_num;

    /**
     * The ARouter injector fills the four fields below from the Intent extras of the same names
     * before initData reads them; initData and countPrice require goodsBean and skuBean to be
     * non-null.
     */
    GoodsDetailBean2 goodsBean;
    DefaultAddressBean.DataBean addressBean;
    ArrayList<GoodsDetailBean2.HabitusBean.SkuBean> skuBean;
    double num;
    /**
     * Payable amount as a double. initData sets it first and countPrice overwrites it with the
     * truncated final price; it is the base for voucher subtraction and the amount sent to the
     * coupon request and the voucher screen.
     */
    double dNumPrice;
    /**
     * Voucher chosen on the voucher screen; while it is null, no coupon_id is sent with the order.
     */
    MyVoucherListBean.DataBean voucherBean;

    /**
     * @param goodsBean 套餐详情
     * @param skuBean   套餐选择后的规格
     */
    public static void start(double num, GoodsDetailBean2 goodsBean, DefaultAddressBean.DataBean addressBean, ArrayList<GoodsDetailBean2.HabitusBean.SkuBean> skuBean) {
        // The extra keys must match those read by the generated injector, which casts each
        // Serializable back to its type.
        ARouter.getInstance().build(ARouterPath.getSubmitOrderActivity2())
                .withDouble("num", num)
                .withSerializable("goodsBean", goodsBean)
                .withSerializable("addressBean", addressBean)
                .withSerializable("skuBean", skuBean)
                .navigation();
    }


    @Override
    protected void initData() {
        setBackVisible();
        setTitle("提交订单");
        // User type 5 hides the discount row, and countPrice applies the 0.8 factor only to other
        // types, so the row and the price stay in step.
        int userType = SpUtils.getUserType();
        if (userType == 5) {
            vip_discount_ll.setVisibility(View.GONE);
        } else {
            vip_discount_ll.setVisibility(View.VISIBLE);
        }
        if (addressBean != null) {
            rlAddress.setVisibility(View.VISIBLE);
            tvNoAddress.setVisibility(View.GONE);
            addressName.setText(String.format("%s      %s", addressBean.getName(), addressBean.getTel()));
            address.setText(String.format("%s%s%s%s",
                    addressBean.getProvince(),
                    addressBean.getCity(),
                    addressBean.getArea(),
                    addressBean.getAddress()));
        } else {
            rlAddress.setVisibility(View.GONE);
            tvNoAddress.setVisibility(View.VISIBLE);
        }

        ViewUtils.loadImage(mContext, goodsBean.getImage(), rivTaocan);
        shopNameTaocan.setText(goodsBean.getName());
        recyclerTaocanGg.setLayoutManager(new LinearLayoutManager(mContext));
        // Lists each selected SKU with its name and a count prefixed by "x", e.g. "x2".
        recyclerTaocanGg.setAdapter(new BaseQuickAdapter<GoodsDetailBean2.HabitusBean.SkuBean, BaseViewHolder>(R.layout.item_taocangg, skuBean) {
            @Override
            protected void convert(BaseViewHolder helper, GoodsDetailBean2.HabitusBean.SkuBean item) {
                helper.setText(R.id.gg_name, item.getName());
                helper.setText(R.id.gg_num, String.format("x%s", item.getNum()));
            }
        });

        double price = Double.parseDouble(goodsBean.getPrice());
        // Provisional amount built through AppUtil from the factor 3, num and the unit price;
        // countPrice later replaces it and both price texts set here.
        dNumPrice = AppUtil.add(0, AppUtil.mul(3, AppUtil.mul(num, price)));
        numPrice.setText(String.format("%s", dNumPrice));
        numPrice2.setText(String.format("￥%s", dNumPrice));
        ArrayList<SkuData> list = new ArrayList<>();
        // Each SKU becomes an entry with its id and count as strings, so sku_data is a JSON array
        // such as [{"sku_id":"7","num":"2"}].
        for (int i = 0; i < skuBean.size(); i++) {
            list.add(new SkuData(skuBean.get(i).getId() + "", skuBean.get(i).getNum() + ""));
        }
        sku_data = JsonUtils.toJsonByGson(list);
        // couponList runs before countPrice, so the coupon request carries the provisional amount
        // above, not the final price.
        couponList();
        countPrice();
    }

    /**
     * 计算最后价格
     */
    private void countPrice() {
        BigDecimal goodsPrice = new BigDecimal("0");
        BigDecimal totalPrice = new BigDecimal("0");
        BigDecimal bigDecimal = new BigDecimal(goodsBean.getPrice());
        // A zero count on goodsBean is replaced by 1; this method does not read that count again.
        if (goodsBean.getNum() == 0) {
            goodsBean.setNum(1);
        }
        // The quantity is num cut to an int, but with more than one SKU it becomes the sum of the
        // SKU counts instead.
        BigDecimal bigDecimal2 = new BigDecimal((int) num + "");
        if (skuBean.size() > 1) {
            bigDecimal2 = new BigDecimal("0");
            for (int i = 0; i < skuBean.size(); i++) {
                bigDecimal2 = bigDecimal2.add(new BigDecimal(skuBean.get(i).getNum() + ""));
            }
        }
        // RoundingMode.UNNECESSARY makes setScale throw ArithmeticException if price times
        // quantity needs more than two decimals; price "10.00" with quantity 2 gives 20.00.
        goodsPrice = bigDecimal.multiply(bigDecimal2).setScale(2, RoundingMode.UNNECESSARY);
        // The subtotal is tripled, matching the factor in initData, and keeps scale 2: 20.00
        // becomes 60.00.
        totalPrice = totalPrice.add(goodsPrice).multiply(new BigDecimal(3));
        // The count shown is num cut to an int, even when the quantity above came from the SKU
        // sum.
        goods_num.setText("共" + NumberToChinese.num2Chinese((int) num) + "件 ");
        numPrice.setText(totalPrice.toString());
        //最后计算金额
        int userType = SpUtils.getUserType();
        BigDecimal estimate_shipping_fee = new BigDecimal(6);

        BigDecimal addPrice;
        // Types other than 5 pay 0.8 of the total plus the fee of 6. new BigDecimal(0.8) holds the
        // double's exact binary value, so 60.00 gives 54.0000000000000026645... before the cut
        // below.
        if (userType != 5) {
            addPrice = totalPrice.multiply(new BigDecimal(0.8)).add(estimate_shipping_fee);
        } else {
            addPrice = totalPrice.add(estimate_shipping_fee);
        }
        String str;
        // The amount is cut, not rounded, by keeping the text up to two digits after the point.
        // Both branches keep at least scale 2, so the substring stays in range; type 5 with a
        // total of 60.00 gives 66.00.
        if (addPrice.toString().contains(".")) {
            str = addPrice.toString().substring(0, addPrice.toString().indexOf(".") + 3);
        } else {
            str = addPrice.toString();
        }
        // From here dNumPrice holds the final amount that voucher subtraction and the voucher
        // screen start from.
        dNumPrice = Double.parseDouble(str);
        last_price.setText(str);
        numPrice2.setText(String.format("￥%s", str));
    }

    @Override
    protected void setListener() {
        // Each payment outcome shows a toast and closes the screen.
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

    /**
     * 获取套餐优惠券
     */
    private void couponList() {
        // Asks for package coupons (type 1) for the current amount; the reply is ignored, so it
        // changes nothing on this screen.
        HashMap<String, String> map = new HashMap<>();
        map.put("type", "1");
        map.put("money", dNumPrice + "");
        ApiUtils.couponList(map, new AbsPostJsonStringCb() {
            @Override
            public void onSuccess(String body, String data) {
                //优惠券不管
            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * JSON array of the selected SKU ids and counts, built once in initData and sent unchanged
     * with the order.
     */
    String sku_data;

    /**
     * 提交订单
     */
    private void submit() {
        HashMap<String, String> map = new HashMap<>();
        map.put("sku_data", sku_data);
        map.put("good_id", "" + goodsBean.getId());
        // addressBean must be non-null here; onViewClicked checks it before calling submit.
        map.put("add_id", "" + addressBean.getId());
        // The amount sent is the text of last_price, which may already include a voucher deduction
        // made in onActivityResult.
        map.put("pay_money", last_price.getText().toString());
        if (voucherBean != null) {
            map.put("coupon_id", voucherBean.getId() + "");
        }
        map.put("remark", beizhu.getText().toString());
        // The loading dialog is hidden in this request's onFinish and again when the payment
        // request finishes.
        showLoadingDialog();
        ApiUtils.groupRefer(map, new AbsPostJsonStringCb() {
            @Override
            public void onSuccess(String body, String data) {
                // On success, the returned data is passed on as the order number. An empty first
                // value from the dialog closes the screen; otherwise that value becomes pay_type
                // and the second value is sent as card_ids.
                PayDialog.show(mContext, last_price.getText().toString(), new PayDialog.OnDialogClickListener() {
                    @Override
                    public void onData(String isPay, String payType) {
                        if (TextUtils.isEmpty(isPay)) {
                            finish();
                        } else {
                            pay(isPay, data, payType, last_price.getText().toString().trim());
                        }
                    }
                });
            }

            @Override
            public void onFinish() {
                hideLoadingDialog();
            }
        });

    }

    /**
     * 调用支付
     *
     * @param pay_type 支付方式 1微信 2支付宝
     * @param orderNum 订单编号
     * @param cardIds  卡片id
     * @param payMoney 支付的金额
     */
    private void pay(final String pay_type, final String orderNum, final String cardIds, final String payMoney) {
        HashMap<String, String> map = new HashMap<>();
        map.put("pay_type", pay_type);
        map.put("order_num", orderNum);
        map.put("card_ids", cardIds);
        map.put("pay_money", payMoney);
        ApiUtils.orderPay(map, new AbsPostJsonStringCb() {
            @Override
            public void onSuccess(String body, String data) {
                // Empty data means no further payment step: the order is treated as paid and the
                // screen closes.
                if (TextUtils.isEmpty(data)) {
                    toast("支付成功");
                    finish();
                } else if ("1".equals(pay_type)) {
                    BaseBean baseBean = AppUtil.parseJsonObj(body, WxPayBean2.class);
                    WxPayBean2 bean = (WxPayBean2) baseBean.getData();
                    PayUtils.pay(SubmitOrderActivity2.this, 1, "", bean.getResult());
                } else {
                    BaseBean baseBean = AppUtil.parseJsonObj(body, String.class);
                    String str = (String) baseBean.getData();
                    PayUtils.pay(SubmitOrderActivity2.this, 2, str, null);
                }

            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                finish();

            }

            @Override
            public void onFinish() {
                hideLoadingDialog();
            }
        });

    }


    @OnClick({R.id.tv_noAddress, R.id.rl_address, R.id.quan, R.id.submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_noAddress:
            case R.id.rl_address:
                // Opens address management; the chosen address is read back in onActivityResult
                // under request code 1524.
                AddressManagerActivity.start(this, 1);
                break;
            case R.id.quan:
                // Opens the voucher list with the current amount; the selected voucher is read
                // back under request code 1525.
                MyVoucherActivity.start(2, dNumPrice + "", this);
                break;
            case R.id.submit:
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
            // The chosen address is copied into a DefaultAddressBean.DataBean so submit can read
            // its id, and the address views are refreshed the same way as in initData.
            case 1524:
                if (data != null) {
                    MyAddressManagerBean.DataBean dataBean = (MyAddressManagerBean.DataBean) data.getSerializableExtra("dataBean");
                    if (dataBean != null) {
                        addressBean = new DefaultAddressBean.DataBean(dataBean.getId(),
                                dataBean.getName(),
                                dataBean.getTel(),
                                dataBean.getProvince(),
                                dataBean.getCity(),
                                dataBean.getArea(),
                                dataBean.getAddress());
                        rlAddress.setVisibility(View.VISIBLE);
                        tvNoAddress.setVisibility(View.GONE);
                        addressName.setText(String.format("%s      %s", addressBean.getName(), addressBean.getTel()));
                        address.setText(String.format("%s%s%s%s",
                                addressBean.getProvince(),
                                addressBean.getCity(),
                                addressBean.getArea(),
                                addressBean.getAddress()));
                    }
                }
                break;

            case 1525:
                if (data != null) {
                    // A missing dataBean extra sets voucherBean to null, so no coupon_id is sent,
                    // while the price texts keep their earlier values.
                    voucherBean = (MyVoucherListBean.DataBean) data.getSerializableExtra("dataBean");
                    if (voucherBean != null) {
                        // The voucher money is subtracted from dNumPrice, which itself stays
                        // unchanged, so a second choice replaces the first rather than stacking:
                        // 54.0 with a voucher of 10 shows 44.0. The voucher money must be a
                        // numeric string.
                        double account = AppUtil.sub(dNumPrice, Double.parseDouble(voucherBean.getMoney()));
                        numPrice.setText(String.format("%s", account));
                        numPrice2.setText(String.format("￥%s", account));
                        last_price.setText(String.format("%s", account));
                        quan.setText(String.format("￥%s", voucherBean.getMoney()));
                    }
                }

                break;
        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_submit_order2;

    }

    /**
     * Per-SKU entry serialized into sku_data, where its sku_id and num fields appear as strings.
     */
    private class SkuData {
        private String sku_id;
        private String num;

        public SkuData(String sku_id, String num) {
            this.sku_id = sku_id;
            this.num = num;
        }

        public String getSku_id() {
            return sku_id;
        }

        public void setSku_id(String sku_id) {
            this.sku_id = sku_id;
        }
    }
}
