/*
 * Shows a detail screen as two swipeable tabs, reward records and withdrawal records, with a
 * SmartTabLayout strip linked to a ViewPager. initTab builds the page list and adapter, attaches
 * them, and selects the starting tab after the first layout. Switching tabs, by tap or by swipe,
 * closes the soft keyboard.
 */
package com.dralero.shuimu.ui.my.proxy;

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

public class PopularizeDetailActivity extends BaseActivity {
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.smarttablayout)
    SmartTabLayout smarttablayout;
    /**
     * These instances are used only to read their classes; the adapter makes its own fragments
     * from those classes.
     */
    RewardLogFragment rewardLogFragment;
    WithDrawLogFragment withDrawLogFragment;
    /**
     * Tab index selected after layout; 0 is the reward tab, the first one added.
     */
    int indexS1 = 0;
    private FragmentPagerItems pages;

    public static void start() {
        ARouter.getInstance().build(ARouterPath.getPopularizeDetailActivity()).navigation();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_popularize_detail;
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void initData() {
        setBackVisible();
        setTitle("明细");
        initTab();

    }

    private void initTab() {
        pages = new FragmentPagerItems(mContext);
        rewardLogFragment = new RewardLogFragment();
        withDrawLogFragment = new WithDrawLogFragment();
        // Tab order follows add order: index 0 is rewards, index 1 is withdrawals.
        pages.add(FragmentPagerItem.of("奖励记录", rewardLogFragment.getClass()));
        pages.add(FragmentPagerItem.of("提现记录", withDrawLogFragment.getClass()));
        FragmentPagerItemAdapter adapter = new FragmentPagerItemAdapter(getSupportFragmentManager(), pages);
        // A limit of 1 keeps the pages next to the current one attached, so with only two pages
        // both stay alive while switching.
        viewpager.setOffscreenPageLimit(1);
        viewpager.setAdapter(adapter);
        // The strip reads its tab titles from the pager's adapter, so the adapter is set first.
        smarttablayout.setViewPager(viewpager);
        // Posted so it runs after the pager has laid out its children. It selects indexS1 only
        // when both pages are attached; otherwise the pager stays on its default first page.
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
                // A tap closes the keyboard even on the tab already selected, a case
                // onPageSelected does not report.
                AppUtil.colseKeyboard(mContext, viewpager);
            }
        });
        smarttablayout.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Covers swipes, which do not go through the tab click listener.
                AppUtil.colseKeyboard(mContext, viewpager);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }
}
