/*
 * A full-width dialog anchored to the bottom of the screen, offering image, video and cancel. The
 * static show builds it with BottomDialogStyle, attaches an OnDialogClickListener and displays it;
 * onCreate installs content from init, whose buttons report the choice to the listener and then
 * dismiss. The listener is read at tap time, so it can be set at any point before a tap.
 */
package com.dralero.shuimu.ui.home;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import com.dralero.shuimu.R;
import com.dralero.shuimu.utils.DisplayUtils;

public class ChooseMediaDialog extends Dialog {

    private Context mContext;
    private OnDialogClickListener listener;

    public ChooseMediaDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.mContext = context;
        init();
    }

    /**
     * Inflates a new content view on each call and wires its three buttons; the returned view
     * takes effect only when it is passed to setContentView.
     */
    private View init() {
        View contentView = View.inflate(mContext, R.layout.dialog_choose_media, null);
        TextView image = contentView.findViewById(R.id.image);
        TextView video = contentView.findViewById(R.id.video);
        TextView cancel = contentView.findViewById(R.id.cancel);
        image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With no listener set, the tap only dismisses.
                if (listener!=null){
                    listener.image();
                }
                dismiss();
            }
        });
        video.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener!=null){
                    listener.video();
                }
                dismiss();

            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        return contentView;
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
        // init inflates a fresh view here, and this is the view the dialog shows.
        setContentView(init());
    }

    /**
     * Does nothing if the dialog is already showing. Window size and gravity are applied after
     * show(): width becomes the full display width from DisplayUtils and height wraps the content.
     */
    public void showDialog() {
        if (!isShowing()) {
            show();
            WindowManager.LayoutParams params = getWindow().getAttributes();
            params.width = DisplayUtils.getDisplayWidth(mContext);
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT; 
            getWindow().setAttributes(params);
            getWindow().setGravity(Gravity.BOTTOM); 
        }
    }
    /**
     * Convenience entry point that returns the shown dialog so callers can dismiss it.
     */
    public static ChooseMediaDialog show(Context context, OnDialogClickListener listener){
        ChooseMediaDialog chooseMediaDialog=new ChooseMediaDialog(context,R.style.BottomDialogStyle);
        chooseMediaDialog.setListener(listener);
        chooseMediaDialog.showDialog();
        return chooseMediaDialog;
    }

    /**
     * Callbacks for the two media choices; cancel has none.
     */
    public interface OnDialogClickListener {
        void image();

        void video();
    }
}
