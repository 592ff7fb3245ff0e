package com.dralero.shuimu.records;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.dralero.shuimu.AppTestBase;
import com.dralero.shuimu.R;
import com.dralero.shuimu.network.AbsPostJsonStringCb;
import com.dralero.shuimu.ui.login.SplashActivity;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;

import org.robolectric.Robolectric;

import java.util.HashMap;
import java.util.List;
import java.util.function.BiConsumer;

import backend.CourseApi;
import backend.RecordApi;
import backend.Users;
import host.Device;

/** A signed-in user who starts the app and opens the my tab, from which these screens are reached. */
abstract class RecordsTestBase extends AppTestBase {
    protected Users.User user;
    protected Activity main;

    protected CourseApi course() {
        return backend.module(CourseApi.class);
    }

    protected RecordApi records() {
        return backend.module(RecordApi.class);
    }

    /** Signs in (once) and starts the app on the my tab. */
    protected Activity openMyTab() {
        user = user != null ? user : signIn("13800000072");
        shadowOf(Device.app()).grantPermissions(Manifest.permission.READ_SMS, Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        Robolectric.buildActivity(SplashActivity.class).setup();
        main = Device.follow();
        ((ViewGroup) main.findViewById(R.id.radio_group)).getChildAt(4).performClick();
        Device.idle(300);
        return main;
    }

    /** Taps an entry of the my tab and starts the screen it opens. */
    protected <T extends Activity> T open(int entry) {
        click(main.findViewById(entry));
        return Device.follow();
    }

    /** Sends one of the app's own calls, as the course and post screens do, and waits for its answer. */
    protected static void send(BiConsumer<HashMap<String, String>, AbsPostJsonStringCb> api, String... params) {
        HashMap<String, String> map = new HashMap<>();
        for (int i = 0; i < params.length; i += 2) {
            map.put(params[i], params[i + 1]);
        }
        boolean[] done = {false};
        api.accept(map, new AbsPostJsonStringCb() {
            @Override
            public void onSuccess(String body, String data) {
            }

            @Override
            public void onFinish() {
                done[0] = true;
            }
        });
        Device.until("the answer", () -> done[0]);
    }

    protected static void click(View view) {
        view.performClick();
        Device.idle(50);
    }

    protected static RecyclerView list(View root) {
        return root.findViewById(R.id.recyclerView);
    }

    /** The texts of the list's rows once it holds n of them (laid out so each row is bound). */
    protected static List<String> rows(RecyclerView list, int n) {
        Device.until(n + " rows", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == n);
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 720, list.getMeasuredHeight());
        return Device.texts(list);
    }

    /** Row i, laid out again first: a later answer may have refreshed the list since. */
    protected static View row(RecyclerView list, int i) {
        rows(list, list.getAdapter().getItemCount());
        return list.findViewHolderForAdapterPosition(i).itemView;
    }

    /** The view of a tab page, once created. */
    protected static View page(Activity screen, int i) {
        ViewPager pager = screen.findViewById(R.id.viewpager);
        Device.until("page " + i, () -> ((FragmentPagerItemAdapter) pager.getAdapter()).getPage(i) != null
                && ((FragmentPagerItemAdapter) pager.getAdapter()).getPage(i).getView() != null);
        return ((FragmentPagerItemAdapter) pager.getAdapter()).getPage(i).getView();
    }

    protected static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }
}
