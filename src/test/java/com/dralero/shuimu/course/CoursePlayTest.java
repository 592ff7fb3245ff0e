/*
 * Checks playback rights, progress records, watch-time bubbles, collecting and the tilt sensor on
 * CourseDetailsActivity, each starting from the course tab CourseTestBase opens. playing waits for
 * the AGVideo player to reach Jzvd's playing state. The media info set in openCourseTab gives
 * every source 20000 ms, so playback can run past a few seconds. Tests change backend state
 * directly with markBought, or read it back through playRecords, collectedAlbums and user.info, to
 * see what the screen sent.
 */
package com.dralero.shuimu.course;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dralero.shuimu.AGVideo.AGVideo;
import com.dralero.shuimu.R;
import com.dralero.shuimu.ui.course.CourseDetailsActivity;
import com.dralero.shuimu.utils.sp.SpUtils;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowSensor;

import java.util.List;
import java.util.Map;

import cn.jzvd.Jzvd;
import host.Device;

/** Play a course as its rights allow, record the progress and bubbles, collect it. */
public class CoursePlayTest extends CourseTestBase {

    private static AGVideo playing(CourseDetailsActivity details) {
        AGVideo player = details.findViewById(R.id.ag_player);
        // Polls the player's public state field rather than a callback, and returns the player
        // once it plays.
        Device.until("playing", () -> player.state == Jzvd.STATE_PLAYING);
        return player;
    }

    @Test
    public void aFreeCoursePlaysAndOthersWaitForPurchaseOrVip() {
        openCourseTab();
        CourseDetailsActivity details = openFirstCourse();
        AGVideo player = playing(details);
        // While a course plays, the main screen's second floating layout is visible.
        assertEquals(View.VISIBLE, main.getFloatLayout2().getVisibility());
        ((TabLayout) details.findViewById(R.id.tabLayout)).getTabAt(1).select();
        // The directory's three lessons are labelled free trial, not bought and VIP only.
        RecyclerView directory = details.findViewById(R.id.recycler_directory);
        Device.until("the directory", () -> directory.getChildCount() == 3);
        assertTrue(Device.texts(directory).containsAll(List.of("免费试听", "未购买", "成为会员")));

        // The unbought second lesson shows the sale toast and never gets a data source. Its play
        // button then reports that there is no permission to play.
        directory.getChildAt(1).performClick();
        Device.until("the sale notice", () -> "当前音视频需要购买播放".equals(Device.lastToast()));
        assertNull(player.jzDataSource);
        details.findViewById(R.id.iv_zt).performClick();
        assertEquals("暂无播放权限", Device.lastToast());

        // With lesson 102 marked bought, iv_next moves on to the VIP lesson, which still gets no
        // source for a plain user.
        course.markBought(user, 102);
        details.findViewById(R.id.iv_next).performClick();
        Device.until("the VIP lesson", () -> Device.texts(details.findViewById(R.id.tv_course_title)).contains("阳虚质的调养"));
        assertNull(player.jzDataSource);
        Device.idle(10);
        // iv_last steps back to the lesson titled 气虚质的调养, which now reaches the playing state.
        details.findViewById(R.id.iv_last).performClick();
        playing(details);
        assertEquals("气虚质的调养", ((android.widget.TextView) details.findViewById(R.id.tv_course_title)).getText().toString());
    }

    @Test
    public void leavingRecordsTheSpotAndTheCourseResumesThere() {
        openCourseTab();
        CourseDetailsActivity details = openFirstCourse();
        AGVideo player = playing(details);
        // Waits for at least 2000 ms of playback before leaving. The record stores end_time in
        // seconds, so it must be at least 2.
        Device.until("two seconds in", () -> player.getCurrentPositionWhenPlaying() >= 2000);
        details.findViewById(R.id.tv_return).performClick();
        Device.until("the play record", () -> !course.playRecords(user).isEmpty());
        Map<String, Object> record = course.playRecords(user).get(0);
        assertEquals(101, record.get("album_id"));
        int endTime = (Integer) record.get("end_time");
        assertTrue(endTime >= 2);

        AGVideo again = playing(openFirstCourse());
        // Reopening resumes at the recorded spot, converted to ms: end_time 2 means a position of
        // at least 2000 ms.
        assertTrue(again.getCurrentPositionWhenPlaying() >= endTime * 1000L);
        // Dragging the bar to 99 and releasing it marks the course ended: is_end becomes 1 and
        // end_time is reset to 0.
        again.progressBar.setProgress(99);
        again.onStopTrackingTouch(again.progressBar);
        Device.until("the end recorded", () -> Integer.valueOf(1).equals(course.playRecords(user).get(0).get("is_end")));
        assertEquals(0, course.playRecords(user).get(0).get("end_time"));
    }

    @Test
    public void tenMinutesOfWatchingEarnBubbles() {
        openCourseTab();
        // Seeds the stored count at 599 so the bubble reward comes soon after playback starts. The
        // count is then expected to fall below 599, which shows it restarts after the reward.
        SpUtils.saveCount(599);
        playing(openFirstCourse());
        Device.until("the bubbles", () -> Integer.valueOf(10).equals(user.info.get("bubbles")));
        Device.until("the count restarts", () -> SpUtils.getCount() < 599);
    }

    @Test
    public void theHeartCollectsAndUncollects() {
        openCourseTab();
        CourseDetailsActivity details = openFirstCourse();
        View keep = details.findViewById(R.id.iv_keep);
        // Waits until the title has text, so the collect tap acts on a loaded course.
        Device.until("the detail", () -> details.findViewById(R.id.tv_course_title) != null
                && !Device.texts(details.findViewById(R.id.tv_course_title)).isEmpty());
        // Each tap toggles the heart's selected state and the album's entry in the collected list.
        keep.performClick();
        Device.until("collected", keep::isSelected);
        assertEquals(101, course.collectedAlbums(user).get(0).get("album_id"));
        keep.performClick();
        Device.until("uncollected", () -> !keep.isSelected());
        assertTrue(course.collectedAlbums(user).isEmpty());
    }

    @Test
    public void theTiltSensorListensOnlyWhileTheCourseShows() {
        // The accelerometer is registered before the detail screen is built, so the screen can
        // find it when it subscribes.
        SensorManager sensors = (SensorManager) Device.app().getSystemService(Context.SENSOR_SERVICE);
        shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
        openCourseTab();
        // tapFirstCourse only requests the detail screen. The test builds it from the started
        // intent with an ActivityController, so it can pause and resume it.
        tapFirstCourse();
        ActivityController<CourseDetailsActivity> details = Robolectric.buildActivity(CourseDetailsActivity.class, Device.started()).setup();
        // Exactly one listener is registered while the screen is resumed, none once it pauses, and
        // one again after it resumes.
        assertEquals(1, shadowOf(sensors).getListeners().size());
        details.pause();
        assertTrue(shadowOf(sensors).getListeners().isEmpty());
        details.resume();
        assertEquals(1, shadowOf(sensors).getListeners().size());
    }
}
