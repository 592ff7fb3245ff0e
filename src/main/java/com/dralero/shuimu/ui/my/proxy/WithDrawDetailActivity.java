/*
 * Hosts two tabs in a ViewPager, each a WithDrawFragment whose "type" argument, "1" or "2",
 * selects which record list it loads. start passes the tab to open as the "index" extra, which the
 * autowired injector copies into index. initTab then selects that tab once the pager's pages
 * exist. Clicking or swiping to a tab closes the soft keyboard.
 */
package com.dralero.shuimu.ui.my.proxy;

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

public class WithDrawDetailActivity extends BaseActivity {
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.smarttablayout)
    SmartTabLayout smarttablayout;
    private FragmentPagerItems pages;
    /**
     * Position of the tab to open, 0 for the first tab. It is filled from the "index" extra and
     * read only by the runnable posted in initTab.
     */
    int index = 0;
    int indexS1 = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_with_draw_detail;
    }

    @Override
    protected void initData() {
        setBackVisible();
        setTitle("明细");
        initTab();
    }

    @Override
    protected void setListener() {

    }


    private void initTab() {
        pages = new FragmentPagerItems(mContext);
        Bundle bundle1 = new Bundle();
        bundle1.putString("type", "1");
        Bundle bundle2 = new Bundle();
        bundle2.putString("type", "2");
        pages.add(FragmentPagerItem.of("奖励记录", WithDrawFragment.class, bundle1));
        pages.add(FragmentPagerItem.of("提现记录", WithDrawFragment.class, bundle2));
        FragmentPagerItemAdapter adapter = new FragmentPagerItemAdapter(getSupportFragmentManager(), pages);
        // With only two pages, an offscreen limit of 1 keeps both fragments alive while either tab
        // is shown.
        viewpager.setOffscreenPageLimit(1);
        viewpager.setAdapter(adapter);
        smarttablayout.setViewPager(viewpager);
        // Posted so it runs after the pager is laid out. The tab is selected only when the pager
        // has one child view per page; otherwise index is ignored and the first tab stays
        // selected.
        viewpager.post(new Runnable() {
            @Override
            public void run() {
                if (pages.size() == viewpager.getChildCount()) {
                    viewpager.setCurrentItem(index);
                }
            }
        });
        //对顶部进行监听
        smarttablayout.setOnTabClickListener(new SmartTabLayout.OnTabClickListener() {
            @Override
            public void onTabClicked(int position) {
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
            public void onPageScrollStateChanged(int state) {

            }

            @Override
            public void onPageSelected(int position) {
                AppUtil.colseKeyboard(mContext, viewpager);
            }

        });
    }

    /**
     * index is the tab position to open, 0 or 1 for the two tabs built in initTab.
     */
    public static void start(int index){
        ARouter.getInstance().build(ARouterPath.getWithDrawDetailActivity()).withInt("index",index).navigation();
    }
}
