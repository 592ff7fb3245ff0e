/*
 * Drives the course records reached from the my tab (bought courses, favourites, play history and
 * purchase records) through the signed-in user of RecordsTestBase. Each test first calls
 * openMyTab, which signs in and sets user. It then seeds state through the app's own calls (send)
 * or the course backend helpers. Finally it opens the screen and checks the row texts and the
 * backend afterwards. Durations shown in rows come from the ShadowMediaPlayer provider set at the
 * start of a test.
 */
package com.dralero.shuimu.records;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.dralero.shuimu.R;

import com.dralero.shuimu.network.ApiUtils;

import org.junit.Test;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.List;

import backend.PostApi;
import host.Device;

/** My bought courses, favourites, play history and purchase records, from what playing, buying and collecting wrote. */
public class CoursesTest extends RecordsTestBase {

    @Test
    public void boughtCoursesByTabAndATapOpensTheCourse() {
        // A 65 000 ms duration is 65 s, which the row shows as 01:05 (see the assertion below).
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(65_000, 0));
        openMyTab();
        // Album 302 is marked bought directly in the backend. It is the single course on page 0,
        // and the album that the tap below opens.
        course().markBought(user, 302);
        send(ApiUtils::zfbBuyPack, "second_id", "1");
        // Only an order marked paid counts as bought. Index 0 is the order just created by the
        // pack call, which then shows on page 1.
        course().markPaid(course().orders(user).get(0).orderNum);
        Activity mine = open(R.id.my_course);
        RecyclerView single = list(page(mine, 0));
        assertEquals(List.of("汤水调养", "01:05"), rows(single, 1));
        assertEquals(List.of("九种体质精讲"), rows(list(page(mine, 1)), 1));
        click(row(single, 0));
        Intent detail = Device.nextStarted();
        // getIntExtra falls back to 0, so a missing album_id extra also fails this check.
        assertEquals(302, detail.getIntExtra("album_id", 0));
    }

    @Test
    public void favouriteCoursesAndPostsAreListedAndUncollected() {
        // 20 000 ms is 20 s, shown as 00:20 in the favourite row.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(20_000, 0));
        openMyTab();
        // The post is published by a second, freshly created user, and the signed-in user collects
        // it below.
        PostApi.Post post = backend.module(PostApi.class).publish(backend.users.create("13900000073", "123456"), "早起跑步五公里", "", "");
        send(ApiUtils::focusAlbum, "album_id", "101");
        send(ApiUtils::homeArticleDetailCollect, "id", post.id + "");
        Activity mine = open(R.id.my_collect);
        RecyclerView courses = list(page(mine, 0));
        assertEquals(List.of("认识九种体质", "00:20", "取消\n收藏"), rows(courses, 1));
        // Tapping the row's collect view uncollects the course. Waiting for zero rows makes sure
        // the list has reloaded before the backend is checked.
        click(row(courses, 0).findViewById(R.id.collect));
        rows(courses, 0);
        assertTrue(course().collectedAlbums(user).isEmpty());

        RecyclerView posts = list(page(mine, 1));
        // containsAll is used because the row also shows texts that this test does not check.
        assertTrue(rows(posts, 1).containsAll(List.of("早起跑步五公里", "1", "0")));
        click(row(posts, 0).findViewById(R.id.del));
        rows(posts, 0);
        assertTrue(post.collectors.isEmpty());
    }

    @Test
    public void playHistoryIsListedAndCleared() {
        openMyTab();
        send(ApiUtils::signPlayRecord, "album_id", "101", "end_time", "30", "last_time", "30");
        send(ApiUtils::signPlayRecord, "album_id", "301", "end_time", "12", "last_time", "12");
        Activity log = open(R.id.my_play_log);
        RecyclerView list = list(log.findViewById(android.R.id.content));
        List<String> shown = rows(list, 2);
        // Indices 1 and 4 assume each row yields three texts with the title second, so these are
        // the two rows' titles.
        assertEquals(List.of("一碗好粥", "认识九种体质"), List.of(shown.get(1), shown.get(4)));
        click(log.findViewById(R.id.clear));
        // The list is checked only after the success toast, which marks the end of the clear call.
        Device.until("cleared", () -> "清除成功".equals(Device.lastToast()));
        rows(list, 0);
        assertTrue(course().playRecords(user).isEmpty());
    }

    @Test
    public void purchaseRecordsShowOnlyPaidOrders() {
        openMyTab();
        send(ApiUtils::zfbBuySingle, "album_id", "302");
        send(ApiUtils::zfbBuySingle, "album_id", "102");
        // Of the two orders only the first is paid, so a single row is expected.
        course().markPaid(course().orders(user).get(0).orderNum);
        Activity records = open(R.id.my_consume);
        List<String> shown = rows(list(records.findViewById(android.R.id.content)), 1);
        assertEquals(List.of("购买汤水调养", "-9.90"), List.of(shown.get(0), shown.get(2)));
    }

    @Test
    public void aSecondPageOfPurchasesAddsToTheList() {
        openMyTab();
        // Eleven paid orders exceed the ten that the first load shows. Scrolling to position 9,
        // the last loaded row, makes the screen fetch the next page, and the list grows to 11.
        for (int i = 0; i < 11; i++) {
            send(ApiUtils::zfbBuySingle, "album_id", "302");
        }
        course().orders(user).forEach(order -> course().markPaid(order.orderNum));
        Activity records = open(R.id.my_consume);
        RecyclerView list = list(records.findViewById(android.R.id.content));
        rows(list, 10);
        list.scrollToPosition(9);
        rows(list, 11);
        assertTrue(list.isShown());
    }
}
