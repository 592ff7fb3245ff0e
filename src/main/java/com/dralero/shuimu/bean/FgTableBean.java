package com.dralero.shuimu.bean;

import androidx.fragment.app.Fragment;

/** A pager page: the fragment, its tab title and its index. */
public class FgTableBean<F extends Fragment> {
    private final F fragment;
    private final String title;
    private final int index;

    public FgTableBean(F fragment, String title, int index) {
        this.fragment = fragment;
        this.title = title;
        this.index = index;
    }

    public F getFragment() {
        return fragment;
    }

    public String getTitle() {
        return title;
    }
}
