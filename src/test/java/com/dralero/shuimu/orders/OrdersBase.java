package com.dralero.shuimu.orders;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.dralero.shuimu.AppTestBase;
import com.dralero.shuimu.R;
import com.dralero.shuimu.ui.MainActivity;
import com.dralero.shuimu.utils.sp.SpUtils;

import org.junit.Before;

import java.util.ArrayList;
import org.robolectric.Robolectric;

import backend.AddressApi;
import backend.Backend;
import backend.OrderApi;
import backend.Users;
import host.Device;

/** A signed-in shopper with a default address; helpers to reach and read the order screens. */
abstract class OrdersBase extends AppTestBase {
    Users.User user;
    OrderApi api;

    @Before
    public void shopper() {
        user = signIn("13800000009");
        // An agent (user_type 1): these figures take the 0.8 discount; the shop tests cover ordinary users.
        user.info.put("user_type", 1);
        SpUtils.saveUserType(1);
        api = backend.module(OrderApi.class);
        backend.module(AddressApi.class).list(user).add(Backend.obj("id", "7", "name", "张三", "tel", "13800000009",
                "province", "广东省", "city", "深圳市", "area", "南山区", "address", "科技园1号", "is_default", "1"));
    }

    /** Taps an entry of the my tab, as the user reaches it from the main screen. */
    static <T extends Activity> T fromMyTab(int entry) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((ViewGroup) main.findViewById(R.id.radio_group)).getChildAt(4).performClick();
        Device.idle(300);
        while (Device.nextStarted() != null) {
            // what the main screen opened on its own
        }
        main.findViewById(entry).performClick();
        return Device.follow();
    }

    static <T extends Activity> T open(Runnable start) {
        start.run();
        return Device.follow();
    }

    static String screen(View root) {
        return Device.texts(root).toString();
    }

    static void waitFor(Activity screen, String text) {
        Device.until(text, () -> screen(screen.getWindow().getDecorView()).contains(text));
    }

    static Dialog payDialog() {
        Device.until("the pay dialog", () -> Device.lastDialog() != null && Device.lastDialog().findViewById(R.id.wx_pay) != null);
        return Device.lastDialog();
    }

    /** The order list of the tab the order screen shows, once it holds count orders (0: the empty page). */
    static RecyclerView orders(Activity tabs, int count) {
        ViewPager pager = tabs.findViewById(R.id.viewPager);
        Device.until(count + " orders", () -> {
            View page = ((FragmentPagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem()).getView();
            RecyclerView list = page == null ? null : page.findViewById(R.id.recyclerView);
            if (list == null || list.getAdapter().getItemCount() == 0) {
                return count == 0;
            }
            return list.getAdapter().getItemCount() == count && list.findViewHolderForAdapterPosition(0) != null;
        });
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem()).getView().findViewById(R.id.recyclerView);
    }

    /** The first view of the type under root (the stand-in libraries' screens have no ids). */
    static <T extends View> T first(View root, Class<T> type) {
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            T found = first(((ViewGroup) root).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    static View byText(View root, String text) {
        ArrayList<View> found = new ArrayList<>();
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        return found.get(0);
    }

    /** Hands the result a picker finished with back to the screen that opened it. */
    static void answer(Activity caller, Activity picker) {
        shadowOf(caller).receiveResult(picker.getIntent(), shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }
}
