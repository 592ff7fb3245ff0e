/*
 * Bottom sheet with three choices, built in onCreate from dialog_camera. Camera and album call the
 * matching OnDialogClickListener method, when a listener is set, and then dismiss. Cancel, or a
 * touch outside the sheet, only closes it, so the listener hears nothing in those cases. The
 * static show method creates the dialog with BottomDialogStyle, attaches the listener and calls
 * showDialog. showDialog sizes the window to the full display width at the bottom of the screen.
 */
package com.dralero.shuimu.ui.my.setting;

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

/**
 * Bottom sheet offering camera, album or cancel for picking a picture. Every choice closes the
 * dialog.
 */
public class CameraDialog extends Dialog {

    /**
     * Kept for inflating the content view and for reading the display width in showDialog.
     */
    private Context mContext;
    /**
     * May stay null. Each click handler checks it before calling it.
     */
    private OnDialogClickListener listener;

    public CameraDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.mContext = context;
    }

    /**
     * Called only from onCreate, so the views and their click handlers are built once for each
     * dialog instance.
     */
    private View init() {
        View contentView = View.inflate(mContext, R.layout.dialog_camera, null);
        TextView camera = contentView.findViewById(R.id.camera);
        TextView album = contentView.findViewById(R.id.album);
        TextView cancel = contentView.findViewById(R.id.cancel);
        camera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.camera();
                }
                dismiss();
            }
        });
        album.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.album();
                }
                dismiss();
            }
        });
        // Cancel calls neither listener method.
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        return contentView;
    }

    public void setListener(OnDialogClickListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A touch outside the sheet closes it without any callback.
        setCanceledOnTouchOutside(true);
        setContentView(init());
    }

    /**
     * The window settings are applied only when the dialog was not already showing, so a second
     * call on a visible dialog does nothing.
     */
    public void showDialog() {
        if (!isShowing()) {
            show();
            // Set after show(), which runs onCreate first: full display width, content height,
            // at the bottom.
            WindowManager.LayoutParams params = getWindow().getAttributes();
            params.width = DisplayUtils.getDisplayWidth(mContext);
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            getWindow().setAttributes(params);
            getWindow().setGravity(Gravity.BOTTOM);
        }
    }

    /**
     * Creates the dialog with BottomDialogStyle, attaches the listener and shows it.
     */
    public static void show(Context context, OnDialogClickListener listener) {
        CameraDialog cameraDialog = new CameraDialog(context, R.style.BottomDialogStyle);
        cameraDialog.setListener(listener);
        cameraDialog.showDialog();
    }

    /**
     * Only the camera and album buttons reach this interface.
     */
    public interface OnDialogClickListener {
        void camera();

        void album();
    }
}
