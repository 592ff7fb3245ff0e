/*
 * Bottom-anchored dialog that shows a QR code with a close button and two share actions. The
 * static show builds the dialog, stores the listener and code, and displays it. On the first show,
 * onCreate inflates the layout, draws the code as a QR bitmap and wires the three buttons.
 * showDialog then stretches the window to the display width and pins it to the bottom.
 */
package com.dralero.shuimu.ui.check;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import com.dralero.shuimu.R;
import com.dralero.shuimu.utils.AppUtil;
import com.dralero.shuimu.utils.DisplayUtils;

public class CheckShareDialog extends Dialog {

    private Context mContext;

    public CheckShareDialog(Context context, int themeResId) {
        super(context, themeResId);
        mContext = context;
        // This call runs before setListener, so code is still null and no QR image is drawn. The
        // view it returns is not kept.
        init();
    }

    private OnDialogClickListener listener;
    private String code;

    private View init() {
        View view = View.inflate(mContext, R.layout.dialog_check_share, null);
        ImageView code_iv = view.findViewById(R.id.code);// 二维码
        // A null or empty code leaves the image view blank instead of generating a bitmap.
        if (!TextUtils.isEmpty(code)) {
            code_iv.setImageBitmap(AppUtil.createQRCodeBitmap(code, 0, 0, "UTF-8", "M", "0", mContext.getResources().getColor(R.color.picture_color_black), mContext.getResources().getColor(R.color.colorWhite)));
        }
        view.findViewById(R.id.tv_clove).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        view.findViewById(R.id.tv_to_wx).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each share button calls the listener only when one was set, but it dismisses the
                // dialog either way.
                if (listener != null) {
                    listener.wx();
                }
                dismiss();
            }
        });
        view.findViewById(R.id.tv_to_moments).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.pyq();
                }
                dismiss();
            }
        });
        return view;
    }


    public OnDialogClickListener getListener() {
        return listener;
    }

    /**
     * Must be called before the dialog is first shown, because onCreate reads the code when it
     * builds the content.
     */
    public void setListener(OnDialogClickListener listener, String code) {
        this.listener = listener;
        this.code = code;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCanceledOnTouchOutside(true);
        // init runs again here, now with the code from setListener, and the view it returns
        // becomes the dialog's content.
        setContentView(init());
    }

    public void showDialog() {
        // Repeated calls while the dialog is visible do nothing. The window is sized after show,
        // once onCreate has set the content.
        if (!isShowing()) {
            show();
            WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
            layoutParams.width = DisplayUtils.getDisplayWidth(mContext);
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
            getWindow().setAttributes(layoutParams);
            //Dialog显示在底部
            getWindow().setGravity(Gravity.BOTTOM);
        }
    }

    public static CheckShareDialog show(Context context, String code, OnDialogClickListener listener) {
        CheckShareDialog dialog = new CheckShareDialog(context, R.style.CenterDialogStyle);
        dialog.setListener(listener, code);
        dialog.showDialog();
        return dialog;
    }

    public interface OnDialogClickListener {
        void wx();

        void pyq();
    }

}
