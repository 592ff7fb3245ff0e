/*
 * The start command (see README): launches the app as Android does — the manifest's launcher
 * activity, against the backend stand-in, on a phone where the user has allowed the permissions the
 * app asks for — follows each activity it starts, then prints the texts on the screen it reaches and
 * saves a picture of it under target/start/. -Dstart.tap=同意,... taps those labels in turn, as a user
 * would, on the dialog or screen that shows them.
 * Run: mvn test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false
 */
package host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {
    @Test
    public void start() throws Exception {
        Device device = new Device();
        try {
            PackageManager pm = Device.app().getPackageManager();
            shadowOf(Device.app()).grantPermissions(pm.getPackageInfo(Device.app().getPackageName(),
                    PackageManager.GET_PERMISSIONS).requestedPermissions);
            Activity activity = Device.launch(pm.getLaunchIntentForPackage(Device.app().getPackageName()));
            activity = settle(activity);
            for (String tap : System.getProperty("start.tap", "").split(",")) {
                Dialog dialog = Device.lastDialog();
                View screen = dialog != null && dialog.isShowing() ? dialog.getWindow().getDecorView() : activity.getWindow().getDecorView();
                if (tap.isEmpty() || !tap(screen, tap)) {
                    System.out.println(tap.isEmpty() ? "" : "No \"" + tap + "\" to tap on " + Device.texts(screen));
                    break;
                }
                activity = settle(activity);
            }
            report(activity, steps);
        } finally {
            device.close();
        }
    }

    private int steps;

    /** Lets the app run and follows the activities it starts; returns the one on top. */
    private Activity settle(Activity activity) {
        while (true) {
            Device.idle(3000);
            Intent next = Device.nextStarted();
            if (next == null || next.getComponent() == null) {
                return activity;
            }
            activity = Device.launch(next);
            steps++;
        }
    }

    private static boolean tap(View view, String label) {
        if (view instanceof TextView && label.contentEquals(((TextView) view).getText()) && view.isShown()) {
            return view.performClick();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (tap(((ViewGroup) view).getChildAt(i), label)) {
                    return true;
                }
            }
        }
        return false;
    }

    private static void report(Activity activity, int step) throws Exception {
        File dir = new File("target/start");
        System.out.println("Screen: " + activity.getClass().getSimpleName() + (activity.isFinishing() ? " (finishing)" : ""));
        System.out.println("Texts: " + Device.texts(activity.getWindow().getDecorView()));
        System.out.println("Picture: " + Device.screenshot(activity.getWindow().getDecorView(), new File(dir, step + "-" + activity.getClass().getSimpleName() + ".png")));
        Dialog dialog = Device.lastDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("Dialog texts: " + Device.texts(dialog.getWindow().getDecorView()));
            System.out.println("Dialog picture: " + Device.screenshot(dialog.getWindow().getDecorView(), new File(dir, step + "-dialog.png")));
        }
    }
}
