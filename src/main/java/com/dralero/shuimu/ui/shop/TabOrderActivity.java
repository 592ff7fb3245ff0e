/*
 * Shows five order-list tabs in a ViewPager that is linked to a TabLayout, and opens on the tab at
 * index type. start() launches the screen through ARouter with a "type" int extra, which the
 * companion injector copies into the type field. initData sets the back button and title, then
 * builds one OrderFragment per title and hands them to FgVpAdapter.
 */
package com.dralero.shuimu.ui.shop;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.android.material.tabs.TabLayout;
import com.dralero.shuimu.R;
import com.dralero.shuimu.adapter.FgVpAdapter;
import com.dralero.shuimu.base.BaseActivity;
import com.dralero.shuimu.bean.FgTableBean;
import com.dralero.shuimu.ui.ARouterPath;

import java.util.ArrayList;
import java.util.List;

public class TabOrderActivity extends BaseActivity {


    @BindView(R.id.topView)
    View topView;
    @BindView(R.id.tt_finish)
    ImageView ttFinish;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.title2)
    TextView title2;
    @BindView(R.id.tt_iv_r)
    ImageView ttIvR;
    @BindView(R.id.tt_tv_r)
    TextView ttTvR;
    @BindView(R.id.ll_tt)
    LinearLayout llTt;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    List<FgTableBean<OrderFragment>> list;
    /**
     * The order of the titles fixes the tab positions, and each position also decides its
     * fragment's argument in initAdapter.
     */
    private String[] titles = new String[]{"全部", "待付款", "待发货", "待收货", "已完成"};
    /**
     * The tab index selected in initAdapter; it stays 0 (the first tab) when no extra was passed,
     * and ViewPager clamps values outside 0–4.
     */
    int type;

    public static void start(int type) {
        // The "type" key must match the key the injector reads, or the activity opens on its
        // default tab.
        ARouter.getInstance().build(ARouterPath.getTabOrderActivity()).withInt("type", type).navigation();
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Fills the @BindView fields through TabOrderActivity_ViewBinding.
        ButterKnife.bind(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_tab_order;
    }

    @Override
    protected void initData() {
        setBackVisible();
        setTitle("我的订单");
        initAdapter();
    }

    @Override
    protected void setListener() {

    }

    private void initAdapter() {
        list = new ArrayList<>();
        for (int i = 0; i < titles.length; i++) {
            // The fragment argument is the position plus one, so tab 1 ("待付款") gets newInstance(2)
            // and tab 0 ("全部") gets newInstance(1).
            OrderFragment orderFragment = OrderFragment.newInstance(i + 1);
            list.add(new FgTableBean<>(orderFragment, titles[i], i));
        }
        FgVpAdapter adapter = new FgVpAdapter(getSupportFragmentManager(), list);
        viewPager.setAdapter(adapter);
        tabLayout.setupWithViewPager(viewPager);
        // This has to follow setAdapter, because ViewPager ignores setCurrentItem while it has no
        // adapter.
        viewPager.setCurrentItem(type);
    }
}
