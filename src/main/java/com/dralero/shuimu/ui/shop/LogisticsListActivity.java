/*
 * Lets the user pick one logistics company from a paged, refreshable list and return it to the
 * caller. setListener attaches LoadSir to ll and wires pull-to-refresh and load-more to
 * requestList through the shared page and last_page counters. It then builds the adapter and loads
 * page 1. Tapping a row makes it the only selected one and records its id and name, and confirm
 * returns them on the result intent.
 */
package com.dralero.shuimu.ui.shop;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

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
import com.dralero.shuimu.bean.LogisticsListBean;
import com.dralero.shuimu.callback.EmptyDataCallback;
import com.dralero.shuimu.network.AbsPostJsonStringCb;
import com.dralero.shuimu.network.ApiUtils;
import com.dralero.shuimu.ui.ARouterPath;
import com.dralero.shuimu.utils.JsonUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

public
class LogisticsListActivity extends BaseActivity {
    @BindView(R.id.ll)
    LinearLayout ll;
    private LoadService loadService;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    /**
     * page is the last page requested and last_page is the page count reported by the server;
     * load-more stops once page reaches last_page.
     */
    int page = 1;
    int last_page = 1;
    List<LogisticsListBean.DataBean.DataListBean> databeans = new ArrayList<>();
    BaseQuickAdapter adapter;
    /**
     * Empty until a row is tapped; onClick treats an empty log_id as no choice.
     */
    String log_id = "";
    String log_name = "";

    @Override
    protected void setListener() {
        loadService = LoadSir.getDefault().register(ll, new Callback.OnReloadListener() {
            @Override
            public void onReload(View v) {
            }
        });
        // The empty view shows first; requestList's onFinish switches to the list once the adapter
        // holds rows.
        loadService.showCallback(EmptyDataCallback.class);
        //下拉刷新
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh clears the rows and resets to page 1, so the response replaces rather
                // than appends.
                databeans = new ArrayList<>();
                adapter.setNewData(databeans);
                page = 1;
                requestList();
                refreshLayout.finishRefresh(1000);
            }
        });
        //上拉加载
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Example: with last_page 3 and page 3, no request is sent and the footer closes
                // at once. With page 2, page becomes 3 and that page is fetched.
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

    private void initAdapter() {

        adapter = new BaseQuickAdapter<LogisticsListBean.DataBean.DataListBean, BaseViewHolder>(R.layout.item_logistics_company) {
            @Override
            protected void convert(BaseViewHolder helper, LogisticsListBean.DataBean.DataListBean item) {
                TextView company = (TextView) helper.itemView.findViewById(R.id.company);
                ImageView img = (ImageView) helper.itemView.findViewById(R.id.img);
                company.setText(item.getPostname());
                if (item.isSelected()) {
                    img.setVisibility(View.VISIBLE);
                } else {
                    img.setVisibility(View.GONE);
                }
            }
        };
        // The request goes out before the adapter is attached, but responses write into adapter,
        // which already exists here.
        requestList();
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Every row's flag is cleared before the tapped one is set, so at most one row is
                // selected and confirm returns only that row.
                List<LogisticsListBean.DataBean.DataListBean> data = adapter.getData();
                for (int i = 0, isize = adapter.getData().size(); i < isize; i++) {
                    LogisticsListBean.DataBean.DataListBean dataBean = data.get(i);
                    dataBean.setSelected(false);
                    data.set(i, dataBean);
                }
                LogisticsListBean.DataBean.DataListBean dataBean = data.get(position);
                log_id = dataBean.getId() + "";
                log_name = dataBean.getPostname() + "";
                dataBean.setSelected(true);
                data.set(position, dataBean);
                // Handing the same list back redraws the rows so the check image follows the new
                // selection.
                adapter.setNewData(data);
            }
        });
    }

    private void requestList() {
        HashMap<String, String> map = new HashMap<>();
        map.put("page", page + "");
        map.put("pagenum", "10");
        ApiUtils.refundLogisticsList(map, new AbsPostJsonStringCb() {
            private boolean loaded = false;

            @Override
            public void onFinish() {
                // A later page that did not load is requested again by the next load-more.
                if (!loaded && page > 1) {
                    page--;
                }
                // The container state follows the adapter's row count, not this response alone, so
                // a failed later page still leaves earlier rows showing.
                if (adapter.getData().size() == 0) {
                    loadService.showCallback(EmptyDataCallback.class);
                } else {
                    loadService.showSuccess();
                }
            }

            @Override
            public void onSuccess(String body, String data) {
                LogisticsListBean logisticsListBean = JsonUtils.parseByGson(body, LogisticsListBean.class);
                // Any code other than 1 leaves loaded false, so onFinish rolls back a page
                // increment.
                if (logisticsListBean.getCode() == 1) {
                    loaded = true;
                    databeans = logisticsListBean.getData().getData();
                    // Page 1 replaces the rows and later pages append; for example, after pages 1
                    // and 2 of ten items each, the adapter holds 20 rows.
                    if (page == 1) {
                        adapter.setNewData(databeans);
                    } else {
                        adapter.addData(databeans);
                    }
                    try {
                        JSONObject jsonObject = new JSONObject(data);
                        // last_page is read from data, not body. If it is missing, the exception
                        // is printed and the previous count, which starts at 1, is kept.
                        last_page = jsonObject.getInt("last_page");    //总页数
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

            }

        });
    }

    @Override
    protected void initData() {
        setBackVisible();
        setTitle("上传物流单号");


    }

    @OnClick(R.id.confirm)
    public void onClick() {
        if (log_id.isEmpty()) {
            toast("请选择物流公司");
        } else {
            // The intent that started this screen carries the result back. LogisticsUploadActivity
            // reads log_id and log_name from it after filtering on its request code 2020; the
            // result code is not checked there.
            Intent intent = getIntent();
            intent.putExtra("log_id", log_id);
            intent.putExtra("log_name", log_name);
            setResult(2020, intent);
            finish();
        }


    }

    public static void start() {
        ARouter.getInstance().build(ARouterPath.getLogisticsListActivity()).navigation();
    }


    /**
     * Starts the list for a result with request code 2020, which the given activity's
     * onActivityResult uses to pick up the chosen company.
     */
    public static void start(LogisticsUploadActivity activity) {
        ARouter.getInstance().build(ARouterPath.getLogisticsListActivity()).navigation(activity, 2020);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_upload_logistics_list;
    }

}
