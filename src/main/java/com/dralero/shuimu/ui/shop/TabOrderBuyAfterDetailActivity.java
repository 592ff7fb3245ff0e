/*
 * Shows one after-sale refund request. start() routes here with an after-sale id and an order
 * type, and initData() sets up two lists and then fetches the detail. The response fills the
 * status header, the goods list, the reason photos and the refund fields. The parsed response is
 * kept in afterDetailBean, which the cancel button later reads to send a cancel request, and a
 * successful cancel fetches the detail again. The upload-tracking-number and cancel buttons are
 * shown or hidden from the returned status and refund_status.
 */
package com.dralero.shuimu.ui.shop;

import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.dralero.shuimu.R;
import com.dralero.shuimu.adapter.BaseQuickAdapter;
import com.dralero.shuimu.adapter.BaseViewHolder;
import com.dralero.shuimu.base.BaseActivity;
import com.dralero.shuimu.bean.OrderListBean;
import com.dralero.shuimu.bean.TabOrderBuyAfterDetailBean;
import com.dralero.shuimu.network.AbsPostJsonStringCb;
import com.dralero.shuimu.network.ApiUtils;
import com.dralero.shuimu.ui.ARouterPath;
import com.dralero.shuimu.utils.AppUtil;
import com.dralero.shuimu.utils.JsonUtils;
import com.dralero.shuimu.utils.ViewUtils;
import com.dralero.shuimu.widget.RoundImageView;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class TabOrderBuyAfterDetailActivity extends BaseActivity {
    /**
     * Filled from the "id" intent extra by the ARouter injector; sent as after_id in the detail
     * request and passed on to the logistics upload screen.
     */
    @Autowired(name = "id")
    String id;
    /**
     * Only "1" picks the single-goods row layout in the goods list; any other value, null
     * included, picks the package layout.
     */
    @Autowired(name = "order_type")
    String order_type;
    @BindView(R.id.desc_title)
    TextView descTitle;
    @BindView(R.id.desc_time)
    TextView descTime;
    @BindView(R.id.wait_msg)
    TextView waitMsg;
    @BindView(R.id.done_title)
    TextView doneTitle;
    @BindView(R.id.money)
    TextView money;
    @BindView(R.id.done_msg)
    LinearLayout doneMsg;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refund_reason)
    TextView refundReason;
    @BindView(R.id.refund_money)
    TextView refundMoney;
    @BindView(R.id.refund_desc)
    TextView refundDesc;
    @BindView(R.id.recycler_reason_ll)
    LinearLayout recycler_reason_ll;
    @BindView(R.id.recyclerView_reason)
    RecyclerView recyclerViewReason;
    @BindView(R.id.refund_date)
    TextView refundDate;
    @BindView(R.id.refund_number)
    TextView refundNumber;
    @BindView(R.id.upNum)
    TextView upNum;
    @BindView(R.id.cancel)
    TextView cancel;
    /**
     * adapter drives the goods list, and adapter2 drives the three-column grid of reason photos.
     */
    BaseQuickAdapter adapter;
    BaseQuickAdapter adapter2;
    List<String> databeans = new ArrayList<>();
    List<String> databeans2 = new ArrayList<>();
    /**
     * Latest parsed detail response; null until the first successful response arrives, and read by
     * the cancel button's click handler.
     */
    TabOrderBuyAfterDetailBean afterDetailBean;
    /**
     * Copied from the response; cancelRefund sends it only when it is non-empty and not "0".
     */
    String order_detail_id;

    /**
     * The extra keys must match the ones the injector reads, or id and order_type arrive null.
     */
    public static void start(String id, String order_type) {
        ARouter.getInstance().build(ARouterPath.getTabOrderBuyAfterDetailActivity())
                .withString("order_type", order_type).withString("id", id).navigation();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_tab_order_buy_after_detail;
    }

    @Override
    protected void initData() {
        setBackVisible();
        setTitle("退款详情");
        // Both adapters must exist before request(), because the response callback hands them
        // their data.
        initAdapter();
        initAdapter2();
        request();
    }

    @Override
    protected void setListener() {
        upNum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hands the same after-sale id to the upload screen, then closes this one.
                LogisticsUploadActivity.start(id);
                finish();
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // In normal flow afterDetailBean is non-null here: request() hides this button,
                // and only setData for status "0" shows it again, which runs after the bean is
                // parsed.
                cancelRefund(afterDetailBean.getData().getOrder_num(), order_detail_id);
            }
        });
    }

    private void initAdapter() {
        adapter = new BaseQuickAdapter<TabOrderBuyAfterDetailBean.DataBean.GoodsBean, BaseViewHolder>(R.layout.item_order_shop3) {
            @Override
            protected void convert(final BaseViewHolder helper, TabOrderBuyAfterDetailBean.DataBean.GoodsBean item) {
                ViewUtils.loadImage(mContext, item.getImage(), (ImageView) helper.getView(R.id.riv));
                // Both sections are reset first because holders are recycled; exactly one is then
                // switched back on, chosen by order_type.
                helper.setGone(R.id.ll_shop,false);
                helper.setGone(R.id.ll_taocan,false);
                if ("1".equals(order_type)){
                    helper.setGone(R.id.ll_shop,true);
                    helper.setText(R.id.shopName,item.getName());
                    helper.setText(R.id.sku,item.getAname());
                    helper.setText(R.id.price,item.getPrice());
                    helper.setText(R.id.num,String.format("x%s",item.getNum()));
                }else {
                    helper.setGone(R.id.ll_taocan,true);
                    helper.setGone(R.id.shopName_taocan,true);
                    helper.setText(R.id.shopName_taocan,item.getName());
                    // Package items list their group specs in a nested list whose adapter is
                    // rebuilt on every bind from getGroup_aname().
                    RecyclerView recycler = helper.getView(R.id.recycler_taocan_gg);
                    recycler.setLayoutManager(new LinearLayoutManager(mContext));
                    BaseQuickAdapter<OrderListBean.DataBean.GoodsBean.GroupAnameBean,BaseViewHolder> adapter = new BaseQuickAdapter<OrderListBean.DataBean.GoodsBean.GroupAnameBean, BaseViewHolder>(R.layout.item_taocangg,item.getGroup_aname()) {
                        @Override
                        protected void convert(BaseViewHolder helper, OrderListBean.DataBean.GoodsBean.GroupAnameBean item) {
                            helper.setText(R.id.gg_name,item.getAname());
                            helper.setText(R.id.gg_num,String.format("x%s",item.getNum()));
                        }
                    };
                    recycler.setAdapter(adapter);
                    // Forward taps on the nested list to the item itself
                    recycler.setOnTouchListener(new View.OnTouchListener() {
                        @Override
                        public boolean onTouch(View v, MotionEvent event) {
                            if (event.getAction()== MotionEvent.ACTION_UP){
                                helper.itemView.performClick();
                            }
                            // Returning false leaves the event unconsumed, so the nested list
                            // still handles it after the click is forwarded.
                            return false;
                        }
                    });
                }
            }
        };
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
    }

    private void requestList(List<TabOrderBuyAfterDetailBean.DataBean.GoodsBean> data) {

        // Replaces whatever the goods list showed with the goods from the latest response.
        adapter.setNewData(data);
    }

    private void initAdapter2() {
        adapter2 = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_refund_reason_img) {
            @Override
            protected void convert(BaseViewHolder helper, String item) {
                RoundImageView layout = helper.itemView.findViewById(R.id.img);
                Glide.with(mContext).load(item).into(layout);
            }
        };
        recyclerViewReason.setAdapter(adapter2);
        // Three photos per row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 3);
        recyclerViewReason.setLayoutManager(gridLayoutManager);

    }

    private void requestList2(List<String> data) {
        // Expects a non-null list. For example, 0 images hides the whole photo section, while 2
        // images show it with two grid cells.
        if (data.size() > 0) {
            recycler_reason_ll.setVisibility(View.VISIBLE);
        } else {
            recycler_reason_ll.setVisibility(View.GONE);
        }
        adapter2.setNewData(data);
    }

    private void request() {
        // Hidden before every fetch, so it reappears only if the fresh status is "0".
        cancel.setVisibility(View.GONE);
        HashMap<String,String> params = new HashMap<>();
        params.put("after_id",id);
        ApiUtils.afterOrderListDetail(params, new AbsPostJsonStringCb() {
            @Override
            public void onSuccess(String body, String msg) {
                afterDetailBean = JsonUtils.parseByGson(body, TabOrderBuyAfterDetailBean.class);
                // Only code 1 updates the screen; any other code leaves the views as they were.
                if (afterDetailBean.getCode() == 1) {
                    TabOrderBuyAfterDetailBean.DataBean data = afterDetailBean.getData();
                    order_detail_id = data.getOrder_detail_id();
                    // setData runs first so the refund_status block below can override the texts
                    // it sets.
                    setData(data);
                    requestList(data.getGoods());
                    requestList2(data.getImages());

                    if (!TextUtils.isEmpty(data.getRefund_status())) {
                        int refundStatus = -1;
                        // Maps refund_status "1", "2", "3" to 0, 1, 2 and anything else to -1;
                        // only 1, that is refund_status "2", has an effect. With an empty
                        // after_postnum it shows the upload button. With a tracking number it
                        // hides the button, clears the title and shows the waiting message.
                        switch (data.getRefund_status()) {
                            case "1":
                                refundStatus = 0;
                                break;
                            case "2":
                                refundStatus = 1;
                                break;
                            case "3":
                                refundStatus = 2;
                                break;
                        }
                        if (refundStatus == 1) {
                            if (TextUtils.isEmpty(data.getAfter_postnum())) {
                                upNum.setVisibility(View.VISIBLE);
                            } else {
                                upNum.setVisibility(View.GONE);
                                descTitle.setText("");
                                waitMsg.setText("您已上传物流单号，请耐心等待商家处理");
                            }
                        }
                    }
                    // Status "-1" hides both message blocks after setData has run; getStatus()
                    // must be non-null here and in setData.
                    if (data.getStatus().equals("-1")){
                        waitMsg.setVisibility(View.GONE);
                        doneMsg.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onFinish() {

            }
        });


    }

    /**
     * Picks header texts and visibility from status: "2" done, "0" pending with cancel shown, "1"
     * accepted and awaiting a tracking number, "-1" refused, anything else closed. type "1"
     * chooses the refund-only wording over the return-and-refund wording.
     */
    private void setData(TabOrderBuyAfterDetailBean.DataBean data) {
        refundDate.setText(""+data.getAddtime());
        if (data.getStatus().equals("2")) {
            waitMsg.setVisibility(View.GONE);
            doneMsg.setVisibility(View.VISIBLE);

            if(data.getType().equals("1")){
                descTitle.setText("退款成功");
            }else {
                descTitle.setText("退货退款成功");
            }
            descTitle.setText("已完成");
            refundDate.setText(data.getAddtime());

        } else if (data.getStatus().equals("0")) {
            cancel.setVisibility(View.VISIBLE);
            waitMsg.setVisibility(View.VISIBLE);
            doneMsg.setVisibility(View.GONE);
            if(data.getType().equals("1")){
                waitMsg.setText("您已成功发起退款申请，请耐心等待商家处理");
            }else {
                waitMsg.setText("您已成功发起退货退款申请，请耐心等待商家处理");
            }
            descTitle.setText("请等待商家处理");
            descTime.setText(String.format("%s前", AppUtil.getDateStr(data.getAddtime(), 2)));
            refundDate.setText(""+data.getAddtime());

        } else if (data.getStatus().equals("1")) {
            waitMsg.setVisibility(View.VISIBLE);
            doneMsg.setVisibility(View.GONE);
            if(data.getType().equals("1")){
                waitMsg.setText("商家已同意");
            }else {
                waitMsg.setText("商家已同意,请上传物流单号");
            }

            descTitle.setText("请上传物流单号");
            descTime.setText("");
            upNum.setVisibility(View.VISIBLE);
            refundDate.setText(data.getAddtime()+"");
            // Once a tracking number exists, the upload button is hidden again and the header
            // switches to waiting for merchant confirmation.
            if (TextUtils.isEmpty(data.getAfter_postnum())) {
                upNum.setVisibility(View.VISIBLE);
            } else {
                upNum.setVisibility(View.GONE);
                descTitle.setText("等待商家确认");
                waitMsg.setText("您已上传物流单号，请耐心等待商家处理");
            }

        }else if(data.getStatus().equals("-1")){
            descTitle.setText("商家拒绝退款申请");

        }else {
            descTitle.setText("订单已关闭");
        }
        money.setText(data.getRefund_money() + "");
        doneTitle.setText("退款总金额");
        // Reason codes are 1-based indexes into this list: refund_reason 1 gives the first entry
        // and 5 the last; a value outside 1..5 throws IndexOutOfBoundsException.
        List<String> reasons = new ArrayList<>();
        reasons.add("不喜欢/不想要");
        reasons.add("空包裹");
        reasons.add("快递/物流一直未送到");
        reasons.add("快递/物流无跟踪记录");
        reasons.add("货物破损已拒签");
        refundReason.setText(reasons.get(data.getRefund_reason() - 1));



        String cash = new BigDecimal(data.getRefund_money()).multiply(new BigDecimal(0.8)).toString();
        String substring = cash.substring(0, cash.indexOf(".") + 3);
        // The refund amount is shown as returned, prefixed with a yuan sign.
        refundMoney.setText("¥ " + data.getRefund_money());
        refundDesc.setText(data.getRefund_remark());
        refundNumber.setText(data.getAfter_num()+"");
    }

    /**
     * Sends a cancel for the refund and, on success, reloads the detail.
     */
    private void cancelRefund(String orderNum,String orderDetailId) {
        HashMap<String,String> params = new HashMap<>();
        params.put("order_num",orderNum);
        // For example, an orderDetailId of "0" or an empty one sends only order_num.
        if (!TextUtils.isEmpty(orderDetailId)&&!"0".equals(orderDetailId)){
            params.put("order_detail_id",orderDetailId);
        }
        // The dialog opened here is closed in onFinish.
        showLoadingDialog();
        com.dralero.shuimu.network.ApiUtils.cancelRefund(params, new AbsPostJsonStringCb() {
            @Override
            public void onSuccess(String body, String data) {
                // Refetches the detail so the status texts and buttons reflect the cancelled
                // request.
                request();

            }

            @Override
            public void onFinish() {
                hideLoadingDialog();
            }
        });
    }
}
