/*
 * Shows coupons in three tabs, each a MyCouponListFragment that receives its list type in a Bundle
 * under "type": "1" for 未领取, "2" for 已过期 and "3" for 已使用. initTab wires the pager, the tab strip
 * and the listeners, while setListener adds nothing.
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
 * 优惠券
 */
public class MyCouponListActivity extends BaseActivity {
    @BindView(R.id.smarttablayout)
    SmartTabLayout smarttablayout;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    private FragmentPagerItems pages;

    /**
     * Opens this screen through ARouter with no extras.
     */
    public static void start() {
        ARouter.getInstance()
                .build(ARouterPath.getCouponListActivity())
                .navigation();
    }

    @Override
    protected void initData() {
        setBackVisible();
        setTitle("优惠券");
        initTab();
    }


    private void initTab() {
        // The order of the add calls fixes the pager index: 0, 1 and 2 match types 1, 2 and 3.
        pages = new FragmentPagerItems(mContext);
        Bundle weiLingQu = new Bundle();
        weiLingQu.putString("type", "1");
        Bundle yiGuo = new Bundle();
        yiGuo.putString("type", "2");
        Bundle yiShiYong = new Bundle();
        yiShiYong.putString("type", "3");
        pages.add(FragmentPagerItem.of("未领取", MyCouponListFragment.class, weiLingQu));
        pages.add(FragmentPagerItem.of("已过期", MyCouponListFragment.class, yiGuo));
        pages.add(FragmentPagerItem.of("已使用", MyCouponListFragment.class, yiShiYong));
        FragmentPagerItemAdapter myPagerAdapter = new FragmentPagerItemAdapter(getSupportFragmentManager(), pages);
        // Keeps one page on each side of the current one alive.
        viewpager.setOffscreenPageLimit(1);
        viewpager.setAdapter(myPagerAdapter);
        smarttablayout.setViewPager(viewpager);
        // After layout, the pager moves to indexS1 only if it has a child view for every page.
        viewpager.post(new Runnable() {
            @Override
            public void run() {
                if (pages.size() == viewpager.getChildCount()) {
                    viewpager.setCurrentItem(indexS1);
                }
            }
        });
        // Tab clicks and page selections both call AppUtil.colseKeyboard with the pager.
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

    /**
     * The tab chosen by the posted runnable. 0 is the first tab.
     */
    int indexS1 = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_coupon_list;
    }

    @Override
    protected void setListener() {

    }
}
