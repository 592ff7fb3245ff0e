/*
 * Walks the address manager from settings through adding two addresses, editing one, making it the
 * default and deleting the other. Each step checks the rows shown and the AddressApi list. The
 * list screen is built with its own ActivityController so that fromList can pause it while an edit
 * screen is open and resume it after the save. The row helpers read attached children by index and
 * yield null or an empty string when a row is not laid out yet, so shows polls until the text
 * appears.
 */
package com.dralero.shuimu.settings;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dralero.shuimu.AppTestBase;
import com.dralero.shuimu.R;
import com.dralero.shuimu.adapter.BaseQuickAdapter;
import com.dralero.shuimu.bean.MyAddressManagerBean;
import com.dralero.shuimu.ui.my.address.AddressManagerActivity;
import com.dralero.shuimu.ui.my.setting.SettingActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

import backend.AddressApi;
import backend.Users;
import host.Device;

/** Addresses managed from settings. */
public class AddressesTest extends AppTestBase {

    /** Opens a screen from the list; the list pauses meanwhile and reloads when it is back. */
    static void fromList(ActivityController<AddressManagerActivity> screen, Runnable open, Consumer<Activity> use) {
        // Pausing by hand mirrors leaving the screen; the resume at the end is what triggers the
        // reload.
        screen.pause();
        open.run();
        Activity a = Device.follow();
        use.accept(a);
        // Each use ends by submitting, and the list resumes only once the edit screen finishes, so
        // the save is done before the reload.
        click(a, R.id.submit);
        Device.until("saved", a::isFinishing);
        screen.resume();
    }

    static void fill(Activity a, String name) {
        type(a, R.id.input_name, name);
        type(a, R.id.input_phone, "13700000001");
        type(a, R.id.input_province, "浙江省");
        type(a, R.id.input_city, "杭州市");
        type(a, R.id.input_area, "西湖区");
        type(a, R.id.input_address, "文三路1号");
    }

    static View row(Activity list, int i, int id) {
        RecyclerView rv = list.findViewById(R.id.recyclerView);
        // getChildAt counts only attached children, so an index past them gives null rather than
        // an exception.
        View row = rv == null ? null : rv.getChildAt(i);
        return row == null ? null : row.findViewById(id);
    }

    static String rowText(Activity list, int i, int id) {
        View view = row(list, i, id);
        return view == null ? "" : ((TextView) view).getText().toString();
    }

    static void shows(Activity list, int i, int id, String text) {
        Device.until("row " + i + " showing " + text, () -> rowText(list, i, id).equals(text));
    }

    @Test
    public void addEditSetDefaultAndDelete() {
        Users.User user = signIn("13800000012");
        SettingActivity.start();
        SettingActivity settings = Device.follow();
        settings.findViewById(R.id.setting_address_manager).performClick();
        // The manager is built from the intent that the settings tap started, giving the test its
        // lifecycle controller.
        ActivityController<AddressManagerActivity> screen = Robolectric.buildActivity(AddressManagerActivity.class, Device.started()).setup();
        AddressManagerActivity list = screen.get();
        View add = list.findViewById(R.id.add);
        // The first submit is sent empty and must stop at the missing-name toast before the form
        // is filled.
        fromList(screen, add::performClick, a -> {
            click(a, R.id.submit);
            assertEquals("请输入收货人姓名！", Device.lastToast());
            fill(a, "张三");
        });
        shows(list, 0, R.id.name, "张三");
        fromList(screen, add::performClick, a -> fill(a, "李四"));
        // The row joins province, city and area, then a space and the street. With fill's values
        // that gives the address in this check.
        shows(list, 1, R.id.address, "浙江省杭州市西湖区 文三路1号");
        // Later assertions read this same list after the default change and the delete. They rely
        // on it reflecting the backend's current state.
        List<Map<String, Object>> saved = backend.module(AddressApi.class).list(user);
        // The first address saved becomes the default and the second does not.
        assertEquals("1", saved.get(0).get("is_default"));
        assertEquals("0", saved.get(1).get("is_default"));

        fromList(screen, () -> row(list, 1, R.id.edit).performClick(), a -> {
            Device.until("the saved address", () -> text(a, R.id.input_name).equals("李四"));
            type(a, R.id.input_address, "文二路2号");
        });
        shows(list, 1, R.id.address, "浙江省杭州市西湖区 文二路2号");

        // Checking row 1 makes it the default. The adapter data is polled, since the change
        // appears only after the list reloads, and the first address then loses its default.
        row(list, 1, R.id.check).performClick();
        RecyclerView rv = list.findViewById(R.id.recyclerView);
        Device.until("the list reloaded", () -> "1".equals(((MyAddressManagerBean.DataBean) ((BaseQuickAdapter) rv.getAdapter()).getData().get(1)).getIs_default()));
        assertEquals("0", saved.get(0).get("is_default"));

        row(list, 0, R.id.del).performClick();
        Device.until("the row removed", () -> rv.getAdapter().getItemCount() == 1);
        // A short idle lets the layout drop the deleted row's view before the child count is
        // checked.
        Device.idle(100);
        assertEquals(1, saved.size());
        assertEquals(1, rv.getChildCount());
        assertEquals("李四", rowText(list, 0, R.id.name));
    }
}
