/*
 * Brings the app to its my tab the way a user does. It reuses or signs in a user, grants
 * permissions, starts the splash screen, follows it to the next screen, taps the fifth bottom tab
 * and returns the view of the Tab5Fragment found there. Subclasses can set user before openMyTab
 * to choose the profile, and can read tab afterwards.
 */
package com.dralero.shuimu.my;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.dralero.shuimu.AppTestBase;
import com.dralero.shuimu.R;
import com.dralero.shuimu.ui.login.SplashActivity;
import com.dralero.shuimu.ui.my.Tab5Fragment;

import org.robolectric.Robolectric;

import backend.Users;
import host.Device;

/** The my tab as the user reaches it: signed in, the app started, the last bottom tab tapped. */
abstract class MyTestBase extends AppTestBase {
    protected Users.User user;
    protected Activity main;
    protected View tab;

    protected View openMyTab() {
        user = user != null ? user : signIn("13800000065");
        // Granted before SplashActivity is built, so both are already held when that screen
        // starts.
        shadowOf(Device.app()).grantPermissions(Manifest.permission.READ_SMS, Manifest.permission.READ_PHONE_STATE);
        Robolectric.buildActivity(SplashActivity.class).setup();
        main = Device.follow();
        ((ViewGroup) main.findViewById(R.id.radio_group)).getChildAt(4).performClick();
        Device.idle(300);
        for (Fragment fragment : ((FragmentActivity) main).getSupportFragmentManager().getFragments()) {
            if (fragment instanceof Tab5Fragment) {
                // Also stored in tab, so subclasses can tap entries later without reopening the
                // tab.
                return tab = fragment.getView();
            }
        }
        // Reached when no Tab5Fragment is attached after the tap and the idle wait.
        throw new AssertionError("no my tab");
    }

    protected static void click(View root, int id) {
        click(root.findViewById(id));
    }
}
