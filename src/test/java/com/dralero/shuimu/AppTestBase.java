package com.dralero.shuimu;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dralero.shuimu.AGVideo.ScreenRotateUtils;
import com.dralero.shuimu.pay.PayListenerUtils;
import com.dralero.shuimu.utils.SPUtils;
import com.dralero.shuimu.utils.sp.SpUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.DoubleUtils;
import com.lzy.okgo.OkGo;

import butterknife.internal.DebouncingOnClickListener;
import cn.jzvd.Jzvd;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import backend.Backend;
import backend.Users;
import host.Device;

/**
 * Each test gets a fresh backend stand-in (Device points the app at it) and a phone on which the
 * agreement has already been accepted.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public abstract class AppTestBase {
    protected Device device;
    protected Backend backend;

    @Before
    public void startDevice() {
        device = new Device();
        backend = device.backend;
        SPUtils.saveSafe(Device.app(), true);
        // ButterKnife takes one click per frame: a click left unidled by the last test would block all.
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
        // The picker ignores a second opening within 800 ms of the last test's, on a clock each test restarts.
        ReflectionHelpers.setStaticField(DoubleUtils.class, "lastClickTime", -800L);
        // The last test's screens are never destroyed, so their payment listeners would still hear,
        // and the tilt sensor is the last test's phone's.
        ReflectionHelpers.setStaticField(PayListenerUtils.class, "instance", null);
        ReflectionHelpers.setStaticField(ScreenRotateUtils.class, "instance", null);
    }

    @After
    public void stopDevice() {
        // The player is one static object: one left playing would hang the next course screen.
        Jzvd.releaseAllVideos();
        device.close();
    }

    /** An account in the stand-in, signed in on the phone as a login leaves it. */
    protected Users.User signIn(String mobile) {
        Users.User user = backend.users.create(mobile, "123456");
        SpUtils.saveUserId(user.id + "");
        SpUtils.saveUserName(user.nickname());
        SpUtils.saveUserType(user.userType());
        SpUtils.saveToken(backend.users.signIn(user));
        SpUtils.savePhone(mobile);
        return user;
    }

    /** Taps the view and lets the main looper run (ButterKnife takes one tap per frame). */
    protected static void click(View view) {
        view.performClick();
        Device.idle(20);
    }

    protected static void click(Activity a, int id) {
        click(a.findViewById(id));
    }

    /** Drags the refresh layout by dy pixels (down refreshes, up loads more). */
    protected static void pull(View layout, float dy) {
        long t = SystemClock.uptimeMillis();
        layout.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 600, 0));
        layout.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 100, 600 + dy, 0));
        layout.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 100, 600 + dy, 0));
        Device.idle(1200);
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    protected static String text(Activity a, int id) {
        return text(a.getWindow().getDecorView(), id);
    }

    protected static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    protected static void toast(String text) {
        Device.until("toast " + text, () -> text.equals(Device.lastToast()));
    }

    /** Taps get-code and, once the app has the answer, types the code the stand-in sent to mobile for type. */
    protected void smsCode(Activity a, String mobile, String type) {
        click(a, R.id.get_cert);
        Device.until("the SMS code", () -> backend.users.smsCode(mobile, type) != null
                && OkGo.getInstance().getOkHttpClient().dispatcher().runningCallsCount() == 0);
        type(a, R.id.input_cert, backend.users.smsCode(mobile, type));
    }

    /** Answers the image picker the app has started from screen with one image file, as the gallery would. */
    protected static void pickImage(Activity screen) throws IOException {
        File file = File.createTempFile("pick", ".png");
        Files.write(file.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        LocalMedia media = new LocalMedia();
        media.setPath(file.getPath());
        media.setCompressPath(file.getPath());
        shadowOf(screen).receiveResult(Device.started(), Activity.RESULT_OK, PictureSelector.putIntentResult(new ArrayList<>(List.of(media))));
    }

    /** The list once it holds count rows (an empty page keeps it off the screen until then), laid out. */
    protected static RecyclerView rows(Activity screen, int id, int count) {
        RecyclerView[] list = new RecyclerView[1];
        Device.until(count + " rows", () -> (list[0] = screen.findViewById(id)) != null
                && list[0].getAdapter() != null && list[0].getAdapter().getItemCount() == count);
        list[0].measure(0, 0);
        list[0].layout(0, 0, 720, 4000);
        return list[0];
    }

    /** The list's row at position, once it holds it, laid out so that the row is bound. */
    protected static View row(RecyclerView list, int position) {
        Device.until("row " + position, () -> list.getAdapter().getItemCount() > position);
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 720, list.getMeasuredHeight());
        return list.findViewHolderForAdapterPosition(position).itemView;
    }
}
