/*
 * Shows check records in two tabs, all and personal, each a fragment page in a ViewPager linked to
 * a SmartTabLayout strip. initData sets the back button and the title and then builds the tabs.
 * Switching tabs by tap or by swipe closes the soft keyboard, which the all tab's search field can
 * open.
 */
package com.dralero.shuimu.ui.my.checkhistory;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItem;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;
import com.dralero.shuimu.R;
import com.dralero.shuimu.base.BaseActivity;
import com.dralero.shuimu.ui.ARouterPath;
import com.dralero.shuimu.utils.AppUtil;

@Route(path = ARouterPath.CheckHistoryActivity)
public class CheckHistoryActivity extends BaseActivity {

    @BindView(R.id.viewpager)
    ViewPager viewpager;
    private FragmentPagerItems pages;
    /**
     * Only the classes of these two instances are passed to the pager items.
     */
    CheckHistoryAllFragment checkHistoryAllFragment;
    CheckHistoryMyFragment checkHistoryMyFragment;
    /**
     * Tab selected after the pages are laid out; nothing here changes it, so the first tab is
     * used.
     */
    int indexS1 = 0;
    @BindView(R.id.smarttablayout)
    SmartTabLayout smarttablayout;

    public static void start() {
        ARouter.getInstance().build(ARouterPath.getCheckHistoryActivity()).navigation();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_check_history;
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void initData() {
        setBackVisible();
        setTitle("检测记录");
        initTab();
    }

    /**
     * 检测记录tab（全部/个人）
     */
    private void initTab() {
        pages = new FragmentPagerItems(mContext);
        checkHistoryAllFragment = new CheckHistoryAllFragment();
        checkHistoryMyFragment = new CheckHistoryMyFragment();
        pages.add(FragmentPagerItem.of("全部", checkHistoryAllFragment.getClass()));
        pages.add(FragmentPagerItem.of("个人", checkHistoryMyFragment.getClass()));

        FragmentPagerItemAdapter adapter = new FragmentPagerItemAdapter(
                getSupportFragmentManager(), pages);
        // With two pages, a limit of 1 keeps both fragments alive, so switching tabs does not
        // rebuild either list.
        viewpager.setOffscreenPageLimit(1);
        viewpager.setAdapter(adapter);
        smarttablayout.setViewPager(viewpager);

        // 页面全部加载后切换到指定tab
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
                AppUtil.colseKeyboard(mContext, viewpager);
            }
        });

        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                AppUtil.colseKeyboard(mContext, viewpager);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }
}
