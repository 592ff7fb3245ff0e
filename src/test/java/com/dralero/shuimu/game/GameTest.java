/*
 * Robolectric tests of the jellyfish game screen, run against the in-process backend. A test signs
 * in, uses the GameApi module or the user's info map to put the fish into a state (adopted, fed,
 * days passed, bubbles held), and only then opens GameActivity, because the screen reads that
 * state when it loads. Loading is asynchronous, so the tests poll with Device.until instead of
 * asserting right away. Afterwards they read the same info map to check what the screen's requests
 * changed on the backend.
 */
package com.dralero.shuimu.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dralero.shuimu.AppTestBase;
import com.dralero.shuimu.R;
import com.dralero.shuimu.ui.MainActivity;
import com.dralero.shuimu.ui.course.CourseDetailsActivity;
import com.dralero.shuimu.ui.my.BubblesLogActivity;
import com.dralero.shuimu.ui.my.game.GameActivity;
import com.dralero.shuimu.ui.my.game.GetJellyFishDialog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

import backend.GameApi;
import backend.Users;
import host.Device;

/** The jellyfish game. */
public class GameTest extends AppTestBase {

    /**
     * Each call fetches the GameApi module from the shared backend. Tests use it to prepare fish
     * state that the screen would otherwise need many taps to reach.
     */
    private GameApi game() {
        return backend.module(GameApi.class);
    }

    /** A signed-in user whose fish has been adopted. */
    private Users.User owner() {
        // Adoption is done on the backend before the screen opens, so the game shows a fish
        // straight away rather than going through the adopt path.
        Users.User me = signIn("13800000001");
        game().adopt(me);
        return me;
    }

    /** Opens the game as the my tab does for an adopted fish, once the profile has shown. */
    private static GameActivity open() {
        GameActivity.start();
        // Device.follow turns the intent that start() queued into a running activity, typed by the
        // assignment.
        GameActivity game = Device.follow();
        // The level text stays empty until the profile request returns. Waiting here means every
        // caller asserts on a loaded screen rather than racing the request.
        Device.until("the profile", () -> text(game, R.id.fish_level).length() > 0);
        return game;
    }

    /**
     * Bubble views are added to the layer as data arrives, so this waits until index i exists and
     * then returns its clickable inner view. i is zero-based: bubble(game, 2) waits for at least
     * three children.
     */
    private static View bubble(GameActivity game, int i) {
        ViewGroup layer = game.findViewById(R.id.game_bubble_fl);
        Device.until("bubble " + i, () -> layer.getChildCount() > i);
        return layer.getChildAt(i).findViewById(R.id.game_bubble_child);
    }

    @Test
    public void adoptFromTheMyTabThenGoStraightToTheGame() {
        Users.User me = signIn("13800000001");
        // Location and storage permissions are granted before the main screen is built, so its
        // permission checks find them already granted.
        shadowOf(Device.app()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Child 4 of the bottom radio group is the tab holding the jellyfish entry.
        click(((RadioGroup) main.findViewById(R.id.radio_group)).getChildAt(4));
        click(main.findViewById(R.id.jellyfish));
        // The adopt dialog appears only after the app has looked up the fish status, hence the
        // poll.
        Device.until("the adopt dialog", () -> Device.lastDialog() instanceof GetJellyFishDialog);
        click(Device.lastDialog().findViewById(R.id.yes));
        assertEquals(GameActivity.class.getName(), Device.follow().getClass().getName());
        assertEquals("领养成功", Device.lastToast());
        // The backend records adoption as the integer 1 in the user's info map.
        assertEquals(1, me.info.get("is_adopt_fish"));

        // A second tap, now that the fish is adopted, must open the game directly. lastDialog
        // still being the same object proves that no new adopt dialog was shown.
        Dialog adopt = Device.lastDialog();
        click(main.findViewById(R.id.jellyfish));
        assertTrue(Device.follow() instanceof GameActivity);
        assertEquals(adopt, Device.lastDialog());
    }

    @Test
    public void lookAfterTheFish() {
        owner();
        GameActivity game = open();
        // A fresh fish is level 0: the level-0 animation shows, the rejuvenation panel is hidden
        // and the video view points at the floating lens raw resource by its id.
        assertEquals("0级", text(game, R.id.fish_level));
        assertEquals(View.VISIBLE, game.findViewById(R.id.fish_anim_level_0).getVisibility());
        assertEquals(View.GONE, game.findViewById(R.id.rejuvenation).getVisibility());
        assertTrue(shadowOf((android.widget.VideoView) game.findViewById(R.id.video)).getVideoURIString()
                .endsWith("/" + R.raw.floating_lens2));

        click(game.findViewById(R.id.fish_anim_level_0));
        // The tip shown on tapping the fish must be one of the seeded "game" tips.
        assertTrue(backend.seed("game").get("tips").toString().contains(text(game, R.id.healthier)));
        // Idling 2100 ms lets the tip's timed hide run, so it must disappear in under that time.
        Device.idle(2100);
        assertEquals(View.GONE, game.findViewById(R.id.healthier).getVisibility());
    }

    @Test
    public void collectBubblesInAnyOrder() {
        Users.User me = owner();
        GameActivity game = open();
        // Bubble 2 is worth 12, so collecting it from zero makes the counter read 12.
        assertEquals("12", text(bubble(game, 2), R.id.game_bubble_value));
        click(bubble(game, 2));
        Device.until("12 bubbles", () -> text(game, R.id.bubble_num).equals("12"));
        // The 600 ms idle lets the layer refresh after a collection; the first bubble then shows
        // 5.
        Device.idle(600);
        assertEquals("5", text(bubble(game, 0), R.id.game_bubble_value));
        // Collecting bubble 1 takes the total from 12 to 20, so that bubble was worth 8. The
        // backend total agrees.
        click(bubble(game, 1));
        Device.until("20 bubbles", () -> text(game, R.id.bubble_num).equals("20"));
        assertEquals(20, me.info.get("bubbles"));
    }

    @Test
    public void feedTheFishAndSwitchTheSound() {
        Users.User me = owner();
        // With 7 bubbles the second food is too dear, while the first fits: 7 − 5 leaves the 2
        // checked below.
        me.info.put("bubbles", 7);
        GameActivity game = open();
        click(game.findViewById(R.id.game_shop));
        Dialog feed = Device.lastDialog();
        RecyclerView foods = feed.findViewById(R.id.recyclerView);
        Device.until("the foods", () -> foods.getAdapter().getItemCount() == 3);
        // A RecyclerView binds no rows until it is measured and laid out. A 720-wide,
        // up-to-4000-high pass lets all three rows bind, so findViewHolderForAdapterPosition
        // returns a holder.
        foods.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        foods.layout(0, 0, 720, 4000);
        click(foods.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.confirm));
        Device.until("the answer", () -> "泡泡不足".equals(Device.lastToast()));
        // A refused purchase leaves the feed dialog open.
        assertTrue(feed.isShowing());

        click(foods.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.confirm));
        Device.until("fed", () -> !feed.isShowing());
        // This toast uses a custom view, so its text is read from that view's TextView.
        assertEquals("喂食成功", ((TextView) ShadowToast.getLatestToast().getView()).getText().toString());
        assertEquals("我更健康了", text(game, R.id.healthier));
        Device.until("2 bubbles left", () -> text(game, R.id.bubble_num).equals("2"));

        assertTrue(game.isBubblesVoiceOpen());
        // Tapping the same shop button again shows the dialog that holds the sound toggle. The 200
        // ms idle lets it finish setting up before the tap.
        click(game.findViewById(R.id.game_shop));
        Dialog sound = Device.lastDialog();
        Device.idle(200);
        click(sound.findViewById(R.id.open_voice));
        Device.until("the sound off", () -> !game.isBubblesVoiceOpen());
        // Turning the sound off is stored as fish_button 0.
        assertEquals(0, me.info.get("fish_button"));
    }

    @Test
    public void bringTheLostFishHome() {
        Users.User me = owner();
        // Four days without care leave the fish lost: the back panel shows and the fish animation
        // hides until the fish is brought home.
        game().passDays(me, 4);
        GameActivity game = open();
        assertEquals(View.VISIBLE, game.findViewById(R.id.back).getVisibility());
        assertEquals(View.GONE, game.findViewById(R.id.fish_anim_level_0).getVisibility());
        click(game.findViewById(R.id.back_fish));
        Device.until("the fish home", () -> game.findViewById(R.id.back).getVisibility() == View.GONE);
        assertEquals("水母回家了", Device.lastToast());
        assertEquals(View.VISIBLE, game.findViewById(R.id.fish_anim_level_0).getVisibility());
        // A fish that is home again is recorded as fish_status 1.
        assertEquals(1, me.info.get("fish_status"));
    }

    @Test
    public void rejuvenateAGrownFish() {
        Users.User me = owner();
        // 400 bubbles pay for eighteen feedings of food 3. That reaches level 5, where the
        // rejuvenation panel appears.
        me.info.put("bubbles", 400);
        for (int i = 0; i < 18; i++) {
            game().feed(me, 3);
        }
        GameActivity game = open();
        assertEquals("5级", text(game, R.id.fish_level));
        assertEquals(View.VISIBLE, game.findViewById(R.id.rejuvenation).getVisibility());
        // Confirming rejuvenation resets the level to 0 and hides the panel again.
        click(game.findViewById(R.id.yes));
        Device.until("level 0", () -> text(game, R.id.fish_level).equals("0级"));
        assertEquals("返老还童成功", Device.lastToast());
        assertEquals(View.GONE, game.findViewById(R.id.rejuvenation).getVisibility());
    }

    @Test
    public void claimTheLevelUpRedPacket() {
        Users.User me = owner();
        // One feeding of food 3 from 20 bubbles is enough for a level-up that earns a red packet.
        // Its icon appears once the screen has loaded.
        me.info.put("bubbles", 20);
        game().feed(me, 3);
        GameActivity game = open();
        View icon = game.findViewById(R.id.mini_red_backage);
        Device.until("the packet icon", () -> icon.getVisibility() == View.VISIBLE);
        click(icon);
        Device.until("the packet", () -> Device.lastDialog() != null && Device.lastDialog().findViewById(R.id.money) != null);
        Dialog packet = Device.lastDialog();
        // The amount view belongs to the dialog's window, so it is looked up from the decor view.
        assertEquals("0.88", text(packet.getWindow().getDecorView(), R.id.money));
        click(packet.findViewById(R.id.img_get));
        Device.until("claimed", () -> "领取成功".equals(Device.lastToast()));
        List<Map<String, Object>> claimed = game().claimedPackets(me);
        assertEquals(1, claimed.size());
        // The claim is stored on the backend with the same 0.88 amount as a string.
        assertEquals("0.88", claimed.get(0).get("money"));
    }

    @Test
    public void playTheSuggestedCourse() {
        owner();
        // The main screen is built first so the app's usual startup has run before the game opens.
        Robolectric.buildActivity(MainActivity.class).setup();
        GameActivity game = open();
        // The course button shows its default text until a suggestion arrives. The suggested title
        // is then expected on the course screen.
        Device.until("a course", () -> !text(game, R.id.play_course).equals("去学习"));
        String suggested = text(game, R.id.play_course);
        click(game.findViewById(R.id.play_course));
        CourseDetailsActivity course = Device.follow();
        Device.until("the suggested course", () -> suggested.equals(text(course, R.id.tv_course_title)));
    }

    @Test
    public void seeTheBubbleHistory() {
        Users.User me = owner();
        me.info.put("bubbles", 6);
        // One feeding gives the bubble log exactly one row to show.
        game().feed(me, 1);
        GameActivity game = open();
        click(game.findViewById(R.id.game_user_info));
        BubblesLogActivity log = Device.follow();
        RecyclerView rows = log.findViewById(R.id.recyclerView);
        Device.until("a row", () -> rows.getAdapter().getItemCount() == 1);
        // The row's texts in view order: the feed title first and the −5 change third.
        List<String> texts = Device.texts(rows);
        assertEquals("喂食浮游小虾", texts.get(0));
        assertEquals("-5", texts.get(2));
    }
}
