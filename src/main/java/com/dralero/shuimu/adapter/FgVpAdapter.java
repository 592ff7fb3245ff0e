/*
 * Pager adapter that takes each page's fragment and tab title from the FgTableBean at the same
 * index of the list it was given.
 */
package com.dralero.shuimu.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.dralero.shuimu.bean.FgTableBean;

import java.util.List;

/** One page per FgTableBean: its fragment, with its title as the tab title. */
public class FgVpAdapter<F extends Fragment> extends FragmentPagerAdapter {
    private final List<FgTableBean<F>> pages;

    public FgVpAdapter(FragmentManager fm, List<FgTableBean<F>> pages) {
        super(fm);
        // The same list object is read on every call, so page count, fragments and titles follow
        // changes the caller makes to it.
        this.pages = pages;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return pages.get(position).getFragment();
    }

    @Override
    public int getCount() {
        return pages.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return pages.get(position).getTitle();
    }
}
