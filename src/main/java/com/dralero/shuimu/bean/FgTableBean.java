package com.dralero.shuimu.bean;

import androidx.fragment.app.Fragment;

public class FgTableBean<F extends Fragment> {

    private F fragment;
    private String title;
    private int index;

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

    public int getIndex() {
        return index;
    }
}
