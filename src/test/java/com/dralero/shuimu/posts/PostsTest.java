/*
 * Tests the post features from the main screen and the post detail, checking both the screen and
 * the PostApi objects the backend keeps. me grants location, storage and camera permissions and
 * signs in. authorsPost creates a second user and publishes at fixed coordinates. open starts
 * PostDetailActivity and waits for the author name. The collect test registers the test instance
 * on the default EventBus to record ToCartEvent objects, and unregisters in finally so no
 * subscriber outlives it.
 */
package com.dralero.shuimu.posts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.dralero.shuimu.AppTestBase;
import com.dralero.shuimu.R;
import com.dralero.shuimu.ui.MainActivity;
import com.dralero.shuimu.ui.home.poster.AddressActivity;
import com.dralero.shuimu.ui.home.poster.CreatePostActivity;
import com.dralero.shuimu.ui.home.poster.PostDetailActivity;
import com.dralero.shuimu.ui.home.poster.PosterDetailActivity;
import com.dralero.shuimu.ui.home.poster.ReportActivity;
import com.dralero.shuimu.ui.my.post.EditPostActivity;
import com.dralero.shuimu.ui.my.post.MyPostActivity;
import com.dralero.shuimu.utils.ToCartEvent;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import backend.PostApi;
import backend.Users;
import host.Device;

/** Publishing, reading, commenting on, collecting, reporting, sharing and managing posts. */
public class PostsTest extends AppTestBase {

    private PostApi posts() {
        return backend.module(PostApi.class);
    }

    private Users.User me() {
        // Permissions are granted before anything opens, so location and image picking run without
        // a permission prompt.
        shadowOf(Device.app()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        return signIn("13800000001");
    }

    /** Someone else's post, as the nearby list shows it, and its author. */
    private PostApi.Post authorsPost() {
        // A second account makes the post someone else's, which is why the detail shows the follow
        // button.
        Users.User author = backend.users.create("13900000002", "123456");
        author.info.put("nickname", "晨跑达人");
        // These coordinates match the ones the publish test queries with, so a post there reads
        // "0m" away.
        return posts().publish(author, "早起跑步五公里", "116.404", "39.915");
    }

    /** Opens the post as a nearby row or a collected post does. */
    private static PostDetailActivity open(PostApi.Post post) {
        // Started without a caller context, so Device.follow picks up the activity that was
        // started.
        PostDetailActivity.start(post.id + "");
        PostDetailActivity detail = Device.follow();
        // An empty author name means the detail has not loaded yet.
        Device.until("the post", () -> ((TextView) detail.findViewById(R.id.user_name)).length() > 0);
        return detail;
    }

    @Test
    public void publishAPostWithAnImageAndAPickedPlace() throws Exception {
        Users.User me = me();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main.findViewById(R.id.publish));
        CreatePostActivity create = Device.follow();
        TextView place = create.findViewById(R.id.address_tag);
        // The create screen fills address_tag from the location fix before anything is tapped.
        Device.until("the location fix", () -> "北京市东城区东长安街".equals(place.getText().toString()));

        // Confirming with no text must be refused before any upload or publish happens.
        click(create.findViewById(R.id.confirm));
        assertEquals("请添加分享内容", Device.lastToast());

        click(create.findViewById(R.id.address));
        // The address picker is launched by hand from the intent create started, so the same
        // intent can be used to return its result.
        Intent pick = Device.nextStarted();
        AddressActivity address = Device.launch(pick);
        EditText search = address.findViewById(R.id.input_search);
        search.setText("故宫");
        // An Enter key-up in the search box runs the search that fills the results list.
        search.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        click(row(address.findViewById(R.id.recyclerView), 0));
        click(address.findViewById(R.id.done));
        // Robolectric does not hand results between activities on its own, so the picker's code
        // and intent are delivered to create explicitly.
        shadowOf(create).receiveResult(pick, shadowOf(address).getResultCode(), shadowOf(address).getResultIntent());
        assertTrue(place.getText().toString().endsWith("故宫"));

        // Tile 0 of the image grid opens the image picker.
        click(row(create.findViewById(R.id.recyclerView), 0));
        pickImage(create);
        Device.until("the upload", () -> "上传成功".equals(Device.lastToast()));
        // backend.secure records, per path, whether the request came over HTTPS.
        assertTrue("the photo went over HTTPS", backend.secure.get("/api/common/upimg"));
        ((EditText) create.findViewById(R.id.post_content)).setText("今天天气真好");
        click(create.findViewById(R.id.confirm));
        Device.until("the post", create::isFinishing);
        assertEquals("发布成功", Device.lastToast());
        assertEquals(2020, shadowOf(create).getResultCode());

        Map<String, Object> row = posts().posts(me, "116.404", "39.915").get(0);
        assertEquals("今天天气真好", row.get("title"));
        assertEquals("0m", row.get("distance"));
        // The first upload in a test is stored as 1.jpg, matching image id 1 in the report and
        // edit tests.
        assertTrue(row.get("images").toString().endsWith("/uploads/1.jpg]"));
    }

    @Test
    public void readAPost() {
        me();
        PostApi.Post post = authorsPost();
        // Adding one image URL gives the detail's image list exactly one item.
        post.images.add("http://api.app.example/static/run.png");
        PostDetailActivity detail = open(post);
        assertEquals("晨跑达人", text(detail, R.id.user_name));
        assertEquals("早起跑步五公里", text(detail, R.id.desc));
        assertEquals("0", text(detail, R.id.collect_num));
        assertEquals(1, ((RecyclerView) detail.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
        // The follow button is visible because the viewer is not the author and does not follow
        // them yet.
        assertEquals(View.VISIBLE, detail.findViewById(R.id.follow).getVisibility());
    }

    @Test
    public void commentOnAPostAndReplyToAComment() {
        Users.User me = me();
        PostApi.Post post = authorsPost();
        PostDetailActivity detail = open(post);
        EditText input = detail.findViewById(R.id.input_msg);
        // An empty send is refused with the prompt text as a toast.
        click(detail.findViewById(R.id.send));
        assertEquals("我想说些什么", Device.lastToast());

        input.setText("坚持就是胜利");
        click(detail.findViewById(R.id.send));
        RecyclerView comments = detail.findViewById(R.id.recyclerView_comment);
        View comment = row(comments, 0);
        assertTrue(Device.texts(comment).contains("坚持就是胜利"));
        assertEquals("评论成功", Device.lastToast());

        // Tapping replay_num1 switches the input to reply to that comment. The next send goes
        // under it rather than onto the post.
        click(comment.findViewById(R.id.replay_num1));
        input.setText("谢谢鼓励");
        click(detail.findViewById(R.id.send));
        Device.until("the reply", () -> "回复成功".equals(Device.lastToast()));
        // The expand label counts the replies, 1 here, and keeps its trailing space.
        Device.until("the reply row", () -> Device.texts(row(comments, 0)).contains("展开1条回复 "));
        assertEquals("谢谢鼓励", post.comments.get(0).replies.get(0).content);
        assertEquals(me.id, post.comments.get(0).replies.get(0).uid);
        // commentCount includes replies: 1 comment plus 1 reply gives 2.
        assertEquals(2, post.commentCount());
    }

    /** After a reply, the next comment sent goes on the post, not under the comment replied to. */
    @Test
    public void aCommentSentAfterAReplyGoesOnThePost() {
        me();
        PostApi.Post post = authorsPost();
        PostDetailActivity detail = open(post);
        EditText input = detail.findViewById(R.id.input_msg);
        input.setText("坚持就是胜利");
        click(detail.findViewById(R.id.send));
        click(row(detail.findViewById(R.id.recyclerView_comment), 0).findViewById(R.id.replay_num1));
        input.setText("谢谢鼓励");
        click(detail.findViewById(R.id.send));
        Device.until("the reply", () -> "回复成功".equals(Device.lastToast()));

        input.setText("明天继续");
        click(detail.findViewById(R.id.send));
        // A count of 3 with only 2 top-level comments shows the third message became a comment,
        // not a second reply.
        Device.until("the second comment", () -> post.commentCount() == 3);
        assertEquals(2, post.comments.size());
        assertEquals("明天继续", post.comments.get(1).content);
    }

    /**
     * Holds the events the subscriber below receives. JUnit makes a new instance per test, so it
     * starts empty each time.
     */
    private final List<ToCartEvent> events = new ArrayList<>();

    @Subscribe
    public void onToCartEvent(ToCartEvent event) {
        events.add(event);
    }

    @Test
    public void collectAPostFromTheNearbyListAndTheListHearsOfIt() {
        Users.User me = me();
        PostApi.Post post = authorsPost();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        EventBus.getDefault().register(this);
        try {
            // Passing position 3 and the main activity as context makes the detail's events carry
            // "3" as their position.
            PostDetailActivity.start(post.id + "", 3, main);
            PostDetailActivity detail = Device.follow();
            // Opening the detail posts one event, and collecting posts a second. events.get(1) is
            // therefore the collect event.
            Device.until("the detail", () -> events.size() == 1);
            click(detail.findViewById(R.id.collect_num));
            Device.until("the collect", () -> events.size() == 2);
        } finally {
            EventBus.getDefault().unregister(this);
        }
        ToCartEvent event = events.get(1);
        // Type "1" and star count "1" describe the collect, and position "3" is the value passed
        // to start.
        assertEquals("1", event.getType());
        assertEquals("1", event.getStarNum());
        assertEquals("3", event.getPosition());
        assertTrue(post.collectors.contains(me.id));
    }

    @Test
    public void followTheAuthorWhosePageShowsTheirPostsAndFansAndUnfollows() {
        Users.User me = me();
        PostApi.Post post = authorsPost();
        PostDetailActivity detail = open(post);
        click(detail.findViewById(R.id.follow));
        Device.until("the follow", () -> detail.findViewById(R.id.follow_not).getVisibility() == View.VISIBLE);
        assertEquals("关注成功", Device.lastToast());
        // The backend must now record me following the author.
        assertTrue(posts().follows(me.id, post.uid));
        click(detail.findViewById(R.id.poster));
        PosterDetailActivity poster = Device.follow();
        // The pager adapter is set only after the author page loads, and the pages are read
        // through it.
        Device.until("the tabs", () -> ((ViewPager) poster.findViewById(R.id.viewpager)).getAdapter() != null);
        assertEquals("晨跑达人", text(poster, R.id.title));
        // The follow count reads 1 because of the follow just made.
        assertEquals("1", text(poster, R.id.follow_num));
        ViewPager pager = poster.findViewById(R.id.viewpager);
        // Page 0 lists the author's posts and page 1 lists their fans.
        View posts = ((FragmentPagerItemAdapter) pager.getAdapter()).getPage(0).getView();
        assertTrue(Device.texts(row(posts.findViewById(R.id.recyclerView), 0)).contains("早起跑步五公里"));
        View fans = ((FragmentPagerItemAdapter) pager.getAdapter()).getPage(1).getView();
        assertTrue(Device.texts(row(fans.findViewById(R.id.recyclerView), 0)).contains(me.nickname()));

        // Unfollowing on the author page shows the follow button again and removes the backend
        // link.
        click(poster.findViewById(R.id.follow_not));
        Device.until("the unfollow", () -> poster.findViewById(R.id.follow).getVisibility() == View.VISIBLE);
        assertEquals("已取消关注", Device.lastToast());
        assertFalse(posts().follows(me.id, post.uid));
    }

    @Test
    public void reportAPostWithAReasonAndAPicture() throws Exception {
        Users.User me = me();
        PostApi.Post post = authorsPost();
        click(open(post).findViewById(R.id.report));
        ReportActivity report = Device.follow();
        // Validation runs in order: the reason text is checked first, then the picture.
        click(report.findViewById(R.id.confirm));
        assertEquals("请输入与举报原因！", Device.lastToast());
        ((EditText) report.findViewById(R.id.report_content)).setText("广告");
        click(report.findViewById(R.id.confirm));
        assertEquals("请选择举报图片！", Device.lastToast());

        click(row(report.findViewById(R.id.recyclerView), 0));
        pickImage(report);
        click(report.findViewById(R.id.confirm));
        Device.until("the report", report::isFinishing);
        assertEquals("举报成功", Device.lastToast());
        // The stored report holds the reporter, the cause and uploaded image id 1.
        assertEquals("{uid=" + me.id + ", cause=广告, image=1}", post.reports.get(0).toString());
    }

    @Test
    public void shareAPostToMoments() {
        me();
        PostDetailActivity detail = open(authorsPost());
        click(detail.findViewById(R.id.share));
        Dialog dialog = Device.lastDialog();
        // Sharing fails in the test setup, yet the dialog closes and the share count on the detail
        // becomes "1".
        click(dialog.findViewById(R.id.tv_dialog_share_weibo));
        Device.until("the share", () -> "分享失败".equals(Device.lastToast()));
        assertFalse(dialog.isShowing());
        assertEquals("1", text(detail, R.id.share));
    }

    /**
     * My posts is reached through the main screen's my_post button.
     */
    private MyPostActivity myPosts() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main.findViewById(R.id.my_post));
        return Device.follow();
    }

    @Test
    public void listShareAndDeleteMyPosts() {
        Users.User me = me();
        // Another user's post exists, so the single-row check proves the list shows only my posts.
        authorsPost();
        PostApi.Post mine = posts().publish(me, "我的第一帖", "", "");
        MyPostActivity list = myPosts();
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        View row = row(rows, 0);
        assertTrue(Device.texts(row).contains("我的第一帖"));
        assertEquals(1, rows.getAdapter().getItemCount());

        click(row.findViewById(R.id.share));
        // The share sheet may not be the last dialog right after the tap, so the wait also
        // requires its weibo button.
        Device.until("the share sheet", () -> Device.lastDialog() != null && Device.lastDialog().findViewById(R.id.tv_dialog_share_weibo) != null);
        click(Device.lastDialog().findViewById(R.id.tv_dialog_share_weibo));
        Device.until("the share", () -> "分享失败".equals(Device.lastToast()));

        click(row.findViewById(R.id.del));
        Device.until("the delete", () -> rows.getAdapter().getItemCount() == 0);
        assertEquals("删除成功", Device.lastToast());
        // Deleting removes the post from the backend, so a lookup by id returns null.
        assertNull(posts().post(mine.id));
    }

    @Test
    public void editARejectedPostKeepingItsPictureAndAddingOne() throws Exception {
        Users.User me = me();
        PostApi.Post mine = posts().publish(me, "初稿", "", "");
        // An existing image id 7 with a URL puts that image in edit tile 0, leaving tile 1 as the
        // add tile.
        mine.imageIds = "7";
        mine.images.add("http://api.app.example/static/old.png");
        // The rejection reason appears in the row next to "未通过".
        posts().reject(mine.id, "含有广告");
        View row = row(myPosts().findViewById(R.id.recyclerView), 0);
        assertTrue(Device.texts(row).containsAll(Arrays.asList("未通过", "含有广告")));

        click(row.findViewById(R.id.edit));
        EditPostActivity edit = Device.follow();
        EditText text = edit.findViewById(R.id.post_content);
        assertEquals("初稿", text.getText().toString());
        text.setText("改好的帖子");
        // Tile 1 adds a new image after the kept one.
        click(row(edit.findViewById(R.id.recyclerView), 1));
        pickImage(edit);
        click(edit.findViewById(R.id.confirm));
        Device.until("the edit", edit::isFinishing);
        assertEquals("修改成功", Device.lastToast());
        assertEquals("改好的帖子", mine.text);
        // The old id 7 is kept and the new upload id 1 is appended, giving "7,1".
        assertEquals("7,1", mine.imageIds);
        assertEquals(1, mine.status);
    }
}
