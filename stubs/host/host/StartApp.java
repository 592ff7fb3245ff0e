/*
 * The start command (see README): launches the app as Android does — the manifest's launcher
 * activity, against the backend stand-in — follows each activity it starts, then prints the texts on
 * the screen it reaches and saves a picture of it under target/start/.
 * Run: mvn test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false
 */
package host;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;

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
            Intent launcher = Device.app().getPackageManager().getLaunchIntentForPackage(Device.app().getPackageName());
            Activity activity = Device.launch(launcher);
            int step = 0;
            while (true) {
                Device.idle(3000);
                Intent next = Device.nextStarted();
                if (next == null) {
                    break;
                }
                activity = Device.launch(next);
                step++;
            }
            report(activity, step);
        } finally {
            device.close();
        }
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
