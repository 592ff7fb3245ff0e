package com.dralero.shuimu.float_lib.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.dralero.shuimu.float_lib.FloatActionController;

/**
 * Hides the floating window when the user leaves the app with Home or Recents (both close the
 * system dialogs, with the key named in the "reason" extra).
 */
public class HomeWatcherReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        String reason = intent.getStringExtra("reason");
        if ("homekey".equals(reason) || "recentapps".equals(reason)) {
            FloatActionController.getInstance().hide();
        }
    }
}
