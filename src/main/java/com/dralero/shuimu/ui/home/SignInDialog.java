/*
 * Shows a centered, full-width dialog that reports the number of consecutive sign-in days, and
 * reports which of two buttons was tapped to an optional listener. The static show helper builds
 * the dialog, attaches the listener and displays it. onCreate inflates the layout and wires both
 * buttons; each one calls the listener and then dismisses. Every dismissal also switches the given
 * activity's status bar to light mode.
 */
package com.dralero.shuimu.ui.home;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.flyco.roundview.RoundTextView;
import com.dralero.shuimu.R;
import com.dralero.shuimu.utils.DisplayUtils;
import com.dralero.shuimu.utils.statusbar.StatusBarUtil;
import com.dralero.shuimu.widget.CircleImageView;

public class SignInDialog extends Dialog {

    private Context mContext;
    int days;
    private OnDialogClickListener listener;
    private Activity activity;

    /**
     * activity is used only for the status bar reset in dismiss; context inflates the layout and
     * measures the display width.
     */
    public SignInDialog(Activity activity,Context context, int days,int themeResId) {
        super(context, themeResId);
        this.mContext = context;
        this.days = days;
        this.activity = activity;
        init();
    }

    private View init() {
        View view = View.inflate(mContext, R.layout.dialog_sign_in, null);
        RoundTextView sure = view.findViewById(R.id.sure);
        TextView desc = view.findViewById(R.id.desc);
        // The count is shown exactly as given; for example days = 5 yields 已连续签到5天.
        desc.setText("已连续签到"+days+"天");
        CircleImageView cancel = view.findViewById(R.id.cancel);
        // listener is read when the tap happens, not when init runs, so a listener set after
        // construction still takes effect.
        sure.setOnClickListener((v)->{
            if (listener != null) {
                listener.sure();
            }
            dismiss();
        });
        cancel.setOnClickListener((v)->{
            if (listener != null) {
                listener.cancel();
            }
            dismiss();
        });

        return view;
    }

    public OnDialogClickListener getListener() {
        return listener;
    }

    public void setListener(OnDialogClickListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCanceledOnTouchOutside(true);
        setContentView(init());
    }

    public void showDialog() {
        // Calling again while the dialog is visible does nothing, so the window size is applied
        // once per showing.
        if (!isShowing()) {
            show();
            // The size is set after show(), once onCreate has installed the content; the width
            // spans the display and the height wraps the content.
            WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
            layoutParams.width = DisplayUtils.getDisplayWidth(mContext);
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
            getWindow().setAttributes(layoutParams);
            getWindow().setGravity(Gravity.CENTER);
        }
    }


    public static SignInDialog show(Activity activity,Context context, int days, OnDialogClickListener listener) {
        SignInDialog signInDialog = new SignInDialog(activity,context,days, R.style.CenterDialogStyle);
        signInDialog.setListener(listener);
        signInDialog.showDialog();
        return signInDialog;
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // This runs after button taps and also when a touch outside cancels the dialog, since
        // Dialog.cancel goes through dismiss.
        StatusBarUtil.setLightStatusBar(activity,true);
    }

    public interface OnDialogClickListener {

        void sure();

        void cancel();

    }
}
