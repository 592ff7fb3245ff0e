/*
 * Shows course categories as swipeable tabs and lets the user filter every category by one course
 * type picked in a collapsible panel. When the fragment becomes visible with no pages, getData
 * fires two independent requests. One builds a CourseListFragment per category and attaches them
 * to the ViewPager and tab strip. The other fills the horizontal type list with a "全部" entry of id
 * 0 in front. Tapping a type row records nowIndex and nowId, submit pushes nowId into every page,
 * and changing tab by tap or swipe closes the soft keyboard.
 */
package com.dralero.shuimu.ui.course;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.dralero.shuimu.R;
import com.dralero.shuimu.adapter.FgVpAdapter;
import com.dralero.shuimu.base.BaseFragment;
import com.dralero.shuimu.bean.CateListBean;
import com.dralero.shuimu.bean.CourseTypeBean;
import com.dralero.shuimu.bean.FgTableBean;
import com.dralero.shuimu.network.AbsPostJsonStringCb;
import com.dralero.shuimu.network.ApiUtils;
import com.dralero.shuimu.utils.AppUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class Tab22Fragment extends BaseFragment {

    @BindView(R.id.ll_sx)
    LinearLayout llSx;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.cancel)
    TextView cancel;
    @BindView(R.id.submit)
    TextView submit;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.smarttablayout)
    SmartTabLayout smarttablayout;
    FgVpAdapter adapter;
    /**
     * One entry per category in response order, pairing its fragment with the tab title and index;
     * it is cleared before each refill so repeated responses do not duplicate tabs.
     */
    List<FgTableBean<CourseListFragment>> pages;
    int indexS1 = 0;
    int indexS = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.fm_tab22;
    }
    @Override
    protected void setListener() {

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
    }


    @Override
    protected void initData() {
        initTab();
    }

    /**
     * Called from initData; it creates the pages list that setUserVisibleHint checks, and these
     * listeners stay on the same pager and tab strip when the adapter is later replaced.
     */
    private void initTab() {
        //设置数据
        pages = new ArrayList<>();
        smarttablayout.setOnTabClickListener(new SmartTabLayout.OnTabClickListener() {
            @Override
            public void onTabClicked(int position) {
                //tab点击事件
                AppUtil.colseKeyboard(requireActivity(), viewpager);
            }
        });
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Also fires for swipes, which the tab click listener does not see.
                AppUtil.colseKeyboard(mContext, viewpager);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            // A null pager means the views are not bound yet, so nothing happens.
            if (viewpager == null) {

            } else {
                if (llSx != null) llSx.setVisibility(View.GONE);
                // Categories are fetched only while pages is empty, so returning to this tab keeps
                // the loaded pages instead of rebuilding them.
                if (pages.size()==0) getData();
            }

        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (llSx != null) llSx.setVisibility(View.GONE);
    }

    /**
     * Row selected in the type list, where 0 is the prepended "全部" entry; it survives reloads of
     * that list.
     */
    int nowIndex = 0;
    /**
     * Id of the row at nowIndex, 0 for "全部".
     */
    int nowId = 0;

    /**
     * Only the category request closes the loading dialog, so the dialog may hide before the type
     * list arrives.
     */
    private void getData() {
        showLoadingDialog();
        HashMap<String, String> map = new HashMap<>();
        ApiUtils.cateList(map, new AbsPostJsonStringCb() {
            @Override
            public void onSuccess(String body, String data) {
                if (!TextUtils.isEmpty(data)) {
                    List<CateListBean> objects = AppUtil.parseJsonList(data, CateListBean.class);
                    pages.clear();
                    for (int i = 0; i < objects.size(); i++) {
                        CourseListFragment fragment = CourseListFragment.newInstance(objects.get(i));
                        pages.add(new FgTableBean<CourseListFragment>(fragment, objects.get(i).getName(), i));
                    }
                    adapter = new FgVpAdapter<CourseListFragment>(getChildFragmentManager(), pages);
                    viewpager.setOffscreenPageLimit(1);
                    viewpager.setAdapter(adapter);
                    smarttablayout.setViewPager(viewpager);
                    // Posted so the jump waits until the pager has handled the new adapter, and
                    // made only when the pager's child count equals the number of pages.
                    viewpager.post(new Runnable() {
                        @Override
                        public void run() {
                            if (pages.size()==viewpager.getChildCount()) {
                                viewpager.setCurrentItem(indexS1);
                            }
                        }
                    });
                }
            }

            @Override
            public void onFinish() {
                hideLoadingDialog();
            }
        });
        //标签
        recycler.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        HashMap<String, String> params = new HashMap<>();
        ApiUtils.typeList(params, new AbsPostJsonStringCb() {
            @Override
            public void onSuccess(String body, String data) {
                if (!TextUtils.isEmpty(data)) {
                    List<CourseTypeBean> courseTypeBeans = AppUtil.parseJsonList(data, CourseTypeBean.class);
                    // The prepended entry shifts server rows by one: with three server types the
                    // list has four rows and nowIndex 1 is the first server type.
                    CourseTypeBean courseTypeBean = new CourseTypeBean();
                    courseTypeBean.setId(0);
                    courseTypeBean.setName("全部");
                    courseTypeBeans.add(0, courseTypeBean);
                    BaseQuickAdapter<CourseTypeBean, BaseViewHolder> baseQuickAdapter = new BaseQuickAdapter<CourseTypeBean, BaseViewHolder>(R.layout.item_tab23, courseTypeBeans) {
                        @Override
                        protected void convert(BaseViewHolder helper, CourseTypeBean item) {
                            // Selection is read from nowIndex at bind time, so a click must rebind
                            // the rows to move the highlight.
                            helper.itemView.setSelected(helper.getAdapterPosition() == nowIndex);
                            helper.setText(R.id.tv, item.getName());
                        }
                    };
                    recycler.setAdapter(baseQuickAdapter);
                    // A selection past the end of a shorter new list falls back to "全部": nowIndex
                    // 4 with 3 rows becomes 0, giving nowId 0.
                    if (nowIndex >= courseTypeBeans.size()) nowIndex = 0;
                    nowId = courseTypeBeans.get(nowIndex).getId();
                    baseQuickAdapter.setOnItemClickListener(new OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                            nowIndex = position;
                            nowId = courseTypeBeans.get(nowIndex).getId();
                            baseQuickAdapter.notifyDataSetChanged();
                        }
                    });
                }
            }

            @Override
            public void onFinish() {

            }
        });

    }

    @OnClick({R.id.iv_screen, R.id.cancel, R.id.submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_screen:
                llSx.setVisibility(llSx.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                break;
            case R.id.cancel:
                // Cancel only hides the panel; the tapped row stays in nowIndex and nowId, so a
                // later submit still applies it.
                llSx.setVisibility(View.GONE);
                break;
            case R.id.submit:
                //提交赛选
                for (int i = 0; i < pages.size(); i++) {
                    // Pages off screen get the id here too, but only the current page is reloaded
                    // below.
                    pages.get(i).getFragment().setType_id(nowId);
                }
                // Only the visible page reloads now, and only when pages has at least one page.
                if (!pages.isEmpty()) pages.get(viewpager.getCurrentItem()).getFragment().getData();
                llSx.setVisibility(View.GONE);
                break;
        }
    }

}
