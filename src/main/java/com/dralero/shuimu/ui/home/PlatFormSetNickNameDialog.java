/*
 * Modal dialog that asks for a nickname and reports it through a listener. Confirm trims the input
 * and rejects an empty value or one shorter than two characters with a toast. Otherwise it passes
 * the trimmed name to sure and leaves the dialog open for the caller to close. Cancel reports
 * cancel and dismisses. Every dismissal turns the activity's light status bar back on.
 */
package com.dralero.shuimu.ui.home;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;

import com.flyco.roundview.RoundTextView;
import com.dralero.shuimu.R;
import com.dralero.shuimu.utils.DisplayUtils;
import com.dralero.shuimu.utils.ToastUtils;
import com.dralero.shuimu.utils.statusbar.StatusBarUtil;

public class PlatFormSetNickNameDialog extends Dialog {
    /**
     * The activity whose status bar is restored on dismiss; the context is used separately for
     * inflation and sizing.
     */
    private Activity activity;
    private Context mContext;
    private OnDialogClickListener listener;

    public PlatFormSetNickNameDialog(Activity activity, Context context) {
        super(context, R.style.CenterDialogStyle);
        this.mContext = context;
        this.activity = activity;
        init();
    }

    private View init() {
        View view = View.inflate(mContext, R.layout.dialog_platform_set_nickname, null);
        RoundTextView confirm = (RoundTextView) view.findViewById(R.id.confirm);
        RoundTextView cancel = (RoundTextView) view.findViewById(R.id.cancel);
        EditText input_nickname = (EditText) view.findViewById(R.id.input_nickname);
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimming comes first, so "  a " becomes "a" with length 1 and is rejected by the
                // length check.
                String trim = input_nickname.getText().toString().trim();
                if (trim.isEmpty()) {
                    ToastUtils.showToast("请输入昵称~");
                    return;
                }
                // Length counts chars, so any two characters, such as two Chinese characters,
                // pass.
                if (trim.length() < 2){
                    ToastUtils.showToast("昵称不合规，请重新输入两个字以上昵称~");
                    return;
                }
                // Confirm never dismisses here; the caller must close the dialog after accepting
                // the name.
                if (listener != null) {
                    listener.sure(trim);
                }
           }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.cancel();
                }
                dismiss();
            }
        });
        // Back press cannot cancel the dialog; together with the outside-touch setting, only the
        // buttons or a dismiss call close it.
        setCancelable(false);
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
        setCanceledOnTouchOutside(false);
        setContentView(init());
    }

    public void showDialog() {
        if (!isShowing()) {
            show();
            WindowManager.LayoutParams attributes = getWindow().getAttributes();
            // Four fifths of the display width; a 1080-pixel-wide display gives 1080 * 4 / 5 =
            // 864.
            attributes.width = DisplayUtils.getDisplayWidth(mContext) * 4 / 5;
            attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            getWindow().setAttributes(attributes);
            getWindow().setGravity(Gravity.CENTER);
        }
    }

    /**
     * Builds, wires and shows the dialog in one call; the style is fixed by the constructor.
     */
    public static PlatFormSetNickNameDialog show(Activity activity, Context context, OnDialogClickListener listener) {
        PlatFormSetNickNameDialog dialog = new PlatFormSetNickNameDialog(activity, context);
        dialog.setListener(listener);
        dialog.showDialog();
        return dialog;
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Runs on every dismissal, including the one from the cancel button, after the dialog
        // itself is closed.
        StatusBarUtil.setLightStatusBar(activity, true);
    }

    public interface OnDialogClickListener {
        void sure(String name);

        void cancel();
    }
}
