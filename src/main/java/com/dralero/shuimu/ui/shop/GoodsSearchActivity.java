/*
 * Lets the user type a keyword or tap a past one, and opens the result list for it. The intent's
 * type picks which of two stored histories initData loads and which the click handlers in
 * setListener write or clear. All three places branch the same way on type, so they must change
 * together. The adapter and the handlers share one in-memory history list.
 */
package com.dralero.shuimu.ui.shop;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dralero.shuimu.R;
import com.dralero.shuimu.adapter.BaseQuickAdapter;
import com.dralero.shuimu.adapter.BaseViewHolder;
import com.dralero.shuimu.base.BaseActivity;
import com.dralero.shuimu.ui.ARouterPath;
import com.dralero.shuimu.utils.SPUtils;
import com.dralero.shuimu.widget.FlowLayoutManager;

import java.util.List;

/**
 * Goods search with a saved search history. type 1 keeps its history through save2,
 * getGoodsHistoryList1 and cleanGoodsHistory (file search_goods1), type 2 through save3,
 * getGoodsHistoryList2 and cleanGoodsHistory2 (file search_goods2). A search opens
 * GoodsListActivity with the keyword.
 */
public class GoodsSearchActivity extends BaseActivity {

    /**
     * type selects the history store; any value other than 1 uses the second one.
     */
    public static void start(int type) {
        ARouter.getInstance()
                .build(ARouterPath.getGoodsSearchActivity())
                .withInt("type", type)
                .navigation();
    }

    EditText etSearch;
    RecyclerView recyclerLs;
    BaseQuickAdapter adapter;
    List<String> historyList;
    /**
     * Stays 1 when the intent carries no type.
     */
    int type = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_goods_search;
    }

    @Override
    protected void initData() {
        type = getIntent().getIntExtra("type", type);
        etSearch = findViewById(R.id.et_search);
        recyclerLs = findViewById(R.id.recycler_ls);
        // This same list instance backs the history adapter, so edits to it show after
        // notifyDataSetChanged.
        if (type == 1) {
            historyList = SPUtils.getInstance(mContext).getGoodsHistoryList1();
        } else {
            historyList = SPUtils.getInstance(mContext).getGoodsHistoryList2();
        }
        recyclerLs.setLayoutManager(new FlowLayoutManager());
        adapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_ls, historyList) {

            @Override
            protected void convert(BaseViewHolder holder, String o) {
                holder.setText(R.id.tv, o);
            }
        };
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A history tap searches again without adding the keyword to the history.
                GoodsListActivity.start(historyList.get(position));
            }
        });
        recyclerLs.setAdapter(adapter);
    }

    @Override
    protected void setListener() {
        findViewById(R.id.backWithText).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.tv_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stored history and the in-memory list are cleared together.
                if (type == 1) {
                    SPUtils.getInstance(mContext).cleanGoodsHistory();
                } else {
                    SPUtils.getInstance(mContext).cleanGoodsHistory2();
                }
                historyList.clear();
                // notifyDataSetChanged is needed because the list was changed directly, not
                // through the adapter.
                adapter.notifyDataSetChanged();
            }
        });
        findViewById(R.id.tv_search).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String search = etSearch.getText().toString();
                // An empty box only shows a prompt; nothing is stored or opened.
                if (!TextUtils.isEmpty(search)) {
                    if (type == 1) {
                        SPUtils.getInstance(mContext).save2(search);
                    } else {
                        SPUtils.getInstance(mContext).save3(search);
                    }
                    // Appended to the in-memory list as well as stored, so it shows at once; this
                    // list does not check for duplicates, so a repeated keyword shows again.
                    historyList.add(search);
                    adapter.notifyDataSetChanged();
                    // The text is passed as typed, spaces included.
                    GoodsListActivity.start(search);
                } else {
                    toast("请输入内容");
                }
            }
        });
    }
}
