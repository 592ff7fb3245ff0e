/*
 * Shows a paged list of after-sale orders with pull-to-refresh and load-more. setListener
 * registers the load-state view on ll, wires the refresh and load-more listeners, then calls
 * initAdapter, which builds the row adapter and sends the first request. requestList posts the
 * page number to ApiUtils.afterOrderList and, on code 1, replaces or appends databeans; it also
 * records last_page, rolls back a page increment that failed, and switches between the empty view
 * and the list. Each row fills its own nested goods list through goodsList, and package goods add
 * a third list level.
 */
package com.dralero.shuimu.ui.shop;

import android.text.Html;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.flyco.roundview.RoundTextView;
import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.dralero.shuimu.R;
import com.dralero.shuimu.adapter.BaseQuickAdapter;
import com.dralero.shuimu.adapter.BaseViewHolder;
import com.dralero.shuimu.base.BaseActivity;
import com.dralero.shuimu.bean.OrderListBean;
import com.dralero.shuimu.bean.TabOrderBuyAfterListBean;
import com.dralero.shuimu.callback.EmptyDataCallback;
import com.dralero.shuimu.network.AbsPostJsonStringCb;
import com.dralero.shuimu.network.ApiUtils;
import com.dralero.shuimu.ui.ARouterPath;
import com.dralero.shuimu.utils.AppUtil;
import com.dralero.shuimu.utils.JsonUtils;
import com.dralero.shuimu.utils.ViewUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

public class TabOrderBuyAfterActivity extends BaseActivity {


    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    /**
     * The 1-based page most recently requested; load-more raises it and refresh resets it.
     */
    int page = 1;
    /**
     * Taken from "last_page" in the response data; it starts at 1, so load-more refuses to fetch
     * until a response reports more pages.
     */
    int last_page = 1;
    /**
     * Replaced on refresh and on a successful first-page response; later pages are appended.
     */
    List<TabOrderBuyAfterListBean.DataBeanX.DataBean> databeans = new ArrayList<>();
    /**
     * Created in initAdapter; the refresh listener and the request callback both assume it already
     * exists.
     */
    BaseQuickAdapter adapter;
    @BindView(R.id.ll)
    LinearLayout ll;
    /**
     * Wraps ll and switches it between EmptyDataCallback and the real content.
     */
    private LoadService loadService;

    public static void start() {
        ARouter.getInstance().build(ARouterPath.getTabOrderBuyAfterActivity()).navigation();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_tab_order_buy_after;
    }

    @Override
    protected void initData() {
        setBackVisible();
        setTitle("售后");
    }

    @Override
    protected void setListener() {
        // The reload listener body is empty, so the load view itself never triggers a request.
        loadService = LoadSir.getDefault().register(ll, new Callback.OnReloadListener() {
            @Override
            public void onReload(View v) {

            }
        });
        // The empty view stays up until the first onFinish finds rows and calls showSuccess.
        loadService.showCallback(EmptyDataCallback.class);
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Clearing the rows and resetting page to 1 makes the coming response replace the
                // list instead of appending to stale rows.
                databeans = new ArrayList<>();
                adapter.setNewData(databeans);
                page = 1;
                requestList();
                // The header closes after a fixed 1000 ms, however long the request takes.
                refreshLayout.finishRefresh(1000);
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // With last_page 3 and page 3, this shows the toast and closes the footer at once,
                // without sending a request.
                if (page >= last_page) {
                    toast("没有更多了...");
                    refreshLayout.finishLoadMore(0);
                    return;
                }
                // The page is advanced before the request; requestList captures the new value and
                // onFinish steps it back if that page fails to load.
                page++;
                requestList();
                refreshLayout.finishLoadMore(1000);
            }
        });
        // initAdapter runs last, so the adapter exists before any refresh and before the first
        // request's callback can touch it.
        initAdapter();
    }

    private void initAdapter() {
        adapter = new BaseQuickAdapter<TabOrderBuyAfterListBean.DataBeanX.DataBean,
                BaseViewHolder>(R.layout.item_buy_order_buy_after) {
            @Override
            protected void convert(BaseViewHolder helper, TabOrderBuyAfterListBean.DataBeanX.DataBean bean) {
                TextView status = helper.itemView.findViewById(R.id.status);
                RecyclerView recyclerView = helper.itemView.findViewById(R.id.recyclerView);
                RoundTextView tips = helper.itemView.findViewById(R.id.tips);
                RoundTextView watch = helper.itemView.findViewById(R.id.watch);
                // Type "1" selects one status wording and tips set, and every other type selects
                // the second; the two tips branches match, and only the status text differs.
                if (bean.getType().equals("1")){
                    status.setText("退款中");
                    // Status "2" shows the refund_money amount, "-1" shows the failure text, and
                    // any other status shows the deadline formatted from addtime by
                    // AppUtil.getDateStr with mode 2.
                    if (bean.getStatus().equals("2")) {
                        tips.setText(Html.fromHtml("退款成功  " +
                                " <font color='#333333'>退款成功</font><font color='#C5A568'>¥" + bean.getRefund_money() + "</font>"));
                    } else if (bean.getStatus().equals("-1")) {
                        tips.setText(Html.fromHtml("退款失败"));
                    } else {
                        tips.setText(Html.fromHtml("待商家处理" +
                                " <font color='#333333'>商家将在</font>" +
                                "<font color='#C5A568'>" + AppUtil.getDateStr(bean.getAddtime(), 2) + "</font>" +
                                "<font color='#333333'>前处理</font>"));
                    }
                }else {
                    status.setText("退货退款中");
                    if (bean.getStatus().equals("2")) {
                        tips.setText(Html.fromHtml("退款成功  " +
                                " <font color='#333333'>退款成功</font><font color='#C5A568'>¥" + bean.getRefund_money() + "</font>"));
                    } else if (bean.getStatus().equals("-1")) {
                        tips.setText(Html.fromHtml("退款失败"));
                    } else {
                        tips.setText(Html.fromHtml("待商家处理" +
                                " <font color='#333333'>商家将在</font>" +
                                "<font color='#C5A568'>" + AppUtil.getDateStr(bean.getAddtime(), 2) + "</font>" +
                                "<font color='#333333'>前处理</font>"));
                    }
                }
                watch.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // An empty order_type defaults to "1", the same default that goodsList
                        // uses for the layout.
                        String type = TextUtils.isEmpty(bean.getOrder_type()) ? "1" : bean.getOrder_type();
                        TabOrderBuyAfterDetailActivity.start(bean.getId() + "", type);
                    }
                });
                String type = TextUtils.isEmpty(bean.getOrder_type()) ? "1" : bean.getOrder_type();
                goodsList(recyclerView, type, bean.getGoods());
                // This switch overwrites the status text set above; for example, type "2" with
                // status "-1" ends as "商家已拒绝". Type "1" with status "1" keeps the earlier "退款中",
                // and any unlisted status such as "3" becomes "订单已关闭".
                switch (bean.getStatus()) {
                    case "0":
                        if (bean.getType().equals("1")){
                            status.setText("退款中");
                        }else {
                            status.setText("退货退款中");
                        }
                        break;
                    case "1":
                        if (!bean.getType().equals("1")){
                            status.setText("退货退款中");
                        }
                        break;
                    case "2":
                        if (bean.getType().equals("1")){
                            status.setText("退款完成");
                        }else {
                            status.setText("退货退款完成");
                        }
                        break;
                    case "-1":
                        status.setText("商家已拒绝");
                        break;
                    default:
                        status.setText("订单已关闭");
                        break;
                }
            }
        };
        // The adapter is assigned before the request is sent, so the callback can call setNewData
        // on it.
        requestList();
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
    }

    /**
     * Builds a new adapter for the row's nested RecyclerView on every bind, which replaces
     * whatever adapter a recycled row view held.
     */
    private void goodsList(RecyclerView recyclerView, final String type, List<TabOrderBuyAfterListBean.DataBeanX.DataBean.GoodsBean> list) {
        BaseQuickAdapter<TabOrderBuyAfterListBean.DataBeanX.DataBean.GoodsBean,
                BaseViewHolder> adapter = new BaseQuickAdapter<TabOrderBuyAfterListBean.DataBeanX.DataBean.GoodsBean,
                BaseViewHolder>(R.layout.item_order_shop3, list) {
            @Override
            protected void convert(BaseViewHolder helper, TabOrderBuyAfterListBean.DataBeanX.DataBean.GoodsBean bean) {
                ViewUtils.loadImage(mContext, bean.getImage(), (ImageView) helper.getView(R.id.riv));
                // Both goods sections are reset first and only the one matching type is switched
                // on, so a recycled item never shows both.
                helper.setGone(R.id.ll_shop, false);
                helper.setGone(R.id.ll_taocan, false);
                // Type "1" shows the single-goods section with name, sku, price and quantity; any
                // other type shows the package section with its name and a nested list of
                // group_aname entries.
                if ("1".equals(type)) {
                    helper.setGone(R.id.ll_shop, true);
                    helper.setText(R.id.shopName, bean.getName());
                    helper.setText(R.id.sku, bean.getAname());
                    helper.setText(R.id.price, bean.getPrice());
                    // A num of 3 is shown as "x3".
                    helper.setText(R.id.num, String.format("x%s", bean.getNum()));
                } else {
                    helper.setGone(R.id.ll_taocan, true);
                    helper.setGone(R.id.shopName_taocan, true);
                    helper.setText(R.id.shopName_taocan, bean.getName());
                    RecyclerView recycler_taocan_gg = helper.getView(R.id.recycler_taocan_gg);
                    recycler_taocan_gg.setLayoutManager(new LinearLayoutManager(mContext));
                    // The package spec rows use OrderListBean's GroupAnameBean, one row per entry
                    // in the goods item's group_aname list.
                    recycler_taocan_gg.setAdapter(new BaseQuickAdapter<OrderListBean.DataBean.GoodsBean.GroupAnameBean,
                            BaseViewHolder>(R.layout.item_taocangg, bean.getGroup_aname()) {
                        @Override
                        protected void convert(BaseViewHolder helper, OrderListBean.DataBean.GoodsBean.GroupAnameBean bean) {
                            helper.setText(R.id.gg_name, bean.getAname());
                            helper.setText(R.id.gg_num, String.format("x%s", bean.getNum()));
                        }
                    });
                    // A finger lifted on the inner spec list is forwarded as a click on the goods
                    // row (the outer helper's itemView); returning false lets the list still
                    // handle the touch.
                    recycler_taocan_gg.setOnTouchListener(new View.OnTouchListener() {
                        @Override
                        public boolean onTouch(View v, MotionEvent event) {
                            if (event.getAction() == MotionEvent.ACTION_UP) {
                                helper.itemView.performClick();
                            }
                            return false;
                        }
                    });
                }

            }
        };
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // The list was already passed to the constructor; setNewData sets it again and refreshes
        // the display.
        adapter.setNewData(list);
    }

    private void requestList() {
        // The page is captured so that the callbacks act on the page this request asked for, even
        // if refresh or load-more changes page meanwhile.
        final int requestPage = page;
        HashMap params = new HashMap();
        params.put("page", String.valueOf(requestPage));
        ApiUtils.afterOrderList(params, new AbsPostJsonStringCb() {
            // Set only when a code-1 response has updated the rows; this is per request.
            private boolean loaded;

            @Override
            public void onSuccess(String body, String data) {
                TabOrderBuyAfterListBean bean = JsonUtils.parseByGson(body, TabOrderBuyAfterListBean.class);
                // Only code 1 updates the rows. Any other code leaves the current list.
                if (bean.getCode() == 1) {
                    // Pages above 1 append to the current list, while page 1 replaces the list
                    // reference with the response's own list.
                    if (requestPage > 1) {
                        databeans.addAll(bean.getData().getData());
                    } else {
                        databeans = bean.getData().getData();
                    }
                    adapter.setNewData(databeans);
                    loaded = true;
                }
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    // last_page is read whatever the code is; if parsing fails, the previous value
                    // is kept.
                    last_page = jsonObject.getInt("last_page");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFinish() {
                // Example: a request for page 2 that does not load, while page is still 2, steps
                // page back to 1, so the next load-more asks for page 2 again. If a refresh has
                // already reset page to 1, page no longer equals requestPage and nothing is rolled
                // back.
                if (!loaded && requestPage > 1 && page == requestPage) {
                    page--;
                }
                // The choice rests on the adapter's rows, so an empty first page, or a refresh
                // whose request failed, shows the empty view.
                if (adapter.getData().size() == 0) {
                    loadService.showCallback(EmptyDataCallback.class);
                } else {
                    loadService.showSuccess();
                }
            }
        });
    }
}
