/*
 * Shows a payment-password dialog that neither Back nor an outside tap can close. Tapping
 * forget-password opens SetupPayPwdActivity, dismisses the dialog and sets showInputPwd, which
 * callers can read later through isShowInputPwd. Tapping the close icon only reports to the
 * OnClickCanclePay listener, which must dismiss the dialog itself.
 */
package com.dralero.shuimu.ui.my;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dralero.shuimu.R;
import com.dralero.shuimu.ui.my.setting.SetupPayPwdActivity;
import com.dralero.shuimu.widget.ABSDialog;

public class PayPwdDilaog extends ABSDialog implements View.OnClickListener{
    private Context context;
    private OnClickCanclePay onClickCanclePay;
    /**
     * Starts false and becomes true only through setShowInputPwd, which the forget-password tap
     * calls.
     */
    private boolean showInputPwd = false;

    public PayPwdDilaog(Context context) {
        super(context, R.style.NormalDialogStyle);
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        this.context = context;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.pay_pwd_dialog_layout;
    }

    @Override
    protected void initView() {
        TextView tvForgetPwd = (TextView) getViewById(R.id.tv_forget_pwd);
        tvForgetPwd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               getContext().startActivity(new Intent(getContext(), SetupPayPwdActivity.class));
               dismiss();
               setShowInputPwd(true);
            }
        });
        ((ImageView) getViewById(R.id.img_close)).setOnClickListener(this);
    }

    public void setOnClickCanclePay(OnClickCanclePay onClickCanclePay) {
        this.onClickCanclePay = onClickCanclePay;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.img_close:
                // With no listener set, the close tap does nothing and the dialog stays open.
                if(onClickCanclePay != null){
                    onClickCanclePay.canclePay(this);
                }
                break;
        }
    }

    public boolean isShowInputPwd() {
        return showInputPwd;
    }

    public void setShowInputPwd(boolean showInputPwd) {
        this.showInputPwd = showInputPwd;
    }

    public interface OnClickCanclePay{
        /**
         * Receives the dialog itself so the listener can dismiss it.
         */
        void canclePay(Dialog dialog);
    }
}
