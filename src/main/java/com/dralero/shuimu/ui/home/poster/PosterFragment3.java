/*
 * Shows a paged list of users for one post, fetched with type 2 using the post id from the hosting
 * PosterDetailActivity. Rows show avatar, nickname and time. initData builds the adapter and sends
 * page 1. Refresh resets page to 1, and load-more advances page while it is below last_page. A
 * reply is applied only when its page still equals the current page. Applied replies replace or
 * append rows and update last_page. onFinish steps page back after a failed later page so it is
 * retried.
 */
package com.dralero.shuimu.ui.home.poster;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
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
import com.dralero.shuimu.bean.PosterFollowListBean;
import com.dralero.shuimu.network.AbsPostJsonStringCb;
import com.dralero.shuimu.network.ApiUtils;
import com.dralero.shuimu.utils.JsonUtils;
import com.dralero.shuimu.utils.ToastUtils;
import com.dralero.shuimu.widget.CircleImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

public class PosterFragment3 extends BaseFragment {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.ll)
    LinearLayout ll;

    private LoadService loadService;
    BaseQuickAdapter adapter;
    /**
     * page is the last page requested. last_page stays 1 until a reply sets it, so load-more is
     * refused before the first successful response.
     */
    int page = 1;
    int last_page = 1;
    PosterFollowListBean posterFollowListBean = new PosterFollowListBean();
    List<PosterFollowListBean.DataBeanX.DataBean> databeans = new ArrayList<>();
    @Override
    protected int getLayoutId() {
        return R.layout.fm_poster_3;
    }

    @Override
    protected void setListener() {
        // The empty reload callback plus showSuccess means the wrapper around ll just shows its
        // content in this class.
        loadService = LoadSir.getDefault().register(ll, new Callback.OnReloadListener() {
            @Override
            public void onReload(View v) {
            }
        });
        loadService.showSuccess();

        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                databeans = new ArrayList<>();
                adapter.setNewData(databeans);
                page = 1;
                requestList();
                // The indicator closes after a fixed 1000 ms, whatever the reply time.
                refreshLayout.finishRefresh(1000);
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Example: with last_page 4 and page 4, the toast says there is no more and the
                // footer closes with no delay, so no request is sent.
                if (page >= last_page) {
                    ToastUtils.shortToast(mContext,"没有更多了...");
                    refreshLayout.finishLoadMore(0);
                }else{
                    page++;
                    requestList();
                    refreshLayout.finishLoadMore(1000);
                }
            }
        });
    }

    @Override
    protected void initData() {
        initAdapter();
    }

    private void initAdapter() {
        // Rows reuse item_poster_fragment2, the same row layout and binding as the type-1 list.
        adapter=new BaseQuickAdapter<PosterFollowListBean.DataBeanX.DataBean, BaseViewHolder>(R.layout.item_poster_fragment2) {
            @Override
            protected void convert(BaseViewHolder helper, PosterFollowListBean.DataBeanX.DataBean item) {
                CircleImageView head=helper.itemView.findViewById(R.id.head);
                TextView name=helper.itemView.findViewById(R.id.name);
                TextView time=helper.itemView.findViewById(R.id.time);
                // An empty avatar string falls back to the bundled default head image.
                Glide.with(mContext).load(item.getAvatar().isEmpty()?R.mipmap.icon_moren_touxiang:item.getAvatar()).into(head);
                name.setText(item.getNickname());
                time.setText(item.getAddtime());
            }
        };
        // Page 1 is requested before the adapter is attached, which works because the adapter is
        // already assigned.
        requestList();

        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
    }

    private void requestList() {
        if(page==1){
            adapter.setNewData(new ArrayList<>());
        }
        HashMap<String,String> map=new HashMap<>();
        PosterDetailActivity activity=(PosterDetailActivity)requireActivity();
        // Read on every request, so each page uses the activity's current content id.
        String content_id=activity.getContent_id();
        map.put("article_id",content_id);
        map.put("type","2");
        map.put("pagenum","10");
        map.put("page",""+page);
        // requestPage freezes this call's page for the checks in the callback.
        final int requestPage = page;
        ApiUtils.homeArticleDetailAttention(map, new AbsPostJsonStringCb() {
            private boolean loaded;

            @Override
            public void onSuccess(String body, String data) {
                // Any reply whose page no longer matches is ignored. Example: page 1 is requested,
                // then load-more moves page to 2 before that reply arrives, so the page-1 reply is
                // dropped because 1 != 2. The same happens after a refresh resets page.
                if (requestPage != page) {
                    return;
                }
                posterFollowListBean= JsonUtils.parseByGson(body, PosterFollowListBean.class);
                databeans=posterFollowListBean.getData().getData();
                // After the guard, page equals requestPage, so this tests the reply's own page.
                if (page==1){
                    adapter.setNewData(databeans);
                }else{
                    adapter.addData(databeans);
                }
                // Set before last_page is parsed, so a malformed last_page keeps its old value
                // without the load counting as failed.
                loaded = true;
                try {
                    JSONObject jsonObject=new JSONObject(data);
                    last_page=jsonObject.getInt("last_page");
                }catch (Exception e){
                    e.printStackTrace();
                }
            }

            @Override
            public void onFinish() {
                // Example: load-more moves page from 2 to 3 and the request fails. page and
                // requestPage are both 3, so page goes back to 2. A refresh in between makes them
                // differ and leaves page alone.
                if (!loaded && requestPage > 1 && page == requestPage) {
                    page--;
                }
            }
        });
    }

}
