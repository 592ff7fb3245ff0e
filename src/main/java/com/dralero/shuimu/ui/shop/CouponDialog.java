/*
 * Shows a centered coupon dialog built from R.layout.dialog_coupon and forwards its confirm and
 * close clicks to an OnDialogClickListener. Callers normally use the static show, which builds the
 * dialog with CenterDialogStyle, attaches the listener and calls showDialog. onCreate then sets
 * the inflated view as content. Every dismissal sets a light status bar on the owning activity.
 */
package com.dralero.shuimu.ui.shop;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.dralero.shuimu.R;
import com.dralero.shuimu.utils.DisplayUtils;
import com.dralero.shuimu.utils.statusbar.StatusBarUtil;
import com.dralero.shuimu.widget.CircleImageView;

public class CouponDialog extends Dialog {
    private OnDialogClickListener listener;
    private Context mContext;
    private Activity activity;

    public CouponDialog(Activity activity,Context context, String str, int style) {
        super(context, style);
        mContext=context;
        this.activity = activity;
        init();
    }

    /**
     * Inflates the coupon layout and wires its buttons; onCreate passes the returned view to
     * setContentView. With no listener set, confirm does nothing, while cancel still dismisses.
     */
    private View init() {
        View view = View.inflate(mContext, R.layout.dialog_coupon, null);
        TextView sure = view.findViewById(R.id.sure);
        TextView desc = view.findViewById(R.id.desc);
        CircleImageView cancel = view.findViewById(R.id.cancel);
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.sure(CouponDialog.this);
                }
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.cancel();
                }
                // Dismissal runs after the callback and also when no listener is set, so the
                // status bar reset in dismiss always follows a cancel tap.
                CouponDialog.this.dismiss();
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
        //默认返回键和触摸屏幕可取消
        setCanceledOnTouchOutside(true);
        setContentView(init());
    }

    /**
     * Acts only when not already showing, so repeated calls do not reapply window attributes.
     * Width and height are written after show(), which gives a window as wide as the display, as
     * tall as its content and centered.
     */
    public void showDialog() {
        if(!isShowing()){
            show();
            WindowManager.LayoutParams params = getWindow().getAttributes();
            params.width = DisplayUtils.getDisplayWidth(mContext);//一定要重新设置, 才能撑满全屏
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            getWindow().setAttributes(params);
            getWindow().setGravity(Gravity.CENTER);
        }
    }


    /**
     * 最简单的显示
     */
    public static CouponDialog show(Activity activity,Context context, String str,
                                    OnDialogClickListener listener) {
        CouponDialog dialog = new CouponDialog(activity,context, str, R.style.CenterDialogStyle);
        dialog.setListener(listener);
        dialog.showDialog();
        return dialog;
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Cancelling by back or by a touch outside also ends in dismiss, so the activity's status
        // bar returns to light mode in each case.
        StatusBarUtil.setLightStatusBar(activity,true);//亮色

    }

    /**
     * 回调
     */
    public interface OnDialogClickListener {

        /**
         * sure gets the dialog because confirm does not close it, so the caller decides; cancel is
         * called just before the dialog closes itself.
         */
        void sure(CouponDialog dialog);

        void cancel();
    }

}
