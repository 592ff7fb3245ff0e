/*
 * A paged course list with pull-to-refresh and load-more; setListener sets up the list, the layout
 * listeners and the first request, and initData does nothing. Each request sends the current page
 * with 10 items per page. A refresh resets page to 1 and replaces the rows, a load-more advances
 * page and appends, and a failed load-more steps page back. Rows show a tag, cover, play count,
 * title, lesson info for course_type 1 and a struck-through original price. Tapping a row opens
 * course details, and the search bar opens SearchActivity.
 */
package com.dralero.shuimu.ui.course;

import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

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
import com.dralero.shuimu.bean.RecomListBean;
import com.dralero.shuimu.network.AbsPostJsonStringCb;
import com.dralero.shuimu.network.ApiUtils;
import com.dralero.shuimu.utils.AppUtil;
import com.dralero.shuimu.utils.ViewUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 课程
 */
public class Tab21Fragment extends BaseFragment {

    @Override
    protected int getLayoutId() {
        return R.layout.fm_tab21;
    }

    @BindView(R.id.et_search)
    TextView etSearch;
    @BindView(R.id.tv_search)
    TextView tvSearch;

    @BindView(R.id.recycler_content)
    RecyclerView recyclerContent;

    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    /**
     * The adapter is built on this list, so getData changes it in place and then notifies the
     * adapter.
     */
    List<RecomListBean.DataBean> datas;

    BaseQuickAdapter<RecomListBean.DataBean, BaseViewHolder> baseQuickAdapterContent;

    /**
     * The 1-based number of the page being requested. It is changed before getData is called and
     * read again in the callback.
     */
    private int page = 1;

    @Override
    protected void setListener() {
        recyclerContent.setLayoutManager(new LinearLayoutManager(getContext()));

        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                page++;
                getData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                getData();
            }
        });


        datas = new ArrayList<>();
        baseQuickAdapterContent = new BaseQuickAdapter<RecomListBean.DataBean, BaseViewHolder>(R.layout.item_course_list, datas) {
            @Override
            protected void convert(BaseViewHolder holder, RecomListBean.DataBean fcCourseBean) {

                //0普通 1热门 2免费 3仅限会员
                RoundTextView roundTextView = holder.itemView.findViewById(R.id.tv_is_hot2);
                // The tag is hidden only for "0"; the switch below sets its label for "1", "2" and
                // "3".
                if (fcCourseBean.getIs_hot().equals("0")) {
                    roundTextView.setVisibility(View.GONE);
                } else {
                    roundTextView.setVisibility(View.VISIBLE);
                }
                switch (fcCourseBean.getIs_hot()) {
                    case "0":

                        break;
                    case "1":
                        roundTextView.setText("热门");
                        break;
                    case "2":
                        roundTextView.setText("免费");
                        break;
                    case "3":
                        roundTextView.setText("会员");
                        break;
                }

                ViewUtils.loadImage(mContext, fcCourseBean.getImage(), (ImageView) holder.getView(R.id.riv));
                holder.setText(R.id.tv_title2, String.format("播放量%s", AppUtil.seeNum(fcCourseBean.getSee_num())));
                holder.setText(R.id.tv_title, fcCourseBean.getTitle());

                // For course_type 1 the lesson-count line is shown with total_num, and the third
                // line shows second_name with the lesson's sort number. Packaged courses (is_pack
                // "1") show the total and total original prices instead of the single-lesson ones.
                if (fcCourseBean.getCourse_type()==1){
                    holder.setText(R.id.tv_title1,String.format("共%s节",fcCourseBean.getTotal_num()));
                    holder.setText(R.id.tv_title3,String.format("%s 第%s节",fcCourseBean.getSecond_name(),fcCourseBean.getSort()));
                    holder.setGone(R.id.tv_title1,false);

                    if (fcCourseBean.getIs_pack().equals("1")){
                        holder.setText(R.id.tv_price, String.format(" ¥%s", fcCourseBean.getTotal_price()));
                        holder.setText(R.id.tv_y_price, String.format("¥%s", fcCourseBean.getTotal_old_price()));
                    }else {
                        holder.setText(R.id.tv_price, String.format("¥%s", fcCourseBean.getPrice()));
                        holder.setText(R.id.tv_y_price, String.format("¥%s", fcCourseBean.getOld_price()));
                    }
                }else {
                    holder.setGone(R.id.tv_title1,true);
                    holder.setText(R.id.tv_price, String.format("¥%s", fcCourseBean.getPrice()));
                    holder.setText(R.id.tv_y_price, String.format("¥%s", fcCourseBean.getOld_price()));
                }


                // The original price is drawn struck through. setFlags replaces all paint flags,
                // so anti-aliasing is set again in the same call.
                TextView tvYPrice = holder.getView(R.id.tv_y_price);
                tvYPrice.getPaint().setAntiAlias(true);//抗锯齿
                tvYPrice.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG | Paint.STRIKE_THRU_TEXT_FLAG); //中划线

                // Runs after all price text is set. For free_type "1" it overwrites tv_price with
                // the free label and hides the original price.
                if (fcCourseBean.getFree_type().equals("1")) {
                    tvYPrice.setVisibility(View.INVISIBLE);
                    holder.setText(R.id.tv_price, "免费");
                } else {
                    tvYPrice.setVisibility(View.VISIBLE);
                }
            }
        };

        recyclerContent.setAdapter(baseQuickAdapterContent);

        baseQuickAdapterContent.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                CourseDetailsActivity.start(datas.get(position).getId());
            }
        });

        getData();
    }

    @Override
    protected void initData() {

    }


    private void getData() {
        HashMap<String, String> map = new HashMap<>();
        map.put("page", "" + page);
        map.put("pagenum", "10");
        ApiUtils.recomList(map, new AbsPostJsonStringCb() {
            // Set for each request once onSuccess runs, so onFinish can tell a response that
            // arrived from a failed request.
            private boolean loaded;

            @Override
            public void onSuccess(String body, String result) {
                loaded = true;
                if (!TextUtils.isEmpty(result)) {
                    RecomListBean fcCourseListBean = AppUtil.parse(result, RecomListBean.class);
                    List<RecomListBean.DataBean> data = fcCourseListBean.getData();
                    // getTotal is compared with page as a page count. With a total of 3, loading
                    // page 3 disables load-more, and a refresh back to page 1 enables it again.
                    if (page >= fcCourseListBean.getTotal()) {
                        smartRefreshLayout.setEnableLoadMore(false);
                    } else {
                        smartRefreshLayout.setEnableLoadMore(true);
                    }
                    // Page 1 replaces the rows, so a refresh does not duplicate them; later pages
                    // append.
                    if (page == 1) {
                        datas.clear();
                    }
                    datas.addAll(data);
                    baseQuickAdapterContent.notifyDataSetChanged();
                }
            }
            @Override
            public void onFinish() {
                // If a load-more never reached onSuccess, page is rolled back so the next
                // load-more asks for the same page. For example, a failed page 3 leaves page at 2,
                // and page 1 is never decremented.
                if (!loaded && page > 1) {
                    page--;
                }
                // Both indicators are stopped because the same callback serves refresh and
                // load-more.
                smartRefreshLayout.finishRefresh();
                smartRefreshLayout.finishLoadMore();
            }
        });

    }


    @OnClick(R.id.ll_search)
    public void onViewClicked() {
        // -1 becomes SearchActivity's second_id, which that screen forwards to CourseListActivity.
        SearchActivity.start(-1);
    }
}
