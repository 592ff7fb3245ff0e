/*
 * Shows one of two paged money-record lists, chosen by the "type" string argument. Type "1" loads
 * ApiUtils.myRewardRecord rows with avatar, name, time and amount; any other value loads
 * ApiUtils.myWithDrawRewardRecord rows with type, amount and time. initData builds the adapter for
 * that type and requests the first page. setListener's refresh and load-more handlers branch on
 * the same argument to call requestList or requestList2. Each request method keeps its own page
 * counters, replaces rows on page 1 and appends them otherwise, and switches the LoadSir view from
 * the adapter's row count.
 */
package com.dralero.shuimu.ui.my.proxy;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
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
import com.dralero.shuimu.base.BaseFragment;
import com.dralero.shuimu.bean.WithDrawBean;
import com.dralero.shuimu.callback.EmptyDataCallback;
import com.dralero.shuimu.network.AbsPostJsonStringCb;
import com.dralero.shuimu.network.ApiUtils;
import com.dralero.shuimu.utils.JsonUtils;
import com.dralero.shuimu.widget.CircleImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

public class WithDrawFragment extends BaseFragment {


    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.ll)
    LinearLayout ll;
    BaseQuickAdapter adapter;
    WithDrawBean withDrawBean = new WithDrawBean();
    List<WithDrawBean.DataBeanX.DataBean> databeans = new ArrayList<>();
    /**
     * page1 and last_page1 serve type "1", and page2 and last_page2 serve other types; one
     * fragment only uses the pair for its own type. Because last_page starts at 1, load-more is
     * refused until a response reports more pages.
     */
    int page1 = 1;
    int page2 = 1;
    int last_page1 = 1;
    int last_page2 = 1;
    /**
     * Row layout id, picked from the type in initAdapter before the adapter is built, because the
     * adapter's constructor takes it.
     */
    int layout;
    private LoadService loadService;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    protected void setListener() {
        loadService = LoadSir.getDefault().register(ll, new Callback.OnReloadListener() {
            @Override
            public void onReload(View v) {

            }
        });
        loadService.showSuccess();
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // The arguments must carry a "type" string for these branches to work. A refresh
                // resets only the counter of this fragment's list, and finishRefresh waits a fixed
                // 1000 ms rather than for the response.
                databeans = new ArrayList<>();
                adapter.setNewData(databeans);
                if (getArguments().getString("type").equals("1")) {
                    page1 = 1;
                    requestList();
                } else {
                    page2 = 1;
                    requestList2();
                }
                refreshlayout.finishRefresh(1000);
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                if (getArguments().getString("type").equals("1")) {
                    // The last page was already loaded, so no request is made and the footer
                    // closes at once. The return skips the delayed finish below; for example,
                    // page1 2 with last_page1 2 only shows the toast.
                    if (page1 >= last_page1) {
                        toast("没有更多了...");
                        refreshlayout.finishLoadMore(0);
                        return;
                    } else {
                        page1++;
                        requestList();
                    }
                } else {
                    if (page2 >= last_page2) {
                        toast("没有更多了...");
                        refreshlayout.finishLoadMore(0);
                        return;
                    } else {
                        page2++;
                        requestList2();
                    }
                }
                refreshlayout.finishLoadMore(1000);
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fm_log_reward;
    }

    @Override
    protected void initData() {
        initAdapter();
    }


    private void initAdapter() {
        // type is read once and captured by convert, so every row of this adapter takes the same
        // branch.
        String type = getArguments().getString("type");
        if (type.equals("1")) {
            layout = R.layout.item_reward_log;
        } else {
            layout = R.layout.item_with_draw;

        }
        adapter = new BaseQuickAdapter<WithDrawBean.DataBeanX.DataBean, BaseViewHolder>(layout) {
            @Override
            protected void convert(BaseViewHolder helper, WithDrawBean.DataBeanX.DataBean item) {
                // Reward rows show a Glide avatar, nickname, creation time and money; other rows
                // show the record type instead of a person. Empty-string concatenation turns each
                // value into text, and a null shows as "null".
                if (type.equals("1")) {
                    CircleImageView head = helper.itemView.findViewById(R.id.head);
                    TextView name = helper.itemView.findViewById(R.id.name);
                    TextView time = helper.itemView.findViewById(R.id.time);
                    TextView income = helper.itemView.findViewById(R.id.income);
                    Glide.with(mContext).load(item.getAvatar()).into(head);
                    name.setText("" + item.getNickname());
                    time.setText("" + item.getCreate_time());
                    income.setText("" + item.getMoney());
                } else {
                    TextView name = helper.itemView.findViewById(R.id.name);
                    TextView income = helper.itemView.findViewById(R.id.income);
                    TextView time = helper.itemView.findViewById(R.id.time);
                    name.setText("" + item.getType());
                    income.setText("" + item.getMoney());
                    time.setText("" + item.getCreate_time());
                }
            }
        };
        if (type.equals("1")) {
            requestList();
        } else {
            requestList2();
        }
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
    }

    private void requestList() {
        HashMap<String, String> params = new HashMap<>();
        params.put("per_page", "10");
        params.put("page", page1 + "");
        // Remembers the page this request asks for, so onFinish can tell whether a refresh has
        // moved page1 since the request was sent.
        final int requestedPage = page1;
        ApiUtils.myRewardRecord(params, new AbsPostJsonStringCb() {
            private boolean loaded;

            @Override
            public void onSuccess(String body, String data) {
                try {
                    JSONObject job = new JSONObject(data);
                    JSONObject job1 = new JSONObject(body);
                    // last_page is read from data and the rows from the response
                    // body. A failure in either goes to the catch block.
                    last_page1 = job.getInt("last_page");
                    WithDrawBean bean = JsonUtils.parseByGson(body, WithDrawBean.class);
                    List<WithDrawBean.DataBeanX.DataBean> databeans = bean.getData().getData();
                    if (page1 == 1) {
                        adapter.setNewData(databeans);
                    } else {
                        adapter.addData(databeans);
                    }
                    loaded = true;

                    // With code 1, the list is shown only for a non-empty page 1. Any other code,
                    // a later page or an empty page 1 shows the empty callback here, and onFinish
                    // sets the view again from the row count.
                    if (job1.getInt("code") == 1) {
                        if (page1 == 1 && adapter.getData().size() > 0) {
                            loadService.showSuccess();
                        } else {
                            loadService.showCallback(EmptyDataCallback.class);
                        }
                    } else {
                        loadService.showCallback(EmptyDataCallback.class);
                    }
                } catch (Exception e) {
                    // A failure before the rows are added, such as a missing last_page, shows the
                    // empty view and leaves loaded false, so onFinish rolls back the page.
                    loadService.showCallback(EmptyDataCallback.class);
                    e.printStackTrace();
                }
            }

            @Override
            public void onFinish() {
                // For example, load-more moves page1 from 2 to 3 and the request fails, so page1
                // returns to 2. If a refresh has already set page1 to 1, it stays at 1.
                if (!loaded && requestedPage > 1 && page1 == requestedPage) {
                    page1--;
                }
                // The final view depends only on whether the adapter holds any rows, not on what
                // this response contained.
                if (adapter.getData().size() > 0) {
                    loadService.showSuccess();
                } else {
                    loadService.showCallback(EmptyDataCallback.class);
                }
            }
        });
    }

    /**
     * Same flow as requestList for the other record type, using myWithDrawRewardRecord with page2
     * and last_page2.
     */
    private void requestList2() {
        HashMap<String, String> params = new HashMap<>();
        params.put("per_page", "10");
        params.put("page", page2 + "");
        final int requestedPage = page2;
        ApiUtils.myWithDrawRewardRecord(params, new AbsPostJsonStringCb() {
            private boolean loaded;

            @Override
            public void onSuccess(String body, String data) {
                try {
                    JSONObject job = new JSONObject(data);
                    JSONObject job1 = new JSONObject(body);
                    last_page2 = job.getInt("last_page");
                    WithDrawBean bean = JsonUtils.parseByGson(body, WithDrawBean.class);
                    List<WithDrawBean.DataBeanX.DataBean> databeans = bean.getData().getData();
                    if (page2 == 1) {
                        adapter.setNewData(databeans);
                    } else {
                        adapter.addData(databeans);
                    }
                    loaded = true;
                    if (job1.getInt("code") == 1) {
                        if (page2 == 1 && adapter.getData().size() > 0) {
                            loadService.showSuccess();
                        } else {
                            loadService.showCallback(EmptyDataCallback.class);
                        }
                    } else {
                        loadService.showCallback(EmptyDataCallback.class);
                    }
                } catch (Exception e) {
                    loadService.showCallback(EmptyDataCallback.class);
                    e.printStackTrace();
                }
            }

            @Override
            public void onFinish() {
                // The same guarded rollback as in requestList: a failed load-more of page2 is
                // undone unless a refresh has already reset page2.
                if (!loaded && requestedPage > 1 && page2 == requestedPage) {
                    page2--;
                }
                if (adapter.getData().size() > 0) {
                    loadService.showSuccess();
                } else {
                    loadService.showCallback(EmptyDataCallback.class);
                }
            }
        });
    }
}
