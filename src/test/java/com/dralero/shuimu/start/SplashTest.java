/*
 * Checks what the splash screen does on launch. If the agreement has not been accepted, a dialog
 * shows it: agreeing records the choice and goes on to login, while refusing closes the app. If
 * the agreement has been accepted, the next screen depends on the login state: a signed-in user
 * goes to the main screen, and a phone that reports a SIM number but holds no token goes to quick
 * login. `launch` grants the SMS and phone-state permissions before building the activity.
 */
package com.dralero.shuimu.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.telephony.TelephonyManager;

import com.dralero.shuimu.AppTestBase;
import com.dralero.shuimu.R;
import com.dralero.shuimu.ui.MainActivity;
import com.dralero.shuimu.ui.login.LoginActivity;
import com.dralero.shuimu.ui.login.QuickLoginActivity;
import com.dralero.shuimu.ui.login.SplashActivity;
import com.dralero.shuimu.utils.SPUtils;
import com.dralero.shuimu.utils.sp.SpUtils;

import org.junit.Test;
import org.robolectric.Robolectric;

import host.Device;

/** The agreement on first launch, then routing by login state. */
public class SplashTest extends AppTestBase {

    private SplashActivity launch() {
        // The permissions are granted before the activity is built, so the splash's checks pass as
        // soon as it is created.
        shadowOf(Device.app()).grantPermissions(Manifest.permission.READ_SMS, Manifest.permission.READ_PHONE_STATE);
        return Robolectric.buildActivity(SplashActivity.class).setup().get();
    }

    private Dialog agreement() {
        // The agreement counts as shown only once a dialog exists and is showing.
        Device.until("the agreement", () -> Device.lastDialog() != null && Device.lastDialog().isShowing());
        return Device.lastDialog();
    }

    @Test
    public void firstLaunchShowsTheAgreementAndAgreeingGoesOnToLogin() {
        // Stores the agreement as not yet accepted, so the splash must ask.
        SPUtils.saveSafe(Device.app(), false);
        launch();
        Dialog dialog = agreement();
        assertTrue(Device.texts(dialog.getWindow().getDecorView()).toString().contains("《服务协议》"));
        dialog.findViewById(R.id.sure).performClick();
        // Agreeing stores the accepted flag before routing to login.
        assertTrue(SPUtils.isSafe(Device.app()));
        assertEquals(LoginActivity.class, Device.follow().getClass());
    }

    @Test
    public void refusingTheAgreementClosesTheApp() {
        SPUtils.saveSafe(Device.app(), false);
        Activity splash = launch();
        agreement().findViewById(R.id.cancel).performClick();
        // Refusing finishes the splash and leaves the flag false.
        assertTrue(splash.isFinishing());
        assertFalse(SPUtils.isSafe(Device.app()));
    }

    @Test
    public void launchCachesTheSettingsAndOpensTheMainScreenWhenSignedIn() {
        signIn("13800000001");
        launch();
        Activity next = Device.follow();
        assertEquals(MainActivity.class, next.getClass());
        // Every further start is drained after a second of looper time, and none may be
        // MainActivity again, so the main screen is started only once.
        Device.idle(1000);
        for (Intent later; (later = Device.nextStarted()) != null; ) {
            assertNotEquals("started once", MainActivity.class.getName(), later.getComponent() == null ? null : later.getComponent().getClassName());
        }
        // Launch also caches the app settings, which must include affiche_title.
        assertTrue(SpUtils.getAppInfo().contains("affiche_title"));
    }

    @Test
    public void aKnownSimNumberWithoutATokenOffersQuickLogin() {
        TelephonyManager tm = (TelephonyManager) Device.app().getSystemService(Context.TELEPHONY_SERVICE);
        // The SIM reports 13800000002 and no user is signed in, so the splash offers quick login
        // and stores that number as the mobile it read.
        shadowOf(tm).setLine1Number("13800000002");
        launch();
        assertEquals(QuickLoginActivity.class, Device.follow().getClass());
        assertEquals("13800000002", SpUtils.getAutoGetMobile());
    }
}
