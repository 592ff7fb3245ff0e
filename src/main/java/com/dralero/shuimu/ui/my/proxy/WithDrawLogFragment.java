/*
 * Shows a list in a refreshable recycler view, where each row uses the item_with_draw layout but
 * binds no data, so every row is a blank layout. No data is fetched: requestList appends five
 * empty strings to the shared databeans list and hands that list to the adapter. initData builds
 * the adapter and fills it before attaching it. Pull-to-refresh calls requestList on the same
 * list, so the list grows by five each time. Load-more replaces the list first, so the list resets
 * to five rows.
 */
package com.dralero.shuimu.ui.my.proxy;

import android.os.Bundle;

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

public class WithDrawLogFragment extends BaseFragment {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;

    /**
     * Backing list handed to the adapter; refresh appends to it, and load-more replaces it before
     * filling.
     */
    List<String> databeans = new ArrayList<>();
    BaseQuickAdapter<String, BaseViewHolder> adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fm_log_withdraw;
    }

    @Override
    protected void setListener() {
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // finishRefresh(1000) closes the header after 1000 ms; the list update below runs
                // at once and does not wait for the header to close.
                refreshLayout.finishRefresh(1000);
                requestList();
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                refreshLayout.finishLoadMore(1000);
                // Starting from a new list means load-more leaves exactly five rows, for example
                // 15 rows become 5, rather than adding to the end.
                databeans = new ArrayList<>();
                requestList();
            }
        });
    }

    @Override
    protected void initData() {
        initAdapter();
    }
    private void initAdapter() {
        adapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_with_draw) {
            @Override
            protected void convert(BaseViewHolder helper, String item) {
            }
        };
        // requestList uses adapter, so this call must come after the assignment above; it fills
        // five rows before the adapter is attached to the view.
        requestList();
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));

    }

    /**
     * Each call adds five empty entries, so starting from 0 rows, two refreshes give 10 rows.
     */
    private void requestList() {
        for (int i = 0; i < 5; i++) {
            databeans.add("");
        }
        adapter.setNewData(databeans);
    }
}
