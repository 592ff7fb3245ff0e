/*
 * Checks the course tab's three inner pages on a main screen prepared by CourseTestBase:
 * recommended courses, the catalogue with its type filter, and live rooms, plus the search screen.
 * Each test calls openCourseTab first, which sets the main field that pickTab and child read.
 * child and rows then wait for a page's fragment and its list rows before any assertion. The
 * expected titles and labels are the course data these tests assume the backend serves.
 */
package com.dralero.shuimu.course;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.dralero.shuimu.R;
import com.dralero.shuimu.ui.course.CourseDetailsActivity;
import com.dralero.shuimu.ui.course.CourseListActivity;
import com.dralero.shuimu.ui.course.CourseListFragment;
import com.dralero.shuimu.ui.course.LiveActivity;
import com.dralero.shuimu.ui.course.SearchActivity;
import com.dralero.shuimu.ui.course.Tab21Fragment;
import com.dralero.shuimu.ui.course.Tab22Fragment;
import com.dralero.shuimu.ui.course.Tab23Fragment;
import com.dralero.shuimu.utils.SPUtils;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

import org.junit.Test;

import host.Device;

/** Recommended courses, the catalogue, search and live rooms. */
public class CourseBrowseTest extends CourseTestBase {

    /**
     * Taps the tab at index on the strip inside tab2Fragment. The 100 ms idle gives the pager time
     * to create that page before child looks for its fragment.
     */
    private void pickTab(int index) {
        ((SmartTabLayout) main.tab2Fragment.getView().findViewById(R.id.smarttablayout)).getTabAt(index).performClick();
        Device.idle(100);
    }

    @Test
    public void recommendedCoursesOpenTheirDetail() {
        openCourseTab();
        View tab = child(main.tab2Fragment, Tab21Fragment.class).getView();
        RecyclerView list = rows(tab, R.id.recycler_content);
        assertTrue(Device.texts(list).containsAll(java.util.List.of("认识九种体质", "九种体质精讲 第1节", "共3节", "热门", "会员", "春季养肝")));
        list.getChildAt(0).performClick();
        Activity details = Device.follow();
        assertEquals(CourseDetailsActivity.class, details.getClass());
        // The viewer count on the detail arrives after the screen opens, so the test polls the
        // content view's texts.
        Device.until("the detail", () -> Device.texts(details.findViewById(android.R.id.content)).contains("观看人数：1.3万"));
    }

    @Test
    public void theCatalogueListsEachSeriesAndFiltersByType() {
        openCourseTab();
        pickTab(1);
        Tab22Fragment tab22 = child(main.tab2Fragment, Tab22Fragment.class);
        View page = child(tab22, CourseListFragment.class).getView();
        // The catalogue page lists the series names in recycler_type and three courses in
        // recycler_content.
        assertTrue(Device.texts(rows(page, R.id.recycler_type)).containsAll(java.util.List.of("九种体质精讲", "四季养生")));
        assertEquals(3, rows(page, R.id.recycler_content).getChildCount());
        // iv_screen opens the type filter with exactly three choices. Index 2, 音频课, is picked and
        // submitted, and the list is then expected to shrink to one course.
        tab22.getView().findViewById(R.id.iv_screen).performClick();
        RecyclerView types = rows(tab22.getView(), R.id.recycler);
        assertEquals(java.util.List.of("全部", "视频课", "音频课"), Device.texts(types));
        types.getChildAt(2).performClick();
        Device.idle(10);
        tab22.getView().findViewById(R.id.submit).performClick();
        RecyclerView list = page.findViewById(R.id.recycler_content);
        Device.until("one audio course", () -> list.getChildCount() == 1);
        assertTrue(Device.texts(list).contains("气虚质的调养"));
    }

    @Test
    public void searchListsMatchingCoursesAndKeepsTheHistory() {
        openCourseTab();
        child(main.tab2Fragment, Tab21Fragment.class).getView().findViewById(R.id.ll_search).performClick();
        Activity search = Device.follow();
        assertEquals(SearchActivity.class, search.getClass());
        Device.until("recommended searches", () -> Device.texts(search.findViewById(R.id.recycler_rm)).contains("认识九种体质"));
        // Searching with an empty field only shows a toast.
        search.findViewById(R.id.tv_search).performClick();
        assertEquals("请输入内容", Device.lastToast());
        ((EditText) search.findViewById(R.id.et_search)).setText("调养");
        Device.idle(10);
        search.findViewById(R.id.tv_search).performClick();
        // The keyword is already stored in the search history before the results screen is
        // followed.
        assertEquals(java.util.List.of("调养"), SPUtils.getInstance(search).getHistoryList());
        Activity results = Device.follow();
        assertEquals(CourseListActivity.class, results.getClass());
        // The keyword 调养 matches three course titles, each containing it.
        Device.until("three results", () -> ((RecyclerView) results.findViewById(R.id.recycler_content)).getChildCount() == 3);
        assertTrue(Device.texts(results.findViewById(R.id.recycler_content)).containsAll(java.util.List.of("气虚质的调养", "阳虚质的调养", "汤水调养")));
    }

    @Test
    public void onlyALiveRoomOnAirOpens() {
        openCourseTab();
        pickTab(2);
        View tab = child(main.tab2Fragment, Tab23Fragment.class).getView();
        RecyclerView grid = rows(tab, R.id.topHomeRecyclerView);
        assertTrue(Device.texts(grid).containsAll(java.util.List.of("名医直播：春季养生", "直播中", "体质答疑", "未开播")));
        // The grid shows one room live and one not yet aired, and the lower list holds one row.
        assertEquals(1, rows(tab, R.id.homeRecyclerView).getChildCount());
        // Drains every intent started while the tabs were opened, so the assertNull below sees
        // only what the unaired room's tap starts.
        while (Device.nextStarted() != null) {
            // what the other tabs started on the way
        }
        // The second room, labelled 未开播, only shows a toast and starts nothing.
        grid.getChildAt(1).performClick();
        assertEquals("本直播暂未开始!", Device.lastToast());
        assertNull(Device.nextStarted());
        Device.idle(10);
        grid.getChildAt(0).performClick();
        Activity live = Device.follow();
        assertEquals(LiveActivity.class, live.getClass());
        WebView web = live.findViewById(R.id.webView);
        // The live screen loads the room's page by URL, and the test polls until the WebView's
        // last loaded URL matches.
        Device.until("the room's page", () -> "http://api.app.example/live/1".equals(shadowOf(web).getLastLoadedUrl()));
    }
}
