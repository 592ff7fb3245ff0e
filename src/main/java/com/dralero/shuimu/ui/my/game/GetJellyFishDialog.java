/*
 * A two-button confirm dialog: no reports cancel, yes reports sure, and both close it. The
 * listener is optional, and only the two buttons notify it; a touch outside closes the dialog
 * without calling it. show builds the dialog, attaches the listener and displays it in one call.
 */
package com.dralero.shuimu.ui.my.game;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.dralero.shuimu.R;
import com.dralero.shuimu.bean.SignInRule;
import com.dralero.shuimu.utils.DisplayUtils;

public class GetJellyFishDialog extends Dialog {

    private SignInRule bean;//规则
    private Context mContext;
    private OnDialogClickListener listener;

    public GetJellyFishDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.mContext = context;
        this.bean = bean;
        init();
    }

    /**
     * Inflates dialog_get_jelly_fish, attaches the two button handlers, and returns the root for
     * setContentView.
     */
    private View init() {
        View view = View.inflate(mContext, R.layout.dialog_get_jelly_fish, null);
        TextView no = (TextView) view.findViewById(R.id.no);
        TextView yes = (TextView) view.findViewById(R.id.yes);

        no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener runs before dismiss, so during its callback the dialog is still
                // showing.
                if (listener != null) {
                    listener.cancel();
                }
                dismiss();
            }
        });

        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.sure();
                }
                dismiss();
            }
        });
        return view;
    }

    public OnDialogClickListener getListener() {
        return listener;
    }

    public void setListener(OnDialogClickListener listener) {
        this.listener = listener;
    }

    /**
     * Outside touches cancel the dialog without calling the listener.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCanceledOnTouchOutside(true);
        setContentView(init());
    }

    public interface OnDialogClickListener {
        void cancel();

        void sure();
    }

    /**
     * The window size is set after show(): full display width, height fitting the content,
     * centred. A second call while the dialog is showing does nothing.
     */
    public void showDialog() {
        if (!isShowing()) {
            this.show();
            WindowManager.LayoutParams params = this.getWindow().getAttributes();
            params.width = DisplayUtils.getDisplayWidth(mContext);
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            this.getWindow().setAttributes(params);
            this.getWindow().setGravity(Gravity.CENTER);
        }
    }

    /**
     * Uses CenterDialogStyle and sets the listener before the dialog appears.
     */
    public static GetJellyFishDialog show(Context context, OnDialogClickListener onDialogClickListener) {
        GetJellyFishDialog dialog = new GetJellyFishDialog(context, R.style.CenterDialogStyle);
        dialog.setListener(onDialogClickListener);
        dialog.showDialog();
        return dialog;
    }
}
