/*
 * Hosts a three-page ViewPager under a SmartTabLayout strip and exposes a floating layout to other
 * code. initData calls initTab, which registers each page by title and fragment class, links the
 * pager to the tab strip, and makes both tab taps and page changes close the soft keyboard. Once
 * the pager has laid out, a posted task moves it to the page held in indexS1.
 */
package com.dralero.shuimu.ui.course;

import android.os.Bundle;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItem;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;
import com.dralero.shuimu.R;
import com.dralero.shuimu.base.BaseFragment;
import com.dralero.shuimu.float_lib.view.FloatLayout2;
import com.dralero.shuimu.utils.AppUtil;

public class Tab2Fragment extends BaseFragment {

	/**
	 * Page instances created in initTab; only their classes are passed on to the pager items.
	 */
	Tab21Fragment tab21Fragment0;
	Tab22Fragment tab21Fragment1;
	Tab23Fragment tab21Fragment2;

	@BindView(R.id.viewpager)
	ViewPager viewpager;
	@BindView(R.id.smarttablayout)
	SmartTabLayout smarttablayout;
	/**
	 * Page index that the posted task in initTab selects; 0 is the first tab.
	 */
	int indexS1 = 0;

	@BindView(R.id.floatLayout)
	FloatLayout2 floatLayout2;


	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
	}

	@Override
	public void onResume() {
		super.onResume();

	}

	/**
	 * Returns the bound FloatLayout2, which is null before view binding and again after unbind.
	 */
	public FloatLayout2 getFloatLayout2() {
		return floatLayout2;
	}

	@Override
	protected void initData() {


		initTab();
	}

	private FragmentPagerItems pages;

	/**
	 * Must run after view binding, since it dereferences viewpager and smarttablayout.
	 */
	private void initTab() {
		pages = new FragmentPagerItems(mContext);
		tab21Fragment0=new Tab21Fragment();
		tab21Fragment1=new Tab22Fragment();
		tab21Fragment2=new Tab23Fragment();
		pages.add(FragmentPagerItem.of("推荐",tab21Fragment0.getClass()));
		pages.add(FragmentPagerItem.of("课程目录", tab21Fragment1.getClass()));
		pages.add(FragmentPagerItem.of("直播间", tab21Fragment2.getClass()));
		FragmentPagerItemAdapter adapter = new FragmentPagerItemAdapter(getChildFragmentManager(), pages);
		// Keeps one page on each side of the current one; with three pages, the third page is not
		// kept while the first is shown.
		viewpager.setOffscreenPageLimit(1);
		viewpager.setAdapter(adapter);
		// setViewPager must follow setAdapter because the tab strip builds its tabs from the
		// pager's adapter.
		smarttablayout.setViewPager(viewpager);
		// Posting defers the check until after the pending layout pass, and the switch happens
		// only when the pager already holds one child view per page.
		viewpager.post(new Runnable() {
			@Override
			public void run() {
				if (pages.size() == viewpager.getChildCount()) {
					changeFragment(indexS1);
				}
			}
		});

		smarttablayout.setOnTabClickListener(new SmartTabLayout.OnTabClickListener() {
			@Override
			public void onTabClicked(int position) {
				// Closes the soft keyboard on any tab tap, including a tap on the current tab.
				AppUtil.colseKeyboard(requireActivity(),viewpager);

			}
		});


		viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

			}

			@Override
			public void onPageSelected(int position) {
				// Swipes also close the keyboard, so both ways of changing page leave it hidden.
				AppUtil.colseKeyboard(mContext,viewpager);

			}

			@Override
			public void onPageScrollStateChanged(int state) {

			}
		});
	}


	int indexS = 0;

	/**
	 * setCurrentItem clamps an out-of-range position to the adapter's range; any exception, such
	 * as one from a null pager after unbind, is printed and ignored.
	 */
	public void changeFragment(int inta) {
		try {
			viewpager.setCurrentItem(inta);
		} catch (Exception e) {
			e.printStackTrace();
		}


	}

	boolean inOne = false;

	@Override
	public void onStart() {
		super.onStart();

	}

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
	}

	@Override
	protected int getLayoutId() {
		return R.layout.fm_tab2;
	}

	@Override
	protected void setListener() {

	}

}
