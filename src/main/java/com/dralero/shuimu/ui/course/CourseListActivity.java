/*
 * Shows a paged course list, either for one category or, when second_id is -1, from the
 * recommendation list, with pull-to-refresh and load-more. start launches the screen through
 * ARouter with the id and title, and initData injects them back into the fields. setListener wires
 * the refresh layout and the adapter and then issues the first request. Both request methods share
 * the page counter and the datas list, which is also the adapter's backing list. Each response
 * updates the list, the load-more switch and the empty-state view.
 */
package com.dralero.shuimu.ui.course;

import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.flyco.roundview.RoundTextView;
import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.dralero.shuimu.R;
import com.dralero.shuimu.base.BaseActivity;
import com.dralero.shuimu.bean.RecomListBean;
import com.dralero.shuimu.callback.EmptyDataCallback;
import com.dralero.shuimu.network.AbsPostJsonStringCb;
import com.dralero.shuimu.network.ApiUtils;
import com.dralero.shuimu.ui.ARouterPath;
import com.dralero.shuimu.utils.AppUtil;
import com.dralero.shuimu.utils.ViewUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CourseListActivity extends BaseActivity {
    @BindView(R.id.recycler_content)
    RecyclerView recyclerContent;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    /**
     * The same list instance is handed to the adapter, so clearing or adding here followed by
     * notifyDataSetChanged is how the rows change; assigning a new list would not reach the
     * adapter.
     */
    List<RecomListBean.DataBean> datas;
    BaseQuickAdapter<RecomListBean.DataBean, BaseViewHolder> baseQuickAdapterContent;
    /**
     * One-based page number shared by both endpoints; page 1 means the result replaces the list
     * rather than extending it.
     */
    private int page = 1;
    /**
     * A value of -1 selects getData2 (recommendations) over getData (category albums); without the
     * extra the field stays at its default of 0.
     */
    @Autowired
    int second_id;
    @Autowired
    String title;
    @BindView(R.id.ll)
    LinearLayout ll;
    private LoadService loadService;

    /**
     * The keys used here must match the ones read in the injector, which are second_id and title.
     */
    public static void start(int id, String cateTitle) {
        ARouter.getInstance().build(ARouterPath.getCourseListActivity())
                .withInt("second_id", id)
                .withString("title", cateTitle)
                .navigation();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_course_list;
    }

    @Override
    protected void initData() {
        // Copies second_id and title from the launching intent into the fields that the request
        // methods read.
        ARouter.getInstance().inject(this);
        setBackVisible();
        setTitle("搜索");
    }

    @Override
    protected void setListener() {
        // Wraps the layout ll so it can be swapped for an empty-state view. The reload callback is
        // empty, so tapping that view fires no request.
        loadService = LoadSir.getDefault().register(ll, new Callback.OnReloadListener() {
            @Override
            public void onReload(View v) {

            }
        });
        loadService.showSuccess();
        recyclerContent.setLayoutManager(new LinearLayoutManager(mContext));
        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The counter is advanced before the request. If no data arrives, onFinish rolls
                // it back: a failed request for page 3 returns page to 2, and the next load-more
                // asks for 3 again.
                page++;
                if (second_id == -1) {
                    getData2();
                } else {
                    getData();
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting to 1 makes onSuccess clear the list before adding, so a refresh
                // replaces the rows instead of appending.
                page = 1;
                if (second_id == -1) {
                    getData2();
                } else {
                    getData();
                }
            }
        });
        datas = new ArrayList<>();
        baseQuickAdapterContent = new BaseQuickAdapter<RecomListBean.DataBean, BaseViewHolder>(R.layout.item_course_list, datas) {
            @Override
            protected void convert(BaseViewHolder helper, RecomListBean.DataBean item) {
                RoundTextView tvTitle2 = helper.itemView.findViewById(R.id.tv_is_hot2);
                // is_hot "0" hides the badge. The switch below sets its label for "1", "2" and
                // "3", and is_hot must not be null because equals is called on it.
                if (item.getIs_hot().equals("0")) {
                    tvTitle2.setVisibility(View.GONE);
                } else {
                    tvTitle2.setVisibility(View.VISIBLE);
                }
                switch (item.getIs_hot()) {
                    case "1":
                        tvTitle2.setText("热门");
                        break;
                    case "2":
                        tvTitle2.setText("免费");
                        break;
                    case "3":
                        tvTitle2.setText("会员");
                        break;
                }
                ViewUtils.loadImage(CourseListActivity.this.mContext, item.getImage(), (ImageView) helper.getView(R.id.riv));
                helper.setText(R.id.tv_title2, String.format("播放量%s", AppUtil.seeNum(item.getSee_num())));
                helper.setText(R.id.tv_title, item.getTitle());
                // Course type 1 shows the lesson count and the series and lesson line. For those,
                // an is_pack of "1" shows the package totals instead of the single price.
                if (item.getCourse_type() == 1) {
                    helper.setText(R.id.tv_title1, String.format("共%s节", item.getTotal_num()));
                    helper.setText(R.id.tv_title3, String.format("%s 第%s节", item.getSecond_name(), item.getSort()));
                    helper.setGone(R.id.tv_title1, false);
                    if (item.getIs_pack().equals("1")) {
                        helper.setText(R.id.tv_price, String.format(" ¥%s", item.getTotal_price()));
                        helper.setText(R.id.tv_y_price, String.format("¥%s", item.getTotal_old_price()));
                    } else {
                        helper.setText(R.id.tv_price, String.format("¥%s", item.getPrice()));
                        helper.setText(R.id.tv_y_price, String.format("¥%s", item.getOld_price()));
                    }
                } else {
                    // For every other course type the lesson count is hidden and the single price
                    // is shown.
                    helper.setGone(R.id.tv_title1, true);
                    helper.setText(R.id.tv_price, String.format("¥%s", item.getPrice()));
                    helper.setText(R.id.tv_y_price, String.format("¥%s", item.getOld_price()));
                }
                TextView textView = helper.getView(R.id.tv_y_price);
                textView.getPaint().setAntiAlias(true);
                // setFlags replaces all paint flags, so the original price is drawn struck through
                // and anti-aliased and nothing else is kept.
                textView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                // A free course hides the original price with INVISIBLE, so the row keeps its
                // layout space, and the price text is replaced with the free label.
                if (item.getFree_type().equals("1")) {
                    textView.setVisibility(View.INVISIBLE);
                    helper.setText(R.id.tv_price, "免费");
                } else {
                    textView.setVisibility(View.VISIBLE);
                }
            }
        };
        recyclerContent.setAdapter(baseQuickAdapterContent);
        baseQuickAdapterContent.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // position indexes datas directly, which holds because datas is the adapter's own
                // list.
                CourseDetailsActivity.start(datas.get(position).getId());
            }
        });
        if (second_id == -1) {
            getData2();
        } else {
            getData();
        }
    }

    /**
     * Posts page, a fixed page size of 10, the title and second_id to the category album endpoint,
     * with the loading dialog shown until onFinish.
     */
    public void getData() {
        showLoadingDialog();
        HashMap<String, String> map = new HashMap<>();
        map.put("page", "" + page);
        map.put("pagenum", "10");
        map.put("title", title);
        map.put("second_id", "" + second_id);
        ApiUtils.albumFromCate(map, new AbsPostJsonStringCb() {
            // Per-request flag, set only when a non-empty payload arrives, that onFinish uses to
            // decide whether to undo the page increment.
            private boolean loaded;

            @Override
            public void onSuccess(String body, String data) {
                if (!TextUtils.isEmpty(data)) {
                    loaded = true;
                    RecomListBean bean = AppUtil.parse(data, RecomListBean.class);
                    List<RecomListBean.DataBean> dat1as = bean.getData();
                    // total is compared with the page number, so it acts as the last page: with
                    // total 3, loading page 3 turns load-more off.
                    if (page >= bean.getTotal()) {
                        smartRefreshLayout.setEnableLoadMore(false);
                    } else {
                        smartRefreshLayout.setEnableLoadMore(true);
                    }
                    // Only the first page clears old rows; later pages are appended after them.
                    if (page == 1) {
                        datas.clear();
                    }
                    datas.addAll(dat1as);
                    baseQuickAdapterContent.notifyDataSetChanged();
                }
            }

            @Override
            public void onFinish() {
                smartRefreshLayout.finishRefresh();
                smartRefreshLayout.finishLoadMore();
                hideLoadingDialog();
                // Runs after success and failure alike, so the empty-state view appears only when
                // the adapter holds no rows at all, not when just one page failed.
                if (baseQuickAdapterContent.getData().size() > 0) {
                    loadService.showSuccess();
                } else {
                    loadService.showCallback(EmptyDataCallback.class);
                }
                if (!loaded && page > 1) {
                    page--;
                }
            }
        });
    }

    /**
     * Does the same as getData against the recommendation endpoint and sends no second_id. Paging,
     * list updates and rollback behave the same way.
     */
    private void getData2() {
        HashMap<String, String> map = new HashMap<>();
        map.put("page", "" + page);
        map.put("pagenum", "10");
        map.put("title", title);
        showLoadingDialog();
        ApiUtils.recomList(map, new AbsPostJsonStringCb() {
            private boolean loaded;

            @Override
            public void onSuccess(String body, String data) {
                if (!TextUtils.isEmpty(data)) {
                    loaded = true;
                    RecomListBean bean = AppUtil.parse(data, RecomListBean.class);
                    List<RecomListBean.DataBean> dat1as = bean.getData();
                    // Like getData, this disables load-more once the page reaches total.
                    if (page >= bean.getTotal()) {
                        smartRefreshLayout.setEnableLoadMore(false);
                    } else {
                        smartRefreshLayout.setEnableLoadMore(true);
                    }
                    if (page == 1) {
                        datas.clear();
                    }
                    datas.addAll(dat1as);
                    baseQuickAdapterContent.notifyDataSetChanged();
                }
            }

            @Override
            public void onFinish() {
                smartRefreshLayout.finishRefresh();
                smartRefreshLayout.finishLoadMore();
                hideLoadingDialog();
                if (baseQuickAdapterContent.getData().size() > 0) {
                    loadService.showSuccess();
                } else {
                    loadService.showCallback(EmptyDataCallback.class);
                }
                // Rolls back a failed load-more the same way getData does, and never goes below
                // page 1.
                if (!loaded && page > 1) {
                    page--;
                }
            }
        });
    }
}
