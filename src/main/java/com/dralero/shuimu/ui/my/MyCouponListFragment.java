/*
 * Lists one kind of coupon, chosen by the "type" argument, as a paged list with pull-to-refresh
 * and load-more. initData reads the type and builds the adapter, which also sends the first
 * request, and setListener adds the LoadSir wrapper and the refresh callbacks. requestList posts
 * the page and type, and its reply replaces or extends the rows, updates last_page and picks the
 * empty or content layer. page, last_page and type are shared by all of these, and row drawing
 * relies on type staying fixed.
 */
package com.dralero.shuimu.ui.my;

import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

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
import com.dralero.shuimu.bean.VipCouponListBean;
import com.dralero.shuimu.callback.EmptyDataCallback;
import com.dralero.shuimu.network.AbsPostJsonStringCb;
import com.dralero.shuimu.network.ApiUtils;
import com.dralero.shuimu.utils.AndroidUtils;
import com.dralero.shuimu.utils.JsonUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class MyCouponListFragment extends BaseFragment {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.ll)
    LinearLayout ll;
    private LoadService loadService;
    BaseQuickAdapter adapter;
    BaseQuickAdapter adapterImg;

    @Override
    protected void setListener() {
        // The reload callback does nothing, so the empty layer offers no retry. showSuccess shows
        // the list before any data arrives.
        loadService = LoadSir.getDefault().register(ll, new Callback.OnReloadListener() {
            @Override
            public void onReload(View v) {

            }
        });
        loadService.showSuccess();
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh resets to page 1. requestList also clears the adapter for page 1, so the
                // list stays empty until the reply comes.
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
                // Load-more is refused once page reaches last_page: on page 2 of 2 the user gets a
                // toast and no request is sent.
                if (page >= last_page){
                    toast("没有更多了...");
                    refreshLayout.finishLoadMore(0);
                    return;
                }
                // page is advanced before the request and stepped back in onFinish if the reply
                // was not applied.
                page++;
                requestList();
                refreshLayout.finishLoadMore(1000);

            }
        });

    }


    /**
     * last_page starts at 1, so load-more is refused before the first reply.
     */
    VipCouponListBean vipCouponListBean = new VipCouponListBean();
    List<VipCouponListBean.DataBeanX.DataBean> databeans = new ArrayList<>();
    int page = 1;
    int last_page = 1;
    String type = "1";

    @Override
    protected void initData() {
        // This value sets both the request filter and how each row is drawn. MyCouponListActivity
        // passes "1", "2" or "3".
        type = getArguments().getString("type");
        initAdapter();
    }


    private void initAdapter() {
        adapter = new BaseQuickAdapter<VipCouponListBean.DataBeanX.DataBean, BaseViewHolder>(R.layout.item_coupon) {
            @Override
            protected void convert(BaseViewHolder helper, VipCouponListBean.DataBeanX.DataBean item) {
                LinearLayout last = helper.itemView.findViewById(R.id.last);
                TextView code = helper.itemView.findViewById(R.id.code);
                TextView time = helper.itemView.findViewById(R.id.time);
                TextView type = helper.itemView.findViewById(R.id.type);
                code.setText("券码："+item.getNum());
                time.setText("有效期："+item.getEnd_date());
                // The local TextView named type hides the field, so the field is reached through
                // MyCouponListFragment.this. Type "1" rows get white text on R.mipmap.hulan and a
                // tap that copies the coupon number with AndroidUtils.copy. Types "2" and "3" get
                // grey text on R.mipmap.dihui, a status label and no click listener. Any other
                // value leaves the row as laid out.
                switch (MyCouponListFragment.this.type){
                    case "1":
                        last.setBackgroundResource(R.mipmap.hulan);
                        type.setText("复制\n券码");
                        type.setTextColor(Color.parseColor("#FFFFFF"));
                        type.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                AndroidUtils.copy(mContext,item.getNum());
                            }
                        });
                        break;
                    case "2":
                        type.setTextColor(Color.parseColor("#999999"));
                        last.setBackgroundResource(R.mipmap.dihui);
                        type.setText("已过期");
                        break;
                    case "3":
                        type.setTextColor(Color.parseColor("#999999"));
                        last.setBackgroundResource(R.mipmap.dihui);
                        type.setText("已使用");
                        break;
                }
            }
        };
        requestList();
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
    }

    private void requestList() {
        // Page 1 starts from an empty list before the reply, so a failed first request leaves the
        // list empty.
        if (page == 1) {
            adapter.setNewData(new ArrayList<VipCouponListBean.DataBeanX.DataBean>());
        }
        Map<String, String> params = new HashMap<>();
        // Asks for ten rows per page, filtered by the fragment's type.
        params.put("per_page", "10");
        params.put("page", "" + page);
        params.put("type", type);
        ApiUtils.myVipCoupon(params, new AbsPostJsonStringCb() {
            private boolean loaded;

            @Override
            public void onSuccess(String body, String data) {
                // Page 1 replaces the rows and later pages are appended. loaded tells onFinish
                // that the page was applied.
                vipCouponListBean = JsonUtils.parseByGson(body, VipCouponListBean.class);
                databeans = vipCouponListBean.getData().getData();
                if (page == 1) {
                    adapter.setNewData(databeans);
                } else {
                    adapter.addData(databeans);
                }
                loaded = true;
                try {
                    JSONObject pageInfoJson = new JSONObject(data);
                    JSONObject jsonObject1 = new JSONObject(body);
                    last_page = pageInfoJson.getInt("last_page");
                    // An empty first page shows EmptyDataCallback. Otherwise the list is shown
                    // only when code is 1, and any other code leaves the current layer in place.
                    if (page == 1 && adapter.getData().size() == 0) {
                        loadService.showCallback(EmptyDataCallback.class);
                    } else if (jsonObject1.getInt("code") == 1) {
                        loadService.showSuccess();
                    }
                } catch (Exception e) {
                    // A parse failure is only printed. last_page keeps its old value if data
                    // cannot be read.
                    e.printStackTrace();
                }

            }

            @Override
            public void onFinish() {
                // Only load-more requests are rolled back, so page stays at 1 after a failed first
                // page.
                if (!loaded && page > 1) {
                    page--;
                }
            }
        });

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fm_coupon_list;
    }

}
