package com.dralero.shuimu.widget.alertview;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;

/**
 * Builds the app's yes/no alerts.
 */
public class AlertViewFactory {

    private static final AlertViewFactory instance = new AlertViewFactory();

    public static AlertViewFactory getInstance() {
        return instance;
    }

    /**
     * An alert with an optional title, an optional message and the question content, a 确定 button
     * reported as position 0 and a 取消 button reported as position 1. Call show() on the result.
     */
    public AlertDialog getCoustomeAlert(Context context, String title, String msg, String content,
                                        final OnItemClickListener listener) {
        StringBuilder message = new StringBuilder();
        if (!TextUtils.isEmpty(msg)) {
            message.append(msg).append('\n');
        }
        message.append(content);
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setMessage(message)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.onItemClick(dialog, 0);
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.onItemClick(dialog, 1);
                    }
                });
        if (!TextUtils.isEmpty(title)) {
            builder.setTitle(title);
        }
        return builder.create();
    }
}
