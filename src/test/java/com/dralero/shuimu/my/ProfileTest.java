/*
 * Tests the profile screens reached from the my tab: the basic-information form with its
 * validation toasts and its date and gender pickers, the avatar upload from album or camera, and
 * the nickname saved when settings is left. Each test opens its screen through open, which waits
 * until the stored gender is filled in before tapping the entry. Each then checks both the text on
 * screen and the user record the backend holds.
 */
package com.dralero.shuimu.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.NumberPicker;

import com.dralero.shuimu.R;
import com.dralero.shuimu.ui.my.setting.SettingActivity;
import com.dralero.shuimu.utils.sp.SpUtils;

import org.junit.Test;

import java.time.LocalDate;

import host.Device;

/** Basic information, the avatar (album or camera) and the nickname. */
public class ProfileTest extends MyTestBase {

    /**
     * The stored gender shows that the tab has loaded and saved the profile. Tapping earlier could
     * build the screen from preferences not yet written.
     */
    private Activity open(int entry) {
        openMyTab();
        Device.until("the profile stored", () -> SpUtils.getGender().equals("0"));
        click(tab, entry);
        return Device.follow();
    }

    /**
     * Depth-first search that checks the view itself before its children and returns the first
     * match, or null when none matches. Dialog pickers are reached by type because their widgets
     * are found without ids.
     */
    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = find(((ViewGroup) view).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void editBasicInformationThenReopen() {
        Activity info = open(R.id.my_info);
        View root = info.getWindow().getDecorView();
        // Saving the empty form first checks the order of validation: the name is demanded before
        // the age.
        click(root, R.id.save);
        assertEquals("请输入姓名！", Device.lastToast());

        ((EditText) info.findViewById(R.id.user_name)).setText("张三");
        click(root, R.id.save);
        assertEquals("请选择年龄！", Device.lastToast());
        click(root, R.id.input_age);
        Dialog picker = Device.lastDialog();
        // DatePicker months are zero-based, so month 4 is May, which is why the backend later
        // holds 1990-05-20.
        find(picker.getWindow().getDecorView(), DatePicker.class).updateDate(1990, 4, 20);
        click(picker.getWindow().getDecorView(), R.id.tv_finish);
        // The shown age is the current year minus the birth year, whether or not the birthday has
        // passed. For example, a current year 35 years after 1990 shows "35".
        String age = String.valueOf(LocalDate.now().getYear() - 1990);
        assertEquals(age, text(root, R.id.input_age));
        click(root, R.id.select_gender);
        View sex = Device.lastDialog().getWindow().getDecorView();
        // Picker value 1 becomes gender 2 on the backend and shows as 女 on reopening, so picker
        // values and stored codes differ by one.
        find(sex, NumberPicker.class).setValue(1);
        click(sex, R.id.tvOk);
        ((EditText) info.findViewById(R.id.input_height)).setText("170");
        ((EditText) info.findViewById(R.id.input_weight)).setText("60");
        click(root, R.id.save);
        // The screen finishes once the save succeeds, so isFinishing marks the request as done
        // before the stored fields are read.
        Device.until("saved", info::isFinishing);
        assertEquals("修改成功", Device.lastToast());
        assertEquals("张三", user.info.get("real_name"));
        assertEquals("1990-05-20", user.info.get("birthday"));
        assertEquals(2, user.info.get("gender"));
        assertEquals("170", user.info.get("height"));

        // Reopens from the tab view kept by openMyTab, so the form is rebuilt from what was saved.
        click(tab, R.id.my_info);
        View again = Device.follow().getWindow().getDecorView();
        assertEquals("女", text(again, R.id.select_gender));
        assertEquals(age, text(again, R.id.input_age));
        assertEquals("张三", text(again, R.id.user_name));
    }

    /** An unset gender shows as 未知 and stays unset when only the height is changed and saved. */
    @Test
    public void saveKeepsAnUnsetGender() {
        // Only real_name is preset, which leaves gender unset while still passing the name check.
        user = signIn("13800000065");
        user.info.put("real_name", "张三");
        Activity info = open(R.id.my_info);
        View root = info.getWindow().getDecorView();
        assertEquals("未知", text(root, R.id.select_gender));
        click(root, R.id.input_age);
        Dialog picker = Device.lastDialog();
        find(picker.getWindow().getDecorView(), DatePicker.class).updateDate(1990, 4, 20);
        click(picker.getWindow().getDecorView(), R.id.tv_finish);
        ((EditText) info.findViewById(R.id.input_height)).setText("170");
        ((EditText) info.findViewById(R.id.input_weight)).setText("60");
        click(root, R.id.save);
        Device.until("saved", info::isFinishing);
        assertEquals("170", user.info.get("height"));
        // An unset gender is 0 on the backend and "0" in preferences, the same value open waits
        // for.
        assertEquals(0, user.info.get("gender"));
        assertEquals("0", SpUtils.getGender());
    }

    /** Hands a picked or shot photo back to the screen that asked for it. */
    private void pick(Activity screen, int choice) throws Exception {
        // Granted before the choice is tapped; one call covers both the album and the camera path.
        shadowOf(Device.app()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        click(Device.lastDialog().getWindow().getDecorView(), choice);
        pickImage(screen);
    }

    private void avatarSaved() {
        // Waits until the avatar preference is filled in, which happens only after the upload and
        // the save.
        Device.until("the avatar saved", () -> !SpUtils.getAvatar().isEmpty());
        assertEquals("修改成功", Device.lastToast());
        // Both the local preference and the server record must end with the uploaded file's path.
        assertTrue(SpUtils.getAvatar().endsWith("/uploads/1.jpg"));
        assertTrue(user.info.get("avatar_url").toString().endsWith("/uploads/1.jpg"));
    }

    @Test
    public void changeTheAvatarFromTheAlbum() throws Exception {
        Activity info = open(R.id.my_info);
        click(info.getWindow().getDecorView(), R.id.head);
        pick(info, R.id.album);
        avatarSaved();
    }

    @Test
    public void changeTheAvatarWithTheCameraInSettings() throws Exception {
        Activity setting = open(R.id.my_setting);
        // The settings entry must open SettingActivity, whose change-head control offers the same
        // album and camera choices.
        assertTrue(setting instanceof SettingActivity);
        click(setting.getWindow().getDecorView(), R.id.setting_change_head);
        pick(setting, R.id.camera);
        avatarSaved();
    }

    @Test
    public void changeTheNicknameOnLeavingSettings() {
        Activity setting = open(R.id.my_setting);
        ((EditText) setting.findViewById(R.id.setting_user_name)).setText("水木新名");
        // The right title button saves and leaves at once, so the screen is already finishing
        // while the nickname save completes later.
        click(setting.getWindow().getDecorView(), R.id.tt_tv_r);
        assertTrue(setting.isFinishing());
        Device.until("the nickname saved", () -> SpUtils.getUserName().equals("水木新名"));
        // Reads the backend's copy, showing that the name was sent and not only stored locally.
        assertEquals("水木新名", user.nickname());
    }
}
