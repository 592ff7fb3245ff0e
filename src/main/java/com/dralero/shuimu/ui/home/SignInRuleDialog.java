/*
 * Shows a centered, full-width dialog with a sign-in rule's title and HTML-formatted description,
 * closed by an icon that notifies an optional listener. The static show helper builds the dialog,
 * attaches the listener and displays it. onCreate inflates the layout filled from the bean, and a
 * touch outside the dialog also closes it.
 */
package com.dralero.shuimu.ui.home;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.dralero.shuimu.R;
import com.dralero.shuimu.bean.SignInRule;
import com.dralero.shuimu.utils.DisplayUtils;

public class SignInRuleDialog extends Dialog {

    private Context mContext;
    private SignInRule bean;
    private OnDialogClickListener listener;

    /**
     * bean must be non-null, since init reads its title and description straight away.
     */
    public SignInRuleDialog(Context context, SignInRule bean,int themeResId) {
        super(context, themeResId);
        this.mContext = context;
        this.bean = bean;
        init();
    }

    private View init() {
        View view = View.inflate(mContext, R.layout.dialog_sign_in_rule, null);
        ImageView cancel = view.findViewById(R.id.img_close);
        TextView title = view.findViewById(R.id.title);
        TextView detail = view.findViewById(R.id.detail);
        title.setText(bean.getTitle());
        // The description is parsed as HTML, so tags in it are rendered as formatting rather than
        // shown as text.
        detail.setText(Html.fromHtml(bean.getDesc()));
        // listener is read at tap time, so one set after construction is still notified before the
        // dialog closes.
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
        // A repeat call while the dialog is visible does nothing, so the size below is applied
        // once per showing.
        if (!isShowing()) {
            show();
            // The window attributes are changed only after show(), when onCreate has run; the
            // width matches the display and the height wraps the content.
            WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
            layoutParams.width = DisplayUtils.getDisplayWidth(mContext);
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
            getWindow().setAttributes(layoutParams);
            getWindow().setGravity(Gravity.CENTER);
        }
    }


    public static SignInRuleDialog show(Context context, SignInRule bean, OnDialogClickListener listener) {
        SignInRuleDialog dialog = new SignInRuleDialog(context,bean, R.style.CenterDialogStyle);
        dialog.setListener(listener);
        dialog.showDialog();
        return dialog;
    }


    public interface OnDialogClickListener {

        void sure();

        void cancel();

    }
}
