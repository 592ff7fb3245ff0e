/*
 * Lists the user's vouchers in one of two modes, chosen by the type extra. If type is not 0,
 * couponList is queried with type and money, and tapping a voucher returns it to the caller as
 * "dataBean" with RESULT_OK. If type is 0, myVoucherList is queried and the list is display-only.
 * A LoadSir wrapper around ll shows an empty state until a reply arrives, and each reply's
 * onFinish switches between empty and content based on the adapter's data. The pull-to-refresh and
 * load-more handlers use page and last_page to decide whether to request again.
 */
package com.dralero.shuimu.ui.my;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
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
import com.dralero.shuimu.bean.MyVoucherListBean;
import com.dralero.shuimu.callback.EmptyDataCallback;
import com.dralero.shuimu.network.AbsPostJsonStringCb;
import com.dralero.shuimu.network.ApiUtils;
import com.dralero.shuimu.ui.ARouterPath;
import com.dralero.shuimu.utils.JsonUtils;
import com.dralero.shuimu.widget.SlideRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MyVoucherActivity extends BaseActivity {

    @BindView(R.id.ll)
    LinearLayout ll;
    @BindView(R.id.recyclerView)
    SlideRecyclerView recyclerView;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    /**
     * Created in initAdapter, which runs at the end of setListener. The refresh, load-more and
     * response callbacks all use it, so it must exist before any of them runs.
     */
    BaseQuickAdapter adapter;
    private LoadService loadService;
    /**
     * Both start at 1. With these values load-more finds page >= last_page, shows the no-more
     * toast and stops at once.
     */
    int page = 1;
    int last_page = 1;

    /**
     * Filled from the intent by the injector. The value 0 means plain listing, non-zero means
     * picking a voucher for a result.
     */
    @Autowired(name = "type")
    int type = 0;
    @Autowired(name = "money")
    String money;
    /**
     * The caller matches this code in onActivityResult to find the voucher picked here.
     */
    public static final int REQUEST_CODE = 1525;

    /**
     * Opens the screen for a result, so the item tap's setResult and finish hand the chosen
     * voucher back to the activity.
     */
    public static void start(int type, String money, Activity activity) {
        ARouter.getInstance().build(ARouterPath.getMyVoucherActivity())
                .withInt("type", type)
                .withString("money", money)
                .navigation(activity, REQUEST_CODE);
    }

    /**
     * Opens the screen without extras, so type stays 0 and the display-only list is used.
     */
    public static void start() {
        ARouter.getInstance().build(ARouterPath.getMyVoucherActivity())
                .navigation();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_voucher;
    }

    @Override
    protected void initData() {
        setBackVisible();
        setTitle("代金券");
    }

    @Override
    protected void setListener() {
        // Registering with LoadSir wraps ll, so the empty and success states replace its content.
        loadService = LoadSir.getDefault().register(ll, new Callback.OnReloadListener() {
            @Override
            public void onReload(View v) {

            }
        });

        // Shows the empty state before the first request, so the screen is never blank while it
        // waits.
        loadService.showCallback(EmptyDataCallback.class);

        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Clears the list and goes back to page 1 before requesting again.
                // finishRefresh(1000) ends the spinner after a fixed delay, not when the reply
                // arrives.
                databeans = new ArrayList<>();
                adapter.setNewData(databeans);
                page = 1;
                requestList();
                refreshLayout.finishRefresh(1000);
            }
        });

        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                if (page >= last_page) {
                    toast("没有更多了...");
                    refreshLayout.finishLoadMore(0);
                } else {
                    page++;
                    requestList();
                    refreshLayout.finishLoadMore(1000);
                }
            }
        });

        initAdapter();
    }

    /**
     * Each successful reply replaces this list as a whole. The item click reads from it by
     * position, so it must be the same list the adapter is showing.
     */
    List<MyVoucherListBean.DataBean> databeans = new ArrayList<>();

    private void initAdapter() {
        adapter = new BaseQuickAdapter<MyVoucherListBean.DataBean, BaseViewHolder>(R.layout.item_my_voucher) {
            @Override
            protected void convert(BaseViewHolder helper, MyVoucherListBean.DataBean item) {
                TextView price = helper.itemView.findViewById(R.id.price);
                TextView title = helper.itemView.findViewById(R.id.title);
                TextView end_time = helper.itemView.findViewById(R.id.end_time);
                ImageView img = helper.itemView.findViewById(R.id.img_);
                // Concatenating with "" makes a String. This avoids setText(int), which would
                // treat a number as a resource id.
                price.setText("" + item.getMoney());
                title.setText("" + item.getType());
                title.setText("茶饮抵用金");
                end_time.setText("有效期至" + item.getEnd_date());
            }

        };
        // Requested before the adapter is attached, but the adapter already exists, so a reply can
        // fill it whenever it arrives.
        requestList();
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(adapter);
    }

    private void requestList() {
        HashMap<String, Object> params = new HashMap<>();
        if (type != 0) {
            params.put("type", "" + type);
            params.put("money", money);
            ApiUtils.couponList(params, new AbsPostJsonStringCb() {
                @Override
                public void onSuccess(String body, String data) {
                    MyVoucherListBean myVoucherListBean = JsonUtils.parseByGson(body, MyVoucherListBean.class);
                    // Only a code of 1 replaces the data. Otherwise the old rows stay, and
                    // onFinish decides what to show based on what is left.
                    if (myVoucherListBean.getCode() == 1) {
                        databeans = myVoucherListBean.getData();
                        adapter.setNewData(databeans);
                        // The click listener is set again on each successful reply. In this mode a
                        // tap returns the voucher instead of only showing it.
                        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                MyVoucherListBean.DataBean dataBean = databeans.get(position);
                                Intent intent = new Intent();
                                intent.putExtra("dataBean", dataBean);
                                setResult(RESULT_OK, intent);
                                finish();
                            }
                        });
                    }
                }

                @Override
                public void onFinish() {
                    // When onFinish is called, an empty adapter shows the empty state. So a
                    // rejected reply with no earlier rows leaves the empty view up.
                    if (adapter.getData().size() == 0) {
                        loadService.showCallback(EmptyDataCallback.class);
                    } else {
                        loadService.showSuccess();
                    }
                }
            });
        } else {
            ApiUtils.myVoucherList(params, new AbsPostJsonStringCb() {
                @Override
                public void onSuccess(String body, String data) {
                    MyVoucherListBean myVoucherListBean = JsonUtils.parseByGson(body, MyVoucherListBean.class);
                    if (myVoucherListBean.getCode() == 1) {
                        databeans = myVoucherListBean.getData();
                        adapter.setNewData(databeans);
                    }
                }

                @Override
                public void onFinish() {
                    // Same decision as in the picking mode. The display-only list has no item
                    // click.
                    if (adapter.getData().size() == 0) {
                        loadService.showCallback(EmptyDataCallback.class);
                    } else {
                        loadService.showSuccess();
                    }
                }
            });
        }

    }
}
