/*
 * Fetches the collected posts from ApiUtils.myCollectArticle, sending the stored longitude and
 * latitude, and shows them as a paged list with pull-to-refresh and load-more. requestList empties
 * the rows for page 1, then replaces them with the response on page 1 or appends on later pages,
 * and updates last_page. Refresh resets page to 1, load-more raises it until last_page, and
 * onFinish steps it back when no rows arrived. Each row shows the author, a gender mark, text,
 * counts and a three-column image grid, and its delete icon calls homeArticleDetailCollect,
 * dropping the row when the code is 1.
 */
package com.dralero.shuimu.ui.my;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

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
import com.dralero.shuimu.base.BaseFragment;
import com.dralero.shuimu.bean.MyCollectPostBean;
import com.dralero.shuimu.callback.EmptyDataCallback;
import com.dralero.shuimu.network.AbsPostJsonStringCb;
import com.dralero.shuimu.network.ApiUtils;
import com.dralero.shuimu.ui.home.poster.PostDetailActivity;
import com.dralero.shuimu.utils.JsonUtils;
import com.dralero.shuimu.utils.sp.SpUtils;
import com.dralero.shuimu.widget.CircleImageView;
import com.dralero.shuimu.widget.RoundImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

public class MyCollectPostFragment extends BaseFragment {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.ll)
    LinearLayout ll;

    /**
     * Main list adapter built in initAdapter; requestList clears and fills it, so it must exist
     * before the first request.
     */
    BaseQuickAdapter adapter;
    /**
     * Reassigned on every row bind by initAdapterImg, so it holds only the grid adapter of the row
     * bound most recently.
     */
    BaseQuickAdapter adapterImg;
    MyCollectPostBean myCollectPostBean = new MyCollectPostBean();
    /**
     * Holds the rows of the last parsed page; refresh resets it to an empty list.
     */
    List<MyCollectPostBean.DataBeanX.DataBean> databeans = new ArrayList<>();
    /**
     * 1-based page sent as page: raised on load-more, reset on refresh, lowered when a load-more
     * returns no rows.
     */
    int page = 1;
    /**
     * Taken from the data section of each response; load-more stops when page reaches it.
     */
    int last_page = 1;

    private LoadService loadService;

    @Override
    protected int getLayoutId() {
        return R.layout.fm_collect_post;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void setListener() {
        // With an empty reload callback, tapping the empty view does nothing.
        loadService = LoadSir.getDefault().register(ll, new Callback.OnReloadListener() {
            @Override
            public void onReload(View v) {
            }
        });
        loadService.showSuccess();
        // No autoRefresh is started here; the first page comes from the requestList call in
        // initAdapter.
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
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
                // Once page reaches last_page, only the toast runs and finishLoadMore(0) closes
                // the footer at once; otherwise the footer closes after 1000 ms.
                if (page >= last_page) {
                    toast("没有更多了...");
                    refreshlayout.finishLoadMore(0);//全部加载完毕
                } else {
                    page++;
                    requestList();
                    refreshlayout.finishLoadMore(1000);
                }
            }
        });
    }

    @Override
    protected void initData() {
        initAdapter();
    }

    private void initAdapter() {
        adapter = new BaseQuickAdapter<MyCollectPostBean.DataBeanX.DataBean, BaseViewHolder>(R.layout.item_collect_post) {
            @Override
            protected void convert(BaseViewHolder helper, final MyCollectPostBean.DataBeanX.DataBean item) {
                CircleImageView head = helper.itemView.findViewById(R.id.head);
                TextView name = helper.itemView.findViewById(R.id.name);
                RoundTextView nv = helper.itemView.findViewById(R.id.nv);
                RoundTextView nan = helper.itemView.findViewById(R.id.nan);
                TextView distance = helper.itemView.findViewById(R.id.distance);
                TextView desc = helper.itemView.findViewById(R.id.desc);
                RecyclerView recyclerView = helper.itemView.findViewById(R.id.recyclerView);
                TextView collectNum = helper.itemView.findViewById(R.id.collect_num);
                TextView commentNumber = helper.itemView.findViewById(R.id.comment_num);
                ImageView del = helper.itemView.findViewById(R.id.del);

                Glide.with(mContext).load(item.getAvatar()).into(head);
                name.setText(item.getNickname());
                // Gender 1 shows nan, 2 shows nv, and any other value hides both with INVISIBLE,
                // so the row keeps the space they take.
                if (item.getGender() == 1) {
                    nv.setVisibility(View.GONE);
                    nan.setVisibility(View.VISIBLE);
                } else if (item.getGender() == 2) {
                    nv.setVisibility(View.VISIBLE);
                    nan.setVisibility(View.GONE);
                } else {
                    nv.setVisibility(View.INVISIBLE);
                    nan.setVisibility(View.INVISIBLE);
                }
                desc.setText(item.getContent_text());
                collectNum.setText(item.getStar_num() + "");
                commentNumber.setText(item.getComment_num() + "");
                // Each bind builds a new grid adapter for this row's image URLs; the item is
                // passed so that taps in the grid open this post.
                initAdapterImg(recyclerView, item.getContent_images(), item);

                del.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        HashMap<String, String> params = new HashMap<>();
                        // The post's article_id is sent as id; only code 1 in body removes the
                        // row, and a parse error leaves the list as it is.
                        params.put("id", item.getArticle_id() + "");
                        ApiUtils.homeArticleDetailCollect(params, new AbsPostJsonStringCb() {
                            @Override
                            public void onSuccess(String body, String data) {
                                try {
                                    JSONObject jsonObject = new JSONObject(body);
                                    int code = jsonObject.getInt("code");
                                    if (code == 1) {
                                        // The row is found by its item at response time, so it is
                                        // dropped whichever page it was loaded on.
                                        List list = adapter.getData();
                                        int pos = list.indexOf(item);
                                        if (pos >= 0) {
                                            // The data list changes before the removal is
                                            // announced.
                                            list.remove(pos);
                                            adapter.notifyItemRemoved(pos);
                                            // Removing the final row swaps the list for the empty
                                            // view.
                                            if(adapter.getData().size() == 0){
                                                loadService.showCallback(EmptyDataCallback.class);
                                            }
                                        }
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
                });
            }
        };
        // The first request goes out before the adapter is attached and the layout manager set;
        // rows appear once the RecyclerView has both.
        requestList();
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
    }

    private void requestList() {
        // Page 1 starts from an empty list, so old rows are gone while the request is in flight.
        if (page == 1) {
            adapter.setNewData(new ArrayList<MyCollectPostBean.DataBeanX.DataBean>());
        }
        HashMap<String, String> params = new HashMap<>();
        // type 1 and pagenum 10 go with the page index; lng and lat are the values stored in
        // SpUtils, turned into text.
        params.put("type", "1");
        params.put("pagenum", "10");
        params.put("page", page + "");
        params.put("lng", SpUtils.getLng() + "");
        params.put("lat", SpUtils.getLat() + "");
        ApiUtils.myCollectArticle(params, new AbsPostJsonStringCb() {
            // Set once this response's rows reach the adapter; onFinish reads it.
            private boolean loaded;

            @Override
            public void onSuccess(String body, String data) {
                myCollectPostBean = JsonUtils.parseByGson(body, MyCollectPostBean.class);
                // A null bean or a null data section skips the row update and leaves loaded false,
                // so onFinish steps back a load-more page.
                if (myCollectPostBean != null && myCollectPostBean.getData() != null) {
                    databeans = myCollectPostBean.getData().getData();
                    if (page == 1) {
                        adapter.setNewData(databeans);
                    } else {
                        adapter.addData(databeans);
                    }
                    loaded = true;
                }
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    JSONObject object = new JSONObject(body);
                    // last_page comes from data and code from body. If either parse
                    // throws, the rows above are already updated and the empty view is left
                    // unchanged.
                    last_page = jsonObject.getInt("last_page");
                    int code = object.getInt("code");
                    // On page 1, code 1 picks the list or the empty view by row count; any other
                    // code shows the empty view on every page.
                    if (code == 1) {
                        if (page == 1) {
                            if(adapter.getData().size() > 0){
                                loadService.showSuccess();
                            }else{
                                loadService.showCallback(EmptyDataCallback.class);
                            }
                        }
                    } else {
                        loadService.showCallback(EmptyDataCallback.class);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFinish() {
                // Example: load-more raised page from 1 to 2 and no rows were parsed, so page
                // drops back to 1 and the next pull requests 2 again.
                if (!loaded && page > 1) {
                    page--;
                }
            }
        });
    }

    /**
     * Builds the grid adapter for one post's image URLs and sends taps on the grid or on an image
     * to that post's details.
     */
    private void initAdapterImg(RecyclerView recyclerView, List<String> beans, final MyCollectPostBean.DataBeanX.DataBean bean) {
        adapterImg = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_tab12_post_list_img) {
            @Override
            protected void convert(BaseViewHolder helper, String item) {
                RoundImageView img = helper.itemView.findViewById(R.id.img);
                Glide.with(mContext).load(item).into(img);
            }
        };
        recyclerView.setAdapter(adapterImg);
        // Three columns, so e.g. 5 images lay out as a row of 3 and a row of 2.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        adapterImg.setNewData(beans);
        // Opens the post on ACTION_UP and returns false, so the RecyclerView still gets the event
        // for scrolling and item clicks.
        recyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (v.getId() != 0) {
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        PostDetailActivity.start(bean.getArticle_id() + "");
                    }
                }
                return false;
            }
        });
        adapterImg.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Every image opens the same post; position is not used.
                PostDetailActivity.start(bean.getArticle_id() + "");
            }
        });
    }
}
