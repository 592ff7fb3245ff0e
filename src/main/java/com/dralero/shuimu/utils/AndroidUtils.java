/*
 * Wraps a single clipboard write for any caller that holds a Context.
 */
package com.dralero.shuimu.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

public class AndroidUtils {

    /** Puts the text on the clipboard. */
    public static void copy(Context context, String text) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // The clip is labelled "text" and replaces whatever the clipboard held.
        clipboard.setPrimaryClip(ClipData.newPlainText("text", text));
    }
}
