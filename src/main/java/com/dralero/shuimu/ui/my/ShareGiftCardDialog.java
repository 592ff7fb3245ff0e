/*
 * Full-width bottom dialog with a cancel button and two share targets, inflated from
 * dialog_share_gift_card. A single onClick switch handles all three: cancel dismisses, and each
 * target sends a type code plus this dialog to OnShareTypeClickListener, which must dismiss it if
 * that is wanted.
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

public class ShareGiftCardDialog extends ABSDialog implements View.OnClickListener {

    private OnShareTypeClickListener onShareTypeClickListener;

    public ShareGiftCardDialog(Context context) {
        super(context, R.style.BottomInBottomOutDialogStyle);
        // Changes only width, height and gravity on the window's existing attributes; the height
        // wraps the layout content.
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.BOTTOM;
        this.getWindow().setAttributes(params);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_dialog_share_cancele:
                dismiss();
                break;
            case R.id.tv_dialog_share_wechat:
                // With no listener registered the share taps are ignored.
                if(onShareTypeClickListener != null){
                    // Sends 1 for the wechat view; the weibo case below sends 2.
                    onShareTypeClickListener.onShareClick(1, ShareGiftCardDialog.this);
                }
                break;
            case R.id.tv_dialog_share_weibo:
                if(onShareTypeClickListener != null){
                    onShareTypeClickListener.onShareClick(2, ShareGiftCardDialog.this);
                }
                break;
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.dialog_share_gift_card;
    }

    @Override
    protected void initView() {
        TextView tvShareWeChat = (TextView) findViewById(R.id.tv_dialog_share_wechat);
        TextView tvShareWeBo =  (TextView) findViewById(R.id.tv_dialog_share_weibo);
        TextView tvCancle = (TextView) findViewById(R.id.tv_dialog_share_cancele);
        tvCancle.setOnClickListener(this);
        tvShareWeChat.setOnClickListener(this);
        tvShareWeBo.setOnClickListener(this);
    }

    public void setOnShareTypeClickListener(OnShareTypeClickListener onShareTypeClickListener) {
        this.onShareTypeClickListener = onShareTypeClickListener;
    }

    /**
     * A nested type of its own, so a ShareDialog.OnShareTypeClickListener cannot be passed to
     * setOnShareTypeClickListener here even though the method signature is identical.
     */
    public interface OnShareTypeClickListener{
        void onShareClick(int type, Dialog dialog);
    }
}
