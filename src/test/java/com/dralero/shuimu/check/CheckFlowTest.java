/*
 * Drives the health check through Robolectric one screen at a time. The steps run from consent on
 * the main screen's third tab, through the subject form, face and tongue photos, a voice sample
 * and four questions, to submission, the report and the report history. The private helpers chain:
 * two feeds subject, which feeds shoot twice, then speak, answer and a final submit in report.
 * Each helper hands on the activity Device.follow yields after a tap, so a test can start at any
 * step by composing the earlier ones. Assertions read the CreateBean JSON in each step's "bean"
 * extra and the records held by the CheckApi backend module.
 */
package com.dralero.shuimu.check;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dralero.shuimu.AppTestBase;
import com.dralero.shuimu.R;
import com.dralero.shuimu.bean.CreateBean;
import com.dralero.shuimu.ui.MainActivity;
import com.dralero.shuimu.ui.WebViewActivity;
import com.dralero.shuimu.ui.check.CheckDetailsActivity2;
import com.dralero.shuimu.ui.check.CheckFiveActivity;
import com.dralero.shuimu.ui.check.CheckFourActivity;
import com.dralero.shuimu.ui.check.CheckOneActivity;
import com.dralero.shuimu.ui.check.CheckSevenActivity;
import com.dralero.shuimu.ui.check.CheckSixActivity;
import com.dralero.shuimu.ui.check.CheckThreeActivity;
import com.dralero.shuimu.ui.check.CheckTwoActivity;
import com.dralero.shuimu.ui.my.checkhistory.CheckHistoryActivity;
import com.dralero.shuimu.ui.my.checkhistory.CheckHistoryAllFragment;
import com.dralero.shuimu.ui.my.checkhistory.CheckHistoryMyFragment;
import com.dralero.shuimu.ui.shop.GoodsDetailActivity;
import com.dralero.shuimu.ui.shop.GoodsDetailActivity2;
import com.dralero.shuimu.utils.JsonUtils;
import com.dralero.shuimu.utils.sp.SpUtils;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSurfaceView;

import java.util.ArrayList;

import backend.CheckApi;
import host.Device;

/** The health check from consent to the report and the history of reports. */
public class CheckFlowTest extends AppTestBase {

    /**
     * Runs before each test. It grants the camera, storage and audio permissions, declares a
     * camera feature, registers two cameras and signs in, so the photo and recording screens can
     * open without permission prompts.
     */
    @Before
    public void phone() {
        shadowOf(Device.app()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO);
        shadowOf(Device.app().getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA_ANY, true);
        // Camera 0 gets a default CameraInfo, whose facing field defaults to 0, the back-facing
        // value. Camera 1 is set front-facing with a 270-degree orientation, so code looking for a
        // front camera finds it at index 1.
        Camera.CameraInfo front = new Camera.CameraInfo();
        front.facing = Camera.CameraInfo.CAMERA_FACING_FRONT;
        front.orientation = 270;
        ShadowCamera.addCameraInfo(0, new Camera.CameraInfo());
        ShadowCamera.addCameraInfo(1, front);
        // Every test in this class runs as this signed-in account.
        signIn("13800000019");
    }

    /** The subject screen, as CheckOneActivity opens it for the check type. */
    private static Activity two(int type) {
        // Starts CheckTwoActivity directly with the type, skipping CheckOneActivity and its
        // consent tick, and returns what Device.follow yields for that start.
        CheckTwoActivity.start(type);
        return Device.follow();
    }

    /**
     * For tests that need no handle on the subject screen: opens it for the type and fills it in,
     * in one call.
     */
    private static Activity subject(int type, String name) {
        return subject(two(type), name);
    }

    /** Fills in the subject and goes on to the face photo. */
    private static Activity subject(Activity two, String name) {
        ((EditText) two.findViewById(R.id.et_name)).setText(name);
        ((TextView) two.findViewById(R.id.tv_birthday)).setText("1990-05-01");
        // The birthday is written straight into the TextView rather than chosen in a picker. The
        // name must be non-empty, or next shows only a toast, as
        // subjectCreatesTheRecordTheNextStepsCarry checks.
        click(two, R.id.tv_next);
        return Device.follow();
    }

    /** Shoots on a face or tongue screen: the camera's surface appears, a frame comes, next. */
    private static Activity shoot(Activity screen) {
        // The fake holder stands in for a real surface, so the test itself fires surfaceCreated on
        // whatever callbacks are registered once the shooting button has been tapped.
        ShadowSurfaceView.FakeSurfaceHolder holder = shadowOf((SurfaceView) screen.findViewById(R.id.main_sf_camera)).getFakeSurfaceHolder();
        click(screen, R.id.tv_shooting);
        // Iterates a copy of the callback list, so a callback that changes the list during
        // surfaceCreated cannot break the loop. Each callback is also cast to
        // Camera.PreviewCallback, so one that isn't a preview callback fails the test with a
        // ClassCastException.
        for (SurfaceHolder.Callback callback : new ArrayList<>(holder.getCallbacks())) {
            // Each callback gets its surface and then one blank frame of 640 * 480 * 3 / 2 =
            // 460800 bytes, the size of a 640x480 NV21 preview frame at 12 bits per pixel. Null is
            // passed as the Camera.
            callback.surfaceCreated(holder);
            ((Camera.PreviewCallback) callback).onPreviewFrame(new byte[640 * 480 * 3 / 2], null);
        }
        // Polls until the photo view is visible, then taps next.
        Device.until("the photo", () -> screen.findViewById(R.id.iv_showPhoto).getVisibility() == View.VISIBLE);
        click(screen, R.id.tv_next);
        return Device.follow();
    }

    /** Holds the record button for half a second, then next. */
    private static Activity speak(Activity five) {
        // Sends a press on the record layout, lets 500 ms of device time pass, then sends a
        // release stamped at 500 ms, giving a half-second recording. The final 20 ms idle lets the
        // release be handled before next is tapped.
        View button = five.findViewById(R.id.ll_lz);
        button.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        Device.idle(500);
        button.dispatchTouchEvent(MotionEvent.obtain(0, 500, MotionEvent.ACTION_UP, 0, 0, 0));
        Device.idle(20);
        click(five, R.id.tv_next);
        return Device.follow();
    }

    /** Picks option i (0 = A) of each question in turn. */
    private static void answer(Activity six, int... options) {
        RecyclerView questions = six.findViewById(R.id.recycler);
        // Waits for exactly four questions; the answer string 1-A#2-C#3-B#4-A in
        // everyQuestionNeedsAnAnswer reflects that count.
        Device.until("the questions", () -> questions.getAdapter().getItemCount() == 4);
        for (int q = 0; q < options.length; q++) {
            // Scrolls each question into view first, because findViewHolderForAdapterPosition
            // returns null for a position with no bound view holder. The 20 ms idle lets layout
            // run.
            questions.scrollToPosition(q);
            Device.idle(20);
            // Each question row holds its own nested RecyclerView of options under the same id
            // recycler. Option i is its i-th child, so 0 picks A and 2 picks C. Passing fewer
            // options than questions leaves the rest unanswered.
            RecyclerView codes = questions.findViewHolderForAdapterPosition(q).itemView.findViewById(R.id.recycler);
            codes.getChildAt(options[q]).findViewById(R.id.tv).performClick();
            Device.idle(20);
        }
    }

    /** A whole check up to its report. */
    private static CheckDetailsActivity2 report(int type, String name, int... options) {
        // Reads inside out: subject screen, face photo, tongue photo and voice recording, ending
        // on the questions screen.
        Activity six = speak(shoot(shoot(subject(type, name))));
        answer(six, options);
        click(six, R.id.tv_next);
        Activity seven = Device.follow();
        // The seventh screen's submit leads to the report, which the return statement casts to
        // CheckDetailsActivity2 through the generic follow.
        click(seven, R.id.submit);
        return Device.follow();
    }

    /**
     * Each step's intent carries the growing record as JSON under "bean". Parsing it with Gson
     * shows which ids the previous steps have added.
     */
    private static CreateBean bean(Activity step) {
        return JsonUtils.parseByGson(step.getIntent().getStringExtra("bean"), CreateBean.class);
    }

    @Test
    public void tabTwoTipsOpenConsentWhichMustBeTickedBeforeAType() {
        // Clears the stored consent flag, so both the tab tip and the consent tick are needed.
        SpUtils.saveCheckXy(false);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Takes one started intent off the queue, so the later null check sees only what the taps
        // start.
        Device.nextStarted();
        ((ViewGroup) main.findViewById(R.id.radio_group)).getChildAt(2).performClick();
        // Tapping the third tab shows a tips dialog; its sure button leads to CheckOneActivity.
        Dialog tips = Device.lastDialog();
        tips.findViewById(R.id.tv_sure).performClick();
        CheckOneActivity one = (CheckOneActivity) Device.follow();
        click(one, R.id.tv_to_xy);
        Intent consent = Device.started();
        assertEquals(WebViewActivity.class.getName(), consent.getComponent().getClassName());
        assertTrue(consent.getStringExtra("urlS").contains("知情同意书"));
        // Without the consent tick, the tv_grjc button only shows a toast and starts nothing.
        click(one, R.id.tv_grjc);
        assertEquals("请阅读理解并同意智诊《知情同意书》", Device.lastToast());
        assertNull(Device.nextStarted());
        // Ticking tv_xy and then tapping tv_djc starts CheckTwoActivity with type 2, stores the
        // consent in SpUtils and finishes CheckOneActivity.
        click(one, R.id.tv_xy);
        click(one, R.id.tv_djc);
        Intent two = Device.nextStarted();
        assertEquals(CheckTwoActivity.class.getName(), two.getComponent().getClassName());
        // getIntExtra falls back to 0 here, so a missing type extra fails the assertion instead of
        // passing.
        assertEquals(2, two.getIntExtra("type", 0));
        assertTrue(SpUtils.getCheckXy());
        assertTrue(one.isFinishing());
    }

    @Test
    public void subjectCreatesTheRecordTheNextStepsCarry() {
        Activity two = two(2);
        // Next with an empty name gives only a toast. The same screen is then reused for the valid
        // entry.
        click(two, R.id.tv_next);
        assertEquals("请输入姓名", Device.lastToast());
        Activity three = subject(two, "李四");
        assertEquals(CheckThreeActivity.class, three.getClass());
        // Takes the first record the CheckApi module holds as the one the subject just created.
        CheckApi.Record record = backend.module(CheckApi.class).all().get(0);
        assertEquals("李四", record.name);
        CreateBean bean = bean(three);
        // The bean carries the record id as a string, the owner as userId, an account of "qlh"
        // plus the id, and a fixed device id. For example, record id 1 gives record_id "1" and
        // account "qlh1".
        assertEquals(String.valueOf(record.id), bean.getRecord_id());
        assertEquals(record.owner + "", bean.getUserId());
        assertEquals("qlh" + record.id, bean.getQlhAccount());
        assertEquals("SM-DEV-0001", bean.getQlhDeveiceId());
    }

    @Test
    public void facePhotoThenTonguePhotoAreUploaded() {
        Activity four = shoot(subject(1, "张三"));
        assertEquals(CheckFourActivity.class, four.getClass());
        // The face id set after the first shot must still be in the bean after the second shot,
        // next to the new tongue id.
        assertEquals("f1", bean(four).getFace_id());
        Activity five = shoot(four);
        assertEquals(CheckFiveActivity.class, five.getClass());
        assertEquals("f1", bean(five).getFace_id());
        assertEquals("t2", bean(five).getTongue_id());
    }

    @Test
    public void voiceSampleIsPlayedThenRecordedAndUploaded() {
        Activity five = shoot(shoot(subject(1, "张三")));
        // Next before any recording only shows a toast and stays on the screen.
        click(five, R.id.tv_next);
        assertEquals("请录制请录制", Device.lastToast());
        // MediaInfo(26, 0) gives every sample a 26 ms duration and no preparation delay, so
        // playback ends almost at once.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(26, 0));
        TextView play = five.findViewById(R.id.tv_bf);
        click(five, R.id.tv_bf);
        // Play keeps the button selected while the sample plays and clears it on completion. The
        // test waits for that before recording.
        assertTrue(play.isSelected());
        Device.until("the sample to end", () -> !play.isSelected());
        Activity six = speak(five);
        assertEquals(CheckSixActivity.class, six.getClass());
        assertEquals("v3", bean(six).getVoiceId());
    }

    @Test
    public void everyQuestionNeedsAnAnswer() {
        Activity six = speak(shoot(shoot(subject(1, "张三"))));
        // Answering only two of the four questions makes next name question 3 as the first one
        // left unanswered.
        answer(six, 0, 2);
        click(six, R.id.tv_next);
        assertEquals("第3题未选择", Device.lastToast());
        // Answers all four from the start again. Options 0, 2, 1 and 0 become 1-A#2-C#3-B#4-A:
        // each question number and letter are joined by a dash, and the entries by #.
        answer(six, 0, 2, 1, 0);
        click(six, R.id.tv_next);
        Activity seven = Device.follow();
        assertEquals(CheckSevenActivity.class, seven.getClass());
        assertEquals("1-A#2-C#3-B#4-A", bean(seven).getAnswer());
    }

    @Test
    public void submitOpensTheReportWhoseButtonsLeadOn() {
        // Options 1, 2, 0 and 2 mean answers B, C, A and C. After submission the record's physique
        // reads 阳虚质.
        CheckDetailsActivity2 report = report(1, "张三", 1, 2, 0, 2);
        CheckApi.Record record = backend.module(CheckApi.class).all().get(0);
        assertEquals("阳虚质", record.physique);
        WebView web = report.findViewById(R.id.webView);
        String url = shadowOf(web).getLastLoadedUrl();
        assertTrue(url.endsWith("&record_id=" + record.id));
        // Fetches the object registered for the page's script as shuimu and calls its methods
        // directly, as the page would.
        CheckDetailsActivity2.JS js = (CheckDetailsActivity2.JS) shadowOf(web).getJavascriptInterface("shuimu");
        js.onShare();
        // The share sheet is recognised by its tv_to_wx view. By then the record has been given a
        // share code.
        Device.until("the share sheet", () -> Device.lastDialog() != null && Device.lastDialog().findViewById(R.id.tv_to_wx) != null);
        assertNotNull(record.shareCode);
        // onPay("2", 0) leads to GoodsDetailActivity and onPay("1", 1) to GoodsDetailActivity2.
        js.onPay("2", 0);
        assertEquals(GoodsDetailActivity.class.getName(), Device.started().getComponent().getClassName());
        js.onPay("1", 1);
        assertEquals(GoodsDetailActivity2.class.getName(), Device.started().getComponent().getClassName());
        // onVideo's string argument reaches the started intent as the integer album_id 1.
        js.onVideo("1");
        assertEquals(1, Device.started().getIntExtra("album_id", 0));
        js.toHistory();
        assertEquals(CheckHistoryActivity.class.getName(), Device.started().getComponent().getClassName());
        js.onFinish();
        assertTrue(report.isFinishing());
    }

    @Test
    public void historyListsTheReportsFindsOneAndReopensIt() {
        // Two reports for two subjects and check types. The all list is expected to show both, and
        // the my list only the one for 张三.
        report(1, "张三", 0, 0, 0, 0);
        report(2, "李四", 2, 2, 2, 2);
        CheckHistoryActivity.start();
        CheckHistoryActivity history = Device.follow();
        View all = page(history, CheckHistoryAllFragment.class), mine = page(history, CheckHistoryMyFragment.class);
        RecyclerView allList = all.findViewById(R.id.recyclerView);
        Device.until("both lists", () -> allList.getChildCount() == 2 && ((RecyclerView) mine.findViewById(R.id.recyclerView)).getChildCount() == 1);
        // Each row's text begins with a report number label whose value starts with SM.
        assertTrue(Device.texts(allList).toString().startsWith("[报告单号：SM"));
        assertTrue(Device.texts(mine).contains("张三"));
        assertFalse(Device.texts(mine).contains("李四"));
        // Searching with an empty keyword only shows a toast.
        all.findViewById(R.id.search).performClick();
        assertEquals("搜索关键字！", Device.lastToast());
        Device.idle(10);
        ((EditText) all.findViewById(R.id.input_search)).setText("李四");
        all.findViewById(R.id.search).performClick();
        // Searching by the second subject's name narrows the list to one row. Tapping that row
        // starts a screen with record_id "2" as a string.
        Device.until("the search", () -> allList.getChildCount() == 1);
        assertTrue(Device.texts(allList).contains("李四"));
        allList.getChildAt(0).performClick();
        assertEquals("2", Device.started().getStringExtra("record_id"));
    }

    /**
     * Returns the view of the first history fragment of the given class. The view is null if that
     * fragment has none yet. If no fragment matches, it throws an AssertionError naming the class.
     */
    private static View page(CheckHistoryActivity history, Class<?> type) {
        for (Fragment fragment : history.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return fragment.getView();
            }
        }
        throw new AssertionError(type);
    }
}
