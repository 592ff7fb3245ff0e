/*
 * Lifecycle base for fragments. onCreateView inflates and binds, onViewCreated then runs initData
 * and setListener, and onDestroyView unbinds, so subclasses may touch bound views only between
 * those points. Toasts use the fragment's context, and the loading dialog is delegated to a
 * BaseActivity host.
 */
package com.dralero.shuimu.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.dralero.shuimu.utils.ToastUtils;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Inflates the layout, binds its views, then runs initData and setListener.
 */
public abstract class BaseFragment extends Fragment {
    protected Context mContext;
    private Unbinder unbinder;

    protected abstract int getLayoutId();

    protected abstract void initData();

    protected abstract void setListener();

    protected void lazyLoadData() {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The host activity as context; null if this runs while detached.
        mContext = getActivity();
        // Attach is false because the fragment manager adds the returned view to the container
        // itself.
        View view = inflater.inflate(getLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after binding, so both hooks can use bound views.
        initData();
        setListener();
    }

    @Override
    public void onDestroyView() {
        // Unbinding drops the bound views while the fragment object may live on, as in a pager,
        // and later get a new view.
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    public void toast(String msg) {
        // Skipped when the fragment is no longer attached.
        if (getContext() != null) {
            ToastUtils.shortToast(getContext(), msg);
        }
    }

    public void showLoadingDialog() {
        // Only a BaseActivity host has the dialog; any other host makes this a no-op.
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).showLoadingDialog();
        }
    }

    public void hideLoadingDialog() {
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).hideLoadingDialog();
        }
    }
}
