/*
 * Shows a live-streaming screen with a two-column grid of featured rooms above a paged list of
 * rooms. Each load first requests the list of type "1", always page 1, and only when that request
 * finishes, successfully or not, requests the type "0" list for the current page. Becoming visible
 * or pulling to refresh resets page to 1, while loading more advances it. The bottom list is
 * rebuilt on page 1 and appended to otherwise, and tapping a room opens LiveActivity with its live
 * id.
 */
package com.dralero.shuimu.ui.course;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.dralero.shuimu.R;
import com.dralero.shuimu.base.BaseFragment;
import com.dralero.shuimu.bean.MyLiveBean;
import com.dralero.shuimu.network.AbsPostJsonStringCb;
import com.dralero.shuimu.network.ApiUtils;
import com.dralero.shuimu.utils.AppUtil;
import com.dralero.shuimu.utils.JsonUtils;
import com.dralero.shuimu.utils.ViewUtils;
import com.dralero.shuimu.utils.sp.SpUtils;

import java.util.HashMap;
import java.util.List;

public class Tab23Fragment extends BaseFragment {
    @BindView(R.id.topHomeRecyclerView)
    RecyclerView topHomeRecyclerView;
    @BindView(R.id.homeRecyclerView)
    RecyclerView homeRecyclerView;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    /**
     * Registered on ll and switched to success straight away; its reload listener does nothing.
     */
    private LoadService loadService;
    @BindView(R.id.ll)
    LinearLayout ll;
    /**
     * Rebuilt by initLiveList for every page-1 response and appended to for later pages.
     */
    private BaseQuickAdapter liveAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fm_tab23;
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void initData() {
        loadService = LoadSir.getDefault().register(ll, new Callback.OnReloadListener() {
            @Override
            public void onReload(View v) {
            }
        });
        loadService.showSuccess();
        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is advanced before the request; getBottomData steps it back if that
                // page yields no data.
                page++;
                getTopData();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                getTopData();
            }
        });

    }

    private int page = 1;
    private boolean isFirst = true;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            // Each time the tab becomes visible both lists reload from the first page.
            page = 1;
            getTopData();
        }
    }

    private void getData() {
    }

    private void getTopData() {
        HashMap<String, String> parameter = new HashMap<>();
        parameter.put("token", SpUtils.getToken());
        // The featured grid always asks for the first page, whatever page the bottom list is on.
        parameter.put("page", 1 + "");
        parameter.put("type", "1");
        ApiUtils.getLiveList(parameter, new AbsPostJsonStringCb() {
            @Override
            public void onSuccess(String body, String data) {
                MyLiveBean bean = JsonUtils.parseObject(body, MyLiveBean.class);
                // A code of 1 means success; any other code shows the server message and leaves
                // the grid unchanged.
                if (bean.getCode() == 1) {
                    initTop(bean.getData().getData());
                } else {
                    toast(bean.getMsg());
                }
            }

            @Override
            public void onFinish() {
                // Chaining from onFinish keeps the two requests in order and loads the bottom list
                // even when the featured request fails.
                getBottomData();
            }
        });
    }

    /**
     * 直播间列表
     */
    private void getBottomData() {
        HashMap<String, String> parameter = new HashMap<>();
        parameter.put("token", SpUtils.getToken());
        parameter.put("page", page + "");
        parameter.put("type", "0");
        ApiUtils.getLiveList(parameter, new AbsPostJsonStringCb() {
            // Starts false for each request, since every call builds a new callback; onSuccess
            // sets it only when data is non-empty.
            private boolean loaded;

            @Override
            public void onSuccess(String body, String data) {
                // Both indicators are stopped because the call may come from either a refresh or a
                // load-more.
                smartRefreshLayout.finishRefresh();
                smartRefreshLayout.finishLoadMore();
                if (!TextUtils.isEmpty(data)) {
                    loaded = true;
                    MyLiveBean bean = AppUtil.parse(body, MyLiveBean.class);
                    MyLiveBean.DataBeanX dataBeanX = bean.getData();
                    List<MyLiveBean.DataBeanX.DataBean> list = dataBeanX.getData();
                    // The total is compared directly with the page number: with a total of 3, page
                    // 3 disables load-more and page 2 keeps it enabled.
                    if (page >= dataBeanX.getTotal()) {
                        smartRefreshLayout.setEnableLoadMore(false);
                    } else {
                        smartRefreshLayout.setEnableLoadMore(true);
                    }
                    // A first page replaces the list through a freshly built adapter; later pages
                    // append to it.
                    if (page == 1) {
                        initLiveList();
                        liveAdapter.setNewData(list);
                    } else {
                        liveAdapter.addData(list);
                    }
                }
            }

            @Override
            public void onFinish() {
                // A page that returned no data is undone so the next load-more asks for it again;
                // e.g. failing on page 3 leaves page at 2, and page 1 is never decremented.
                if (!loaded && page > 1) {
                    page--;
                }
                // Finished again here because onSuccess may not run when the request fails.
                smartRefreshLayout.finishRefresh();
                smartRefreshLayout.finishLoadMore();
            }
        });
    }

    private void initTop(List<MyLiveBean.DataBeanX.DataBean> list) {
        // A new adapter replaces the grid's adapter on every successful featured response.
        BaseQuickAdapter<MyLiveBean.DataBeanX.DataBean, BaseViewHolder> baseQuickAdapter = new BaseQuickAdapter<MyLiveBean.DataBeanX.DataBean, BaseViewHolder>(R.layout.item_live_header, list) {
            @Override
            protected void convert(BaseViewHolder helper, MyLiveBean.DataBeanX.DataBean item) {
                ViewUtils.loadImage(mContext, item.getIcon(), (ImageView) helper.getView(R.id.riv));
                helper.setText(R.id.name, item.getTitle());
                TextView rtv = helper.getView(R.id.rtv);
                TextView rtv2 = helper.getView(R.id.rtv2);
                // Type "1" marks a room as live: it shows "直播中" and hides rtv2; any other value
                // shows "未开播" with rtv2 visible.
                if ("1".equals(item.getType())) {
                    rtv.setText("直播中");
                    rtv2.setVisibility(View.GONE);
                } else {
                    rtv.setText("未开播");
                    rtv2.setVisibility(View.VISIBLE);
                }
            }
        };
        baseQuickAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                MyLiveBean.DataBeanX.DataBean item = (MyLiveBean.DataBeanX.DataBean) adapter.getItem(position);
                // Only a live room opens LiveActivity; others show a toast instead.
                if ("1".equals(item.getType())) {
                    LiveActivity.start(item.getLive_id() + "");
                } else {
                    toast("本直播暂未开始!");
                }
            }
        });
        topHomeRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        topHomeRecyclerView.setAdapter(baseQuickAdapter);
    }

    private void initLiveList() {
        // Created with no items; setNewData supplies the first page.
        liveAdapter = new BaseQuickAdapter<MyLiveBean.DataBeanX.DataBean, BaseViewHolder>(R.layout.item_live_home) {
            @Override
            protected void convert(BaseViewHolder helper, MyLiveBean.DataBeanX.DataBean item) {
                ViewUtils.loadImage(mContext, item.getIcon(), (ImageView) helper.getView(R.id.riv));
            }
        };
        liveAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Rows in this list open the room without checking its type.
                LiveActivity.start(((MyLiveBean.DataBeanX.DataBean) adapter.getItem(position)).getLive_id() + "");
            }
        });
        homeRecyclerView.setHasFixedSize(true);
        homeRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        homeRecyclerView.setAdapter(liveAdapter);
    }
}
