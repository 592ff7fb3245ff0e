/*
 * Hosts two swipeable tabs of gift cards on one pager. The page list built in initData feeds a
 * fragment adapter on the ViewPager, and the tab strip is then tied to that pager so tab taps and
 * swipes stay in step.
 */
package com.dralero.shuimu.ui.shop;

import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItem;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;
import com.dralero.shuimu.R;
import com.dralero.shuimu.base.BaseActivity;
import com.dralero.shuimu.ui.ARouterPath;

/**
 * Gift cards ("宝宝有礼"): the tab "购买" lists the cards on sale (BBYLFragment1), the tab "我的"
 * the user's own cards (BBYLFragment2).
 */
public class BBYLActivity extends BaseActivity {

    public static void start() {
        ARouter.getInstance().build(ARouterPath.getBBYLActivity()).navigation();
    }

    @Override
    protected int getLayoutId() {
        // Reuses the coupon-list layout, which must hold the viewpager and smarttablayout ids.
        return R.layout.activity_my_coupon_list;
    }

    @Override
    protected void initData() {
        setBackVisible();
        setTitle("宝宝有礼");
        FragmentPagerItems pages = new FragmentPagerItems(mContext);
        pages.add(FragmentPagerItem.of("购买", BBYLFragment1.class));
        pages.add(FragmentPagerItem.of("我的", BBYLFragment2.class));
        ViewPager viewpager = findViewById(R.id.viewpager);
        // The adapter is set before the tab strip is attached, since the strip builds its tabs
        // from the pager's adapter.
        viewpager.setAdapter(new FragmentPagerItemAdapter(getSupportFragmentManager(), pages));
        ((SmartTabLayout) findViewById(R.id.smarttablayout)).setViewPager(viewpager);
    }

    @Override
    protected void setListener() {

    }
}
