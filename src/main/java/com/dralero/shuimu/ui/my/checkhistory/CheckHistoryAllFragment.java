/*
 * Shows the paged list of all check records, ten per page, with an optional search keyword, and
 * opens the detail screen for a tapped record. The refresh, load-more and search handlers share
 * page, last_page and searchS: each sets page and then calls requestList. requestList replaces the
 * adapter rows for page 1 and appends them for later pages. Each request remembers the page it
 * asked for, so a response for a page that is no longer current is dropped, and a failed load more
 * steps page back.
 */
package com.dralero.shuimu.ui.my.checkhistory;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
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

public class CheckHistoryAllFragment extends BaseFragment {
    @BindView(R.id.input_search)
    EditText inputSearch;
    @BindView(R.id.search)
    RoundTextView search;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.ll)
    LinearLayout ll;
    /**
     * Holds only the rows of the latest response page, not the whole list, which is why emptiness
     * is checked on the adapter's data.
     */
    List<MyCheckLog.DataBeanX.DataBean> databeans = new ArrayList<>();
    MyCheckLog myCheckLog = new MyCheckLog();
    /**
     * page is the last page requested. last_page starts at 1, so until a response raises it, load
     * more only shows a toast.
     */
    int page = 1, last_page = 1;

    @Override
    protected void initData() {
        initAdapter();
    }

    BaseQuickAdapter adapter;
    private LoadService loadService;
    /**
     * Sent as "search" when it is non-empty, and kept across refresh and load more.
     */
    String searchS = "";

    @Override
    protected void setListener() {
        loadService = LoadSir.getDefault().register(ll, new Callback.OnReloadListener() {
            @Override
            public void onReload(View v) {
            }
        });
        loadService.showSuccess();
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@androidx.annotation.NonNull RefreshLayout refreshLayout) {
                // Clears the rows before asking for page 1. Because page is now 1, a response
                // still in flight for an older page is dropped.
                databeans = new ArrayList<>();
                adapter.setNewData(databeans);
                page = 1;
                requestList();
                refreshLayout.finishRefresh(1000);
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@androidx.annotation.NonNull RefreshLayout refreshLayout) {
                // With last_page 3 and page 3, a pull only shows the toast and closes the
                // indicator at once.
                if (page >= last_page){
                    toast("没有更多了...");
                    refreshLayout.finishLoadMore(0);
                    return;
                }
                // The page is advanced before the request and is stepped back if the request
                // fails.
                page++;
                requestList();
                refreshLayout.finishLoadMore(1000);
            }
        });
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fm_check_history_all;
    }

    private void initAdapter() {
        adapter = new BaseQuickAdapter<MyCheckLog.DataBeanX.DataBean, BaseViewHolder>(R.layout.item_check_history_all) {

            @Override
            protected void convert(BaseViewHolder helper, MyCheckLog.DataBeanX.DataBean item) {
                TextView order_num = helper.itemView.findViewById(R.id.order_num);
                TextView type = helper.itemView.findViewById(R.id.type);
                LinearLayout type_ll = helper.itemView.findViewById(R.id.type_ll);
                TextView myName = helper.itemView.findViewById(R.id.name);
                TextView age = helper.itemView.findViewById(R.id.age);
                TextView check_time = helper.itemView.findViewById(R.id.check_time);
                TextView gender = helper.itemView.findViewById(R.id.gender);
                TextView account_type = helper.itemView.findViewById(R.id.account_type);
                TextView birthday = helper.itemView.findViewById(R.id.birthday);
                order_num.setText("报告单号：" + item.getReport_no());
                type.setText("" + item.getCheck_type());
                myName.setText("" + item.getUsername());
                age.setText("" + item.getAge());
                check_time.setText("" + item.getCreate_time());
                gender.setText("" + item.getGender());
                account_type.setText("" + item.getUser_type());
                birthday.setText("" + item.getBirthday());
                // The two literal type labels each pick their own background; every other value
                // gets the third.
                String type_s = item.getCheck_type();
                if (type_s.equals("注册")){
                    type_ll.setBackgroundResource(R.mipmap.zhuce);
                }else if (type_s.equals("检测")){
                    type_ll.setBackgroundResource(R.mipmap.jianc);
                }else {
                    type_ll.setBackgroundResource(R.mipmap.huiyuan);
                }
            }
        };
        requestList();
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // Opens the detail screen with the record's id as a string; an exception from the lookup
        // or the start is printed and the tap is ignored.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                try {
                    CheckDetailsActivity2.start("" + ((MyCheckLog.DataBeanX.DataBean) adapter.getData().get(position)).getId());
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });
    }

    private void requestList() {
        HashMap<String, String> map = new HashMap<>();
        map.put("per_page","10");
        map.put("page","" + page);
        // The callback captures reqPage and ok. ok is a one-element array because the anonymous
        // class can only capture effectively final locals, yet it must set a flag that onFinish
        // reads.
        final int reqPage = page;
        final boolean[] ok = {false};
        if (!searchS.isEmpty()){
            map.put("search","" + searchS);
        }
        ApiUtils.myAllCheckLog(map, new AbsPostJsonStringCb() {
            @Override
            public void onSuccess(String body, String data) {
                ok[0] = true;
                // If a refresh reset page to 1 while page 3 was in flight, the page 3 rows are not
                // appended. ok is already set, so onFinish does not step page back for that
                // response.
                if (reqPage != page) {
                    return;
                }
                myCheckLog = JsonUtils.parseByGson(body, MyCheckLog.class);
                databeans = myCheckLog.getData().getData();
                // Page 1 replaces the rows, so a new search or refresh shows only fresh results;
                // later pages append.
                if (page == 1) {
                    adapter.setNewData(databeans);
                } else {
                    adapter.addData(databeans);
                }
                try {
                    JSONObject json1 = new JSONObject(data);
                    JSONObject json = new JSONObject(body);
                    // last_page comes from data, not from the response body. If parsing fails,
                    // the old value stays and the load state is not updated.
                    last_page = json1.getInt("last_page");
                    // The content or empty view is chosen from every row in the adapter, so an
                    // empty later page still shows content.
                    if (json.getInt("code") == 1){
                        if (adapter.getData().size() > 0){
                            loadService.showSuccess();
                        }else {
                            loadService.showCallback(EmptyDataCallback.class);
                        }
                    }else {
                        loadService.showCallback(EmptyDataCallback.class);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFinish() {
                // Steps back only after a failed load more of the page that is still current. For
                // example, page 2 is advanced to 3 and the request fails, so page returns to 2 and
                // the next pull asks for 3 again. A failed page 1 request is left alone.
                if (!ok[0] && reqPage > 1 && page == reqPage) {
                    page--;
                }
            }
        });
    }

    @OnClick(R.id.search)
    public void onViewClicked() {
        // searchS is assigned before the empty check. Clearing the field and tapping search
        // therefore sends no request, but the next refresh or load more runs without a keyword.
        searchS = inputSearch.getText().toString().trim();
        if (searchS.isEmpty()){
            toast("搜索关键字！");
            return;
        }
        page = 1;
        requestList();
    }
}
