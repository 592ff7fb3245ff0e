/*
 * Shows a centered dialog with a code field, a confirm button and a cancel icon, and reports the
 * outcome through an OnDialogClickListener. Confirm trims the text and, on an empty code, shows a
 * toast and stops; otherwise it passes the dialog and code to listener.sure without dismissing.
 * Cancel calls listener.cancel and then dismisses. The static show builds, wires and displays a
 * dialog in one call.
 */
package com.dralero.shuimu.ui.my;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.dralero.shuimu.R;
import com.dralero.shuimu.utils.DisplayUtils;
import com.dralero.shuimu.utils.ToastUtils;
import com.dralero.shuimu.widget.CircleImageView;

public class UseCouponDialog extends Dialog {
    private Context mContext;

    public UseCouponDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.mContext = context;
        init();
    }

    /**
     * Inflates a fresh view on each call and wires its buttons; the view from onCreate's call is
     * the one set as content.
     */
    private View init(){
        View view = View.inflate(mContext, R.layout.dialog_user_coupon,null);
        final EditText input_code = view.findViewById(R.id.input_code);
        final TextView sure = view.findViewById(R.id.sure);
        CircleImageView cancel = view.findViewById(R.id.cancel);

        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Trimming means input made only of spaces counts as empty.
                String code = input_code.getText().toString().trim();
                if(code.isEmpty()){
                    ToastUtils.shortToast(mContext,"请输入输入券码");
                    return;
                }
                // The listener is read at click time, so one set after showing still applies. With
                // none set, confirm does nothing and the dialog stays open.
                if(listener != null){
                    listener.sure(UseCouponDialog.this,code);
                }
            }
        });

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(listener != null){
                    listener.cancel();
                }
                dismiss();
            }
        });
        return view;
    }

    private OnDialogClickListener listener;
    public OnDialogClickListener getListener() {
        return listener;
    }

    public void setListener(OnDialogClickListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setCanceledOnTouchOutside(true);
        setContentView(init());
    }

    public void showDialog() {
        // show() runs onCreate on first display, and the window is then sized to the full display
        // width with wrapped height. An already showing dialog is left unchanged.
        if (!this.isShowing()) {
            this.show();
            WindowManager.LayoutParams attributes = this.getWindow().getAttributes();
            attributes.width = DisplayUtils.getDisplayWidth(mContext); //设置宽度
            attributes.height = WindowManager.LayoutParams.WRAP_CONTENT; //设置高度
            this.getWindow().setAttributes(attributes);
            this.getWindow().setGravity(Gravity.CENTER); //设置显示位置
        }
    }

    public static UseCouponDialog show(Context context, OnDialogClickListener listener){
        UseCouponDialog dialog = new UseCouponDialog(context,R.style.CenterDialogStyle);
        dialog.setListener(listener);
        dialog.showDialog();
        return dialog;
    }

    public interface OnDialogClickListener{
        void sure(UseCouponDialog dialog, String code);
        void cancel();
    }
}
