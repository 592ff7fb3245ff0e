/*
 * Shows a paged list of notifications with pull-to-refresh and load-more. initAdapter builds the
 * adapter and asks for page 1. requestList fetches 10 items per page, replacing the adapter's list
 * on page 1 and appending on later pages. The page and last_page fields are shared by the refresh
 * listener, the load-more listener and the response callback; last_page comes from each response,
 * and onFinish steps page back when a load did not succeed. Tapping a row opens
 * MyNotifyDetailActivity with that row's id. The clear button asks the server to mark everything
 * read and empties the list when it replies with code 1.
 */
package com.dralero.shuimu.ui.my;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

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
import com.dralero.shuimu.bean.NotifyBean;
import com.dralero.shuimu.callback.EmptyNotifyCallback;
import com.dralero.shuimu.network.AbsPostJsonStringCb;
import com.dralero.shuimu.network.ApiUtils;
import com.dralero.shuimu.ui.ARouterPath;
import com.dralero.shuimu.utils.JsonUtils;
import com.dralero.shuimu.widget.CircleImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

public class MyNotifyActivity extends BaseActivity {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    /**
     * Holds the most recently parsed response, and each successful load replaces it.
     */
    NotifyBean notifyBean = new NotifyBean();
    /**
     * Each response overwrites this with that page's items, and refresh or clear resets it to a
     * new empty list.
     */
    List<NotifyBean.DataBeanX.DataBean> databeans = new ArrayList<>();
    BaseQuickAdapter adapter;
    @BindView(R.id.ll)
    LinearLayout ll;
    private LoadService loadService;

    public static void start() {
        // Opens this screen through its ARouter path without passing any extras.
        ARouter.getInstance().build(ARouterPath.getMyNotifyActivity()).navigation();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_notify;
    }

    @Override
    protected void initData() {
        setBackVisible();
        setTitle("消息");
        initAdapter();

    }

    @Override
    protected void setListener() {
        // Wraps ll so the empty-notification view can be shown in place of the list. The reload
        // listener does nothing, so tapping the empty view does not fetch again.
        loadService = LoadSir.getDefault().register(ll, new Callback.OnReloadListener() {
            @Override
            public void onReload(View v) {

            }
        });
        // Starts in the success state so the list stays visible until the first response decides
        // whether it is empty.
        loadService.showSuccess();
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {

                // Clears the adapter and resets page to 1 before the request, so that onSuccess
                // takes its replace branch rather than appending to stale rows.
                databeans = new ArrayList<>();
                adapter.setNewData(databeans);
                page = 1;
                requestList();
                // Ends the refresh animation after 1000 ms, whether or not the request has
                // returned by then.
                refreshLayout.finishRefresh(1000);
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // For example, with last_page 3: at page 3 the user only sees the toast, while at
                // page 2 page becomes 3 and the next page is requested.
                if (page >= last_page) {
                    toast("没有更多了...");
                    refreshLayout.finishLoadMore(0);
                    return;
                } else {
                    page++;
                    requestList();
                }
                refreshLayout.finishLoadMore(1000);
            }
        });
    }

    private void initAdapter() {
        // Each row shows title, add time and intro, and the read_not dot shows only for type 1.
        adapter = new BaseQuickAdapter<NotifyBean.DataBeanX.DataBean, BaseViewHolder>(R.layout.item_my_notify) {
            @Override
            protected void convert(BaseViewHolder helper, NotifyBean.DataBeanX.DataBean item) {
                CircleImageView readNot = helper.itemView.findViewById(R.id.read_not);
                TextView title = helper.itemView.findViewById(R.id.title);
                TextView time = helper.itemView.findViewById(R.id.time);
                TextView desc = helper.itemView.findViewById(R.id.desc);
                title.setText(item.getTitle());
                time.setText(item.getAddtime());
                desc.setText(item.getIntro());
                // Both branches set visibility because recycled rows keep the state of the item
                // they last showed; for example, a type 2 row reused from a type 1 row must hide
                // the dot again.
                if(item.getType()==1){
                    readNot.setVisibility(View.VISIBLE);
                }else{
                    readNot.setVisibility(View.GONE);
                }
            }
        };
        // The request is sent before the adapter is attached, and the results go into the adapter
        // whenever they arrive.
        requestList();
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // databeans only holds the last loaded page, so read from the adapter's full list
                NotifyBean.DataBeanX.DataBean item = (NotifyBean.DataBeanX.DataBean) adapter.getData().get(position);
                String title = item.getTitle();
                String intro = item.getIntro();
                // The id is turned into a String because the detail route carries it as the String
                // extra "id".
                MyNotifyDetailActivity.start(item.getId()+"");
            }
        });
    }

    /**
     * page is 1-based. last_page starts at 1, so load-more is refused until a response reports
     * more pages.
     */
    int page = 1;
    int last_page = 1;

    private void requestList() {
        HashMap<String, String> p = new HashMap<>();
        // Page size is fixed at 10.
        p.put("per_page", "10");
        p.put("page", page + "");
        ApiUtils.myNotify(p, new AbsPostJsonStringCb() {
            // Each request gets its own flag, which onFinish checks to see whether onSuccess got
            // as far as updating the adapter.
            private boolean loaded;

            @Override
            public void onSuccess(String body, String data) {
                notifyBean = JsonUtils.parseByGson(body, NotifyBean.class);
                databeans = notifyBean.getData().getData();
                // Page 1 replaces the adapter's list; any later page is appended.
                if (page == 1) {
                    adapter.setNewData(databeans);
                } else {
                    adapter.addData(databeans);
                }
                // Set before the JSON parsing below, so a failure there still counts the page as
                // loaded and onFinish keeps the page number.
                loaded = true;

                try {
                    JSONObject jsonObject = new JSONObject(data);
                    JSONObject j = new JSONObject(body);
                    // last_page is read from data, not from body. If either string fails to
                    // parse, the catch leaves last_page and the load state unchanged.
                    last_page = jsonObject.getInt("last_page");
                    // With code 1, only page 1 chooses between the list and the empty view, based
                    // on how many items the adapter holds. Any other code shows the empty view on
                    // any page.
                    if (j.getInt("code") == 1) {
                        if (page == 1) {
                            if (adapter.getData().size() > 0) {
                                loadService.showSuccess();
                            } else {
                                loadService.showCallback(EmptyNotifyCallback.class);
                            }
                        }
                    } else {
                        loadService.showCallback(EmptyNotifyCallback.class);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFinish() {
                // If this request never set loaded, a load-more that moved page from 2 to 3 is
                // stepped back to 2, so the next load-more asks for page 3 again. Page 1 is never
                // decremented.
                if (!loaded && page > 1) {
                    page--;
                }

            }
        });
    }

    @OnClick(R.id.clear)
    public void onViewClicked() {//全部已读
        // Marking all as read sends no parameters.
        HashMap<String, String> p = new HashMap<>();
        ApiUtils.myNotifyRead(p, new AbsPostJsonStringCb() {
            @Override
            public void onSuccess(String body, String data) {
                try {
                    JSONObject jsonObject = new JSONObject(body);
                    // The server's msg is toasted whatever the code.
                    toast(jsonObject.getString("msg"));
                    if(jsonObject.getInt("code")==1){
                        // On code 1 the list is emptied locally, and nothing is fetched again.
                        databeans = new ArrayList<>();
                        adapter.setNewData(databeans);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFinish() {

            }
        });
    }
}
