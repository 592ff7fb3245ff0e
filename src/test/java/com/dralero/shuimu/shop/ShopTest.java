package com.dralero.shuimu.shop;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.dralero.shuimu.AppTestBase;
import com.dralero.shuimu.R;
import com.dralero.shuimu.ui.MainActivity;
import com.dralero.shuimu.ui.shop.CouponDialog;


import java.util.List;

import host.Device;

/** What the shop tests share: reaching the shop tab, following screens, reading lists. */
public abstract class ShopTest extends AppTestBase {

    /** Opens the main screen and taps the shop tab, closing the new-user coupon offer. */
    static MainActivity shopTab() {
        MainActivity main = Device.launch(new Intent(Device.app(), MainActivity.class));
        ((ViewGroup) main.findViewById(R.id.radio_group)).getChildAt(3).performClick();
        Device.until("the coupon offer", () -> Device.lastDialog() instanceof CouponDialog);
        Device.lastDialog().dismiss();
        return main;
    }

    static List<String> screen(Activity activity) {
        return Device.texts(activity.getWindow().getDecorView());
    }

    /** Launches the next activity of this type the app starts (the home tab asks for permissions meanwhile). */
    static <T extends Activity> T follow(Class<T> type) {
        Intent[] next = new Intent[1];
        Device.until(type.getSimpleName(), () -> (next[0] = Device.nextStarted()) != null
                && next[0].getComponent() != null && next[0].getComponent().getClassName().equals(type.getName()));
        return Device.launch(next[0]);
    }

    /** Clicks and lets the main looper run, so that ButterKnife takes the next click. */
    static void click(View view) {
        view.performClick();
        Device.idle(10);
    }

    /** Waits for the list to hold the rows (an empty page keeps it off the screen until then) and lays them out. */
    static RecyclerView rows(Activity activity, int id, int rows) {
        RecyclerView[] list = new RecyclerView[1];
        Device.until(rows + " rows", () -> (list[0] = activity.findViewById(id)) != null
                && list[0].getAdapter() != null && list[0].getAdapter().getItemCount() == rows);
        list[0].measure(0, 0);
        list[0].layout(0, 0, 720, 4000);
        return list[0];
    }
}
