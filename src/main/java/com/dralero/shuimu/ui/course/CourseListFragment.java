/*
 * Shows one course category: a list of its subcategories and a paged, pull-to-refresh list of
 * courses for the selected one. The category is passed as a serialized argument by newInstance and
 * read back in onAttach. initData builds the subcategory list, and setListener builds the course
 * list and makes the first request. nowIndex, page and type_id are shared state: getData builds
 * every request from them, and tapping a subcategory, refreshing or loading more changes them and
 * then calls getData. Tapping the search field opens a search for the selected subcategory.
 */
package com.dralero.shuimu.ui.course;

import android.content.Context;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.flyco.roundview.RoundTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.dralero.shuimu.R;
import com.dralero.shuimu.base.BaseFragment;
import com.dralero.shuimu.bean.CateListBean;
import com.dralero.shuimu.bean.RecomListBean;
import com.dralero.shuimu.network.AbsPostJsonStringCb;
import com.dralero.shuimu.network.ApiUtils;
import com.dralero.shuimu.utils.AppUtil;
import com.dralero.shuimu.utils.ViewUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CourseListFragment extends BaseFragment {


    @BindView(R.id.et_search)
    TextView etSearch;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.recycler_type)
    RecyclerView recyclerType;
    @BindView(R.id.recycler_content)
    RecyclerView recyclerContent;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    /**
     * Position of the selected subcategory in child; it drives both the highlighted row and the
     * second_id sent with each request.
     */
    int nowIndex = 0;
    /**
     * Bundle key under which newInstance stores the category and onAttach reads it back.
     */
    private static final String FRAGMENT_TYPE = "TYPE";
    CateListBean cateListBean;
    BaseQuickAdapter<RecomListBean.DataBean, BaseViewHolder> baseQuickAdapterContent;
    List<CateListBean.ChildBean> child;
    List<RecomListBean.DataBean> datas;
    /**
     * Next page to request, starting at 1; reset to 1 on a subcategory change or refresh,
     * incremented on load more, and stepped back in onFinish when that load brings nothing.
     */
    private int page = 1;
    /**
     * Sent as type_id with every request; stays 0 unless setType_id is called.
     */
    private int type_id = 0;

    public static CourseListFragment newInstance(CateListBean type) {
        CourseListFragment fragment = new CourseListFragment();
        Bundle args = new Bundle();
        args.putSerializable(FRAGMENT_TYPE, type);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        Bundle arguments = getArguments();
        // Requires the arguments from newInstance: without them cateListBean is null, and
        // initData's first call on it throws.
        cateListBean = getArguments() != null ? (CateListBean) arguments.getSerializable(FRAGMENT_TYPE) : null;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_course_list;
    }

    @Override
    protected void initData() {
        // Load more stays off until a response shows that more pages exist after the one just
        // loaded.
        smartRefreshLayout.setEnableLoadMore(false);

        child = cateListBean.getChild();

        recyclerType.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerContent.setLayoutManager(new LinearLayoutManager(getContext()));

        // A row is highlighted by comparing its adapter position with nowIndex, so moving the
        // highlight needs a full notifyDataSetChanged.
        BaseQuickAdapter baseQuickAdapterType = new BaseQuickAdapter<CateListBean.ChildBean, BaseViewHolder>(R.layout.item_tab21,
                child) {
            @Override
            protected void convert(BaseViewHolder holder, CateListBean.ChildBean bean) {
                holder.itemView.setSelected(holder.getAdapterPosition() == nowIndex);
                holder.setText(R.id.tv, bean.getName());

            }
        };
        recyclerType.setAdapter(baseQuickAdapterType);
        baseQuickAdapterType.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Tapping the row that is already selected sends no duplicate request; otherwise
                // the highlight moves and page 1 of the new subcategory is requested, which
                // replaces the old courses.
                if (nowIndex != position) {
                    nowIndex = position;
                    baseQuickAdapterType.notifyDataSetChanged();

                    page = 1;
                    getData();
                }
            }
        });

    }

    @Override
    protected void setListener() {
        // Refresh restarts at page 1, which onSuccess uses to replace the list; load more asks for
        // the next page, which onSuccess appends.
        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                page++;
                getData();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                getData();
            }
        });


        // datas backs the adapter, and getData's callback clears and refills this same instance,
        // so the list must not be reassigned after the adapter is built.
        datas = new ArrayList<>();
        baseQuickAdapterContent = new BaseQuickAdapter<RecomListBean.DataBean, BaseViewHolder>(R.layout.item_course_list, datas) {
            @Override
            protected void convert(BaseViewHolder holder, RecomListBean.DataBean bean) {
                RoundTextView viewById = holder.itemView.findViewById(R.id.tv_is_hot2);
                // is_hot "0" hides the tag; the switch below picks its text for "1", "2" and "3".
                if (bean.getIs_hot().equals("0")) {
                    viewById.setVisibility(View.GONE);
                } else {
                    viewById.setVisibility(View.VISIBLE);
                }
                switch (bean.getIs_hot()) {
                    case "1":
                        viewById.setText("热门");
                        break;
                    case "2":
                        viewById.setText("免费");
                        break;
                    case "3":
                        viewById.setText("会员");
                        break;

                }

                ViewUtils.loadImage(mContext, bean.getImage(), holder.getView(R.id.riv));
                holder.setText(R.id.tv_title2, String.format("播放量%s", AppUtil.seeNum(bean.getSee_num())));
                holder.setText(R.id.tv_title, bean.getTitle());
                // course_type 1 shows a lesson count, the current lesson, and either the package
                // totals (is_pack "1") or single prices; any other type shows the selected
                // subcategory's name in place of the count.
                if (bean.getCourse_type() == 1) {
                    holder.setText(R.id.tv_title1, String.format("共%s节", bean.getTotal_num()));
                    holder.setText(R.id.tv_title3, String.format("%s 第%s节", bean.getSecond_name(), bean.getSort()));
                    if (bean.getIs_pack().equals("1")) {
                        holder.setText(R.id.tv_price, String.format(" ¥%s", bean.getTotal_price()));
                        holder.setText(R.id.tv_y_price, String.format("¥%s", bean.getTotal_old_price()));
                    } else {
                        holder.setText(R.id.tv_price, String.format("¥%s", bean.getPrice()));
                        holder.setText(R.id.tv_y_price, String.format("¥%s", bean.getOld_price()));
                    }
                } else {
                    holder.setText(R.id.tv_title1, String.format("%s ", child.get(nowIndex).getName()));
                    holder.setText(R.id.tv_price, String.format("¥%s", bean.getPrice()));
                    holder.setText(R.id.tv_y_price, String.format("¥%s", bean.getOld_price()));
                }
                TextView tv_y_price = holder.getView(R.id.tv_y_price);
                tv_y_price.getPaint().setAntiAlias(true);
                // setFlags replaces the paint's existing flags, so anti-aliasing is passed again
                // together with the strike-through on the original price.
                tv_y_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);//添加中划线
                // free_type "1" hides the struck original price (INVISIBLE keeps its space) and
                // overwrites the price set above with the free label.
                if (bean.getFree_type().equals("1")) {
                    tv_y_price.setVisibility(View.INVISIBLE);
                    holder.setText(R.id.tv_price, String.format("免费"));
                } else {
                    tv_y_price.setVisibility(View.VISIBLE);
                }
            }
        };
        recyclerContent.setAdapter(baseQuickAdapterContent);
        baseQuickAdapterContent.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Reads the id from datas, the same list the adapter shows, so the position maps
                // straight to the tapped course.
                CourseDetailsActivity.start(datas.get(position).getId());
            }
        });


        getData();
    }

    /**
     * Only resets page and stores the id; nothing is fetched until the next getData call sends it.
     */
    public void setType_id(int type_id) {
        page = 1;
        this.type_id = type_id;
    }

    public void getData() {
        // When there is no subcategory at nowIndex (null or too-short list), the refresh spinner
        // is stopped and no request is sent.
        if (cateListBean.getChild() == null || cateListBean.getChild().size() <= nowIndex) {
            smartRefreshLayout.finishRefresh();
            return;
        }
        showLoadingDialog();

        HashMap<String, String> map = new HashMap<>();
        map.put("page", page + "");
        // Fixed page size of 10 items.
        map.put("pagenum", "10");
        map.put("type_id", type_id + "");
        map.put("second_id", cateListBean.getChild().get(nowIndex).getId() + "");

        ApiUtils.albumFromCate(map, new AbsPostJsonStringCb() {
            // Set only after a non-empty body has been parsed and shown; onFinish reads it to
            // decide whether to undo the page increment.
            private boolean loaded;

            @Override
            public void onSuccess(String code, String body) {
                if (!TextUtils.isEmpty(body)) {
                    RecomListBean albumFromCateBean = AppUtil.parse(body, RecomListBean.class);
                    List<RecomListBean.DataBean> data = albumFromCateBean.getData();

                    // Compares the page number with the reported total: with total 3, load more
                    // turns off once page 3 has loaded and stays on after page 2.
                    if (page >= albumFromCateBean.getTotal()) {
                        smartRefreshLayout.setEnableLoadMore(false);
                    } else {
                        smartRefreshLayout.setEnableLoadMore(true);
                    }
                    // Page 1 replaces the list (new subcategory or refresh); later pages append.
                    if (page == 1) {
                        datas.clear();
                    }
                    datas.addAll(data);

                    baseQuickAdapterContent.notifyDataSetChanged();
                    loaded = true;

                }
            }

            @Override
            public void onFinish() {
                // Rolls back a load more that applied no data, e.g. a failed request for page 3
                // sets page back to 2, so the next pull asks for page 3 again; page 1 is never
                // decremented.
                if (!loaded && page > 1) {
                    page--;
                }
                // Both finish calls run whichever gesture started the request, so neither spinner
                // is left running.
                smartRefreshLayout.finishRefresh();
                smartRefreshLayout.finishLoadMore();
                hideLoadingDialog();
            }
        });
    }

    @OnClick(R.id.et_search)
    public void onViewClicked() {
        // Same guard as getData: with no subcategory at nowIndex there is nothing to search.
        if (cateListBean.getChild() == null || cateListBean.getChild().size() <= nowIndex) {
            return;
        }
        SearchActivity.start(cateListBean.getChild().get(nowIndex).getId());
    }
}
