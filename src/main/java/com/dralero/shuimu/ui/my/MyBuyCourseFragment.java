/*
 * Shows a paged list of the user's bought courses of one kind, chosen by the "type" argument, with
 * pull-to-refresh, load-more and an empty-data view. initData reads the type and builds the
 * adapter, which also sends the first request. requestList fetches ten items for the current page
 * and replaces the adapter data when page is 1, or appends otherwise. The refresh and load-more
 * listeners share page and last_page with the response handler, which updates last_page from each
 * reply and rolls page back when a later page fails to load. For type "1", each row also reads its
 * media duration in the background.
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
import com.dralero.shuimu.bean.MyBuyCourseBean;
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
import java.util.Map;

import org.json.JSONObject;

public class MyBuyCourseFragment extends BaseFragment {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    /**
     * Created in initAdapter, so it must exist before the refresh listener or a response handler
     * touches it.
     */
    BaseQuickAdapter adapter;
    @BindView(R.id.ll)
    LinearLayout ll;

    @Override
    protected int getLayoutId() {
        return R.layout.fm_log_reward;
    }

    /**
     * Wraps the ll container so it can switch between the list and the empty-data view.
     */
    private LoadService loadService;

    MyBuyCourseBean myBuyCourseBean = new MyBuyCourseBean();
    List<MyBuyCourseBean.DataBeanX.DataBean> databeans = new ArrayList<>();
    /**
     * The page sent with each request; last_page comes from the page info of each reply and caps
     * load-more.
     */
    int page = 1;
    int last_page = 1;
    int page2 = 1;
    int last_page2 = 1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void setListener() {
        // Reload does nothing, so leaving the empty view takes a pull-to-refresh.
        loadService = LoadSir.getDefault().register(ll, new Callback.OnReloadListener() {
            @Override
            public void onReload(View v) {
            }
        });
        loadService.showSuccess();
        smartRefreshLayout.autoRefresh();
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                //请求数据
                databeans = new ArrayList<>();
                // Clearing the adapter first removes the old rows even if the new request fails,
                // and resetting page to 1 makes the reply replace the list.
                adapter.setNewData(databeans);
                page = 1;
                requestList();
                // Closes the header after 1000 ms, whatever the outcome of the request.
                refreshLayout.finishRefresh(1000);
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                //加载更多
                if (page >= last_page) {
                    // Example: with last_page 3, pulls made on pages 1 and 2 request pages 2 and
                    // 3; once page is 3, the next pull only shows this notice and closes at once.
                    toast("没有更多了...");
                    refreshLayout.finishLoadMore(0);
                } else {
                    // Incremented before the request so that requestList sends the next page;
                    // onFinish steps it back if that page does not load.
                    page++;
                    requestList();
                    refreshLayout.finishLoadMore(1000);
                }
            }
        });
    }

    String type = "1";

    @Override
    protected void initData() {
        // Decides both the type sent to the server and whether rows show a duration.
        type = getArguments().getString("type");
        initAdapter();
    }

    private void initAdapter() {
        adapter = new BaseQuickAdapter<MyBuyCourseBean.DataBeanX.DataBean, BaseViewHolder>(R.layout.item_buy_course) {
            @Override
            protected void convert(BaseViewHolder helper, final MyBuyCourseBean.DataBeanX.DataBean item) {
                RoundImageView img = helper.itemView.findViewById(R.id.img);
                TextView title = helper.itemView.findViewById(R.id.title);
                ImageView collect = helper.itemView.findViewById(R.id.collect);
                TextView time = helper.itemView.findViewById(R.id.time);
                Glide.with(mContext).load(item.getImage()).into(img);
                // Appending an empty string turns a null title into the text "null" instead of
                // throwing.
                title.setText(item.getTitle() + "");
                // For type 1 the duration is read by preparing the item's file in the background.
                // The view stays empty until the duration arrives, or if it cannot be read.
                if (type.equals("1")) {
                    final TextView timeView = time;
                    timeView.setText("");
                    // The tag records which item the row currently shows, because a recycled row
                    // can be bound to another item before the file finishes preparing.
                    timeView.setTag(item);
                    final MediaPlayer mediaPlayer = new MediaPlayer();
                    try {
                        mediaPlayer.setDataSource(item.getFile());
                        mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                            @Override
                            public void onPrepared(MediaPlayer mp) {
                                int duration = mp.getDuration();
                                // Released straight after reading, because this player exists only
                                // to read the duration.
                                mp.release();
                                // Drops the result if the row has been reused for another item;
                                // the duration arrives in milliseconds and is formatted for
                                // display.
                                if (timeView.getTag() == item) {
                                    timeView.setText(JZUtils.stringForTime(duration));
                                }
                            }
                        });
                        mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                            @Override
                            public boolean onError(MediaPlayer mp, int what, int extra) {
                                mp.release();
                                // Returning true marks the error as handled, so no completion
                                // callback follows.
                                return true;
                            }
                        });
                        mediaPlayer.prepareAsync();
                    } catch (IOException e) {
                        // If the data source cannot be set, the player is released at once and the
                        // time stays blank.
                        mediaPlayer.release();
                        e.printStackTrace();
                    }
                    time.setVisibility(View.VISIBLE);


                } else {
                    time.setVisibility(View.GONE);
                }
            }
        };
        // The first request, sent while page is 1, so its reply replaces the adapter data.
        requestList();
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Items are taken from the adapter's current data, so the position matches the row
                // that was tapped.
                MyBuyCourseBean.DataBeanX.DataBean dataBean = (MyBuyCourseBean.DataBeanX.DataBean) adapter.getData().get(position);
                CourseDetailsActivity.start(dataBean.getAlbum_id());
            }
        });
    }

    /**
     * 请求数据
     */
    private void requestList() {
        Map<String, String> map = new HashMap<>();
        // Ten items per page; page is read at call time, so callers must set it before calling.
        map.put("per_page", "10");
        map.put("page", page+"");
        // Any type other than "1" is sent as "2".
        if (type.equals("1")) {
            map.put("type", "1");
        } else {
            map.put("type", "2");

        }
        ApiUtils.myBuyCourse(map, new AbsPostJsonStringCb() {
            // Set only by onSuccess, so onFinish can tell whether this request delivered data.
            private boolean loaded;

            @Override
            public void onFinish() {
                // If onFinish runs before onSuccess has set loaded and the request was for a page
                // past 1, page goes back one, so the next load-more asks for the same page again;
                // for example, a failed request for page 3 leaves page at 2.
                if (!loaded && page > 1) {
                    page--;
                }
            }

            @Override
            public void onSuccess(String body, String pageInfo) {
                myBuyCourseBean = JsonUtils.parseObject(body, MyBuyCourseBean.class);
                List<MyBuyCourseBean.DataBeanX.DataBean> data = myBuyCourseBean.getData().getData();
                // Page 1 replaces the list, and any later page appends to it.
                if (page == 1) {
                    adapter.setNewData(data);
                } else {
                    adapter.addData(data);
                }
                loaded = true;
                try {
                    JSONObject json = new JSONObject(pageInfo);
                    JSONObject jsonObject = new JSONObject(body);
                    // last_page is read from the page info, not from the body; if the key is
                    // missing, the catch shows the empty view even though rows were added.
                    last_page = json.getInt("last_page");
                    // The list counts as loaded only when the reply code is 1 and the adapter
                    // holds at least one row after this reply, so an empty first page shows the
                    // empty-data view.
                    if (1 == jsonObject.getInt("code") && adapter.getData().size() > 0) {
                        loadService.showSuccess();
                    } else {
                        loadService.showCallback(EmptyDataCallback.class);
                    }
                } catch (Exception e) {
                    loadService.showCallback(EmptyDataCallback.class);
                    e.printStackTrace();
                }
            }
        });
    }
}
