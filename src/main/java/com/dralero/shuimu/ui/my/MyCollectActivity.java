/*
 * Hosts the user's collections as two swipeable tabs, courses and posts, with a tab strip above
 * the pager. initData sets the title and then builds the pages, the pager adapter and the tab
 * strip in that order. Changing tab, by tap or by swipe, closes the soft keyboard.
 */
package com.dralero.shuimu.ui.my;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItem;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;
import com.dralero.shuimu.R;
import com.dralero.shuimu.base.BaseActivity;
import com.dralero.shuimu.ui.ARouterPath;
import com.dralero.shuimu.utils.AppUtil;

public class MyCollectActivity extends BaseActivity {

    @BindView(R.id.smarttablayout)
    SmartTabLayout smarttablayout;
    @BindView(R.id.viewpager)
    ViewPager viewpager;

    private FragmentPagerItems pages;
    /**
     * These instances are used only to name the fragment classes handed to the pager items.
     */
    MyCollectCourseFragment myCollectCourseFragment;
    MyCollectPostFragment myCollectPostFragment;

    public static void start() {
        ARouter.getInstance().build(ARouterPath.getMyCollectActivity())
                .navigation();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_collect;
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void initData() {
        setBackVisible();
        setTitle("我的收藏");
        initTab();
    }

    /**
     * The tab to select once the pager is laid out; 0 is the courses tab.
     */
    int indexS1 = 0;

    private void initTab() {
        // The order in which pages are added sets the tab order: courses at 0, posts at 1.
        pages = new FragmentPagerItems(mContext);
        myCollectCourseFragment = new MyCollectCourseFragment();
        myCollectPostFragment = new MyCollectPostFragment();
        pages.add(FragmentPagerItem.of("课程", myCollectCourseFragment.getClass()));
        pages.add(FragmentPagerItem.of("帖子", myCollectPostFragment.getClass()));
        FragmentPagerItemAdapter adapter = new FragmentPagerItemAdapter(getSupportFragmentManager(), pages);
        // With two pages, a limit of 1 keeps the other tab's fragment alive while one tab is
        // shown.
        viewpager.setOffscreenPageLimit(1);
        viewpager.setAdapter(adapter);
        // Must follow setAdapter, because the strip builds its tabs from the pager's adapter.
        smarttablayout.setViewPager(viewpager);
        // Runs after the pending layout, and selects the item only when the pager already holds as
        // many child views as there are pages.
        viewpager.post(new Runnable() {
            @Override
            public void run() {
                if (pages.size() == viewpager.getChildCount()) {
                    viewpager.setCurrentItem(indexS1);
                }
            }
        });
        smarttablayout.setOnTabClickListener(new SmartTabLayout.OnTabClickListener() {
            @Override
            public void onTabClicked(int position) {
                // Hides the soft keyboard on every tab tap, whether or not the page changes.
                AppUtil.colseKeyboard(mContext, viewpager);
            }
        });
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Also covers swipes, which do not pass through the tab click listener.
                AppUtil.colseKeyboard(mContext, viewpager);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }
}
