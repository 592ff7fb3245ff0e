/*
 * Shows the user's own check reports as a paged list with pull-to-refresh, load-more and a keyword
 * search. initData builds the adapter and issues the first request. Refresh, load-more and search
 * each reset or advance the shared page counter and then call requestList. requestList posts the
 * page, a page size of 10 and an optional search term, then replaces or appends rows from the
 * reply. listGen tags every page-1 request so replies belonging to an earlier list are dropped,
 * and last_page from each reply limits load-more.
 */
package com.dralero.shuimu.ui.my.checkhistory;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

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
import com.dralero.shuimu.bean.MyCheckLog;
import com.dralero.shuimu.callback.EmptyDataCallback;
import com.dralero.shuimu.network.AbsPostJsonStringCb;
import com.dralero.shuimu.network.ApiUtils;
import com.dralero.shuimu.ui.check.CheckDetailsActivity2;
import com.dralero.shuimu.utils.JsonUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

public class CheckHistoryMyFragment extends BaseFragment {

    BaseQuickAdapter adapter;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.ll)
    LinearLayout ll;
    private LoadService loadService;
    @BindView(R.id.input_search)
    EditText inputSearch;
    @BindView(R.id.search)
    RoundTextView search;
    MyCheckLog myCheckLog = new MyCheckLog();
    List<MyCheckLog.DataBeanX.DataBean> databeans = new ArrayList<>();
    /**
     * Next page to request; it is advanced before a load-more request and rolled back in onFinish
     * if that page fails to load.
     */
    int page=1;
    /**
     * Starts at 1, so load-more refuses to run until a reply reports more pages.
     */
    int last_page=1;
    /**
     * Incremented by every page-1 request; a reply carrying an older value is ignored.
     */
    int listGen=0;
    /**
     * Empty means no search parameter is sent; only onViewClicked changes it.
     */
    String searchS = "";
    @Override
    protected int getLayoutId() {
        return R.layout.fm_check_history_my;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected void setListener() {
        // The reload listener does nothing, and showSuccess makes the list visible from the start.
        loadService = LoadSir.getDefault().register(ll, new Callback.OnReloadListener() {
            @Override
            public void onReload(View v) {
            }
        });
        loadService.showSuccess();
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Rows are cleared at once and page returns to 1, which bumps listGen so pending
                // replies are discarded. searchS is kept, so a refresh repeats the last search.
                databeans = new ArrayList<>();
                adapter.setNewData(databeans);
                page=1;
                requestList();
                // The indicator closes after a fixed 1000 ms delay rather than when the reply
                // arrives.
                refreshLayout.finishRefresh(1000);
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // For example, with page 3 and last_page 3 it shows a toast and ends loading
                // without a request.
                if(page>=last_page){
                    toast("没有更多了...");
                    refreshLayout.finishLoadMore(0);
                    return;
                }
                page++;
                requestList();
                refreshLayout.finishLoadMore(1000);
            }
        });
    }

    @Override
    protected void initData() {
        initAdapter();
    }

    private void initAdapter() {
        // Each row's texts are filled by concatenating with an empty string, so a null field shows
        // as "null". The type label is filled but then made INVISIBLE, so it keeps its space.
        adapter=new BaseQuickAdapter<MyCheckLog.DataBeanX.DataBean,BaseViewHolder>(R.layout.item_check_history_all) {
            @Override
            protected void convert(BaseViewHolder helper, MyCheckLog.DataBeanX.DataBean item) {
                TextView orderNum = helper.itemView.findViewById(R.id.order_num);
                TextView type = helper.itemView.findViewById(R.id.type);
                LinearLayout typeLL = helper.itemView.findViewById(R.id.type_ll);
                TextView name = helper.itemView.findViewById(R.id.name);
                TextView age = helper.itemView.findViewById(R.id.age);
                TextView checkTime = helper.itemView.findViewById(R.id.check_time);
                TextView gender = helper.itemView.findViewById(R.id.gender);
                TextView account_type = helper.itemView.findViewById(R.id.account_type);
                TextView birthday = helper.itemView.findViewById(R.id.birthday);

                orderNum.setText("报告单号："+item.getReport_no());
                type.setText(""+item.getCheck_type());
                name.setText(""+item.getUsername());
                age.setText(""+item.getAge());
                checkTime.setText(""+item.getCreate_time());
                gender.setText(""+item.getGender());
                account_type.setText(""+item.getUser_type());
                birthday.setText(""+item.getBirthday());
                item.getCheck_type();
                type.setVisibility(View.INVISIBLE);

            }
        };
        // The first request is issued before the adapter is attached to the RecyclerView.
        requestList();
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                try {
                    // The id is read from the adapter's current data at the clicked position. Any
                    // exception, such as a stale position, is printed and the click is ignored.
                    String id = ""+((MyCheckLog.DataBeanX.DataBean) adapter.getData().get(position)).getId();
                    CheckDetailsActivity2.start(id);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

    }
    //我的检测报告所有
    private void requestList(){
        // Example: during load-more of page 3 with listGen 1, a refresh makes listGen 2, so the
        // page-3 reply, which captured gen 1, returns early.
        if(page==1){
            listGen++;
        }
        final int gen = listGen;
        final int requestPage = page;
        // A one-element array lets the callback record whether onSuccess applied rows, which
        // onFinish then reads.
        final boolean[] loaded = {false};
        HashMap map = new HashMap();
        map.put("per_page","10");
        map.put("page",""+page);
        if(!searchS.isEmpty()){
            map.put("search",""+searchS);
        }
        ApiUtils.myMyCheckLog(map, new AbsPostJsonStringCb() {
            @Override
            public void onSuccess(String body, String json) {
                if(gen!=listGen){
                    return;
                }
                myCheckLog = JsonUtils.parseByGson(body,MyCheckLog.class);
                databeans = myCheckLog.getData().getData();
                // A page-1 reply replaces all rows; any later page is appended.
                if(requestPage==1){
                    adapter.setNewData(databeans);
                }else{
                    adapter.addData(databeans);
                }
                loaded[0] = true;

                try {
                    // last_page is read from json and the status code from body. If parsing fails,
                    // last_page and the load state stay as they were even though rows were already
                    // applied.
                    JSONObject data = new JSONObject(json);
                    JSONObject url1 = new JSONObject(body);
                    last_page = data.getInt("last_page");
                    // The empty view appears when the code isn't 1 or no rows remain in the
                    // adapter.
                    if(url1.getInt("code")==1&&adapter.getData().size()>0){
                        loadService.showSuccess();

                    }else{
                        loadService.showCallback(EmptyDataCallback.class);

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFinish() {
                // Rollback happens only for a current load-more reply that applied nothing while
                // page hasn't moved since. Example: page goes from 2 to 3, the request fails, and
                // page returns to 2 so the next load-more retries page 3.
                if(!loaded[0]&&gen==listGen&&requestPage>1&&page==requestPage){
                    page--;
                }
            }
        });

    }


    @OnClick(R.id.search)
    public void onViewClicked() {
        // The trimmed text is stored before the empty check. Blank input therefore clears the
        // stored term without reloading, and the next refresh loads unfiltered.
        searchS= inputSearch.getText().toString().trim();
        if(searchS.isEmpty()){
            toast("搜索关键字！");
            return;
        }
        // Restarting at page 1 bumps listGen. Old rows stay visible until the reply replaces them,
        // unlike refresh, which clears them first.
        page=1;
        requestList();
    }
}
