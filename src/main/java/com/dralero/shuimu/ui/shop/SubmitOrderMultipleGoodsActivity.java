/*
 * Shows an order page for several cart items and submits it for payment. initData fills the
 * address block, parses the goodsBeanS JSON into cart rows, joins their ids into cardId and,
 * through countPrice, writes the payable text in last_price and its double form in dNumPrice.
 * Choosing a voucher rewrites the shown prices from dNumPrice. Submitting posts cart ids, address,
 * payable and voucher; when the server accepts, PayDialog picks a payment type and pay() sends the
 * order number returned by the server. A registered pay listener toasts and closes the page on
 * success, error or cancel.
 */
package com.dralero.shuimu.ui.shop;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.flyco.roundview.RoundLinearLayout;
import com.flyco.roundview.RoundTextView;
import com.lzy.okgo.model.Response;
import com.dralero.shuimu.R;
import com.dralero.shuimu.adapter.BaseQuickAdapter;
import com.dralero.shuimu.adapter.BaseViewHolder;
import com.dralero.shuimu.base.BaseActivity;
import com.dralero.shuimu.bean.BaseBean;
import com.dralero.shuimu.bean.DefaultAddressBean;
import com.dralero.shuimu.bean.GoodsDetailBean;
import com.dralero.shuimu.bean.MyAddressManagerBean;
import com.dralero.shuimu.bean.MyShoppingCartListBean;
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
import com.dralero.shuimu.utils.sp.SpUtils;
import com.dralero.shuimu.widget.RoundImageView;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;

/**
 * @描述 多件购物 提交订单
 */
public class SubmitOrderMultipleGoodsActivity extends BaseActivity {
    /**
     * JSON array of cart rows, parsed once in initData and again in requestList; each row supplies
     * price, num and id for the totals and image, name and aname for the list.
     */
    @Autowired
    String goodsBeanS; //详情传来的数据


    /**
     * Stays null until an address is passed in or picked; submit is refused while it is null.
     */
    @Autowired
    DefaultAddressBean.DataBean addressBean;
    @Autowired
    GoodsDetailBean.SkuBean skuBean;  //商品规格


    @BindView(R.id.tv_noAddress)
    TextView tvNoAddress;
    @BindView(R.id.address_name)
    TextView addressName;
    @BindView(R.id.address)
    TextView address;
    @BindView(R.id.rl_address)
    RelativeLayout rlAddress;
    @BindView(R.id.num_price)
    TextView numPrice;
    @BindView(R.id.vip_discount_ll)
    RoundLinearLayout vip_discount_ll;
    @BindView(R.id.num_price2)
    TextView numPrice2;
    @BindView(R.id.submit)
    RoundTextView submitRtv;
    @BindView(R.id.quan)
    TextView quan;
    @BindView(R.id.beizhu)
    EditText beizhu;
    @BindView(R.id.riv_taocan)
    RoundImageView rivTaocan;
    @BindView(R.id.shopName_taocan)
    TextView shopNameTaocan;
    @BindView(R.id.recycler_taocan_gg)
    RecyclerView recyclerTaocanGg;
    /**
     * Voucher picked on the voucher page, or null when none; submit sends coupon_id only when it
     * is set.
     */
    MyVoucherListBean.DataBean voucherBean;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.last_price)
    TextView last_price;
    @BindView(R.id.goods_num)
    TextView goods_num;

    /**
     * The extra keys must match the ones the ARouter injector reads, or the fields stay null on
     * the new page.
     */
    public static void start(String goodsBean, DefaultAddressBean.DataBean addressBean) {
        ARouter.getInstance()
                .build(ARouterPath.getSubmitOrderMultipleGoodsActivity())
                .withString("goodsBeanS", goodsBean)
                .withSerializable("addressBean", addressBean)
                .navigation();
    }


    @Override
    protected void initData() {
        setBackVisible();
        setTitle("订单详情");
        // The same user-type test decides in countPrice whether the 0.8 factor applies, so the
        // discount row is shown exactly when the discount is charged.
        if (SpUtils.getUserType() == 5) {
            //普通用户
            vip_discount_ll.setVisibility(View.GONE);
        } else {
            vip_discount_ll.setVisibility(View.VISIBLE);
        }
        if (addressBean != null) {
            rlAddress.setVisibility(View.VISIBLE);
            tvNoAddress.setVisibility(View.GONE);
            addressName.setText(String.format("%s      %s", addressBean.getName(), addressBean.getTel()));
            String mCity = "";
            // The city is left out when it equals the province, so the text becomes province,
            // area, a space, then the street address.
            if (addressBean.getProvince().equals(addressBean.getCity())) {
                mCity = "";
            } else {
                mCity = addressBean.getCity();
            }
            address.setText(String.format("%s%s%s%s", addressBean.getProvince(), mCity, addressBean.getArea(), " " + addressBean.getAddress()));
        } else {
            rlAddress.setVisibility(View.GONE);
            tvNoAddress.setVisibility(View.VISIBLE);
        }

        BigDecimal price = new BigDecimal(0);
        // Each line is price times quantity rounded UP to two decimals, e.g. 3.335 × 3 = 10.005
        // becomes 10.01; the ids are joined with a trailing comma, e.g. ids 7 and 9 give "7,9,".
        ArrayList<MyShoppingCartListBean.DataBean> goodsList = JsonUtils.parseToArrayList(goodsBeanS, MyShoppingCartListBean.DataBean.class);
        for (int i = 0; i < goodsList.size(); i++) {
            BigDecimal goodsPrice = new BigDecimal(goodsList.get(i).getPrice()).multiply(new BigDecimal(goodsList.get(i).getNum())).setScale(2, RoundingMode.UP);
            price = price.add(goodsPrice);
            cardId = cardId + goodsList.get(i).getId() + ",";
        }
        //商品总价
        BigDecimal goodsAmount = price.add(new BigDecimal(0));
        // These texts are overwritten by countPrice a moment later, which runs last and so decides
        // what is shown.
        numPrice.setText(String.format("%s", goodsAmount.toString()));
        numPrice2.setText(String.format("%s", goodsAmount.toString()));

        // countPrice must run after the list is parsed, and it is the step that sets dNumPrice for
        // the voucher page and the voucher math.
        couponList();
        initAdapter();
        countPrice(goodsList);
    }

    /**
     * Totals lines and quantities, applies 0.8 for any user type other than 5, adds a fixed 6, and
     * cuts the result to two decimals. With one line at 100.00, type 5 pays 106.00; other types
     * get 80 plus a tail of digits, plus 6, shown as 86.00.
     */
    private void countPrice(ArrayList<MyShoppingCartListBean.DataBean> goodsList) {
        BigDecimal sumPrice = new BigDecimal("0");
        BigDecimal sumNum = new BigDecimal("0");
        BigDecimal num = new BigDecimal("0");
        for (int i = 0; i < goodsList.size(); i++) {
            BigDecimal price = new BigDecimal(goodsList.get(i).getPrice());
            num = new BigDecimal(goodsList.get(i).getNum() + "");
            sumPrice = sumPrice.add(price.multiply(num).setScale(2, RoundingMode.UP));
            sumNum = sumNum.add(num);
        }
        // Total quantity goes through NumberToChinese before being placed between the two Chinese
        // words.
        goods_num.setText("共" + NumberToChinese.num2Chinese(sumNum.intValue()) + "件 ");
        numPrice.setText(sumPrice.toString());
        int userType = SpUtils.getUserType();
        BigDecimal vipPrice = sumPrice;
        BigDecimal transportPrice = new BigDecimal(6);

        if (userType != 5) {
            BigDecimal VipDisCountPrice = new BigDecimal(0.8);
            vipPrice = sumPrice.multiply(VipDisCountPrice);//顾客优惠价格
        }
        //需要最终支付的金额
        BigDecimal mListPrice = vipPrice.add(transportPrice);
        // Keeps the text up to two digits after the decimal point, so it truncates rather than
        // rounds; dNumPrice is parsed from that same text, so both match.
        String lastPrice = mListPrice.toString().substring(0, mListPrice.toString().indexOf(".") + 3);
        dNumPrice = Double.parseDouble(lastPrice);
        last_price.setText(lastPrice);
        numPrice2.setText(String.format("￥%s", lastPrice));
    }

    @Override
    protected void setListener() {

        // Every payment outcome shows a toast and closes the page.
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

    BaseQuickAdapter adapter;


    private void couponList() {
        HashMap<String, String> map = new HashMap<>();
        map.put("type", "1");
        // The double becomes text through string concatenation, e.g. 86.0 rather than 86.00.
        map.put("money", dNumPrice + "");
        ApiUtils.couponList(map, new AbsPostJsonStringCb() {
            @Override
            public void onSuccess(String body, String data) {
            }

            @Override
            public void onFinish() {
            }
        });
    }

    private void submit() {
        // Blocks a second submit while the request is pending; onFinish enables the button again
        // whatever the outcome.
        submitRtv.setEnabled(false);
        HashMap<String, String> map = new HashMap<>();
        // Drops the trailing comma, e.g. "7,9," becomes "7,9"; the check keeps a retry after a
        // refused order from cutting a digit.
        if (cardId.endsWith(",")) {
            cardId = cardId.substring(0, cardId.length() - 1);
        }
        map.put("cart_ids", cardId);
        // Non-null here because onViewClicked returns before calling submit when no address is
        // set.
        map.put("add_id", addressBean.getId() + "");
        // Sends the displayed payable, which already reflects any chosen voucher, and the voucher itself.
        map.put("pay_money", last_price.getText().toString().trim());
        map.put("remark", beizhu.getText().toString());
        if (voucherBean != null) {
            map.put("coupon_id", voucherBean.getId() + "");
        }
        showLoadingDialog();
        ApiUtils.myShoppingCartListSubmit(map, new AbsPostJsonStringCb() {
            @Override
            public void onSuccess(String ret, final String data) {
                try {
                    JSONObject object = new JSONObject(ret);
                    int code = object.getInt("code");
                    // Only code 1 opens the pay dialog; any other code just ends the request, and
                    // cardId is emptied only after this acceptance.
                    if (code == 1) {
                        cardId = "";
                        // The dialog shows the payable text; an empty pay type closes the page,
                        // otherwise the response data is used as the order number for pay.
                        PayDialog.show(mContext, last_price.getText().toString(), new PayDialog.OnDialogClickListener() {
                            @Override
                            public void onData(String pay_type, String card_id) {
                                if (TextUtils.isEmpty(pay_type)) {
                                    finish();
                                } else {
                                    pay(pay_type, data, card_id, last_price.getText().toString().trim());
                                }
                            }
                        });
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFinish() {
                hideLoadingDialog();
                submitRtv.setEnabled(true);
            }
        });
    }


    /**
     * Posts the payment type, the order number from submit, the card ids picked in the dialog and
     * the payable text.
     */
    private void pay(final String pay_type, String data, String card_id, String pay_money) {
        HashMap<String, String> map = new HashMap<>();
        map.put("pay_type", pay_type);
        map.put("order_num", data);
        map.put("card_ids", card_id);
        map.put("pay_money", pay_money);
        ApiUtils.orderPay(map, new AbsPostJsonStringCb() {
            @Override
            public void onSuccess(String body, String data) {
                // Empty data is treated as paid, and no external payment step is started.
                if (TextUtils.isEmpty(data)) {
                    toast("支付成功");
                    finish();
                } else {
                    // Type "1" reads a WxPayBean2 and passes its result to PayUtils with mode 1;
                    // any other type passes the response data string with mode 2.
                    if ("1".equals(pay_type)) {
                        BaseBean<WxPayBean2> bean = AppUtil.parseJsonObj(body, WxPayBean2.class);
                        PayUtils.pay(SubmitOrderMultipleGoodsActivity.this, 1, "", bean.getData().getResult());
                    } else {
                        BaseBean<String> bean = AppUtil.parseJsonObj(body, String.class);
                        PayUtils.pay(SubmitOrderMultipleGoodsActivity.this, 2, bean.getData(), null);
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // A failed payment request closes the page after the base error handling.
                finish();
            }

            @Override
            public void onFinish() {
                hideLoadingDialog();
            }
        });
    }

    /**
     * Comma-joined cart row ids built in initData, trimmed in submit and emptied once the server
     * accepts the order.
     */
    String cardId = ""; //购物车服务器ID 集合
    /**
     * Payable before any voucher, set by countPrice; vouchers are always subtracted from it, so
     * they do not stack: 86.00 with a 10 voucher gives 76.0, and then picking a 5 voucher gives
     * 81.0.
     */
    double dNumPrice;

    @OnClick({R.id.tv_noAddress, R.id.submit, R.id.quan, R.id.rl_address})
    public void onViewClicked(View view) {
        // Both address views open the address manager; submit needs an address first; quan opens
        // the voucher page with dNumPrice as text.
        switch (view.getId()) {
            case R.id.tv_noAddress:
            case R.id.rl_address:
                AddressManagerActivity.start2(this, 1);
                break;
            case R.id.submit:
                if (addressBean == null) {
                    toast("请选择地址");
                    return;
                }
                submit();
                break;
            case R.id.quan:
                MyVoucherActivity.start(1, dNumPrice + "", SubmitOrderMultipleGoodsActivity.this);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // Rebuilds addressBean from the returned address row and redraws the block as initData
            // does; a null Intent or extra leaves the old address.
            case 1524:
                if (data != null) {
                    MyAddressManagerBean.DataBean dataBean = (MyAddressManagerBean.DataBean) data.getSerializableExtra("dataBean");
                    if (dataBean != null) {
                        addressBean = new DefaultAddressBean.DataBean(dataBean.getId(), dataBean.getName(), dataBean.getTel(), dataBean.getProvince(), dataBean.getCity(), dataBean.getArea(), dataBean.getAddress());
                        rlAddress.setVisibility(View.VISIBLE);
                        tvNoAddress.setVisibility(View.GONE);
                        addressName.setText(String.format("%s      %s", addressBean.getName(), addressBean.getTel()));
                        String mCity = "";
                        if (addressBean.getProvince().equals(addressBean.getCity())) {
                            mCity = "";
                        } else {
                            mCity = addressBean.getCity();
                        }
                        address.setText(String.format("%s%s%s%s", addressBean.getProvince(), mCity, addressBean.getArea(), " " + addressBean.getAddress()));
                    }
                }
                break;
            case 1525:
                if (data != null) {
                    //优惠券
                    voucherBean = (MyVoucherListBean.DataBean) data.getSerializableExtra("dataBean");
                    if (voucherBean != null) {
                        // The result is a double formatted with %s, so 76.0 is shown as 76.0
                        // rather than 76.00; last_price is what submit then sends.
                        double subPrice = AppUtil.sub(dNumPrice, Double.parseDouble(voucherBean.getMoney()));
                        numPrice.setText(String.format("%s", subPrice));
                        numPrice2.setText(String.format("￥%s", subPrice));
                        last_price.setText(String.format("%s", subPrice));
                        quan.setText(String.format("￥%s", voucherBean.getMoney()));
                    }
                }
                break;
        }

    }

    /**
     * Each row looks up its views by id on every bind and shows the price string as given, with a
     * leading x before the quantity.
     */
    private void initAdapter() {
        adapter = new BaseQuickAdapter<MyShoppingCartListBean.DataBean, BaseViewHolder>(R.layout.item_order_shop) {
            @Override
            protected void convert(BaseViewHolder baseViewHolder, MyShoppingCartListBean.DataBean dataBean) {
                RoundImageView ivGoods = baseViewHolder.itemView.findViewById(R.id.riv);
                TextView tvTitle = baseViewHolder.itemView.findViewById(R.id.shopName);
                TextView tvSku = baseViewHolder.itemView.findViewById(R.id.sku);
                TextView tvPrice = baseViewHolder.itemView.findViewById(R.id.price);
                TextView tvNum = baseViewHolder.itemView.findViewById(R.id.num);

                Glide.with(mContext).load(dataBean.getImage()).into(ivGoods);
                tvTitle.setText(dataBean.getName());
                tvSku.setText(dataBean.getAname());
                tvPrice.setText(dataBean.getPrice());
                tvNum.setText("x" + dataBean.getNum());
            }
        };
        // Data is set before the adapter is attached, so the list appears filled on first layout.
        requestList();
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
    }

    private void requestList() {
        // Parses goodsBeanS again, giving new row objects separate from the ones initData
        // totalled.
        ArrayList<MyShoppingCartListBean.DataBean> goodsList = JsonUtils.parseToArrayList(goodsBeanS, MyShoppingCartListBean.DataBean.class);
        adapter.setNewData(goodsList);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_submit_order_multiple_goods;
    }

}
