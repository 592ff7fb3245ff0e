/*
 * Tests the sign-in page opened from the my tab. Today appears as the first record, a prompt
 * reports the streak, and confirming it credits bubbles. The reminder checkbox keeps its off state
 * across visits, and mood choices made in two grids are marked again when the page reopens.
 * openSign reuses the tab already open, so a second call in one test goes back through the same my
 * tab.
 */
package com.dralero.shuimu.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.dralero.shuimu.R;
import com.dralero.shuimu.ui.home.SignActivity;

import org.junit.Test;

import java.time.LocalDate;

import host.Device;

/** The sign-in page: signing in, the reminder switch and today's moods. */
public class SignTest extends MyTestBase {
    private Activity openSign() {
        // Reuses tab when it is set, so reopening the page does not restart the app.
        tab = tab != null ? tab : openMyTab();
        click(tab, R.id.my_sign_in);
        Activity sign = Device.follow();
        assertTrue(sign instanceof SignActivity);
        // The first date label fills in only after the record loads, so waiting for it keeps later
        // reads off an empty page.
        Device.until("the record", () -> !text(sign.getWindow().getDecorView(), R.id.sign_time_1).isEmpty());
        return sign;
    }

    @Test
    public void signInTodayAndReadTheRule() {
        Activity sign = openSign();
        View root = sign.getWindow().getDecorView();
        LocalDate today = LocalDate.now();
        // Dates show as month.day without padding; for example, the fifth of March reads 3.5.
        assertEquals(today.getMonthValue() + "." + today.getDayOfMonth(), text(root, R.id.sign_time_1));
        View prompt = Device.lastDialog().getWindow().getDecorView();
        // The prompt appears on its own when the page opens, and a user who has never signed in
        // sees a streak of 0.
        assertEquals("已连续签到0天", text(prompt, R.id.desc));
        click(prompt, R.id.sure);
        Device.until("signed", () -> text(root, R.id.days).equals("1"));
        assertEquals("签到成功，获得5个气泡", Device.lastToast());
        assertEquals(5, user.info.get("bubbles"));

        click(root, R.id.tips);
        assertEquals("每日签到可领取气泡", text(Device.lastDialog().getWindow().getDecorView(), R.id.detail));
    }

    private static int icon(Activity sign) {
        // Reads which drawable resource the checkbox image was built from; that is how the checked
        // and normal states are told apart.
        return shadowOf(((ImageView) sign.findViewById(R.id.checkbox)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void turnTheReminderOffAndItStaysOff() {
        Activity sign = openSign();
        assertEquals(R.mipmap.icon_checkbox_checked, icon(sign));
        click(sign.getWindow().getDecorView(), R.id.checkbox);
        // Waits because the icon may not change right at the click.
        Device.until("the reminder off", () -> icon(sign) == R.mipmap.icon_checkbox_normal);
        Activity again = openSign();
        assertEquals(R.mipmap.icon_checkbox_normal, icon(again));
    }

    private static RecyclerView grid(Activity sign, int id) {
        RecyclerView grid = sign.findViewById(id);
        // Waits until the grid has laid out its four choices; any other count keeps waiting.
        Device.until("the moods", () -> grid.getChildCount() == 4);
        return grid;
    }

    @Test
    public void answerTodaysMoods() {
        Activity sign = openSign();
        grid(sign, R.id.recyclerView2).getChildAt(1).performClick();
        grid(sign, R.id.recyclerView3).getChildAt(3).performClick();
        // Waits for the last click's mark before reopening, so the answers are in place before the
        // page reloads.
        Device.until("the choice marked", () -> grid(sign, R.id.recyclerView3).getChildAt(3).findViewById(R.id.mood).isShown());
        Activity again = openSign();
        RecyclerView moods = grid(again, R.id.recyclerView2);
        assertTrue(moods.getChildAt(1).findViewById(R.id.mood).isShown());
        // In the first grid the unchosen cell shows mood1 while the chosen cell shows mood, so the
        // visible child records the choice.
        assertTrue(moods.getChildAt(0).findViewById(R.id.mood1).isShown());
        assertEquals("身体不适", text(grid(again, R.id.recyclerView3).getChildAt(3), R.id.mood));
        assertTrue(grid(again, R.id.recyclerView3).getChildAt(3).findViewById(R.id.mood).isShown());
    }
}
