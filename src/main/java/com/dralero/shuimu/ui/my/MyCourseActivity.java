/*
 * Shows the user's purchased courses as two swipeable tabs. Both tabs use MyBuyCourseFragment, and
 * each gets its own "type" argument. initData sets up the title bar, then initTab builds the
 * pager, its adapter and the tab strip, and links them together. Both tab clicks and page
 * selections close the soft keyboard. start() opens this screen through its ARouter route.
 */
package com.dralero.shuimu.ui.my;

import android.os.Bundle;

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

/**
 * 我的课程
 */
public class MyCourseActivity extends BaseActivity {
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.smarttablayout)
    SmartTabLayout smarttablayout;
    /**
     * Tab to select once the pager has laid out its pages. Nothing here changes it, so the first
     * tab (index 0) is selected.
     */
    int indexS1 = 0;


    public static void start() {
        ARouter.getInstance()
                .build(ARouterPath.getMyCourseActivity())
                .navigation();
    }

    @Override
    protected void initData() {
        setBackVisible();
        setTitle("我的课程");
        initTab();
    }

    private FragmentPagerItems pages = null;

    private void initTab() {
        pages = new FragmentPagerItems(mContext);
        Bundle bundle = new Bundle();
        // The "type" value is the only thing that differs between the two tabs' fragments: "1" for
        // single chapters, "2" for bundles.
        bundle.putString("type","1");
        Bundle bundle1 = new Bundle();
        bundle1.putString("type","2");
        pages.add(FragmentPagerItem.of("单章课程", MyBuyCourseFragment.class,bundle));
        pages.add(FragmentPagerItem.of("打包课程", MyBuyCourseFragment.class,bundle1));

        FragmentPagerItemAdapter adapter = new FragmentPagerItemAdapter(getSupportFragmentManager(), pages);
        // A limit of 1 keeps the neighbouring page alive, so with only two tabs both fragments
        // stay created while swiping.
        viewpager.setOffscreenPageLimit(1);
        viewpager.setAdapter(adapter);
        // The tab strip takes its titles from the pager's adapter, so the adapter is set first.
        smarttablayout.setViewPager(viewpager);

        // The selection waits until after layout. It is applied only when the pager holds one
        // child view per page, which is two here.
        viewpager.post(new Runnable() {
            @Override
            public void run() {
                if (pages.size() == viewpager.getChildCount() ) {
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
        smarttablayout.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
            }


        });
        // This listener closes the keyboard after a swipe as well. A tab click also changes the
        // page, so the keyboard may be closed twice.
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


    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_course;
    }

    @Override
    protected void setListener() {
    }

}
