package com.dralero.shuimu.shop;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;

import com.dralero.shuimu.AppTestBase;
import com.dralero.shuimu.R;
import com.dralero.shuimu.ui.MainActivity;
import com.dralero.shuimu.ui.shop.CouponDialog;

import java.util.List;

import host.Device;

/** What the shop tests share: reaching the shop tab, following screens, reading them. */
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

}
