/*
 * Builds its view in onCreate, so the listener may be set any time before a tap, and the static
 * show creates, wires and displays the dialog in one call.
 */
package com.dralero.shuimu.ui.check;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import com.dralero.shuimu.R;

/**
 * Full-screen tips shown before the check (诊) starts. "开始检测" calls sure, "取消" calls cancel;
 * both close the dialog.
 */
public class FullScreenTipsDialog extends Dialog {

    /**
     * Kept to inflate the layout, which happens in onCreate rather than the constructor.
     */
    private Context mContext;
    private OnDialogClickListener listener;

    public FullScreenTipsDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.mContext = context;
    }

    private View init() {
        View view = View.inflate(mContext, R.layout.dialog_full_screen_tips, null);
        TextView tvSure = view.findViewById(R.id.tv_sure);
        TextView tvCancel = view.findViewById(R.id.tv_cancel);
        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a listener the tap just closes the dialog.
                if (listener != null) listener.sure();
                dismiss();
            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) listener.cancel();
                dismiss();
            }
        });
        return view;
    }

    /**
     * The click handlers read the field at tap time, so a later call replaces the listener for the
     * next tap.
     */
    public void setListener(OnDialogClickListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Outside taps do nothing; back still cancels the dialog without calling either listener
        // method.
        setCanceledOnTouchOutside(false);
        setContentView(init());
    }

    public void showDialog() {
        // A second call while showing does nothing, so the window attributes are set once per
        // showing.
        if (!isShowing()) {
            show();
            // Set after show(), which runs onCreate first: the window fills the screen.
            WindowManager.LayoutParams params = getWindow().getAttributes();
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            params.height = ViewGroup.LayoutParams.MATCH_PARENT;
            getWindow().setAttributes(params);
        }
    }

    public static FullScreenTipsDialog show(Context context, OnDialogClickListener listener) {
        // The returned dialog lets the caller dismiss it or replace the listener later.
        FullScreenTipsDialog dialog = new FullScreenTipsDialog(context, R.style.CenterDialogStyle);
        dialog.setListener(listener);
        dialog.showDialog();
        return dialog;
    }

    public interface OnDialogClickListener {
        void sure();

        void cancel();
    }
}
