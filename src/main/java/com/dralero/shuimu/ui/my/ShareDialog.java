/*
 * Full-width bottom dialog offering two share targets and a cancel button. onClick dispatches by
 * view id: cancel dismisses the dialog, while each target reports a type code and the dialog to
 * OnShareTypeClickListener, leaving dismissal to the listener.
 */
package com.dralero.shuimu.ui.my;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import com.dralero.shuimu.R;
import com.dralero.shuimu.widget.ABSDialog;

public class ShareDialog extends ABSDialog implements View.OnClickListener {

    private OnShareTypeClickListener onShareTypeClickListener;

    public ShareDialog(Context context) {
        super(context, R.style.BottomInBottomOutDialogStyle);
        // Reads the window's current attributes and writes them back so only width, height and
        // gravity change.
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.BOTTOM;
        this.getWindow().setAttributes(params);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Only cancel dismisses here; the share taps keep the dialog open unless the listener
            // closes it.
            case R.id.tv_dialog_share_cancele:
                dismiss();
                break;
            case R.id.tv_dialog_share_wechat:
                // With no listener registered the share tap is ignored; type 1 goes with the
                // wechat view and 2 with the weibo view.
                if(onShareTypeClickListener != null){
                    onShareTypeClickListener.onShareClick(1, ShareDialog.this);
                }
                break;
            case R.id.tv_dialog_share_weibo:
                if(onShareTypeClickListener != null){
                    onShareTypeClickListener.onShareClick(2, ShareDialog.this);
                }
                break;
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.dialog_share;
    }

    @Override
    protected void initView() {
        TextView tvShareWeChat = (TextView) findViewById(R.id.tv_dialog_share_wechat);
        TextView tvShareWeBo =  (TextView) findViewById(R.id.tv_dialog_share_weibo);
        TextView tvCancle = (TextView) findViewById(R.id.tv_dialog_share_cancele);
        // All three views share this one listener, so the switch on id in onClick decides the
        // action.
        tvCancle.setOnClickListener(this);
        tvShareWeChat.setOnClickListener(this);
        tvShareWeBo.setOnClickListener(this);
    }

    public void setOnShareTypeClickListener(OnShareTypeClickListener onShareTypeClickListener) {
        this.onShareTypeClickListener = onShareTypeClickListener;
    }

    public interface OnShareTypeClickListener{
        /**
         * type is 1 or 2 as sent by onClick; dialog is this ShareDialog so the receiver can
         * dismiss it.
         */
        void onShareClick(int type, Dialog dialog);
    }
}
