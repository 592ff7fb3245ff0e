/*
 * Lists the user's play history ten rows per page and lets the user clear it. requestList posts
 * the current page to ApiUtils.myPLayRecord, and its callback replaces or appends adapter rows,
 * stores last_page from the paging JSON, switches the LoadSir state and rebuilds courseIdS from
 * every album id the adapter holds. Pull-to-refresh resets page to 1, load-more advances it until
 * last_page, and the clear button sends courseIdS to myPLayRecordClear and empties the list on
 * success. Tapping a row opens CourseDetailsActivity for that row's album.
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
import com.dralero.shuimu.bean.PlayLogBean;
import com.dralero.shuimu.callback.EmptyDataCallback;
import com.dralero.shuimu.network.AbsPostJsonStringCb;
import com.dralero.shuimu.network.ApiUtils;
import com.dralero.shuimu.ui.ARouterPath;
import com.dralero.shuimu.ui.course.CourseDetailsActivity;
import com.dralero.shuimu.utils.JsonUtils;
import com.dralero.shuimu.utils.ToastUtils;
import com.dralero.shuimu.widget.RoundImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

public class PlayLogActivity extends BaseActivity {


    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    /**
     * Shared by the refresh, load-more and clear paths; its data list, not databeans, is the full
     * set shown.
     */
    BaseQuickAdapter adapter;
    @BindView(R.id.ll)
    LinearLayout ll;
    private LoadService loadService;

    public static void start() {
        ARouter.getInstance().build(ARouterPath.getPlayLogActivity()).navigation();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_play_log;
    }

    /**
     * page is the 1-based page last requested; last_page comes from the server and starts at 1, so
     * load-more is refused until a response raises it.
     */
    int page = 1;
    int last_page = 1;
    PlayLogBean playLogBean = new PlayLogBean();
    /**
     * Holds only the most recent page's rows or a fresh empty list, not everything shown.
     */
    List<PlayLogBean.DataBeanX.DataBean> databeans = new ArrayList<>();
    /**
     * Comma-separated album ids of all loaded rows, sent by the clear button.
     */
    StringBuilder courseIdS = new StringBuilder();

    @Override
    protected void initData() {
        setBackVisible();
        setTitle("播放记录");
        initAdapter();
    }

    @Override
    protected void setListener() {
        // The reload callback is empty, so tapping the empty view does not retry.
        loadService = LoadSir.getDefault().register(ll, new Callback.OnReloadListener() {
            @Override
            public void onReload(View v) {

            }
        });
        loadService.showSuccess();
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                databeans = new ArrayList<>();
                adapter.setNewData(databeans);
                page = 1;
                requestList();

                // Ends the refresh animation after a fixed 1000 ms whether or not the request has
                // returned.
                refreshLayout.finishRefresh(1000);
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Example: with last_page 3 and page 3, no request is sent and a toast appears;
                // with page 2, page becomes 3 and that page is fetched.
                if (page >= last_page) {
                    ToastUtils.shortToast(mContext, "没有更多了...");
                    refreshLayout.finishLoadMore(0);
                } else {
                    page += 1;
                    requestList();
                    refreshLayout.finishLoadMore(1000);
                }
            }
        });
    }

    private void initAdapter() {
        adapter = new BaseQuickAdapter<PlayLogBean.DataBeanX.DataBean, BaseViewHolder>(R.layout.item_my_course) {
            @Override
            protected void convert(BaseViewHolder helper, PlayLogBean.DataBeanX.DataBean item) {
                RoundImageView cover = helper.itemView.findViewById(R.id.cover);
                RoundTextView see_num = helper.itemView.findViewById(R.id.see_num);
                TextView title = helper.itemView.findViewById(R.id.title);
                TextView time = helper.itemView.findViewById(R.id.time);

                Glide.with(mContext).load(item.getImage()).into(cover);
                // Appending "" makes the value a String before it reaches setText.
                see_num.setText(item.getSee_num() + "");
                title.setText(item.getTitle());
                time.setText(item.getAddtime());
            }
        };
        // Loads the first page, since page is still 1 here.
        requestList();
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                PlayLogBean.DataBeanX.DataBean item = (PlayLogBean.DataBeanX.DataBean) adapter.getData().get(position);
                CourseDetailsActivity.start(item.getAlbum_id());
            }
        });
    }

    private void requestList() {
        // Page 1 always starts from an empty list, so old rows never mix with a fresh first page.
        if (page == 1){
            adapter.setNewData(new ArrayList<PlayLogBean.DataBeanX.DataBean>());
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("per_page", "10");
        params.put("page", page + "");
        ApiUtils.myPLayRecord(params, new AbsPostJsonStringCb() {
            private boolean loaded;

            @Override
            public void onFinish() {
                // Rolls back a failed load-more so the next pull asks for the same page again,
                // e.g. page 2 failing drops page back to 1; page 1 is never lowered. loaded is set
                // only in onSuccess, so this relies on onSuccess running before onFinish when the
                // request succeeds.
                if (!loaded && page > 1) {
                    page--;
                }
            }

            @Override
            public void onSuccess(String body, String page) {
                playLogBean = JsonUtils.parseByGson(body, PlayLogBean.class);
                databeans = playLogBean.getData().getData();
                if (PlayLogActivity.this.page == 1) {
                    adapter.setNewData(databeans);
                } else {
                    adapter.addData(databeans);
                }
                loaded = true;
                try {
                    JSONObject object = new JSONObject(body);
                    JSONObject pageObj = new JSONObject(page);
                    // last_page is stored before the code check, so any code still updates the
                    // paging limit; a parse error here skips both the limit and the load state.
                    last_page = pageObj.getInt("last_page");
                    // Code 1 shows the list; any other code shows EmptyDataCallback over the
                    // container ll.
                    if (object.getInt("code") == 1) {
                        loadService.showSuccess();
                    } else {
                        loadService.showCallback(EmptyDataCallback.class);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }


                // rebuild the id list from everything the adapter currently holds
                courseIdS.setLength(0);
                List<PlayLogBean.DataBeanX.DataBean> data = adapter.getData();
                // Example: rows with album ids 5, 9 and 12 give "5,9,12"; no rows leave the
                // builder empty.
                for (int i = 0; i < data.size(); i++) {
                    PlayLogBean.DataBeanX.DataBean dataBean = data.get(i);
                    String album_id = dataBean.getAlbum_id()+"";
                    if (i == data.size() -1){
                        courseIdS.append(album_id);
                    }else {
                        courseIdS.append(album_id).append(",");
                    }
                }
            }
        });
    }


    @OnClick(R.id.clear)
    public void onViewClicked() {
        HashMap<String, String> params = new HashMap<>();
        // Sends only the ids of rows loaded so far, not those on pages not yet fetched.
        params.put("album_ids", courseIdS+"");
        ApiUtils.myPLayRecordClear(params, new AbsPostJsonStringCb() {
            @Override
            public void onFinish() {
            }

            @Override
            public void onSuccess(String body, String data) {
                try {
                    JSONObject object = new JSONObject(body);
                    // The server's msg is shown whatever the code; only code 1 clears the list and
                    // switches to the empty view.
                    toast(object.getString("msg"));
                    if (object.getInt("code") == 1){
                        databeans = new ArrayList<>();
                        adapter.setNewData(databeans);
                        loadService.showCallback(EmptyDataCallback.class);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
