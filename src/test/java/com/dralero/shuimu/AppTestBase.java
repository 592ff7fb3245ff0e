package com.dralero.shuimu;

import com.dralero.shuimu.utils.SPUtils;
import com.dralero.shuimu.utils.sp.SpUtils;
import com.luck.picture.lib.tools.DoubleUtils;

import butterknife.internal.DebouncingOnClickListener;
import cn.jzvd.Jzvd;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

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
}
