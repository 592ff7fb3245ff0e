/*
 * Shows the user's consumption records as a paged list with pull-to-refresh and load-more.
 * initData builds the adapter and sends the first request, and setListener wraps ll with LoadSir
 * and adds the two refresh callbacks. requestList posts a page query whose response replaces or
 * extends the rows. page, last_page and databeans are shared by the callbacks and the response
 * handler, so page must already hold the wanted number when requestList runs.
 */
package com.dralero.shuimu.ui.my;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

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
import com.dralero.shuimu.bean.MyConsumeBean;
import com.dralero.shuimu.callback.EmptyNotifyCallback;
import com.dralero.shuimu.network.AbsPostJsonStringCb;
import com.dralero.shuimu.network.ApiUtils;
import com.dralero.shuimu.ui.ARouterPath;
import com.dralero.shuimu.utils.JsonUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * 消费记录
 */
public class MyConsumeActivity extends BaseActivity {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    BaseQuickAdapter adapter;
    @BindView(R.id.ll)
    LinearLayout ll;
    private LoadService loadService;

    /**
     * Opens this screen through ARouter with no extras.
     */
    public static void start() {
        ARouter.getInstance()
                .build(ARouterPath.getMyConsumeActivity())
                .navigation();
    }

    @Override
    protected void initData() {
        setBackVisible();
        setTitle("消费记录");
        initAdapter();
    }

    @Override
    protected void setListener() {
        // Wraps ll so its content can be swapped for a status layout. The reload callback does
        // nothing, and the showSuccess call right after makes the list visible from the start.
        loadService = LoadSir.getDefault().register(ll, new Callback.OnReloadListener() {
            @Override
            public void onReload(View v) {

            }
        });
        loadService.showSuccess();
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh empties the list and restarts from page 1, so the reply is applied with
                // setNewData rather than appended. finishRefresh(1000) ends the animation after a
                // fixed delay, not when the request returns.
                databeans = new ArrayList<>();
                adapter.setNewData(databeans);
                page = 1;
                requestList();
                refreshLayout.finishRefresh(1000);
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // With last_page 3 and page 3, no request is sent: the user gets a toast and
                // load-more ends at once.
                if (page >= last_page){
                    toast("没有更多了...");
                    refreshLayout.finishLoadMore(0);
                    return;
                }
                // page is advanced before the request, and onFinish steps it back if no reply was
                // applied. A failed load of page 3 therefore leaves page at 2, and the next swipe
                // asks for page 3 again.
                page++;
                requestList();
                refreshLayout.finishLoadMore(1000);

            }
        });
    }


    /**
     * page is 1-based. last_page starts at 1, so load-more is refused until a reply reports more
     * pages.
     */
    MyConsumeBean bean = new MyConsumeBean();
    List<MyConsumeBean.DataBeanX.DataBean> databeans = new ArrayList<>();
    int page = 1;
    int last_page = 1;

    private void initAdapter() {
        adapter = new BaseQuickAdapter<MyConsumeBean.DataBeanX.DataBean, BaseViewHolder>(R.layout.item_my_consume) {
            @Override
            protected void convert(BaseViewHolder helper, MyConsumeBean.DataBeanX.DataBean item) {
                TextView title = helper.itemView.findViewById(R.id.title);
                TextView time = helper.itemView.findViewById(R.id.time);
                TextView money = helper.itemView.findViewById(R.id.money);
                // The title comes from getDescri, or from getDecri when getDescri is null. The
                // empty-string prefix turns each value into text.
                if (item.getDescri() != null) {
                    title.setText("" + item.getDescri());
                }else {
                    title.setText("" + item.getDecri());
                }
                time.setText("" + item.getAddtime());
                // Amounts are shown with a leading minus sign.
                money.setText("-" + item.getMoney());
            }
        };
        // The first page is requested as soon as the adapter exists, since the response handler
        // writes straight into it.
        requestList();
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
    }

    private void requestList() {
        Map<String, String> params = new HashMap<>();
        // Asks for ten rows per page, with the page number sent as text.
        params.put("pagenum", "10");
        params.put("page", "" + page);
        ApiUtils.myBuyRecord(params, new AbsPostJsonStringCb() {
            private boolean loaded;

            @Override
            public void onSuccess(String body, String data) {
                // Page 1 replaces the adapter's rows and later pages are appended. loaded records
                // for onFinish that a reply was applied.
                bean = JsonUtils.parseByGson(body, MyConsumeBean.class);
                databeans = bean.getData().getData();
                if (page == 1) {
                    adapter.setNewData(databeans);
                } else {
                    adapter.addData(databeans);
                }
                loaded = true;
                try {
                    JSONObject pageInfoJson = new JSONObject(data);
                    JSONObject jsonObject1 = new JSONObject(body);
                    // last_page is read from the data part of the reply, while code comes from the
                    // whole body. If either is missing, the exception is printed and the status
                    // layout stays as it was.
                    last_page = pageInfoJson.getInt("last_page");
                    // The content layer is shown when code is 1 and the adapter holds rows. Every
                    // other outcome switches to EmptyNotifyCallback.
                    if (jsonObject1.getInt("code") == 1 && adapter.getData().size() > 0) {
                        loadService.showSuccess();
                    } else {
                        loadService.showCallback(EmptyNotifyCallback.class);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onFinish() {
                // Only a load-more is rolled back, so page never drops below 1.
                if (!loaded && page > 1) {
                    page--;
                }

            }
        });

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_consume;
    }
}
