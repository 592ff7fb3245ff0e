/*
 * Shows a paged list of bubble records. requestList fetches ten items at a time for the current
 * page, replaces the adapter data on page 1, appends on later pages, and records last_page from
 * the response. Pull-to-refresh resets to page 1, and load-more advances page until it reaches
 * last_page. After each successful response, the LoadSir service wrapped around ll switches
 * between the list and an empty view. For that reason setListener must register it before any
 * response arrives.
 */
package com.dralero.shuimu.ui.my;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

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
import com.dralero.shuimu.bean.BubblesLogBean;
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

public class BubblesLogActivity extends BaseActivity {


    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.ll)
    LinearLayout ll;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_bubbles_log;
    }

    public static void start(){
        ARouter.getInstance().build(ARouterPath.getBubblesLogActivity()).navigation();
    }

    @Override
    protected void initData() {
        setBackVisible();
        setTitle("泡泡记录");
        initAdapter();
    }

    @Override
    protected void setListener() {
        // The reload callback is empty, so tapping the empty view does nothing. showSuccess keeps
        // the list visible until a response says otherwise.
        loadService = LoadSir.getDefault().register(ll, new Callback.OnReloadListener() {
            @Override
            public void onReload(View v) {

            }
        });
        loadService.showSuccess();
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The adapter is cleared before the request, so the list empties at once.
                // finishRefresh(1000) ends the refresh indicator after one second, whenever the
                // response arrives.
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
                // page and last_page both start at 1, so load-more reports no more until a
                // response raises last_page. For example, with last_page 3, pages 2 and 3 load and
                // the next attempt shows the toast.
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
    }

    BaseQuickAdapter adapter;
    BubblesLogBean bean = new BubblesLogBean();
    List<BubblesLogBean.DataBeanX.DataBean> databeans = new ArrayList<>();
    int page = 1;
    private LoadService loadService;
    /**
     * Updated from each successful response and compared with page to stop load-more.
     */
    int last_page = 1;

    private void initAdapter() {

        adapter = new BaseQuickAdapter<BubblesLogBean.DataBeanX.DataBean, BaseViewHolder>(R.layout.item_bubbles_log) {
            @Override
            protected void convert(BaseViewHolder helper, BubblesLogBean.DataBeanX.DataBean item) {
                TextView name = helper.itemView.findViewById(R.id.name);
                TextView income = helper.itemView.findViewById(R.id.income);
                TextView time = helper.itemView.findViewById(R.id.time);

                name.setText(item.getDescri()+"");
                time.setText(item.getAddtime()+"");
                String num = item.getNum()+"";
                // Negative amounts already carry their sign and all others get a plus, e.g. 5 is
                // shown as +5 and -3 as -3.
                if(num.contains("-")){
                    income.setText(num);
                }else {
                    income.setText("+"+num);
                }
            }
        };
        // The first page is requested here, while the adapter is built from initData.
        requestList();
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
    }


    /*泡泡金币列表*/
    private void requestList() {
        Map<String, String> option = new HashMap<>();
        option.put("per_page", "10");
        option.put("page", page + "");

        // A new callback object is created for each request, so loaded tracks only this request.
        ApiUtils.myBubblesRecord(option, new AbsPostJsonStringCb() {
            private boolean loaded;

            @Override
            public void onSuccess(String body, String data) {
                bean = JsonUtils.parseByGson(body, BubblesLogBean.class);
                databeans = bean.getData().getData();
                if (page == 1) {
                    adapter.setNewData(databeans);
                } else {
                    adapter.addData(databeans);
                }
                loaded = true;
                try {
                    JSONObject object = new JSONObject(data);
                    JSONObject objec2 = new JSONObject(body);
                    // last_page is read from the data object and code from the full body. A code
                    // other than 1, or an adapter with no items, shows the empty callback.
                    last_page = object.getInt("last_page");
                    int code = objec2.getInt("code");
                    if(code == 1 && adapter.getData().size()>0){
                        loadService.showSuccess();
                    }else {
                        loadService.showCallback(EmptyNotifyCallback.class);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            @Override
            public void onFinish() {
                // If this request did not reach onSuccess, the page that load-more advanced is
                // rolled back. For example, a failed page 3 sets page back to 2, so the next
                // load-more asks for page 3 again.
                if (!loaded && page > 1) {
                    page--;
                }

            }
        });

    }



}
