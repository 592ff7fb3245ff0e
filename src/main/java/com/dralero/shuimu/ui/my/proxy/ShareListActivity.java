/*
 * Shows a paged list of users from ApiUtils.myRendUser, ten per page, in a RecyclerView inside a
 * pull-to-refresh layout. initData builds the adapter and sends the first request, and setListener
 * wires pull-to-refresh and load-more. Pull-to-refresh restarts at page 1, and load-more moves
 * forward until last_page. Each response replaces the adapter rows on page 1 and appends them
 * otherwise, and it updates last_page. On page 1 it also switches the LoadSir view to content or
 * empty. The listeners and the async callbacks share the page and last_page fields.
 */
package com.dralero.shuimu.ui.my.proxy;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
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
import com.dralero.shuimu.bean.ShareListBean;
import com.dralero.shuimu.callback.EmptyDataCallback;
import com.dralero.shuimu.network.AbsPostJsonStringCb;
import com.dralero.shuimu.network.ApiUtils;
import com.dralero.shuimu.ui.ARouterPath;
import com.dralero.shuimu.utils.AppUtil;
import com.dralero.shuimu.utils.JsonUtils;
import com.dralero.shuimu.widget.CircleImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

public class ShareListActivity extends BaseActivity {


    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    BaseQuickAdapter adapter;
    /**
     * Page number sent in the next request. Load-more increments it before requesting, and
     * onFinish rolls it back when that request fails.
     */
    int page = 1;
    /**
     * Total page count reported by the last response. Because both fields start at 1, load-more is
     * refused until a response reports more; for example, last_page 3 allows pages 2 and 3.
     */
    int last_page = 1;
    ShareListBean shareListBean = new ShareListBean();
    List<ShareListBean.DataBeanX.DataBean> databeans = new ArrayList<>();
    @BindView(R.id.ll)
    LinearLayout ll;
    private LoadService loadService;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_share_list;
    }

    @Override
    protected void initData() {
        setBackVisible();
        setTitle("推荐用户");
        initAdapter();
    }

    @Override
    protected void setListener() {
        // LoadSir wraps ll so it can swap between the list and the EmptyDataCallback view. Reload
        // does nothing, and showSuccess starts with the list visible.
        loadService = LoadSir.getDefault().register(ll, new Callback.OnReloadListener() {
            @Override
            public void onReload(View v) {

            }
        });
        loadService.showSuccess();
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Clearing the rows and setting page to 1 first makes the response take the page-1
                // path, which replaces the rows and rechecks the empty view. finishRefresh gets a
                // fixed 1000 ms delay and does not wait for the response.
                databeans = new ArrayList<>();
                adapter.setNewData(databeans);
                page = 1;
                requestList();
                refreshlayout.finishRefresh(1000);
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // On the last page no request is made and the footer closes at once; for example,
                // page 3 with last_page 3 only shows the toast.
                if (page >= last_page) {
                    ShareListActivity.this.toast("没有更多了...");
                    refreshlayout.finishLoadMore(0);
                } else {
                    page++;
                    requestList();
                    refreshlayout.finishLoadMore(1000);
                }
            }
        });
    }

    private void initAdapter() {
        // Each row shows the avatar, nickname, physique text from AppUtil.getPhysiqueTxt, mobile,
        // mood and health. Concatenating with an empty string turns any value into text, and a
        // null shows as "null".
        adapter = new BaseQuickAdapter<ShareListBean.DataBeanX.DataBean, BaseViewHolder>(R.layout.item_share_list) {
            @Override
            protected void convert(BaseViewHolder helper, ShareListBean.DataBeanX.DataBean item) {
                CircleImageView head = helper.itemView.findViewById(R.id.head);
                TextView name = helper.itemView.findViewById(R.id.name);
                TextView physique = helper.itemView.findViewById(R.id.physique);
                TextView phone = helper.itemView.findViewById(R.id.phone);
                RoundTextView mood = helper.itemView.findViewById(R.id.mood);
                RoundTextView health = helper.itemView.findViewById(R.id.health);

                Glide.with(mContext).load(item.getAvatar()).into(head);

                name.setText("" + item.getNickname());
                physique.setText(AppUtil.getPhysiqueTxt(item.getPhysique()));
                phone.setText("" + item.getMobile());
                mood.setText("" + item.getMood());
                health.setText("" + item.getHealth());
            }
        };
        requestList();
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
    }

    private void requestList() {
        if(page == 1){
            adapter.setNewData(new ArrayList<ShareListBean.DataBeanX.DataBean>());
        }

        HashMap<String, String> params = new HashMap<>();
        params.put("per_page", "10");
        params.put("page", page + "");
        ApiUtils.myRendUser(params, new AbsPostJsonStringCb(){
            // Set only after this response's rows reach the adapter; onFinish uses it to tell a
            // failed request from a successful one.
            private boolean loaded;

            @Override
            public void onSuccess(String body, String data) {
                // page is read when the response arrives, not when the request was sent, and its
                // value decides whether the rows replace or append.
                shareListBean = JsonUtils.parseByGson(body, ShareListBean.class);
                databeans = shareListBean.getData().getData();
                if (page == 1) {
                    adapter.setNewData(databeans);
                } else {
                    adapter.addData(databeans);
                }
                loaded = true;

                try {
                    JSONObject job = new JSONObject(body);
                    JSONObject job1 = new JSONObject(data);
                    // last_page comes from data, not the response body. If data
                    // is not a JSON object, last_page keeps its old value and the empty-state
                    // check below is skipped.
                    last_page = job1.getInt("last_page");

                    if (page == 1) {
                        if (adapter.getData().size() == 0) {
                            loadService.showCallback(EmptyDataCallback.class);
                        } else {
                            loadService.showSuccess();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFinish() {
                if (!loaded && page > 1) {
                    // Undoes the load-more increment so the next attempt asks for the same page
                    // again. For example, page goes from 2 to 3, the request fails, and page
                    // returns to 2. Page 1 is never decremented.
                    page--;
                }
            }
        });
    }

    /**
     * Opens this screen through its ARouter path with no extras.
     */
    public static void start(){
        ARouter.getInstance().build(ARouterPath.getShareListActivity()).navigation();
    }
}
