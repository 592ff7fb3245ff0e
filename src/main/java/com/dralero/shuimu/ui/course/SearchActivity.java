/*
 * A course search screen that shows saved search history and server-recommended items as flowing
 * tag lists. It saves each non-empty query to history and opens either the course list for the
 * query or the details of a tapped recommendation. initData must run first: it injects second_id,
 * loads history, builds both adapters over historyList and searchRecoBeans, and starts the
 * recommendation request. Later clicks and the request callback only change those same lists and
 * notify the adapters.
 */
package com.dralero.shuimu.ui.course;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dralero.shuimu.R;
import com.dralero.shuimu.adapter.BaseQuickAdapter;
import com.dralero.shuimu.adapter.BaseViewHolder;
import com.dralero.shuimu.base.BaseActivity;
import com.dralero.shuimu.bean.SearchRecoBean;
import com.dralero.shuimu.network.AbsPostJsonStringCb;
import com.dralero.shuimu.network.ApiUtils;
import com.dralero.shuimu.ui.ARouterPath;
import com.dralero.shuimu.utils.AppUtil;
import com.dralero.shuimu.utils.SPUtils;
import com.dralero.shuimu.widget.FlowLayoutManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SearchActivity extends BaseActivity {

    /**
     * Opens this screen through ARouter with second_id as an int extra. That value is injected
     * later and passed to every CourseListActivity opened from here.
     */
    public static void start(int second_id) {
        ARouter.getInstance()
                .build(ARouterPath.getSearchActivity())
                .withInt("second_id",second_id)
                .navigation();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search;
    }
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.recycler_ls)
    RecyclerView recyclerLs;
    @BindView(R.id.recycler_rm)
    RecyclerView recyclerRm;

    /**
     * adapter shows history strings and adapter2 shows recommendations. Each stays bound to the
     * list it was built with, so those lists must be changed in place, not replaced.
     */
    BaseQuickAdapter adapter,adapter2;

    List<String> historyList;
    List<SearchRecoBean> searchRecoBeans;

    int second_id;


    @Override
    protected void setListener() {

    }

    @Override
    protected void initData() {
        // Fills second_id from the intent extra before any click listener below can read it.
        ARouter.getInstance().inject(this);
        // History is loaded from SPUtils storage. Afterwards it is kept in step by changing
        // storage and this list together.
        historyList = SPUtils.getInstance(mContext).getHistoryList();
        searchRecoBeans = new ArrayList<>();

        recyclerLs.setLayoutManager(new FlowLayoutManager());

        recyclerRm.setLayoutManager(new FlowLayoutManager());

        adapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_ls, historyList) {

            @Override
            protected void convert(BaseViewHolder holder, String o) {
                holder.setText(R.id.tv, o);
            }
        };
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                CourseListActivity.start(second_id,historyList.get(position));
            }
        });
        adapter2 = new BaseQuickAdapter<SearchRecoBean, BaseViewHolder>(R.layout.item_ls2, searchRecoBeans) {

            @Override
            protected void convert(BaseViewHolder holder, SearchRecoBean o) {
                holder.setText(R.id.tv, o.getTitle());
            }
        };
        adapter2.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                CourseDetailsActivity.start(searchRecoBeans.get(position).getCourse_id());
            }
        });

        recyclerLs.setAdapter(adapter);
        recyclerRm.setAdapter(adapter2);

        getData2();
    }

    @OnClick({R.id.tv_delete, R.id.tv_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_delete:
                // Clears storage and the in-memory list together, so the shown history matches
                // what is persisted.
                SPUtils.getInstance(mContext).cleanHistory();
                historyList.clear();
                adapter.notifyDataSetChanged();

                break;
            case R.id.tv_search:
                String search = etSearch.getText().toString();
                // Empty text is rejected with a toast. Otherwise the query is persisted, appended
                // to the visible history and used to open the course list for second_id.
                if (!TextUtils.isEmpty(search)) {
                    SPUtils.getInstance(mContext).save(search);
                    historyList.add(search);
                    adapter.notifyDataSetChanged();
                    CourseListActivity.start(second_id,search);
                }else {
                    toast("请输入内容");
                }
                break;
        }
    }

    /**
     * Requests recommendations with no parameters while a loading dialog is shown. onFinish hides
     * the dialog whether or not data arrived.
     */
    private void getData2() {
        HashMap<String, String> map = new HashMap<>();
        showLoadingDialog();
        ApiUtils.recoSearch(map, new AbsPostJsonStringCb() {
            @Override
            public void onSuccess(String body, String data) {
                if (!TextUtils.isEmpty(data)) {
                    List<SearchRecoBean> searchRecoBeans = AppUtil.parseJsonList(data
                            , SearchRecoBean.class);
                    // The parsed list shadows the field, so the field is reached through
                    // SearchActivity.this and refilled in place for adapter2. An empty response
                    // keeps the previous recommendations.
                    SearchActivity.this.searchRecoBeans.clear();
                    SearchActivity.this.searchRecoBeans.addAll(searchRecoBeans);
                    adapter2.notifyDataSetChanged();
                }
            }

            @Override
            public void onFinish() {
                hideLoadingDialog();
            }
        });
    }

    @OnClick(R.id.backWithText)
    public void onViewClicked() {
        finish();
    }

}
