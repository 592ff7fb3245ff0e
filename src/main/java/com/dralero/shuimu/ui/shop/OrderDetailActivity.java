/*
 * Shows one shop order, looked up by its order number, and offers the actions that order's state
 * allows. orderDetail posts order_num and parses the reply into the shared orderDetailBean field.
 * It then fills the text views, picks which bottom buttons show and with what label, builds the
 * item list adapter and calls countPrice. onViewClicked dispatches on a button's current label, so
 * the labels written during loading are also the commands. Cancel and refund calls reload through
 * orderDetail when they succeed, confirming receipt closes the screen, and payment results arrive
 * through a listener registered in setListener that also reloads.
 */
package com.dralero.shuimu.ui.shop;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.flyco.roundview.RoundLinearLayout;
import com.flyco.roundview.RoundTextView;
import com.lzy.okgo.model.Response;
import com.dralero.shuimu.R;
import com.dralero.shuimu.adapter.BaseQuickAdapter;
import com.dralero.shuimu.adapter.BaseViewHolder;
import com.dralero.shuimu.base.BaseActivity;
import com.dralero.shuimu.bean.BaseBean;
import com.dralero.shuimu.bean.OrderDetailBean;
import com.dralero.shuimu.network.AbsPostJsonStringCb;
import com.dralero.shuimu.network.ApiUtils;
import com.dralero.shuimu.pay.PayListenerUtils;
import com.dralero.shuimu.pay.PayResultListener;
import com.dralero.shuimu.pay.PayUtils;
import com.dralero.shuimu.pay.WxPayBean2;
import com.dralero.shuimu.ui.ARouterPath;
import com.dralero.shuimu.utils.AppUtil;
import com.dralero.shuimu.utils.NumberToChinese;
import com.dralero.shuimu.utils.ViewUtils;
import com.dralero.shuimu.utils.sp.SpUtils;

import java.lang.ref.WeakReference;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.HashMap;
import java.util.List;

public class OrderDetailActivity extends BaseActivity {

    /**
     * Opens this screen through ARouter, putting the given id into the "order_num" extra that the
     * ARouter injector copies into the order_num field.
     */
    public static void start(String id) {
        ARouter.getInstance()
                .build(ARouterPath.getOrderDetailActivity())
                .withString("order_num",id)
                .navigation();
    }

    @BindView(R.id.ll_tt)
    LinearLayout llTt;
    @BindView(R.id.address)
    TextView address;
    @BindView(R.id.adress_name)
    TextView adressName;
    @BindView(R.id.coupon_money)
    TextView couponMoney;
    @BindView(R.id.remark)
    TextView remark;
    @BindView(R.id.payType)
    TextView payType;
    @BindView(R.id.payTime)
    TextView payTime;
    @BindView(R.id.order_num)
    TextView orderNum;
    @BindView(R.id.order_time)
    TextView orderTime;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.goods_num)
    TextView goods_num;
    @BindView(R.id.payMoney)
    TextView payMoney;
    @BindView(R.id.post_money)
    TextView postMoney;
    @BindView(R.id.last_price)
    TextView last_price;
    /**
     * Bottom button whose current label, set by orderDetail or by a package row, is what
     * onViewClicked switches on.
     */
    @BindView(R.id.cancel)
    RoundTextView cancel;
    /**
     * Second bottom button; like cancel, its label is the command onViewClicked acts on.
     */
    @BindView(R.id.pay)
    RoundTextView pay;
    /**
     * Package-visible so the injector class in the same package can assign it from the intent
     * extra; it is the key for every request this screen sends.
     */
    String order_num;
    @BindView(R.id.tt_finish)
    ImageView ttFinish;
    @BindView(R.id.title2)
    TextView title2;
    @BindView(R.id.ll_payType)
    LinearLayout llPayType;
    @BindView(R.id.ll_payTime)
    LinearLayout llPayTime;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tt_tv_r)
    TextView ttTvR;
    @BindView(R.id.tt_iv_r)
    ImageView ttIvR;
    @BindView(R.id.topView)
    View topView;
    /**
     * Hidden for user type 5, the same type for which countPrice treats the goods total as zero.
     */
    @BindView(R.id.vip_discount_ll)
    RoundLinearLayout vip_discount_ll;
    @BindView(R.id.rll_info)
    RoundLinearLayout rllInfo;

    @Override
    protected void initData() {
        setBackVisible();
        setTitle("订单详情");
        recycler.setLayoutManager(new LinearLayoutManager(mContext));
        // User type 5 hides the discount row; every other type shows it.
        if (SpUtils.getUserType()==5){
            vip_discount_ll.setVisibility(View.GONE);
        }else {
            vip_discount_ll.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Starts the first load and subscribes this screen to payment results.
     */
    @Override
    protected void setListener() {
        orderDetail();
        // The listener handed to the shared PayListenerUtils registry reaches this activity only
        // through a WeakReference.
        PayListenerUtils.getInstance(mContext).addListener(weakPayListener(this));
    }

    /**
     * Static, so the anonymous listener captures only the WeakReference and no outer
     * OrderDetailActivity instance. Each callback logs, then returns early if the activity has
     * been collected or is finishing. Otherwise it shows a toast (purchase succeeded, payment
     * failed, payment cancelled) and reloads the order, so the buttons follow the new state.
     */
    private static PayResultListener weakPayListener(OrderDetailActivity activity) {
        final WeakReference<OrderDetailActivity> ref = new WeakReference<>(activity);
        return new PayResultListener() {
            @Override
            public void onPaySuccess() {
                Log.e("PayListenerUtils", "onPaySuccess");
                OrderDetailActivity a = ref.get();
                if (a == null || a.isFinishing()) return;
                a.toast("购买成功");
                a.orderDetail();
            }

            @Override
            public void onPayError() {
                Log.e("PayListenerUtils", "onPayError");
                OrderDetailActivity a = ref.get();
                if (a == null || a.isFinishing()) return;
                a.toast("支付失败");
                a.orderDetail();
            }

            @Override
            public void onPayCancel() {
                Log.e("PayListenerUtils", "onPayCancel");
                OrderDetailActivity a = ref.get();
                if (a == null || a.isFinishing()) return;
                a.toast("取消支付");
                a.orderDetail();
            }
        };
    }

     /**
      * Last parsed order, replaced on every successful load. countPrice, onViewClicked and the row
      * adapter read it, the adapter at both bind time and click time.
      */
     OrderDetailBean orderDetailBean;

    /**
     * Posts order_num and rebuilds the whole screen from the reply. An empty reply or the literal
     * "[]" leaves every view as it was. onFinish does nothing here, so this call has no loading
     * dialog to hide.
     */
    private void orderDetail() {
        HashMap<String, String> map = new HashMap<>();
        map.put("order_num", order_num);
        ApiUtils.orderDetail(map, new AbsPostJsonStringCb() {
            @Override
            public void onFinish() {
            }

            @Override
            public void onSuccess(String body, String data) {
                if (!TextUtils.isEmpty(data) && !"[]".equals(data)) {
                    orderDetailBean = AppUtil.parse(data, OrderDetailBean.class);
                    // Name and phone share one line, separated by a run of spaces.
                    adressName.setText(String.format("%s      %s", orderDetailBean.getName(), orderDetailBean.getTel()));
                    address.setText(orderDetailBean.getAddress());
                    couponMoney.setText(String.format("￥%s", orderDetailBean.getCoupon_money()));
                    remark.setText(orderDetailBean.getRemark());
                    orderNum.setText(orderDetailBean.getOrder_num());
                    orderTime.setText(orderDetailBean.getAddtime());
                    // Both buttons are hidden first, so a reload never keeps a button from the
                    // previous state; the status switch below shows only the ones that apply.
                    cancel.setVisibility(View.GONE);
                    pay.setVisibility(View.GONE);
                    // Status "-1" or "0" hides the payment method and payment time rows; any other
                    // status shows them.
                    if ("-1".equals(orderDetailBean.getStatus()) || "0".equals(orderDetailBean.getStatus())) {
                        llPayType.setVisibility(View.GONE);
                        llPayTime.setVisibility(View.GONE);
                    } else {
                        llPayType.setVisibility(View.VISIBLE);
                        llPayTime.setVisibility(View.VISIBLE);
                        // Pay types "1", "2" and "3" are labelled WeChat, Alipay and card pack;
                        // any other value leaves the label's previous text.
                        switch (orderDetailBean.getPay_type()) {
                            case "1":
                                payType.setText("微信");
                                break;
                            case "2":
                                payType.setText("支付宝");
                                break;
                            case "3":
                                payType.setText("卡包");
                                break;
                        }
                        payTime.setText(orderDetailBean.getPaytime());
                    }
                    // Status "0" offers cancel order and pay now. Status "1" and "2" offer refund
                    // actions only for order_type "1" with coupon_money above zero, keyed on
                    // refund_status. Status "3" and any unlisted value leave both buttons hidden,
                    // apart from the confirm-receipt fallback that status "2" adds.
                    switch (orderDetailBean.getStatus()) {
                        case "0":
                            cancel.setText("取消订单");
                            cancel.setVisibility(View.VISIBLE);
                            pay.setText("立即付款");
                            pay.setVisibility(View.VISIBLE);
                            break;
                        case "1":
                            if ("1".equals(orderDetailBean.getOrder_type()) && Double.parseDouble(orderDetailBean.getCoupon_money()) > 0) {
                                // Refund status "0" offers a refund and "1" lets the user cancel
                                // the pending refund. "2" puts upload tracking number on the pay
                                // button, and "3" shows nothing.
                                switch (orderDetailBean.getRefund_status()) {
                                    case "0":
                                        cancel.setText("申请退款");
                                        cancel.setVisibility(View.VISIBLE);
                                        break;
                                    case "1":
                                        cancel.setText("取消退款");
                                        cancel.setVisibility(View.VISIBLE);
                                        break;
                                    case "2":
                                        pay.setText("上传单号");
                                        pay.setVisibility(View.VISIBLE);
                                        break;
                                    case "3":
                                        break;
                                }
                            }
                            break;
                        case "2":
                            // Same choices as status "1", except that refund status "0" offers
                            // return and refund instead of refund only.
                            if ("1".equals(orderDetailBean.getOrder_type()) && Double.parseDouble(orderDetailBean.getCoupon_money()) > 0) {
                                switch (orderDetailBean.getRefund_status()) {
                                    case "0":
                                        cancel.setText("申请退货退款");
                                        cancel.setVisibility(View.VISIBLE);
                                        break;
                                    case "1":
                                        cancel.setText("取消退款");
                                        cancel.setVisibility(View.VISIBLE);
                                        break;
                                    case "2":
                                        pay.setText("上传单号");
                                        pay.setVisibility(View.VISIBLE);
                                        break;
                                    case "3":
                                        break;
                                }
                            }

                            // Pay falls back to confirm receipt whenever the refund switch did not
                            // already claim it. For example, refund_status "0" shows the
                            // return-refund label on cancel and confirm receipt on pay, while
                            // refund_status "2" keeps upload tracking number.
                            if (pay.getVisibility() != View.VISIBLE) {
                                pay.setText("确认收货");
                                pay.setVisibility(View.VISIBLE);
                            }

                            break;
                        case "3":

                            break;
                    }


                    // A new adapter is built on every load over the order's item list. Its convert
                    // reads the orderDetailBean field, so rows always use the order as last
                    // parsed.
                    BaseQuickAdapter adapter = new BaseQuickAdapter<OrderDetailBean.ListBean, BaseViewHolder>(R.layout.item_order_shop3, orderDetailBean.getList()) {
                        @Override
                        protected void convert(BaseViewHolder helper, OrderDetailBean.ListBean item) {
                            ViewUtils.loadImage(mContext, item.getImage(), helper.getView(R.id.riv));
                            // Both row sections are reset before one is chosen, because a recycled
                            // view holder still carries the previous item's state.
                            helper.setGone(R.id.ll_shop, false);
                            helper.setGone(R.id.ll_taocan, false);
                            // Order type "1" shows each item as a product row with name, spec,
                            // price and count; any other type shows a package row with a nested
                            // spec list.
                            if ("1".equals(orderDetailBean.getOrder_type())) {
                                helper.setGone(R.id.ll_shop, true);
                                helper.setText(R.id.shopName, item.getName());
                                helper.setText(R.id.sku, item.getAname());
                                helper.setText(R.id.price, item.getPrice());
                                helper.setText(R.id.num, String.format("x%s", item.getNum()));
                                // With coupon_money above zero, the badge comes from the
                                // order-wide refund_status, so every row shows the same label;
                                // refund_status "0" changes nothing.
                                if (Double.parseDouble(orderDetailBean.getCoupon_money()) > 0) {
                                    switch (orderDetailBean.getRefund_status()) {
                                        case "0":
                                            break;
                                        case "1":
                                            helper.setGone(R.id.rtv_tui1, false);
                                            helper.setGone(R.id.rtv_tui2, true);
                                            helper.setText(R.id.rtv_tui2, "退款中");
                                            helper.getView(R.id.rtv_tui2).setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    // The item is looked up from the holder's position
                                                    // when tapped, so the link follows whatever item the
                                                    // holder shows at that moment.
                                                    TabOrderBuyAfterDetailActivity.start(orderDetailBean.getList().get(helper.getLayoutPosition()).getAfter_id() + "", orderDetailBean.getOrder_type());
                                                }
                                            });
                                            break;
                                        case "2":
                                            helper.setGone(R.id.rtv_tui1, false);
                                            helper.setGone(R.id.rtv_tui2, true);
                                            helper.setText(R.id.rtv_tui2, "退货退款中");
                                            break;
                                        case "3":
                                            helper.setGone(R.id.rtv_tui1, false);
                                            helper.setGone(R.id.rtv_tui2, true);
                                            helper.setText(R.id.rtv_tui2, "退款完成");
                                            break;
                                    }
                                } else {
                                    // Without a coupon, the badge follows each item's own
                                    // detail_status, and only when the order status parses above
                                    // zero. Order status "3" suppresses the apply label in state
                                    // "0" and the in-progress label in states "1" and "2".
                                    if (Integer.parseInt(orderDetailBean.getStatus()) > 0) {
                                        switch (item.getDetail_status()) {
                                            case "0":
                                                helper.setGone(R.id.rtv_tui2, false);
                                                if (!orderDetailBean.getStatus().equals("3")) {
                                                    helper.setGone(R.id.rtv_tui1, true);
                                                    helper.setText(R.id.rtv_tui1, "申请退款");
                                                } else {
                                                    helper.setGone(R.id.rtv_tui1, false);
                                                }
                                                break;
                                            case "1":
                                                helper.setGone(R.id.rtv_tui1, false);
                                                if (!orderDetailBean.getStatus().equals("3")) {
                                                    helper.setGone(R.id.rtv_tui2, true);
                                                    helper.setText(R.id.rtv_tui2, "退款中");
                                                    helper.getView(R.id.rtv_tui2).setOnClickListener(new View.OnClickListener() {
                                                        @Override
                                                        public void onClick(View v) {
                                                            TabOrderBuyAfterDetailActivity.start(orderDetailBean.getList().get(helper.getLayoutPosition()).getAfter_id() + "", orderDetailBean.getOrder_type());
                                                        }
                                                    });
                                                } else {
                                                    helper.setGone(R.id.rtv_tui2, false);
                                                }
                                                break;
                                            case "2":
                                                // In state "2", an empty return tracking number puts
                                                // the upload label on the first badge. Once a number
                                                // exists, the row shows refund in progress and links
                                                // to the after-sale detail.
                                                if (TextUtils.isEmpty(item.getAfter_postnum())) {
                                                    helper.setGone(R.id.rtv_tui1, true);
                                                    helper.setText(R.id.rtv_tui1, "上传单号");
                                                    helper.setGone(R.id.rtv_tui2, false);
                                                    helper.setText(R.id.rtv_tui2, "退货退款中");
                                                } else {
                                                    helper.setGone(R.id.rtv_tui1, false);
                                                    if (!orderDetailBean.getStatus().equals("3")) {
                                                        helper.setGone(R.id.rtv_tui2, true);
                                                        helper.setText(R.id.rtv_tui2, "退款中");
                                                        helper.getView(R.id.rtv_tui2).setOnClickListener(new View.OnClickListener() {
                                                            @Override
                                                            public void onClick(View v) {
                                                                TabOrderBuyAfterDetailActivity.start(orderDetailBean.getList().get(helper.getLayoutPosition()).getAfter_id() + "", orderDetailBean.getOrder_type());
                                                            }
                                                        });
                                                    } else {
                                                        helper.setGone(R.id.rtv_tui2, false);
                                                    }
                                                }
                                                break;
                                            case "3":
                                                helper.setGone(R.id.rtv_tui2, false);
                                                helper.setGone(R.id.rtv_tui1, true);
                                                helper.setText(R.id.rtv_tui1, "退款完成");
                                                break;
                                        }
                                    }
                                    // The first badge's tap is chosen by the item's detail_status,
                                    // matching the label set above. State "0" opens a refund form
                                    // for this single item, state "2" without a tracking number
                                    // opens the logistics upload, and state "1" cancels this
                                    // detail's refund.
                                    helper.getView(R.id.rtv_tui1).setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            if ("0".equals(item.getDetail_status())) {
                                                if ("1".equals(orderDetailBean.getStatus())) {
                                                    // Order status "1" opens the direct refund form; any
                                                    // other status opens the form that first selects the
                                                    // refund kind. Either way this screen closes.
                                                    TuiDetailActivity.start(order_num, orderDetailBean.getOrder_type(), item, "1",orderDetailBean.getIs_discount());
                                                    finish();
                                                } else {
                                                    SelTuiOrderActivity.start(order_num, orderDetailBean.getOrder_type(), item,orderDetailBean.getIs_discount());
                                                    finish();
                                                }
                                            } else if ("2".equals(item.getDetail_status())) {
                                                if (TextUtils.isEmpty(item.getAfter_postnum())) {
                                                    LogisticsUploadActivity.start(item.getAfter_id());
                                                    finish();
                                                }
                                            } else if ("1".equals(item.getDetail_status())) {
                                                // Cancelling stays on this screen; cancelRefund
                                                // reloads the order when it succeeds.
                                                cancelRefund(order_num, item.getOrder_detail_id());
                                            }
                                        }
                                    });
                                }
                            } else {
                                // Package rows list each group spec with its count in a nested
                                // list that is built again on every bind.
                                helper.setGone(R.id.ll_taocan, true);
                                helper.setText(R.id.shopName, item.getName());
                                RecyclerView recyclerView = helper.getView(R.id.recycler_taocan_gg);
                                recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
                                recyclerView.setAdapter(new BaseQuickAdapter<OrderDetailBean.ListBean.GroupAnameBean, BaseViewHolder>(R.layout.item_taocangg, item.getGroup_aname()) {
                                    @Override
                                    protected void convert(BaseViewHolder helper, OrderDetailBean.ListBean.GroupAnameBean item) {
                                        helper.setText(R.id.gg_name, item.getAname());
                                        helper.setText(R.id.gg_num, String.format("x%s", item.getNum()));
                                    }
                                });
                                // For package orders, the item's detail_status sets the activity's
                                // bottom buttons rather than a badge on the row, and it is applied
                                // again each time a row binds. The labels match the cases
                                // onViewClicked handles.
                                if (Integer.parseInt(orderDetailBean.getStatus()) > 0) {
                                    switch (item.getDetail_status()) {
                                        case "0":
                                            cancel.setVisibility(View.VISIBLE);
                                            cancel.setText("申请退款");
                                            break;
                                        case "1":
                                            cancel.setVisibility(View.VISIBLE);
                                            cancel.setText("取消退款");
                                            break;
                                        case "2":
                                            pay.setText("上传单号");
                                            pay.setVisibility(View.VISIBLE);
                                            break;
                                        case "3":
                                            break;
                                    }
                                }
                            }
                        }
                    };
                    recycler.setAdapter(adapter);
                    // Totals run after the adapter is set, from the same freshly parsed order.
                    countPrice();
                }
            }
        });
    }

    /**
     * Sums price times count over the items into a goods total and an item count, then derives the
     * final price. For user type 5 that price is just the fixed 6; otherwise it is 0.8 of the
     * goods total plus 6, cut to two decimals. For example, items 12.50 x2 and 3.00 x1 give a
     * total of 28.00 and three items. 28.00 x 0.8 + 6 then shows as 28.40, while for type 5 it
     * shows 6.00.
     */
    private void countPrice() {
        BigDecimal zeroPrice = new BigDecimal("0");
        List<OrderDetailBean.ListBean> listBeans = orderDetailBean.getList();
        BigDecimal numss = new BigDecimal("0");
        for (int i = 0; i < listBeans.size(); i++) {
            // Price strings go straight into BigDecimal, so each must be a plain decimal number
            // string.
            BigDecimal price = new BigDecimal(listBeans.get(i).getPrice());
            BigDecimal nums = new BigDecimal(listBeans.get(i).getNum() + "");
            // A price times a count of scale zero keeps the price's scale. UNNECESSARY throws
            // ArithmeticException if that scale exceeds 2, so prices are expected with at most two
            // decimals.
            BigDecimal priceSSS = price.multiply(nums).setScale(2, RoundingMode.UNNECESSARY);
            zeroPrice = zeroPrice.add(priceSSS);
            numss = numss.add(nums);
        }
        // The count is summed as BigDecimal and narrowed with intValue before NumberToChinese
        // renders it inside the total-items label.
        goods_num.setText("共" + NumberToChinese.num2Chinese(numss.intValue()) + "件 ");
        payMoney.setText(zeroPrice.toString());
        int userType = SpUtils.getUserType();
        BigDecimal priceServer = new BigDecimal("6");
        BigDecimal gPrice;
        // Type 5 counts the goods as zero, so the final price is the fixed 6 alone.
        if (userType == 5) {
            gPrice = new BigDecimal("0");
        } else {
            // A BigDecimal built from the double 0.8 holds that double's exact binary value, a
            // long fraction just above 0.8. The product therefore has many decimal places, which
            // the string cut below reduces to two.
            BigDecimal zk = new BigDecimal(0.8);
            gPrice = zeroPrice.multiply(zk);
        }
        gPrice = gPrice.add(priceServer);
        String s = gPrice.toString();
        // The text is cut two characters after the point, which truncates rather than rounds;
        // 28.4000000000000002 becomes 28.40.
        int i = s.toString().indexOf(".");
        // a whole number has no decimal point to cut after
        String substring = i < 0 ? gPrice.setScale(2).toString() : s.substring(0, i + 3);
        last_price.setText(substring);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_detail;
    }

    /**
     * Dispatches on the tapped button's label, so each case string must equal a label written in
     * orderDetail or by a package row exactly. A label with no matching case does nothing.
     */
    @OnClick({R.id.cancel, R.id.pay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cancel:
                String text = ((TextView) view).getText().toString();
                switch (text) {
                    case "取消订单":
                        cancelOrder(order_num);
                        break;
                    case "申请退款":
                        // Both refund flows receive the whole order rather than one item, and this
                        // screen closes behind them.
                        TuiDetailActivity2.start(order_num, orderDetailBean.getOrder_type(), orderDetailBean, "1",orderDetailBean.getIs_discount());
                        finish();
                        break;
                    case "申请退货退款":
                        SelTuiOrderActivity2.start(order_num,orderDetailBean.getOrder_type(),orderDetailBean,orderDetailBean.getIs_discount());
                        finish();
                        break;
                    case "取消退款":
                        // Order type "1" passes an empty detail id, which cancelRefund leaves out
                        // of the request. Other types send the first item's detail id.
                        if ("1".equals(orderDetailBean.getOrder_type())) {
                            cancelRefund(order_num, "");
                        } else {
                            cancelRefund(order_num, orderDetailBean.getList().get(0).getOrder_detail_id());
                        }
                        break;
                }
                break;
            case R.id.pay:
                String text2 = ((TextView) view).getText().toString();
                switch (text2) {
                    case "立即付款":
                        // The dialog is given the amount still owed. Its callback returns the
                        // chosen pay type and card id, and an empty pay type sends no payment
                        // request.
                        PayDialog.show(mContext, orderDetailBean.getLast_pay_money(), new PayDialog.OnDialogClickListener() {
                            @Override
                            public void onData(String data, String card_id) {
                                if (!TextUtils.isEmpty(data)) {
                                    // The order number sent here comes from the parsed order, not
                                    // from the field.
                                    pay(data, orderDetailBean.getOrder_num(), card_id, orderDetailBean.getLast_pay_money());
                                }
                            }
                        });
                        break;
                    // Confirming receipt closes the screen on success instead of reloading it.
                    case "确认收货":
                        confirmOrder(order_num);
                        break;
                    case "上传单号":
                        // Acts only while the order has no return tracking number. Both order
                        // types open the upload for the first item's after-sale id, and this
                        // screen closes.
                        if (TextUtils.isEmpty(orderDetailBean.getAfter_postnum())) {
                            if ("1".equals(orderDetailBean.getOrder_type())){
                                LogisticsUploadActivity.start(orderDetailBean.getList().get(0).getAfter_id());
                            }else {
                                LogisticsUploadActivity.start(orderDetailBean.getList().get(0).getAfter_id());
                            }
                            finish();
                        }
                        break;
                }
                break;
        }
    }

    /**
     * Shows the loading dialog, which onFinish hides on any outcome, and reloads on success so the
     * buttons follow the new status.
     */
    private void cancelOrder(String order_num) {
        HashMap<String, String> map = new HashMap<>();
        map.put("order_num", order_num);
        showLoadingDialog();
        ApiUtils.cancelOrder(map, new AbsPostJsonStringCb() {
            @Override
            public void onFinish() {
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(String body, String data) {
                orderDetail();
            }
        });
    }

    /**
     * Same request pattern as cancelOrder, but success closes the screen.
     */
    private void confirmOrder(String order_num) {
        HashMap<String, String> map = new HashMap<>();
        map.put("order_num", order_num);
        showLoadingDialog();
        ApiUtils.confirmOrder(map, new AbsPostJsonStringCb() {
            @Override
            public void onFinish() {
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(String body, String data) {
                finish();
            }
        });
    }

    /**
     * Sends order_detail_id only when it is non-empty, so an empty id sends the order number
     * alone. Success reloads the order in place.
     */
    private void cancelRefund(String order_num, String order_detail_id) {
        HashMap<String, String> map = new HashMap<>();
        map.put("order_num", order_num);
        if (!TextUtils.isEmpty(order_detail_id)) {
            map.put("order_detail_id", order_detail_id);
        }
        showLoadingDialog();
        ApiUtils.cancelRefund(map, new AbsPostJsonStringCb() {
            @Override
            public void onFinish() {
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(String body, String data) {
                orderDetail();
            }
        });
    }


    /**
     * Posts the chosen pay type, order number, card ids and amount. pay_type is also what decides,
     * after the reply, how the payload is parsed.
     */
    private void pay(String pay_type, String order_num, String cardIds, String lastPayMoney) {
        HashMap<String, String> par = new HashMap<>();
        par.put("pay_type", pay_type);
        par.put("order_num", order_num);
        par.put("card_ids", cardIds);
        par.put("pay_money", lastPayMoney);
        ApiUtils.orderPay(par, new AbsPostJsonStringCb() {
            @Override
            public void onFinish() {
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(String body, String data) {
                // Empty data counts as already paid, for example when no third-party app is
                // needed. The screen reloads at once.
                if (TextUtils.isEmpty(data)) {
                    toast("支付成功");
                    orderDetail();
                } else {
                    // Type "1" reads a WeChat payload from data; the other branch hands a string
                    // payload to PayUtils mode 2. The outcome comes back through the
                    // PayResultListener registered in setListener.
                    if ("1".equals(pay_type)) {
                        // For type "1" the full body is parsed again as a typed wrapper to reach
                        // the nested result object.
                        BaseBean<WxPayBean2> bean = AppUtil.parseJsonObj(body, WxPayBean2.class);
                        WxPayBean2.ResultBean result = bean.getData().getResult();
                        PayUtils.pay(OrderDetailActivity.this, 1, "", result);
                    } else {
                        BaseBean<String> bean = AppUtil.parseJsonObj(body, String.class);
                        // Any type other than "1" takes the wrapper's data string as the payload,
                        // with no result object.
                        PayUtils.pay(OrderDetailActivity.this, 2, bean.getData(), null);
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
            }
        });
    }

}
