/*
 * Robolectric tests of the main screen. start() grants permissions, signs in, launches the splash
 * screen and follows it to MainActivity, then empties the queue of started intents, so that later
 * checks see only the screens a test's own taps open. page() and home() reach the home tab's
 * fragment and its sub-pages through the fragment manager and the pager's adapter. dialog() polls
 * Robolectric's record of shown dialogs. Backend data the screen loads when it is created, such as
 * a release or a nearby post, must be set up before start() is called.
 */
package com.dralero.shuimu.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.dralero.shuimu.AppTestBase;
import com.dralero.shuimu.R;
import com.dralero.shuimu.ui.MainActivity;
import com.dralero.shuimu.ui.UpdateDialog;
import com.dralero.shuimu.ui.check.FullScreenTipsDialog;
import com.dralero.shuimu.ui.home.ChooseMediaDialog;
import com.dralero.shuimu.ui.home.NotifyActivity;
import com.dralero.shuimu.ui.home.OfficialDialog;
import com.dralero.shuimu.ui.home.PlatFormSetNickNameDialog;
import com.dralero.shuimu.ui.home.Tab1Fragment;
import com.dralero.shuimu.ui.login.SplashActivity;
import com.lzy.okgo.OkGo;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Set;

import backend.HomeApi;
import backend.PostApi;
import backend.Users;
import host.Device;

/** The main screen: tabs, home page, notes, constitution types, update, stores, nearby, platform. */
public class HomeTest extends AppTestBase {
    /**
     * The signed-in user; set by start() and null before it runs.
     */
    Users.User me;

    /** Signs in and starts the app from its launcher, as far as the main screen. */
    private MainActivity start(String... permissions) {
        // SMS and phone-state permissions are always granted; each test adds any others it needs.
        shadowOf(Device.app()).grantPermissions(Manifest.permission.READ_SMS, Manifest.permission.READ_PHONE_STATE);
        shadowOf(Device.app()).grantPermissions(permissions);
        me = signIn("13800000001");
        // setup() drives the splash screen through its lifecycle; follow() launches whatever it
        // started, expected to be MainActivity.
        Robolectric.buildActivity(SplashActivity.class).setup();
        MainActivity main = Device.follow();
        while (Device.nextStarted() != null) {
            // the permission request the home page makes
        }
        return main;
    }

    /** The home tab's sub-page (0 卜卜健康, 1 附近信息, 2 青蓝圈). */
    private static View page(MainActivity main, int index) {
        // getView() is null until the page's fragment has created its view, so only pages the
        // pager has already created can be reached.
        ViewPager pager = home(main).getView().findViewById(R.id.viewpager);
        return ((FragmentPagerItemAdapter) pager.getAdapter()).getPage(index).getView();
    }

    private static Fragment home(MainActivity main) {
        // The home tab is found by fragment type among the main screen's fragments. A missing
        // fragment fails the test with an AssertionError.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof Tab1Fragment) {
                return f;
            }
        }
        throw new AssertionError("no home tab");
    }

    private static String started() {
        // Takes the next queued start intent and gives its class name relative to the package,
        // e.g. ".ui.WebViewActivity", or null if nothing was started.
        Intent next = Device.nextStarted();
        return next == null ? null : next.getComponent().getShortClassName();
    }

    /** The last shown dialog of that type (the main screen's own dialogs may come and go meanwhile). */
    private static <T extends Dialog> T dialog(Class<T> type) {
        // The one-slot array lets the lambda keep its result across polls. Each poll walks every
        // shown dialog and keeps the last one that is of the type and still showing; a match from
        // an earlier poll is kept if none shows now.
        Object[] found = new Object[1];
        Device.until(type.getSimpleName(), () -> {
            for (Dialog d : ShadowDialog.getShownDialogs()) {
                found[0] = type.isInstance(d) && d.isShowing() ? d : found[0];
            }
            return found[0] != null;
        });
        return type.cast(found[0]);
    }

    @Test
    public void theTabsSwitchPagesButTheCheckTabOnlyAsks() {
        MainActivity main = start();
        ViewGroup tabs = main.findViewById(R.id.radio_group);
        ViewPager pager = main.findViewById(R.id.view_pager);
        // Tabs 1 and 4 move the pager to the same index and mark their button selected.
        click(tabs.getChildAt(1));
        assertEquals(1, pager.getCurrentItem());
        click(tabs.getChildAt(4));
        assertEquals(4, pager.getCurrentItem());
        assertTrue(tabs.getChildAt(4).isSelected());
        // Tab 2 only opens a tips dialog. Cancelling it leaves both the page and the selected
        // button on tab 4.
        click(tabs.getChildAt(2));
        FullScreenTipsDialog tips = dialog(FullScreenTipsDialog.class);
        click(tips.findViewById(R.id.tv_cancel));
        assertFalse(tips.isShowing());
        assertEquals(4, pager.getCurrentItem());
        assertTrue(tabs.getChildAt(4).isSelected());
    }

    @Test
    public void theHomePageShowsItsListsPagesTheNotesAndOpensTheNotice() {
        MainActivity main = start();
        View home = page(main, 0);
        RecyclerView notes = home.findViewById(R.id.recyclerView_article);
        // First load: 10 notes, 4 hot items, 9 constitution types and 4 banner pages.
        Device.until("the notes", () -> notes.getAdapter().getItemCount() == 10);
        Device.until("the hot list", () -> ((RecyclerView) home.findViewById(R.id.recyclerViewhotlist)).getAdapter().getItemCount() == 4);
        assertEquals(9, ((RecyclerView) home.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
        assertEquals(4, ((ViewPager) ((ViewGroup) home.findViewById(R.id.banner)).getChildAt(0)).getAdapter().getCount());
        assertTrue(Device.texts(home).containsAll(List.of("欢迎来到水木健康", "气虚质", "春季养肝小常识", "艾灸入门")));

        // The notice button opens the official dialog, whose text is read from its window.
        click(home.findViewById(R.id.notify));
        assertTrue(Device.texts(dialog(OfficialDialog.class).getWindow().getDecorView()).contains("官方公告：平台功能持续更新中。"));

        View refresh = home.findViewById(R.id.smartRefreshLayout);
        ((NestedScrollView) ((ViewGroup) refresh).getChildAt(0)).scrollTo(0, 100000);
        pull(refresh, -400);
        // The second page adds one note, 10 to 11.
        Device.until("page 2", () -> notes.getAdapter().getItemCount() == 11);
        assertTrue(Device.texts(home).contains("饭后百步走"));
        ((NestedScrollView) ((ViewGroup) refresh).getChildAt(0)).scrollTo(0, 100000);
        // Another load-more after the last page only shows the end-of-list toast.
        pull(refresh, -400);
        assertEquals("已经到底啦！\n“还有很多地方等你探索哟”", Device.lastToast());
        ((NestedScrollView) ((ViewGroup) refresh).getChildAt(0)).scrollTo(0, 0);
        // From the top, a downward pull refreshes back to the first page's 10 notes.
        pull(refresh, 400);
        Device.until("page 1 again", () -> notes.getAdapter().getItemCount() == 10);
    }

    @Test
    public void bannerAndHotListItemsOpenTheScreenTheirTypeNames() {
        MainActivity main = start();
        View home = page(main, 0);
        ViewPager banner = (ViewPager) ((ViewGroup) home.findViewById(R.id.banner)).getChildAt(0);
        Device.until("the banner", () -> banner.getAdapter().getCount() == 4);
        List<String> opened = new ArrayList<>();
        // ViewPager keeps neighbouring pages as children, so the same page view can appear after
        // several setCurrentItem calls. An identity set makes sure each page view is clicked once.
        Set<View> seen = Collections.newSetFromMap(new IdentityHashMap<>());
        for (int i = 0; i < 4; i++) {
            banner.setCurrentItem(i, false);
            for (int c = 0; c < banner.getChildCount(); c++) {
                if (seen.add(banner.getChildAt(c))) {
                    click(banner.getChildAt(c).findViewById(R.id.img));
                    String next = started();
                    // A banner that starts no screen switches the main pager instead, recorded as
                    // "tab N".
                    opened.add(next != null ? next : "tab " + ((ViewPager) main.findViewById(R.id.view_pager)).getCurrentItem());
                }
            }
        }
        // Sorted so the check does not depend on the order of the pager's children.
        Collections.sort(opened);
        assertEquals(List.of(".ui.WebViewActivity", ".ui.home.HomeNotesDetailActivity", ".ui.home.ShopDetailActivity", "tab 1"), opened);

        RecyclerView hot = home.findViewById(R.id.recyclerViewhotlist);
        List<String> hotOpened = new ArrayList<>();
        for (int i = 0; i < 4; i++) {
            // Each hot-list row opens a different screen, named by the row's type.
            click(row(hot, i));
            hotOpened.add(started());
        }
        assertEquals(List.of(".ui.course.CourseDetailsActivity", ".ui.shop.BaiHuoActivity", ".ui.shop.BBYLActivity",
                ".ui.my.proxy.PopularizeActivity"), hotOpened);
    }

    @Test
    public void readAHealthNote() {
        MainActivity main = start();
        click(row(page(main, 0).findViewById(R.id.recyclerView_article), 1));
        Activity note = Device.follow();
        Device.until("the note", () -> text(note, R.id.title).equals("喝水也有讲究"));
        // The note body reaches the WebView through loadDataWithBaseURL, so the last such call is
        // read.
        assertTrue(shadowOf((WebView) note.findViewById(R.id.webView)).getLastLoadDataWithBaseURL().data.contains("少量多次，晨起一杯温水。"));
    }

    @Test
    public void viewAConstitutionTypeThenItsCourseAndTheCheck() {
        MainActivity main = start();
        // Row 3 of the type grid is the type checked below.
        click(row(page(main, 0).findViewById(R.id.recyclerView), 3));
        Activity type = Device.follow();
        assertEquals("气虚质", text(type, R.id.type));
        assertEquals("形体特征：肌肉松软不实。总体特征：元气不足，以疲乏、气短为主。", text(type, R.id.desc1));
        assertEquals("性格内向，不喜冒险", text(type, R.id.desc4));
        // The tap is repeated inside the poll until the started intent carries album id 102, which
        // happens once the type's course has loaded.
        Device.until("the type's course", () -> {
            click(type.findViewById(R.id.view));
            return Device.nextStarted().getIntExtra("album_id", 0) == 102;
        });
        click(type.findViewById(R.id.check));
        // Confirming the tips dialog is what starts the check screen.
        click(dialog(FullScreenTipsDialog.class).findViewById(R.id.tv_sure));
        assertEquals(".ui.check.CheckOneActivity", started());
    }

    /**
     * Location and storage permissions, which the update path needs before it shows its dialog.
     */
    private static final String[] ALL = {Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    private static File apk() {
        // The file the update downloads, under the download folder of external storage.
        return new File(Environment.getExternalStorageDirectory(), "download/shuimu.apk");
    }

    /** The update dialog the home page shows for a newer release once its permissions are granted, after tapping "update". */
    private UpdateDialog update() {
        // The release is registered before start() so that the home page's version check finds a
        // newer release.
        backend.module(HomeApi.class).release("1.1.0", "1.新增附近门店导航\n2.修复已知问题", 1);
        start(ALL);
        UpdateDialog update = dialog(UpdateDialog.class);
        assertTrue(Device.texts(update.getWindow().getDecorView()).containsAll(List.of("1.1.0", "1.新增附近门店导航\n2.修复已知问题")));
        click(update.findViewById(R.id.tv_app_update_now));
        return update;
    }

    @Test
    public void anUpdateDownloadsTheNamedPackageAndRefusesOneNotSignedAsTheApp() {
        // Robolectric's default package info has no signature matching the download, so the check
        // fails.
        UpdateDialog update = update();
        Device.until("the check", () -> "安装包校验失败".equals(Device.lastToast()));
        TextView now = update.findViewById(R.id.tv_app_update_now);
        // After a refused package the button still shows 100% but is enabled again, the dialog
        // stays open and the file is deleted.
        assertEquals("正在下载:100%", now.getText().toString());
        assertTrue(now.isEnabled());
        assertTrue(update.isShowing());
        assertFalse(apk().exists());
    }

    @Test
    public void aPackageSignedAsTheAppIsHandedToTheInstaller() {
        // The installed app and the archive at the download path are given the same signature
        // array, so the download passes the signature check.
        PackageManager pm = Device.app().getPackageManager();
        Signature[] key = {new Signature("30820122300d06092a864886f70d0101")};
        shadowOf(pm).getInternalMutablePackageInfo(Device.app().getPackageName()).signatures = key;
        PackageInfo archive = new PackageInfo();
        archive.packageName = Device.app().getPackageName();
        archive.signatures = key;
        shadowOf(pm).setPackageArchiveInfo(apk().getAbsolutePath(), archive);
        UpdateDialog update = update();
        // The installer is opened with a content URI from the app's file provider, not a file
        // path. The dialog closes and the file is kept.
        Intent install = Device.started();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals("content://com.dralero.shuimu.MyFileProvider/download/shuimu.apk", install.getDataString());
        assertTrue(apk().exists());
        assertFalse(update.isShowing());
    }

    /** The nearby page, with a post written where the phone is. */
    private RecyclerView nearby() {
        // The post is written at the coordinates the phone reports, so it lists at 0 m. Location
        // permissions let the nearby page use them.
        Users.User author = backend.users.create("13900000002", "123456");
        author.info.put("nickname", "晨跑达人");
        post = backend.module(PostApi.class).publish(author, "早起跑步五公里", "116.404", "39.915");
        MainActivity main = start(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        return page(main, 1).findViewById(R.id.recyclerView);
    }

    /**
     * The post nearby() publishes; tests read its collectors.
     */
    PostApi.Post post;

    @Test
    public void nearbyListsStoresAndPostsAndARowFollowsItsPost() {
        RecyclerView list = nearby();
        // Row 0 is the store with its distance; row 2 is the post.
        assertTrue(Device.texts(row(list, 0)).containsAll(List.of("水木养生馆（王府井店）", "北京市东城区王府井大街88号", "601m")));
        assertTrue(Device.texts(row(list, 2)).containsAll(List.of("晨跑达人", "早起跑步五公里", "0m")));
        // Collecting from the list raises the row's count to 1 and adds the user to the post's
        // collectors on the backend.
        click(row(list, 2).findViewById(R.id.collect));
        Device.until("the collect", () -> "收藏成功".equals(Device.lastToast()));
        assertEquals("1", ((TextView) row(list, 2).findViewById(R.id.collect)).getText().toString());
        assertTrue(post.collectors.contains(me.id));

        click(row(list, 2));
        Activity detail = Device.follow();
        Device.until("the post", () -> text(detail, R.id.collect_num).equals("1"));
        // Uncollecting on the detail screen must also update the list row, back to 0.
        click(detail.findViewById(R.id.collect_num));
        Device.until("the row", () -> ((TextView) row(list, 2).findViewById(R.id.collect)).getText().toString().equals("0"));
        assertFalse(post.collectors.contains(me.id));
    }

    @Test
    public void aStoreFromTheNearbyListAndNavigationWithAndWithoutAMapApp() {
        click(row(nearby(), 0));
        Activity store = Device.follow();
        Device.until("the store", () -> text(store, R.id.shop_title).equals("水木养生馆（王府井店）"));
        assertEquals("09:00~21:00", text(store, R.id.time));
        assertEquals("010-65550101", text(store, R.id.phone));
        assertEquals("北京市东城区王府井大街88号", text(store, R.id.address));
        assertEquals(2, ((ViewPager) ((ViewGroup) store.findViewById(R.id.banner)).getChildAt(0)).getAdapter().getCount());
        click(store.findViewById(R.id.navigation));
        // With no map app installed, navigation only shows a toast.
        assertEquals("未安装百度或高德地图！", Device.lastToast());

        PackageInfo map = new PackageInfo();
        map.packageName = "com.baidu.BaiduMap";
        // Installing a package with that name makes navigation target it. Intents queued earlier
        // are drained first so the next one is the navigation.
        shadowOf(Device.app().getPackageManager()).installPackage(map);
        while (Device.nextStarted() != null) {
            // what the store screen opened before
        }
        click(store.findViewById(R.id.navigation));
        assertEquals("com.baidu.BaiduMap", Device.nextStarted().getPackage());
    }

    @Test
    public void theCommunityPlatformAsksForANicknameOnceThenOpens() {
        MainActivity main = start();
        SmartTabLayout tabs = home(main).getView().findViewById(R.id.smarttablayout);
        ViewPager pager = home(main).getView().findViewById(R.id.viewpager);
        // Tab 2 asks for a nickname first. An empty name and a one-character name are each refused
        // with a toast, and cancelling leaves the pager on page 0.
        click(tabs.getTabAt(2));
        Dialog ask = dialog(PlatFormSetNickNameDialog.class);
        EditText name = ask.findViewById(R.id.input_nickname);
        click(ask.findViewById(R.id.confirm));
        assertEquals("请输入昵称~", Device.lastToast());
        name.setText("青");
        click(ask.findViewById(R.id.confirm));
        assertEquals("昵称不合规，请重新输入两个字以上昵称~", Device.lastToast());
        click(ask.findViewById(R.id.cancel));
        assertEquals(0, pager.getCurrentItem());

        click(tabs.getTabAt(2));
        ask = dialog(PlatFormSetNickNameDialog.class);
        ((EditText) ask.findViewById(R.id.input_nickname)).setText("青蓝小明");
        click(ask.findViewById(R.id.confirm));
        Activity web = Device.follow();
        assertEquals("注册成功", Device.lastToast());
        assertEquals("青蓝小明", backend.module(HomeApi.class).bbsName(me));
        assertEquals("青蓝圈", text(web, R.id.title));
        WebView view = web.findViewById(R.id.webView);
        assertEquals("http://bbs.app.example/login?uid=" + me.id, shadowOf(view).getLastLoadedUrl());

        Uri[][] picked = new Uri[1][];
        shadowOf(view).getWebChromeClient().onShowFileChooser(view, uris -> picked[0] = uris, null);
        click(dialog(ChooseMediaDialog.class).findViewById(R.id.image));
        Intent chooser = Device.nextStarted();
        assertEquals("image/*", ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getType());
        shadowOf(web).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/1")));
        assertEquals("content://media/1", picked[0][0].toString());

        // The status asked again after registering must have come back before the next tap.
        Device.until("the registration status",
                () -> OkGo.getInstance().getOkHttpClient().dispatcher().runningCallsCount() == 0);
        // Once registered, tapping the tab again opens the platform screen directly, with no
        // dialog and only that one screen started.
        pager.setCurrentItem(0);
        click(tabs.getTabAt(2));
        assertEquals(".ui.home.WebViewActivityTitleCenterPlatform", started());
        assertEquals(null, Device.nextStarted());
    }

    @Test
    public void theOfficialNoticeScreen() {
        start();
        NotifyActivity.start();
        Activity notice = Device.follow();
        // With no notices the screen shows only its header and the empty text.
        assertEquals(List.of("官方公告通知", "暂无公告"), Device.texts(notice.getWindow().getDecorView()));
    }
}
