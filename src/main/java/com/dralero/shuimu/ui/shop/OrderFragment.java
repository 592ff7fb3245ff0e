/*
 * Shows a paged list of the user's orders for one order type taken from the fragment arguments,
 * with actions on each order. initData registers the empty-state loader, builds an adapter whose
 * rows nest a goods list (and, for non-"1" order types, a further list of package specs), then
 * loads the first page. setListener wires pull-to-refresh, load-more and a payment-result
 * listener, which onDestroyView removes again. requestList is the one loader: page, last_page and
 * the adapter's data are shared by it and by every action callback, and each successful cancel,
 * confirm or payment resets page to 1 and reloads. Row buttons are dispatched by their displayed
 * text to cancel, pay, confirm receipt or show logistics.
 */
package com.dralero.shuimu.ui.shop;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.dralero.shuimu.R;
import com.dralero.shuimu.adapter.BaseQuickAdapter;
import com.dralero.shuimu.adapter.BaseViewHolder;
import com.dralero.shuimu.base.BaseFragment;
import com.dralero.shuimu.bean.BaseBean;
import com.dralero.shuimu.bean.OrderListBean;
import com.dralero.shuimu.callback.EmptyDataCallback;
import com.dralero.shuimu.network.AbsPostJsonStringCb;
import com.dralero.shuimu.network.ApiUtils;
import com.dralero.shuimu.network.OkGoUtils;
import com.dralero.shuimu.pay.PayListenerUtils;
import com.dralero.shuimu.pay.PayResultListener;
import com.dralero.shuimu.pay.PayUtils;
import com.dralero.shuimu.pay.WxPayBean2;
import com.dralero.shuimu.utils.AppUtil;
import com.dralero.shuimu.utils.ViewUtils;
import com.dralero.shuimu.utils.sp.SpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

/**
 * 我的订单
 */

public class OrderFragment extends BaseFragment
{
    
    /**
     * Argument key under which newInstance stores the order type and onAttach reads it back.
     */
    static final String FRAGMENT_TYPE = "OrderFragment";
    
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.ll)
    LinearLayout      ll;
    
    private LoadService loadService;
    
    private BaseQuickAdapter<OrderListBean.DataBean, BaseViewHolder> baseQuickAdapter;
    
    /**
     * page is the page last requested, starting at 1; last_page comes from the latest parsed
     * response and bounds load-more.
     */
    int     page      = 1;
    int     last_page = 1;
    /**
     * Sent as the "type" request parameter; 0 when the fragment has no arguments.
     */
    int     type;
    /**
     * Lets onStart skip its first call and reload only on later ones.
     */
    boolean one       = true;
    
    /**
     * Holds only the most recently fetched page, not the whole list; the accumulated rows live in
     * the adapter.
     */
    List<OrderListBean.DataBean> databeans = new ArrayList<>();
    private PayResultListener payResultListener;
    
    public static OrderFragment newInstance(int type)
    {
        OrderFragment orderFragment = new OrderFragment();
        Bundle        bundle        = new Bundle();
        bundle.putInt(FRAGMENT_TYPE, type);
        orderFragment.setArguments(bundle);
        return orderFragment;
    }
    
    @Override
    protected int getLayoutId()
    {
        return R.layout.fragment_order;
    }
    
    @Override
    public void onAttach(Context context)
    {
        super.onAttach(context);
        Bundle bundle = getArguments();
        // Read here rather than in initData so the type is known before any request is built.
        type = getArguments() != null ? bundle.getInt(FRAGMENT_TYPE) : 0;
    }
    
    @Override
    protected void initData()
    {
        // The empty state is shown from the start and only replaced once a request finishes with
        // rows in the adapter.
        loadService = LoadSir.getDefault()
                .register(ll, new Callback.OnReloadListener()
                {
                    @Override
                    public void onReload(View v)
                    {
                        
                    }
                });
        loadService.showCallback(EmptyDataCallback.class);
        
        baseQuickAdapter = new BaseQuickAdapter<OrderListBean.DataBean, BaseViewHolder>(R.layout.item_order)
        {
            @Override
            protected void convert(BaseViewHolder helper, OrderListBean.DataBean bean)
            {
                // User type 5 hides the VIP discount row; every other type shows it with a fixed
                // discount text.
                if (SpUtils.getUserType() == 5) {
                    helper.setGone(R.id.vip_discount_ll,false);
                } else {
                    helper.setVisible(R.id.vip_discount_ll,true);
                    helper.setText(R.id.vip_discount,String.format("%s折","8"));
                }
                
                // Both buttons are hidden first because a reused row may still show them from an
                // earlier order; only statuses "0" and "2" make them visible again.
                helper.setGone(R.id.rtv_cancel, false);
                helper.setGone(R.id.rtv_pay, false);
                // Registering the child clicks is what routes button taps to the
                // OnItemChildClickListener set below.
                helper.addOnClickListener(R.id.rtv_cancel);
                helper.addOnClickListener(R.id.rtv_pay);
                
                helper.setText(R.id.post_money,
                               String.format("运费￥%s 优惠券￥%s",
                                             bean.getPost_money(),
                                             bean.getCoupon_money()));
                helper.setText(R.id.num_price, bean.getPay_money());
                // Status must be non-null, since a switch on a null String throws
                // NullPointerException; "-2" and values with no case set no status text and leave
                // the buttons hidden.
                String orderStatus = bean.getStatus();
                /**订单状态*/
                switch (orderStatus) {
                    case "-1":
                        //已取消
                        helper.setText(R.id.order_type, "已取消");
                        break;
                    case "-2":
                        break;
                    case "0":
                        //未付款
                        helper.setText(R.id.order_type, "待付款");
                        // These button labels double as action keys: onItemChildClick matches on
                        // the same strings, so any change here must be made there too.
                        helper.setText(R.id.rtv_cancel, "取消订单");
                        helper.setGone(R.id.rtv_cancel, true);
                        helper.setText(R.id.rtv_pay, "立即付款");
                        helper.setGone(R.id.rtv_pay, true);
                        break;
                    case "1":
                        //待发货
                        helper.setText(R.id.order_type, "待发货");
                        helper.setGone(R.id.rtv_cancel, false);
                        helper.setGone(R.id.rtv_pay, false);
                        break;
                    case "2":
                        //待收货
                        helper.setText(R.id.order_type, "待收货");
                        helper.setText(R.id.rtv_pay, "确认收货");
                        helper.setGone(R.id.rtv_pay, true);
                        helper.setText(R.id.rtv_cancel, "查看物流");
                        helper.setGone(R.id.rtv_cancel, true);
                        break;
                    case "3":
                        //已完成
                        helper.setText(R.id.order_type, "已完成");
                        break;
                
                }
                
                //多个商品
                RecyclerView item_recyclerView = helper.getView(R.id.recycler);
                
                // Each bind creates a fresh layout manager and adapter over this order's goods
                // list.
                item_recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
                BaseQuickAdapter<OrderListBean.DataBean.GoodsBean, BaseViewHolder> orderShopAdapter =
                        new BaseQuickAdapter<OrderListBean.DataBean.GoodsBean, BaseViewHolder>(R.layout.item_order_shop3, bean.getGoods())
                        {
                            @Override
                            protected void convert(BaseViewHolder holder,
                                                   OrderListBean.DataBean.GoodsBean goodsBean)
                            {
                                if (bean.getStatus().equals("3")) {
                                    holder.setGone(R.id.ll_shop,true);
                                    holder.setGone(R.id.ll_taocan,true);
                                }
                                
                                ViewUtils.loadImage(mContext, goodsBean.getImage(), (ImageView) holder.getView(R.id.riv));
                                
                                ///区分单品和套餐显示
                                holder.setGone(R.id.ll_shop,false);
                                holder.setGone(R.id.ll_taocan,false);
                                // Order type "1" shows the single-item block with name, size, unit
                                // price and quantity; every other type shows the package block
                                // with its own list of spec names and counts.
                                if ("1".equals(bean.getOrder_type())) {
                                    holder.setGone(R.id.ll_shop,true);
                                    holder.setText(R.id.shopName, goodsBean.getName());
                                    //尺码
                                    holder.setText(R.id.sku, goodsBean.getAname());
                                    //单价买多少钱
                                    holder.setText(R.id.price, goodsBean.getPrice());
                                    //买了几件
                                    holder.setText(R.id.num, String.format("x%s", goodsBean.getNum()));
                                } else {
                                    holder.setGone(R.id.ll_taocan,true);
                                    holder.setGone(R.id.shopName_taocan, true);
                                    //商品名称
                                    holder.setText(R.id.shopName_taocan, goodsBean.getName());
                                    RecyclerView recyclerView = holder.getView(R.id.recycler_taocan_gg);
                                    recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
                                    BaseQuickAdapter<OrderListBean.DataBean.GoodsBean.GroupAnameBean,
                                            BaseViewHolder> adapter = new BaseQuickAdapter<OrderListBean.DataBean.GoodsBean.GroupAnameBean,
                                            BaseViewHolder>(R.layout.item_taocangg, goodsBean.getGroup_aname())
                                    {
                                        @Override
                                        protected void convert(BaseViewHolder helper,
                                                               OrderListBean.DataBean.GoodsBean
                                                                       .GroupAnameBean groupAnameBean)
                                        {
                                            helper.setText(R.id.gg_name, groupAnameBean.getAname());
                                            helper.setText(R.id.gg_num,String.format("x%s",groupAnameBean.getNum()));
                                        }
                                    };
                                    recyclerView.setAdapter(adapter);
                                    // Forwards a touch release to the goods row's click; returning
                                    // false still lets the inner list handle the touch itself.
                                    recyclerView.setOnTouchListener(new View.OnTouchListener()
                                    {
                                        @Override
                                        public boolean onTouch(View view, MotionEvent motionEvent)
                                        {
                                            if (motionEvent.getAction() == MotionEvent.ACTION_UP) {//判断当recyclerview的item点击时才进行响应
                                                holder.itemView.performClick();
                                            }
                                            return false;
                                        }
                                    });
                                }
                            }
                        };
                item_recyclerView.setAdapter(orderShopAdapter);
                // Without this, taps that land on the nested goods list would not reach the order
                // row, so the detail screen would not open.
                item_recyclerView.setOnTouchListener(new View.OnTouchListener()
                {
                    @Override
                    public boolean onTouch(View view, MotionEvent motionEvent)
                    {
                        if (motionEvent.getAction() == MotionEvent.ACTION_UP) {//判断当recyclerview的item点击时才进行响应
                            helper.itemView.performClick();
                        }
                        return false;
                    }
                });
            }
        };
        baseQuickAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener()
        {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position)
            {
                // Opens the detail screen for the tapped row's order number.
                String orderNum = baseQuickAdapter.getData()
                        .get(position)
                        .getOrder_num();
                OrderDetailActivity.start(orderNum);
            }
        });
        
        baseQuickAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener()
        {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position)
            {
                // 0 取消   1支付  2 确认  3 查看物流
                OrderListBean.DataBean data = baseQuickAdapter.getData()
                        .get(position);
                // The tapped button's text selects the action; for example, a status "2" row's
                // rtv_pay reads 确认收货, maps to 2 and confirms receipt, while text matching no case
                // does nothing.
                String                 btn  = ((TextView) view).getText()
                        .toString();
                switch (btn) {
                    case "取消订单":
                        orderBtn(data, 0);
                        break;
                    case "立即付款":
                        orderBtn(data, 1);
                        break;
                    case "确认收货":
                        orderBtn(data, 2);
                        break;
                    case "查看物流":
                        orderBtn(data, 3);
                        break;
                }
            }
        });
        
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(baseQuickAdapter);
        requestList();
    }
    
    /**
     * Maps the action code from onItemChildClick to its request or screen: 0 cancel, 1 pay, 2
     * confirm receipt, 3 logistics.
     */
    private void orderBtn(OrderListBean.DataBean data, int type)
    {
        switch (type) {
            case 0:
                cancelOrder(data.getOrder_num());
                break;
            case 1:
                payFor(data);
                break;
            case 2:
                //确认收货
                confirmOrder(data.getOrder_num());
                break;
            case 3:
                //查看物流
                WuLiuActivity.start(data.getOrder_num());
                break;
        }
    }
    
    @Override
    protected void setListener()
    {
        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener()
        {
            @Override
            public void onRefresh(RefreshLayout refreshLayout)
            {
                // The list is cleared at once and page 1 is requested; the refresh indicator then
                // stops after a fixed 1000 ms, not when the response arrives.
                databeans = new ArrayList<>();
                baseQuickAdapter.setNewData(databeans);
                page = 1;
                requestList();
                refreshLayout.finishRefresh(1000);
            }
            
            @Override
            public void onLoadMore(RefreshLayout refreshLayout)
            {
                // For example, with page 3 and last_page 3 nothing is requested and the indicator
                // stops at once.
                if (page >= last_page) {
                    toast("没有更多了...");
                    refreshLayout.finishLoadMore(0);
                    return;
                }
                // The page is advanced before the request; onFinish steps it back if that page
                // brought no rows.
                ++page;
                requestList();
                refreshLayout.finishLoadMore(1000);
            }
        });
        
        // The listener is kept in a field so onDestroyView can remove this same instance.
        PayListenerUtils.getInstance(mContext)
                .addListener(payResultListener = new PayResultListener()
                {
                    @Override
                    public void onPaySuccess()
                    {
                        Log.e("PayListenerUtils", "onPaySuccess");
                        toast("购买成功");
                        // After a successful payment, page 1 is reloaded so the paid order shows
                        // its new status.
                        page = 1;
                        requestList();
                    }
                    
                    @Override
                    public void onPayError()
                    {
                        Log.e("PayListenerUtils", "onPayError");
                        toast("支付失败");
                    }
                    
                    @Override
                    public void onPayCancel()
                    {
                        Log.e("PayListenerUtils", "onPayCancel");
                        toast("取消支付");
                    }
                });
    }
    
    // The listener goes with the view that setListener registered it for.
    @Override
    public void onDestroyView()
    {
        super.onDestroyView();
        PayListenerUtils.getInstance(mContext).removeListener(payResultListener);
    }
    
    private void requestList()
    {
        // Request parameters: current page, order type, and a fixed page size of 10.
        HashMap<String, String> map = new HashMap<>();
        map.put("page", page + "");
        map.put("type", type + "");
        map.put("pagenum", "10");
        ApiUtils.orderList(map, new AbsPostJsonStringCb()
        {
            // Per request: set only after a non-empty page has been parsed and shown.
            private boolean loaded;
            
            @Override
            public void onSuccess(String body, String data)
            {
                //json解析
                if (TextUtils.isEmpty(data) || "[]".equals(data)) {
                    // An empty page 1 clears the list; an empty later page adds nothing and, since
                    // loaded stays false, onFinish rolls page back, for example from 2 to 1.
                    if (page == 1) {
                        databeans = new ArrayList<>();
                        baseQuickAdapter.setNewData(databeans);
                    }
                    return;
                }
                
                OrderListBean orderListBean = AppUtil.parse(data, OrderListBean.class);
                // A failed parse leaves the list unchanged, and loaded stays false.
                if (orderListBean == null) {
                    return;
                }
                databeans = orderListBean.getData();
                // Page 1 replaces the adapter's rows; later pages are appended after them.
                if (page == 1) {
                    baseQuickAdapter.setNewData(databeans);
                } else {
                    baseQuickAdapter.addData(databeans);
                }
                loaded = true;
                // last_page changes only on a successful parse, so after a failure load-more keeps
                // the previous bound.
                last_page = orderListBean.getLast_page();
            }
            
            @Override
            public void onFinish()
            {
                // Undoes the increment from onLoadMore when nothing loaded, so the next load-more
                // asks for the same page again.
                if (!loaded && page > 1) {
                    page--;
                }
                // The choice is made on the adapter's whole list, so an empty later page still
                // shows the rows already loaded.
                if (baseQuickAdapter.getData()
                            .size() == 0) {
                    loadService.showCallback(EmptyDataCallback.class);
                } else {
                    loadService.showSuccess();
                }
            }
        });
    }
    
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser)
    {
        super.setUserVisibleHint(isVisibleToUser);
        // recyclerView is null before the views are bound, so this reload only runs once the view
        // exists.
        if (isVisibleToUser && recyclerView != null) {
            page = 1;
            requestList();
        }
    }
    
    @Override
    public void onStart()
    {
        super.onStart();
        // The first onStart is skipped; every later one reloads page 1, for example after
        // returning from the detail or logistics screen.
        if (one) {
            one = false;
        } else {
            page = 1;
            requestList();
        }
    }
    
    /**
     * 取消订单
     */
    private void cancelOrder(String order_num)
    {
        HashMap<String, String> map = new HashMap<>();
        map.put("order_num", order_num);
        
        ApiUtils.cancelOrder(map, new AbsPostJsonStringCb()
        {
            @Override
            public void onFinish()
            {
            }
            
            @Override
            public void onSuccess(String body, String data)
            {
                // Success is judged from the raw body's code: 1 reloads page 1, 401 asks for a new
                // login, any other code is ignored, and a body that fails to parse is only
                // printed.
                try {
                    JSONObject jsonObject = new JSONObject(body);
                    int        code       = jsonObject.getInt("code");
                    if (code == 1) {
                        page = 1;
                        requestList();
                    } else if (code == 401) {
                        OkGoUtils.loginAgain();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
    
    /**
     * 确认收货
     */
    private void confirmOrder(String order_num)
    {
        HashMap<String, String> map = new HashMap<>();
        map.put("order_num", order_num);
        // The loading dialog stays up until onFinish, whatever the outcome.
        showLoadingDialog();
        ApiUtils.confirmOrder(map, new AbsPostJsonStringCb()
        {
            @Override
            public void onFinish()
            {
                hideLoadingDialog();
            }
            
            @Override
            public void onSuccess(String body, String data)
            {
                // Any success reloads page 1 so the order shows its new status.
                page = 1;
                requestList();
            }
        });
    }
    
    /**
     * 去支付
     */
    private void payFor(OrderListBean.DataBean bean)
    {
        // The dialog shows the amount still due; an empty payment type only reloads page 1,
        // otherwise payment starts with the chosen type and card ids.
        PayDialog.show(mContext, bean.getLast_pay_money(), new PayDialog.OnDialogClickListener()
        {
            @Override
            public void onData(String payType, String cardIds)
            {
                if (TextUtils.isEmpty(payType)) {
                    page = 1;
                    requestList();
                } else {
                    pay(payType, bean.getOrder_num(), cardIds, bean.getLast_pay_money());
                }
            }
        });
    }
    
    private void pay(String pay_type, String order_num, String card_ids, String pay_money)
    {
        HashMap<String, String> map = new HashMap<>();
        // The amount sent is the same last_pay_money the dialog showed.
        map.put("pay_type", pay_type);
        map.put("order_num", order_num);
        map.put("card_ids", card_ids);
        map.put("pay_money", pay_money);
        //支付走这里
        ApiUtils.orderPay(map, new AbsPostJsonStringCb()
        {
            @Override
            public void onSuccess(final String res, String data)
            {
                //不用支付
                if (TextUtils.isEmpty(data)) {
                    // Empty data means nothing is left to pay, so the order counts as paid and
                    // page 1 is reloaded.
                    toast("支付成功");
                    page = 1;
                    requestList();
                }
                //微信支付
                else if ("1".equals(pay_type)) {
                    // Pay type "1" parses a WeChat payment object from the body and hands its
                    // result to PayUtils as type 1; any other type passes a payment string as type
                    // 2. This callback only starts the payment.
                    BaseBean<WxPayBean2> wxPayBeanBaseBean = AppUtil.parseJsonObj(res, WxPayBean2.class);
                    PayUtils.pay(getActivity(), 1, "", wxPayBeanBaseBean.getData().getResult());
                }
                //支付宝支付
                else {
                    BaseBean<String> zfb = AppUtil.parseJsonObj(res, String.class);
                    PayUtils.pay(getActivity(), 2, zfb.getData(), null);
                }
            }
            
            @Override
            public void onError(Response<String> response)
            {
                super.onError(response);
            }
            
            @Override
            public void onFinish()
            {
                // Runs whether the request succeeded or failed.
                hideLoadingDialog();
            }
        });
    }
    
}
