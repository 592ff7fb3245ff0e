/*
 * Fetches the collected courses from ApiUtils.myCollectCourse and shows them as a paged list with
 * pull-to-refresh and load-more. requestList asks for the current page, ten rows at a time. Page 1
 * replaces the adapter's rows and later pages append, and each response updates last_page, which
 * is where load-more stops. A load-more that ends without rows steps page back in onFinish.
 * loadService, registered over ll, switches between the list and EmptyDataCallback from the
 * response code and row count, and each row's collect icon calls focusAlbum and removes that row.
 */
package com.dralero.shuimu.ui.my;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.jzvd.JZUtils;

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
import com.dralero.shuimu.bean.MyCollectCourseBean;
import com.dralero.shuimu.callback.EmptyDataCallback;
import com.dralero.shuimu.network.AbsPostJsonStringCb;
import com.dralero.shuimu.network.ApiUtils;
import com.dralero.shuimu.ui.course.CourseDetailsActivity;
import com.dralero.shuimu.utils.JsonUtils;
import com.dralero.shuimu.widget.RoundImageView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

public class MyCollectCourseFragment extends BaseFragment {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.ll)
    LinearLayout ll;

    /**
     * Set in setListener; the request and removal callbacks use it to switch between content and
     * the empty view.
     */
    private LoadService loadService;
    /**
     * Raw-typed adapter created in initAdapter; requestList and both refresh listeners write
     * through it, so it has to exist before they run.
     */
    BaseQuickAdapter adapter;
    MyCollectCourseBean myCollectCourseBean = new MyCollectCourseBean();
    /**
     * Refresh replaces it with an empty list; requestList works on its own local list and does not
     * write this field.
     */
    List<MyCollectCourseBean.DataBeanX.DataBean> databeans = new ArrayList<>();
    /**
     * 1-based page index sent to the server: raised by load-more, reset by refresh, lowered again
     * when a load-more brings no rows.
     */
    int page = 1;
    /**
     * Highest page reported by the latest response's data section; load-more stops once page
     * reaches it.
     */
    int last_page = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.fm_collect_course;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void setListener() {
        // The reload callback is empty, so tapping the empty view does nothing; the list layout is
        // shown first.
        loadService = LoadSir.getDefault().register(ll, new Callback.OnReloadListener() {
            @Override
            public void onReload(View v) {
            }
        });
        loadService.showSuccess();
        smartRefreshLayout.autoRefresh();
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Refresh clears the visible rows at once and restarts from page 1;
                // finishRefresh(1000) closes the header after a fixed delay, not when the response
                // arrives.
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
                // Example: with last_page 3, pulls on pages 1 and 2 request pages 2 and 3; at page
                // 3 only the toast shows and no request is sent.
                if (page >= last_page) {
                    toast("没有更多了...");
                    refreshlayout.finishLoadMore(0);//全部加载完毕
                } else {
                    // page is raised first so requestList sends the new number.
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
        adapter = new BaseQuickAdapter<MyCollectCourseBean.DataBeanX.DataBean, BaseViewHolder>(R.layout.item_collect_course) {
            @Override
            protected void convert(BaseViewHolder helper, final MyCollectCourseBean.DataBeanX.DataBean item) {
                RoundImageView img = helper.itemView.findViewById(R.id.img);
                TextView title = helper.itemView.findViewById(R.id.title);
                ImageView collect = helper.itemView.findViewById(R.id.collect);
                TextView time = helper.itemView.findViewById(R.id.time);

                Glide.with(mContext).load(item.getImage()).into(img);
                title.setText(item.getTitle() + "");

                // prepare() is synchronous, so it reads the item's file during every bind before
                // the duration is known. Only an IOException is caught, and on that path the time
                // text is cleared.
                MediaPlayer mediaPlayer = new MediaPlayer();
                try {
                    mediaPlayer.setDataSource(item.getFile());
                    mediaPlayer.prepare();
                    //获取歌曲时间
                    int duration = mediaPlayer.getDuration();
                    // getDuration gives milliseconds, which stringForTime turns into clock text.
                    String totalTime = JZUtils.stringForTime(duration);
                    time.setText(totalTime);
                } catch (IOException e) {
                    time.setText("");
                    e.printStackTrace();
                } finally {
                    // Released in finally so each bind frees its player whether or not prepare
                    // succeeded.
                    mediaPlayer.release();
                }

                collect.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        HashMap<String, String> params = new HashMap<>();
                        // The row is removed on any onSuccess call; neither body nor data is read
                        // here.
                        params.put("album_id", item.getAlbum_id() + "");
                        ApiUtils.focusAlbum(params, new AbsPostJsonStringCb() {
                            @Override
                            public void onSuccess(String body, String data) {
                                // The row is looked up by item when the response arrives, because
                                // other removals or a refresh can move or drop it in the meantime;
                                // -1 means it is already gone.
                                int position = adapter.getData().indexOf(item);
                                if (position < 0) {
                                    return;
                                }
                                adapter.getData().remove(position);
                                adapter.notifyItemRemoved(position);
                                // Removing the last row swaps the list for the empty view.
                                if (adapter.getData().size() == 0) {
                                    loadService.showCallback(EmptyDataCallback.class);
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
        // The first request goes out before the adapter is attached; rows written by its callback
        // show once the RecyclerView gets the adapter below.
        requestList();
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The cast is needed because the listener receives the raw adapter; the row's
                // album_id opens the course details.
                CourseDetailsActivity.start(((MyCollectCourseBean.DataBeanX.DataBean) adapter.getData().get(position)).getAlbum_id());
            }
        });
    }

    private void requestList() {
        HashMap<String, String> params = new HashMap<>();
        // Ten rows per page; page is the current 1-based index.
        params.put("per_page", "10");
        params.put("page", page + "");
        ApiUtils.myCollectCourse(params, new AbsPostJsonStringCb() {
            private boolean loaded;

            @Override
            public void onSuccess(String body, String data) {
                myCollectCourseBean = JsonUtils.parseObject(body, MyCollectCourseBean.class);
                // This local list shadows the field of the same name.
                List<MyCollectCourseBean.DataBeanX.DataBean> databeans = myCollectCourseBean.getData().getData();
                // Page 1 replaces every row so a refresh shows only fresh data; later pages
                // append, e.g. page 2 adds its 10 rows after page 1's 10 for 20 in all.
                if (page == 1) {
                    adapter.setNewData(databeans);
                } else {
                    adapter.addData(databeans);
                }
                loaded = true;
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    JSONObject object = new JSONObject(body);
                    // last_page comes from data and code from body. If either parse
                    // throws, the rows above are already updated and the empty view is left
                    // unchanged.
                    last_page = jsonObject.getInt("last_page");
                    int code = object.getInt("code");
                    // On page 1, code 1 picks the list or the empty view by row count. Any other
                    // code shows the empty view on every page, and code 1 on a later page leaves
                    // the view as it is.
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
                // Example: load-more moves page from 2 to 3; if the call ends before loaded is
                // set, page returns to 2, so the next pull asks for 3 again. Page 1 is never
                // lowered.
                if (!loaded && page > 1) {
                    page--;
                }
            }
        });
    }

}
