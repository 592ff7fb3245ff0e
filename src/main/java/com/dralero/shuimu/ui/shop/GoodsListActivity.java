/*
 * Shows search results for the intent's keyword, one page at a time. setListener wires
 * pull-to-refresh and load-more to getData. getData posts the current page and fills the shared
 * list on success. When the request ends, it rolls back a failed page, stops the spinners and
 * switches between the list and an empty view. page and list are shared by the gesture handlers
 * and the reply, and initData must run before setListener, which uses the views it found.
 */
package com.dralero.shuimu.ui.shop;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.dralero.shuimu.R;
import com.dralero.shuimu.adapter.BaseQuickAdapter;
import com.dralero.shuimu.adapter.BaseViewHolder;
import com.dralero.shuimu.base.BaseActivity;
import com.dralero.shuimu.bean.GoodsListBean;
import com.dralero.shuimu.callback.EmptyDataCallback;
import com.dralero.shuimu.network.AbsPostJsonStringCb;
import com.dralero.shuimu.network.ApiUtils;
import com.dralero.shuimu.ui.ARouterPath;
import com.dralero.shuimu.utils.AppUtil;
import com.dralero.shuimu.utils.ViewUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Paged goods list for one search keyword, 15 rows a page from goods_list. A row opens the goods
 * detail, as the rows of BaiHuoActivity do.
 */
public class GoodsListActivity extends BaseActivity {
    RecyclerView recyclerContent;
    SmartRefreshLayout smartRefreshLayout;
    LinearLayout ll;
    private LoadService loadService;
    /**
     * Sent with every page request, so refresh and load-more stay on the same search.
     */
    String keyword;
    /**
     * Page numbers start at 1. Refresh resets the page to 1, and load-more increments it before
     * the request is sent.
     */
    private int page = 1;
    /**
     * Backs the adapter directly, so clearing or appending here and then calling
     * notifyDataSetChanged updates the rows; the click handler also indexes it by position.
     */
    List<GoodsListBean.DataBean> list = new ArrayList<>();
    BaseQuickAdapter<GoodsListBean.DataBean, BaseViewHolder> baseQuickAdapter;

    public static void start(String keyword) {
        ARouter.getInstance().build(ARouterPath.getGoodsListActivity())
                .withString("keyword", keyword)
                .navigation();
    }

    @Override
    protected int getLayoutId() {
        // Shares the course list layout, which must hold recycler_content, smartRefreshLayout and
        // ll.
        return R.layout.activity_course_list;
    }

    @Override
    protected void initData() {
        keyword = getIntent().getStringExtra("keyword");
        recyclerContent = findViewById(R.id.recycler_content);
        smartRefreshLayout = findViewById(R.id.smartRefreshLayout);
        ll = findViewById(R.id.ll);
        setBackVisible();
        setTitle("搜索");
    }

    @Override
    protected void setListener() {
        // The empty state replaces only the list container.
        loadService = LoadSir.getDefault().register(ll, new Callback.OnReloadListener() {
            @Override
            public void onReload(View v) {

            }
        });
        // Starts on the list rather than a loading state; onFinish later picks the list or the
        // empty view.
        loadService.showSuccess();
        recyclerContent.setLayoutManager(new LinearLayoutManager(mContext));
        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // E.g. on page 2 a load-more asks for page 3; if that request brings nothing,
                // onFinish steps back to 2 so the next attempt asks for 3 again.
                page++;
                getData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                getData();
            }
        });
        baseQuickAdapter = new BaseQuickAdapter<GoodsListBean.DataBean, BaseViewHolder>(R.layout.item_baihuo, list) {
            @Override
            protected void convert(BaseViewHolder helper, GoodsListBean.DataBean item) {
                ViewUtils.loadImage(mContext, item.getImgid(), (ImageView) helper.getView(R.id.goodsImg));
                helper.setText(R.id.tv_title, item.getName());
                helper.setText(R.id.aname, item.getAname());
                helper.setText(R.id.price, item.getPrice());
            }
        };
        recyclerContent.setAdapter(baseQuickAdapter);
        baseQuickAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                GoodsDetailActivity.start(list.get(position).getId() + "");
            }
        });
        // The first page loads straight away, without waiting for a pull.
        getData();
    }

    private void getData() {
        showLoadingDialog();
        HashMap<String, String> map = new HashMap<>();
        map.put("page", page + "");
        // A fixed page size of 15; changing it changes how many rows one load-more adds.
        map.put("pagenum", "15");
        map.put("keyword", keyword);
        ApiUtils.goodsList(map, new AbsPostJsonStringCb() {
            // Set only when a reply carried data, so onFinish can tell a page that brought rows
            // from a failed or empty one.
            private boolean loaded;

            @Override
            public void onSuccess(String body, String json) {
                if (!TextUtils.isEmpty(json)) {
                    List<GoodsListBean.DataBean> data = AppUtil.parse(json, GoodsListBean.class).getData();
                    // Page 1 replaces the list; later pages append to it.
                    if (page == 1) {
                        list.clear();
                    }
                    list.addAll(data);
                    baseQuickAdapter.notifyDataSetChanged();
                    loaded = true;
                }
            }

            @Override
            public void onFinish() {
                // Page 1 is never stepped below, so a failed refresh stays on page 1.
                if (!loaded && page > 1) {
                    page--;
                }
                // Both are finished because this callback does not know whether refresh or
                // load-more started the request.
                smartRefreshLayout.finishRefresh();
                smartRefreshLayout.finishLoadMore();
                hideLoadingDialog();
                // The empty view shows only when no rows remain at all; a failed load-more on a
                // filled list keeps the list.
                if (baseQuickAdapter.getData().size() > 0) {
                    loadService.showSuccess();
                } else {
                    loadService.showCallback(EmptyDataCallback.class);
                }
            }
        });
    }
}
