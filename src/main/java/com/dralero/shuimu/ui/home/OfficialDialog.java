/*
 * Dialog that shows the description of a SignInRule as HTML, with a close button. The static show
 * builds it with the centered style, attaches the listener and displays it across the full screen
 * width at content height. Closing through the button tells the listener cancel and then
 * dismisses.
 */
package com.dralero.shuimu.ui.home;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.dralero.shuimu.R;
import com.dralero.shuimu.bean.SignInRule;
import com.dralero.shuimu.utils.DisplayUtils;

public class OfficialDialog extends Dialog {
    private Context mContext;
    private OnDialogClickListener listener;
    private SignInRule bean;

    public OfficialDialog(Context context, SignInRule bean, int themeResId) {
        super(context, themeResId);
        this.mContext = context;
        this.bean = bean;
        init();
    }

    private View init() {
        View view = View.inflate(mContext, R.layout.dialog_official, null);
        ImageView imgClose = (ImageView) view.findViewById(R.id.img_close);
        TextView title = (TextView) view.findViewById(R.id.title);
        TextView detail = (TextView) view.findViewById(R.id.desc);
        // The description is rendered with Html.fromHtml, so tags in it become styled text.
        detail.setText(Html.fromHtml(bean.getDesc()));
        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is optional; without one the button still dismisses the dialog.
                if (listener != null) {
                    listener.cancel();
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

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A tap outside dismisses the dialog without calling the listener.
        setCanceledOnTouchOutside(true);
        // onCreate inflates a fresh view through init and sets it as the content, so the close
        // listener is attached to the view actually shown.
        setContentView(init());
    }

    public void showDialog() {
        // show() runs onCreate first, so the window is resized only once its content exists; an
        // already showing dialog is left alone.
        if (!isShowing()) {
            show();
            WindowManager.LayoutParams attributes = getWindow().getAttributes();
            // Full display width, with height following the content.
            attributes.width = DisplayUtils.getDisplayWidth(mContext);
            attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            getWindow().setAttributes(attributes);
            getWindow().setGravity(Gravity.CENTER);
        }
    }

    public static OfficialDialog show(Context context, SignInRule bean, OnDialogClickListener listener) {
        OfficialDialog dialog = new OfficialDialog(context, bean, R.style.CenterDialogStyle);
        dialog.setListener(listener);
        dialog.showDialog();
        return dialog;
    }

    public interface OnDialogClickListener {
        void sure();

        void cancel();
    }
}
