/*
 * Dialog that asks the user to buy the course, become VIP or cancel before playback. show creates
 * it, stores the listener and payType through setListener, and displays it full-width and
 * centered. onCreate then inflates the layout, where payType picks the message and hides the
 * button that does not apply. Each button calls its listener method if one is set and then
 * dismisses the dialog.
 */
package com.dralero.shuimu.ui.course;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.dralero.shuimu.R;
import com.dralero.shuimu.utils.DisplayUtils;

public class PayVipOrCourseDialog extends Dialog {

    private Context mContext;
    private OnDialogClickListener listener;

    /**
     * 构造方法
     *
     * @param context 上下文
     * @param theme   样式
     */
    public PayVipOrCourseDialog(Context context, int theme) {
        super(context, theme);
        this.mContext = context;
        init();
    }

    /**
     * 初始化布局
     */
    private View init() {
        // Reads payType at call time, so the layout built in onCreate reflects the value passed to
        // setListener.
        View view = View.inflate(mContext, R.layout.dialog_payvip_or_course, null);
        TextView detail = view.findViewById(R.id.detail);
        // 0 keeps both purchase buttons, 1 hides the VIP button and 2 hides the course button; any
        // other value leaves the layout's text and both buttons as they are.
        switch (payType) {
            case 0://课程+会员价
                detail.setText("您还未购买该课程\n成为VIP可免费播放");
                break;
            case 1:
                detail.setText("您还未购买该课程\n购买后可播放");
                view.findViewById(R.id.tv_payVip).setVisibility(View.GONE);
                break;
            case 2:
                detail.setText("您还未成为VIP\n成为VIP可免费播放");
                view.findViewById(R.id.tv_payKc).setVisibility(View.GONE);
                break;

        }

        view.findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is optional; the dialog dismisses either way.
                if (listener != null) {
                    listener.cancel();
                }
                dismiss();
            }
        });

        view.findViewById(R.id.tv_payKc).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.payKc();
                }
                dismiss();
            }
        });

        view.findViewById(R.id.tv_payVip).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.payVip();
                }
                dismiss();
            }
        });


        return view;
    }

    private int payType;//0.课程+会员价  1.只有课程  2.只有会员价

    public OnDialogClickListener getListener() {
        return listener;
    }

    /**
     * Must be called before the dialog is first shown, because onCreate builds the view from
     * payType.
     */
    public void setListener(OnDialogClickListener listener, int payType) {
        this.listener = listener;
        this.payType=payType;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Touching outside dismisses the dialog without calling the listener's cancel.
        setCanceledOnTouchOutside(true);
        setContentView(init());
    }

    /**
     * 显示Dialog
     */
    public void showDialog() {
        // Does nothing while the dialog is already showing; on first display show() runs onCreate,
        // and the window is then sized to the full display width and to content height.
        if (!isShowing()) {
            show();
            WindowManager.LayoutParams params = getWindow().getAttributes();
            params.width = DisplayUtils.getDisplayWidth(mContext);
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            getWindow().setAttributes(params);
            getWindow().setGravity(Gravity.CENTER);
        }
    }

    /**
     * Constructs the dialog with CenterDialogStyle and sets the listener and payType before
     * showDialog, so onCreate sees both.
     */
    public static PayVipOrCourseDialog show(Context mContext, int payType, OnDialogClickListener listener) {
        PayVipOrCourseDialog dialog = new PayVipOrCourseDialog(mContext, R.style.CenterDialogStyle);
        dialog.setListener(listener, payType);
        dialog.showDialog();
        return dialog;
    }


    /**
     * 自定义点击接口
     */
    public interface OnDialogClickListener {
        void cancel();

        void payKc();

        void payVip();
    }
}
