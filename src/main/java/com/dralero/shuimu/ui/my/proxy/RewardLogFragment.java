/*
 * Shows the reward-record tab as a pull-to-refresh list that holds placeholder rows: each
 * requestList call appends five empty strings to databeans and hands the list to the adapter.
 * Refresh swaps in a new list before requesting, while load-more keeps appending. The row binder
 * sets nothing, so each row shows the item layout unchanged.
 */
package com.dralero.shuimu.ui.my.proxy;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.dralero.shuimu.R;
import com.dralero.shuimu.adapter.BaseQuickAdapter;
import com.dralero.shuimu.adapter.BaseViewHolder;
import com.dralero.shuimu.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class RewardLogFragment extends BaseFragment {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;

    /**
     * Raw type; the rows are Strings, as declared in initAdapter.
     */
    BaseQuickAdapter adapter;
    /**
     * Shared by the first fill, refresh and load-more; it grows by five on each requestList call.
     */
    List<String> databeans = new ArrayList<>();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fm_log_reward;
    }

    @Override
    protected void setListener() {
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // finishRefresh(1000) ends the refresh animation after a 1000 ms delay, whenever
                // the data is set.
                refreshLayout.finishRefresh(1000);
                // Refresh starts a fresh list, so afterwards the adapter shows exactly 5 rows.
                // Load-more keeps the list, so each load adds 5: 5, 10, 15.
                databeans = new ArrayList<>();
                requestList();
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Like refresh, the load-more spinner stops after 1000 ms whatever requestList
                // does.
                refreshLayout.finishLoadMore(1000);
                requestList();
            }
        });
    }

    @Override
    protected void initData() {
        // Builds the adapter and fills the first five rows.
        initAdapter();
    }

    private void initAdapter() {
        adapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_reward_log) {
            @Override
            protected void convert(BaseViewHolder helper, String item) {

            }
        };
        // requestList calls the adapter, so it must run after the adapter is assigned; here it
        // runs before the adapter is attached to the RecyclerView.
        requestList();
        recyclerView.setAdapter(adapter);
        // A LinearLayoutManager lays rows out vertically by default.
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
    }

    private void requestList() {
        for (int i = 0; i < 5; i++) {
            databeans.add("");
        }
        // Hands the whole list over again after each append rather than adding only the new rows.
        adapter.setNewData(databeans);
    }
}
