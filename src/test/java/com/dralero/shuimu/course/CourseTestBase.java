package com.dralero.shuimu.course;

import android.content.Intent;
import android.view.View;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dralero.shuimu.AppTestBase;
import com.dralero.shuimu.R;
import com.dralero.shuimu.ui.MainActivity;
import com.dralero.shuimu.ui.course.CourseDetailsActivity;
import com.dralero.shuimu.ui.course.Tab21Fragment;

import org.robolectric.shadows.ShadowMediaPlayer;

import backend.CourseApi;
import backend.Users;
import host.Device;

/** The course tab of a signed-in plain user (user_type 5), and ways around it. */
abstract class CourseTestBase extends AppTestBase {
    protected Users.User user;
    protected CourseApi course;
    protected MainActivity main;

    /** Signs in, starts the main screen and taps the course tab. */
    protected void openCourseTab() {
        user = signIn("13800000001");
        user.info.put("user_type", 5);
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(20_000, 0));
        course = backend.module(CourseApi.class);
        main = Device.launch(new Intent(Device.app(), MainActivity.class));
        ((RadioGroup) main.findViewById(R.id.radio_group)).getChildAt(1).performClick();
        Device.idle(200);
    }

    /** The first fragment of this type among the children of parent, once it has its view. */
    @SuppressWarnings("unchecked")
    protected static <T extends Fragment> T child(Fragment parent, Class<T> type) {
        Fragment[] found = new Fragment[1];
        Device.until(type.getSimpleName(), () -> {
            for (Fragment f : parent.getChildFragmentManager().getFragments()) {
                if (found[0] == null && type.isInstance(f) && f.getView() != null) {
                    found[0] = f;
                }
            }
            return found[0] != null;
        });
        return (T) found[0];
    }

    /** Taps the first recommended course, which asks for its detail screen. */
    protected void tapFirstCourse() {
        rows(child(main.tab2Fragment, Tab21Fragment.class).getView(), R.id.recycler_content).getChildAt(0).performClick();
    }

    /** Taps the first recommended course and returns its detail screen. */
    protected CourseDetailsActivity openFirstCourse() {
        tapFirstCourse();
        return Device.follow();
    }

    /** Waits for rows in the list and returns it. */
    protected static RecyclerView rows(View root, int id) {
        RecyclerView list = root.findViewById(id);
        Device.until("rows", () -> list.getChildCount() > 0);
        return list;
    }
}
