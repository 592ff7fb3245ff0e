/* Stand-in for JiaoZiVideoPlayer's JZUtils (cn.jzvd, not served with stringForTime2): formats play times. */
package cn.jzvd;

import java.util.Locale;

public class JZUtils {

    /** 毫秒 -> "mm:ss"，满一小时 "h:mm:ss"；未知（≤0）为 "00:00" */
    public static String stringForTime(long timeMs) {
        // JiaoZiVideoPlayer also gives "00:00" for 24 hours or more; this stub formats any
        // positive time.
        if (timeMs <= 0) {
            return "00:00";
        }
        long seconds = timeMs / 1000;
        long hours = seconds / 3600;
        if (hours > 0) {
            return String.format(Locale.US, "%d:%02d:%02d", hours, seconds / 60 % 60, seconds % 60);
        }
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }

    /** 毫秒 -> "m分ss秒"，满一小时 "h小时mm分ss秒" */
    public static String stringForTime2(int timeMs) {
        int seconds = Math.max(timeMs, 0) / 1000;
        int hours = seconds / 3600;
        if (hours > 0) {
            return String.format(Locale.US, "%d小时%02d分%02d秒", hours, seconds / 60 % 60, seconds % 60);
        }
        return String.format(Locale.US, "%d分%02d秒", seconds / 60, seconds % 60);
    }
}
