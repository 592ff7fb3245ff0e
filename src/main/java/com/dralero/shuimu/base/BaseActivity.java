/*
 * Each screen registers itself in the application's activity stack on create and leaves it on
 * destroy, which lets goToLogin finish them all. The class also owns one lazily built loading
 * dialog, plus small helpers for toasts, the title and the back button.
 */
package com.dralero.shuimu.base;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dralero.shuimu.R;
import com.dralero.shuimu.ui.ARouterPath;
import com.dralero.shuimu.utils.ToastUtils;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Sets the layout, binds its views and route extras, then runs initData and setListener. Layouts
 * with the shared title bar hold R.id.title and the back button R.id.tt_finish.
 */
public abstract class BaseActivity extends AppCompatActivity {
    /**
     * Simple class name of the concrete screen, for log tags.
     */
    protected final String TAG = getClass().getSimpleName();
    protected Context mContext;
    private Unbinder unbinder;
    private Dialog loadingDialog;

    protected abstract int getLayoutId();

    protected abstract void initData();

    protected abstract void setListener();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        // Registered before the layout is set, so the stack includes this screen while its
        // initData runs.
        BaseApplication.getInstance().getActivitys().add(this);
        setContentView(getLayoutId());
        // Must follow setContentView so the bound views exist.
        unbinder = ButterKnife.bind(this);
        // Fills route extras before initData can read them.
        ARouter.getInstance().inject(this);
        initData();
        setListener();
    }

    @Override
    protected void onDestroy() {
        // Dismissed first, so a showing dialog is not left attached to a destroyed activity.
        hideLoadingDialog();
        BaseApplication.getInstance().getActivitys().remove(this);
        if (unbinder != null) {
            unbinder.unbind();
        }
        super.onDestroy();
    }

    public void toast(String msg) {
        ToastUtils.shortToast(this, msg);
    }

    /**
     * A String overload that does nothing in layouts without R.id.title.
     */
    public void setTitle(String title) {
        TextView titleView = findViewById(R.id.title);
        if (titleView != null) {
            titleView.setText(title);
        }
    }

    public void setBackVisible() {
        View back = findViewById(R.id.tt_finish);
        if (back != null) {
            back.setVisibility(View.VISIBLE);
            back.setOnClickListener(v -> finish());
        }
    }

    public void showLoadingDialog() {
        // Built once and reused; cancelable, so the back key can close it.
        if (loadingDialog == null) {
            loadingDialog = new Dialog(this, R.style.CenterDialogStyle);
            loadingDialog.setContentView(new ProgressBar(this));
            loadingDialog.setCancelable(true);
        }
        // Skipped while finishing, and a call while it is already showing does not stack a second
        // dialog.
        if (!isFinishing() && !loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    public void hideLoadingDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /** Closes every screen and opens the login screen. */
    public void goToLogin() {
        // Relies on the stack kept by onCreate and onDestroy; only screens derived from
        // BaseActivity are in it.
        BaseApplication.getInstance().removeAllActivity();
        ARouter.getInstance().build(ARouterPath.getLoginActivity()).navigation();
    }
}
