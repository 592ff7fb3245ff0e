/*
 * Course detail screen that loads one album by album_id, shows its description, lesson list and
 * recommendations, and plays it as video or audio through the AGVideo player. initVideoData posts
 * album_id to the server; on success it fills the views, rebuilds the tabs and decides payType,
 * which controls whether playback starts and what the pay button does. Lesson clicks,
 * next/previous, recommendation clicks and onStart all change album_id and call initVideoData
 * again. A one-second Timer counts playback seconds into count and count2, mHandler persists count
 * and reports a ten-minute milestone, and sendBubbles reports the position on pause, end, close
 * and destroy. A floating player owned by MainActivity is hidden while this screen is in front and
 * shown when it stops.
 */
package com.dralero.shuimu.ui.course;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Paint;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jzvd.JZDataSource;
import cn.jzvd.JZUtils;
import cn.jzvd.Jzvd;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.flyco.roundview.RoundTextView;
import com.google.android.material.tabs.TabLayout;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.dralero.shuimu.AGVideo.AGEpsodeEntity;
import com.dralero.shuimu.AGVideo.AGVideo;
import com.dralero.shuimu.AGVideo.JZMediaExo;
import com.dralero.shuimu.AGVideo.ScreenRotateUtils;
import com.dralero.shuimu.AGVideo.popup.VideoEpisodePopup;
import com.dralero.shuimu.AGVideo.popup.VideoSpeedPopup;
import com.dralero.shuimu.R;
import com.dralero.shuimu.base.BaseActivity;
import com.dralero.shuimu.base.BaseApplication;
import com.dralero.shuimu.bean.AlbumDetailBean;
import com.dralero.shuimu.float_lib.view.FloatLayout2;
import com.dralero.shuimu.network.AbsPostJsonStringCb;
import com.dralero.shuimu.network.ApiUtils;
import com.dralero.shuimu.ui.ARouterPath;
import com.dralero.shuimu.ui.MainActivity;
import com.dralero.shuimu.ui.PayActivity;
import com.dralero.shuimu.ui.PayActivity2;
import com.dralero.shuimu.ui.my.ShareDialog;
import com.dralero.shuimu.utils.AppUtil;
import com.dralero.shuimu.utils.ShareUtil;
import com.dralero.shuimu.utils.UMengUtil;
import com.dralero.shuimu.utils.ViewUtils;
import com.dralero.shuimu.utils.WebViewUtils;
import com.dralero.shuimu.utils.sp.SpUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Stack;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 课程详情页面
 */
public class CourseDetailsActivity extends BaseActivity implements AGVideo.JzVideoListener, ScreenRotateUtils.OrientationChangeListener, VideoSpeedPopup.SpeedChangeListener, VideoEpisodePopup.EpisodeClickListener {

    /**
     * The single player instance; the playback, orientation and back-key methods below all read
     * its state, screen mode or mediaInterface.
     */
    @BindView(R.id.ag_player)
    AGVideo mPlayer;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.title2)
    TextView title2;
    @BindView(R.id.tt_iv_r)
    ImageView ttIvR;
    @BindView(R.id.tt_tv_r)
    TextView ttTvR;
    @BindView(R.id.tt_finish)
    ImageView ttFinish;
    @BindView(R.id.tv_course_title)
    TextView tvCourseTitle;
    @BindView(R.id.tv_courseNum)
    TextView tvCourseNum;
    @BindView(R.id.tv_course_see_num)
    TextView tvCourseSeeNum;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.recycler_directory)
    RecyclerView recyclerDirectory;
    @BindView(R.id.recycler_live)
    RecyclerView recyclerLive;
    @BindView(R.id.ll_directory)
    LinearLayout llDirectory;
    @BindView(R.id.ll_live)
    LinearLayout llLive;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_yy_money)
    TextView tvYyMoney;
    @BindView(R.id.ll_tt)
    LinearLayout llTt;
    @BindView(R.id.topView)
    View topView;
    @BindView(R.id.iv_zt)
    ImageView ivZt;
    @BindView(R.id.iv_next)
    ImageView ivNext;
    @BindView(R.id.iv_last)
    ImageView ivLast;
    @BindView(R.id.iv_keep)
    ImageView ivKeep;
    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.tv_course_author)
    TextView tvCourseAuthor;

    @BindView(R.id.tv_courseSize)
    TextView tvCourseSize;

    /**
     * Audio-mode controls; startVideo hands this seek bar, both time labels and tvCourseSize to
     * the player together.
     */
    @BindView(R.id.audio_seek_progress)
    SeekBar audioSeekProgress;
    @BindView(R.id.tv_staTime)
    TextView tvStaTime;
    @BindView(R.id.tv_endTime)
    TextView tvEndTime;
    @BindView(R.id.tv_audio_title)
    TextView tv_audio_title;

    /**
     * Floating player borrowed from a running MainActivity in initData; it stays null when no
     * MainActivity is on the activity stack, and each use below checks for null first.
     */
    FloatLayout2 floatLayout2;
    /**
     * Lesson list of a series course (course_type 1), shown in recyclerDirectory; next/previous
     * navigation searches it for the current album_id.
     */
    ArrayList<AlbumDetailBean.ListBean> arrayList = new ArrayList<>();
    /**
     * Recommended albums shown in recyclerLive, cleared and refilled on each successful detail
     * load.
     */
    ArrayList<AlbumDetailBean.RecomBean> arrayList2 = new ArrayList<>();
    /**
     * Last parsed server response; null until the first successful load and replaced on every
     * reload.
     */
    AlbumDetailBean albumDetailBean;
    /**
     * When true, the player's next onStart seeks to the saved end_time and then clears this flag;
     * it is set again whenever another album or media source is chosen.
     */
    boolean isStart = true;
    /**
     * Last play-when-ready value reported by the player's onPause; VideoTimerTask waits while it
     * is false, and it starts out false.
     */
    boolean playWhenReady;
    long staTime;
    /**
     * Filled from the intent by the generated ARouter injector, then reassigned by navigation, by
     * onStart when the stored id differs, and set to -1 before leaving for payment so that
     * returning triggers a reload.
     */
    @Autowired()
    int album_id;
    BaseQuickAdapter<AlbumDetailBean.ListBean, BaseViewHolder> adapter1;
    BaseQuickAdapter<AlbumDetailBean.RecomBean, BaseViewHolder> adapter2;

    /**
     * Tab labels chosen on each load: three for series courses, two otherwise; the tab handler
     * maps a tab position back to one of these strings.
     */
    private String[] titles;
    /**
     * Message codes for handler: what switches the visible tab content, and what2 carries a
     * duration in milliseconds for tvCourseSize.
     */
    int what = 1333;
    int what2 = 1334;
    /**
     * Message code posted by VideoTimerTask once per counted second.
     */
    private static final int UPDATE = 6564;
    /**
     * Created on the main thread, so UPDATE messages posted from the Timer thread are processed
     * here rather than on the timer.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case UPDATE:
                    // The counter is saved on every tick so initData can resume it later. At
                    // exactly 600 ticks (ten minutes at one tick per second) a report is posted,
                    // and only a successful reply resets the counter to zero in memory and in
                    // storage.
                    SpUtils.saveCount(count);
                    if (count == 10 * 60) {
                        ApiUtils.sendBubbles(new HashMap<>(), new AbsPostJsonStringCb() {
                            @Override
                            public void onFinish() {

                            }

                            @Override
                            public void onSuccess(String body, String data) {
                                count = 0;
                                SpUtils.saveCount(0);
                            }
                        });
                    }
                    break;
            }
        }
    };

    /**
     * Seconds counted toward the ten-minute report; restored from storage in initData and written
     * back on every tick.
     */
    long count = 0;
    /**
     * Seconds counted since this instance was created; never reset here and sent as last_time by
     * sendBubbles.
     */
    long count2 = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_course_details;
    }

    /**
     * Stores the id before navigating, so onStart can compare the stored id with its own album_id
     * and reload when they differ.
     */
    public static void start(int id) {
        SpUtils.saveAlbumId(id);
        ARouter.getInstance().build(ARouterPath.getCourseDetailsActivity())
                .withInt("album_id", id)
                .navigation();
    }

    @Override
    protected void onResume() {
        // Resumes the video Jzvd tracks as current, restarts orientation sensing, and hides the
        // floating player while this screen is in front.
        Jzvd.goOnPlayOnResume();
        super.onResume();
        ScreenRotateUtils.getInstance(this).start(this);
        if (floatLayout2 != null) {
            floatLayout2.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initData() {
        // Injection must run first so album_id holds the intent extra before it is stored and used
        // by initVideoData.
        ARouter.getInstance().inject(this);
        SpUtils.saveAlbumId(album_id);
        ttIvR.setVisibility(View.VISIBLE);
        ttIvR.setImageResource(R.mipmap.icon_share2);
        ttFinish.setVisibility(View.VISIBLE);
        ttFinish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The close icon runs the shell input command with key event 4 (KEYCODE_BACK) so
                // it acts as a back press; an IOException from starting the process is only
                // printed.
                Runtime rt = Runtime.getRuntime();
                try {
                    rt.exec("input keyevent 4");
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        });
        // The header doubles as the audio/video switch: title is audio and title2 is video, and
        // the darker colour marks the active mode, matching mp3OrMp4's initial value 1.
        title.setText("音频");
        title2.setText("视频");
        title2.setVisibility(View.VISIBLE);
        title.setTextColor(getResources().getColor(R.color.color_999999));
        title2.setTextColor(getResources().getColor(R.color.color_333333));
        mPlayer.setJzVideoListener(this);
        initAdapter();

        // First network load; the adapters must already exist because onSuccess notifies them.
        initVideoData();

        // Registered on the application-context singleton, so onDestroy clears it to stop
        // callbacks into a finished screen.
        ScreenRotateUtils.getInstance(getApplicationContext()).setOrientationChangeListener(this);
        mPlayer.setOnVideoStateListener(new Jzvd.OnVideoStateListener() {
            @Override
            public void onStart() {
                // Each start records the time and restarts the progress timer. On the first start
                // after a new album or source (isStart true) with a positive end_time, it seeks
                // there and clears isStart: for example, end_time 65 seeks to 65000 ms.
                staTime = System.currentTimeMillis();
                if (albumDetailBean != null && albumDetailBean.getEnd_time() > 0 && isStart) {
                    mPlayer.mediaInterface.seekTo(albumDetailBean.getEnd_time() * 1000);
                    isStart = false;
                }
                startProgressTimer();
            }

            @Override
            public void onPause(boolean playWhenReady) {
                CourseDetailsActivity.this.playWhenReady = playWhenReady;
                // Only a pause that does not intend to resume, at a positive position, reports
                // progress, with is_end "0".
                if (!playWhenReady && mPlayer.getCurrentPositionWhenPlaying() > 0) {
                    sendBubbles(mPlayer.getCurrentPositionWhenPlaying(), "0");
                }
            }

            @Override
            public void onEnd() {
                // On completion it reports the full duration with is_end "1" and clears end_time,
                // so the next start of this album begins at zero.
                if (mPlayer.getDuration() > 0) {
                    sendBubbles(mPlayer.getDuration(), "1");
                    albumDetailBean.setEnd_time(0);
                }
            }
        });


        // Restores the counter saved by earlier instances, so the ten-minute report keeps
        // accumulating across screens.
        count = SpUtils.getCount();

        // Walks the app's activity stack; if several MainActivity instances exist, the last one
        // found supplies the floating player.
        Stack<BaseActivity> actList = BaseApplication.getInstance().getActivitys();
        for (int i = 0; i < actList.size(); i++) {
            Activity activity = actList.get(i);
            if (activity instanceof MainActivity) {
                floatLayout2 = ((MainActivity) activity).getFloatLayout2();
            }
        }
    }

    /**
     * Runs after each successful load: it rebinds the floating player's seek bar and play button
     * to this player, and makes its close button report the position and finish this screen.
     */
    private void setFloatActionController() {
        if (floatLayout2 != null) {
            mPlayer.setAudioSeekProgress(floatLayout2.getSeekProgressView());
            mPlayer.setBut(floatLayout2.getZt());
            floatLayout2.getClose().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mPlayer != null && mPlayer.getCurrentPositionWhenPlaying() > 0) {
                        sendBubbles(mPlayer.getCurrentPositionWhenPlaying(), "0");
                    }
                    finish();
                }
            });
        }
    }

    Timer timer;
    TimerTask timerTask;

    /**
     * Cancels any previous timer first so that only one counts at a time, then runs VideoTimerTask
     * immediately and every 1000 ms on the Timer's own thread.
     */
    public void startProgressTimer() {
        Log.i(TAG, "startProgressTimer:  [" + this.hashCode() + "] ");
        cancelProgressTimer();
        timer = new Timer();
        timerTask = new VideoTimerTask();
        timer.schedule(timerTask, 0, 1000);
    }

    /**
     * Both the Timer and its task are cancelled; the fields keep their old references until
     * startProgressTimer replaces them.
     */
    public void cancelProgressTimer() {
        if (timer != null) {
            timer.cancel();
        }
        if (timerTask != null) {
            timerTask.cancel();
        }
    }

    /**
     * Runs on the Timer thread. While playback is not marked ready it sleeps in one-second steps
     * inside run; because a Timer executes its tasks one at a time, later runs wait until this
     * loop exits. Each completed run adds one to both counters and posts UPDATE to mHandler.
     */
    class VideoTimerTask extends TimerTask {
        @Override
        public void run() {
            while (!playWhenReady) {
                try {
                    Log.i(TAG, "sleep(1000)...");
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
            count++;
            count2++;
            sendMessage(UPDATE);
        }
    }


    /**
     * Obtains a pooled Message targeted at mHandler so the counter work happens on the main
     * thread.
     */
    public void sendMessage(int send) {
        if (mHandler != null) {
            Message message = Message.obtain(mHandler, send);
            mHandler.sendMessage(message);
        }
    }

    @Override
    protected void onStart() {
        // Runs before super.onStart: if the stored id differs from album_id, the stored id is
        // adopted and the detail reloaded. For example, album_id -1 after a payment click and
        // stored id 42 cause a reload of album 42.
        int album_id2 = SpUtils.getAlbumId();
        if (album_id2 != album_id) {
            album_id = album_id2;
            initVideoData();
        }
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // When leaving the foreground with a playable course (payType below zero), the floating
        // player is shown so its controls stay reachable.
        if (floatLayout2 != null && payType < 0) {
            floatLayout2.setVisibility(View.VISIBLE);
        }
    }


    private void initAdapter() {
        recyclerDirectory.setLayoutManager(new LinearLayoutManager(this));
        // Lesson row: marks the row of the current album, shows one of three badges, and fills in
        // the media duration.
        adapter1 = new BaseQuickAdapter<AlbumDetailBean.ListBean, BaseViewHolder>(R.layout.item_course2, arrayList) {
            @Override
            protected void convert(BaseViewHolder helper, AlbumDetailBean.ListBean item) {
                helper.setText(R.id.tv_name, item.getTitle());
                // Selection marks the row whose id equals album_id; all rows are rebound by
                // notifyDataSetChanged on each load.
                helper.getView(R.id.tv_name).setSelected(item.getId() == album_id);
                // All three badges start hidden so recycled rows keep no badge from a previous
                // item.
                helper.setGone(R.id.rtv, true);
                helper.setGone(R.id.rtv1, true);
                helper.setGone(R.id.rtv2, true);
                // Not bought individually (single_buy 0): free_type "1" shows the free badge, and
                // user type 4 with free_type "2" shows the member badge. Otherwise the buy badge
                // reads "become member" for free_type "2" without need_pay "1", and "not bought"
                // for the rest. Bought rows show finished or not started from is_end.
                if (item.getSingle_buy() == 0) {
                    if (item.getFree_type().equals("1")) {//免费试听
                        helper.setGone(R.id.rtv1, false);
                        helper.setText(R.id.rtv1, "免费试听");
                    } else {
                        if (SpUtils.getUserType() == 4 && item.getFree_type().equals("2")) {//会员免费试听
                            helper.setGone(R.id.rtv1, false);
                            helper.setText(R.id.rtv1, "会员免费");
                        } else {
                            helper.setGone(R.id.rtv2, false);
                            if (item.getFree_type().equals("2") && !item.getNeed_pay().equals("1")) {
                                helper.setText(R.id.rtv2, "成为会员");
                            } else {
                                helper.setText(R.id.rtv2, "未购买");
                            }
                        }
                    }
                } else {
                    helper.setGone(R.id.rtv, false);
                    if (item.getIs_end() == 1) {
                        helper.setText(R.id.rtv, "已学完");
                    } else {
                        helper.setText(R.id.rtv, "未学习");
                    }
                }
                // The duration is read off the main thread each time a row is bound.
                setVideoSize(helper.getView(R.id.tv_size), item.getFile());
            }

        };
        recyclerDirectory.setAdapter(adapter1);
        adapter1.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Choosing another lesson switches album_id, re-arms the resume seek and reloads;
                // choosing the current one only shows a toast.
                if (arrayList.get(position).getId() != album_id) {
                    album_id = arrayList.get(position).getId();
                    isStart = true;
                    initVideoData();
                } else {
                    toast("视频正在播放");
                }
            }
        });

        recyclerLive.setLayoutManager(new LinearLayoutManager(this));
        adapter2 = new BaseQuickAdapter<AlbumDetailBean.RecomBean, BaseViewHolder>(R.layout.item_course_list, arrayList2) {
            @Override
            protected void convert(BaseViewHolder helper, AlbumDetailBean.RecomBean item) {
                // The thumbnail URL is the video URL with a snapshot-processing query appended.
                ViewUtils.loadImage(mContext, item.getFile() + "?x-oss-process=video/snapshot,t_10000", (ImageView) helper.getView(R.id.riv));
                RoundTextView rtv = (RoundTextView) helper.itemView.findViewById(R.id.tv_is_hot2);
                // is_hot "0" hides the badge; "1", "2" and "3" set its text; any other value shows
                // the badge with whatever text the view already had.
                if (item.getIs_hot().equals("0")) {
                    rtv.setVisibility(View.GONE);
                } else {
                    rtv.setVisibility(View.VISIBLE);
                }
                switch (item.getIs_hot()) {
                    case "0":
                        break;
                    case "1":
                        rtv.setText("热门");
                        break;
                    case "2":
                        rtv.setText("免费");
                        break;
                    case "3":
                        rtv.setText("会员");
                        break;
                }
                helper.setText(R.id.tv_title2, String.format("播放量%s", AppUtil.seeNum(item.getSee_num())));
                helper.setText(R.id.tv_title, item.getTitle());
                // Series entries show section info; packs (is_pack "1") show total prices, the
                // others single prices.
                if (item.getCourse_type() == 1) {
                    helper.setText(R.id.tv_title1, String.format("%s 第%s节 共%s节", item.getSecond_name(), item.getSort(), item.getTotal_num()));
                    helper.setGone(R.id.tv_title1, false);
                    if (item.getIs_pack().equals("1")) {
                        helper.setText(R.id.tv_price, String.format(" ¥%s", item.getTotal_price()));
                        helper.setText(R.id.tv_y_price, String.format("¥%s", item.getTotal_old_price()));
                    } else {
                        helper.setText(R.id.tv_price, String.format("¥%s", item.getPrice()));
                        helper.setText(R.id.tv_y_price, String.format("¥%s", item.getOld_price()));
                    }
                } else {
                    helper.setGone(R.id.tv_title1, true);
                    helper.setText(R.id.tv_price, String.format("¥%s", item.getPrice()));
                    helper.setText(R.id.tv_y_price, String.format("¥%s", item.getOld_price()));
                }
                // The old price is struck through; setFlags replaces all paint flags, so
                // anti-aliasing is included again in the same call.
                TextView textView = (TextView) helper.getView(R.id.tv_y_price);
                textView.getPaint().setAntiAlias(true);
                textView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                // Free items hide the old price but keep its space (INVISIBLE) and replace the
                // price with the free label.
                if (item.getFree_type().equals("1")) {
                    textView.setVisibility(View.INVISIBLE);
                    helper.setText(R.id.tv_price, "免费");
                } else {
                    textView.setVisibility(View.VISIBLE);
                }
            }

        };
        recyclerLive.setAdapter(adapter2);

        adapter2.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Same switching rule as the lesson list: another recommendation reloads with the
                // resume seek re-armed, and the current one only shows a toast.
                if (arrayList2.get(position).getId() != album_id) {
                    album_id = arrayList2.get(position).getId();
                    isStart = true;
                    initVideoData();
                } else {
                    toast("视频正在播放");
                }
            }
        });
    }

    /**
     * Opens the URL with a blocking prepare on a new thread to read its duration in milliseconds,
     * then formats it on the UI thread. Each call starts its own thread, and only IOException is
     * caught.
     */
    private void setVideoSize(TextView textView, String s) {
        new Thread() {
            @Override
            public void run() {
                super.run();
                try {
                    MediaPlayer mediaPlayer = new MediaPlayer();
                    mediaPlayer.setDataSource(s);
                    mediaPlayer.prepare();
                    int duretion = mediaPlayer.getDuration();
                    mediaPlayer.release();
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            textView.setText(JZUtils.stringForTime(duretion));
                        }
                    });
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }.start();
    }

    /**
     * Rebuilds the tabs from titles with the first one highlighted, so it must run after onSuccess
     * assigns titles.
     */
    private void initTabLayout() {
        tabLayout.removeAllTabs();
        for (int i = 0; i < titles.length; i++) {
            TabLayout.Tab tab = tabLayout.newTab();
            tab.setCustomView(R.layout.view_tab);
            TextView tab_title = (TextView) tab.getCustomView().findViewById(R.id.tab);
            tab_title.setText(titles[i]);
            if (i == 0) {
                tab_title.setTextColor(getResources().getColor(R.color.color_516e9e));
                tab_title.setTextSize(14);
            } else {
                tab_title.setTextColor(getResources().getColor(R.color.color_999999));
                tab_title.setTextSize(14);
            }
            tabLayout.addTab(tab);
        }
        // Selecting a tab recolours it and posts its position to handler, which shows the matching
        // content.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (tab.getCustomView() == null) {
                    return;
                }
                int position = tab.getPosition();
                Log.e("AddOnTab", "position==" + position);
                TextView tab_title = (TextView) tab.getCustomView().findViewById(R.id.tab);
                tab_title.setTextSize(14);
                tab_title.setTextColor(getResources().getColor(R.color.color_516e9e));
                Message message = new Message();
                message.what = what;
                message.obj = position;
                handler.sendMessage(message);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                if (tab.getCustomView() == null) {
                    return;
                }
                TextView tab_title = (TextView) tab.getCustomView().findViewById(R.id.tab);
                tab_title.setTextSize(14);
                tab_title.setTextColor(getResources().getColor(R.color.color_999999));
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

    }

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if ((msg.what == what)) {
                // Content is chosen by the tab's label rather than its index, so the two-tab and
                // three-tab layouts share the same cases; a two-tab course maps position 1 to the
                // recommendations.
                switch (titles[(int) msg.obj]) {
                    case "课程介绍":
                        webView.setVisibility(View.VISIBLE);
                        llDirectory.setVisibility(View.GONE);
                        llLive.setVisibility(View.GONE);
                        break;
                    case "课程目录":
                        webView.setVisibility(View.GONE);
                        llDirectory.setVisibility(View.VISIBLE);
                        llLive.setVisibility(View.GONE);
                        break;
                    case "猜你喜欢":
                        webView.setVisibility(View.GONE);
                        llDirectory.setVisibility(View.GONE);
                        llLive.setVisibility(View.VISIBLE);
                        break;
                }
            } else if (msg.what == what2) {
                // Formats the duration from a what2 message, skipping it when the view field is
                // null.
                if (tvCourseSize != null) {
                    tvCourseSize.setText(JZUtils.stringForTime2((int) msg.obj));
                }
            }
        }
    };


    @Override
    protected void setListener() {
        ivKeep.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Follow toggle: posts album_id and flips the selected state only after a
                // successful reply; the initial state comes from is_focus on each load.
                HashMap<String, String> map = new HashMap<>();
                map.put("album_id", album_id + "");
                ApiUtils.focusAlbum(map, new AbsPostJsonStringCb() {
                    @Override
                    public void onFinish() {

                    }

                    @Override
                    public void onSuccess(String body, String data) {
                        ivKeep.setSelected(!ivKeep.isSelected());
                    }
                });
            }
        });
    }


    /**
     * Index of the playing episode; only isNext reads it.
     */
    private int playingNum = 0;//正在播放的集数
    /**
     * Rebuilt on each load with one entry (main file and title); startVideo takes the video name
     * from its first entry.
     */
    private List<AGEpsodeEntity> episodeList; //已选集列表
    /**
     * Current player source: a single audio URL in audio mode, or a label-to-URL map in video
     * mode.
     */
    private JZDataSource mJzDataSource;//AGVideo dataSource

    private VideoSpeedPopup videoSpeedPopup;
    private VideoEpisodePopup videoEpisodePopup;


    /**
     * Access result of the last load: -1 free, -2 bought, -3 member-free (all playable); 2 needs
     * membership, 1 means free_type "3", and 0 is any other paid case. Negative values enable
     * playback in onStop, the pay button and the audio/video switch.
     */
    int payType;

    /**
     * Locked state: shows the poster, shows the start button only in video mode, makes the pause
     * control toast "no permission", and hides the floating player.
     */
    private void initView(String pic) {
        ViewUtils.loadImage(mContext, pic, mPlayer.posterImageView);
        mPlayer.posterImageView.setVisibility(View.VISIBLE);
        if (findViewById(R.id.layout_audio).getVisibility() == View.VISIBLE) {
            findViewById(R.id.iv_sta_video).setVisibility(View.GONE);
        } else {
            findViewById(R.id.iv_sta_video).setVisibility(View.VISIBLE);
        }
        ivZt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toast("暂无播放权限");
            }
        });
        if (floatLayout2 != null) {
            floatLayout2.setVisibility(View.GONE);
        }
    }


    /**
     * Hides the poster, attaches this screen's controls, builds the source for the current mode
     * and starts playback. Audio mode plays file1; video mode offers file, file2 and file3 in that
     * insertion order, named from episodeList, so a load must have filled episodeList first.
     */
    private void startVideo() {
        mPlayer.posterImageView.setVisibility(View.GONE);
        findViewById(R.id.iv_sta_video).setVisibility(View.GONE);
        mPlayer.setAudioSeekProgress(audioSeekProgress, tvStaTime, tvEndTime, tvCourseSize);
        mPlayer.setBut(ivLast, ivZt, ivKeep);
        if (findViewById(R.id.layout_audio).getVisibility() == View.VISIBLE) {
            mJzDataSource = new JZDataSource(albumDetailBean.getFile1(), albumDetailBean.getTitle());
        } else {
            LinkedHashMap<String, String> ls = new LinkedHashMap<>();
            ls.put("超清", albumDetailBean.getFile());
            ls.put("高清", albumDetailBean.getFile2());
            ls.put("流程", albumDetailBean.getFile3());
            mJzDataSource = new JZDataSource(ls, episodeList.get(0).getVideoName());
        }
        mPlayer.setUp(mJzDataSource, 0, JZMediaExo.class);
        mPlayer.startVideo();
        mPlayer.setAllControlsVisiblity(View.VISIBLE, View.VISIBLE, View.VISIBLE, View.INVISIBLE, View.INVISIBLE, View.INVISIBLE, View.INVISIBLE);
        if (floatLayout2 != null) {
            floatLayout2.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Orientation sensing stops while paused; onResume starts it again.
        ScreenRotateUtils.getInstance(this).stop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Progress is reported before Jzvd.releaseAllVideos runs; after that the timer is
        // cancelled and the orientation listener removed.
        if (mPlayer != null && mPlayer.getCurrentPositionWhenPlaying() > 0) {
            sendBubbles(mPlayer.getCurrentPositionWhenPlaying(), "0");
        }
        if (floatLayout2 != null) {
            floatLayout2.setVisibility(View.GONE);
        }
        Jzvd.releaseAllVideos();
        cancelProgressTimer();
        ScreenRotateUtils.getInstance(getApplicationContext()).setOrientationChangeListener(null);
    }

    private void isNext(int playingNum) {
        // Hides the next control when playingNum is the last index of episodeList, and shows it
        // otherwise.
        if (playingNum == episodeList.size() - 1) {
            mPlayer.changeNextBottonUi(false);
        } else {
            mPlayer.changeNextBottonUi(true);
        }
    }

    private void playChangeUrl() {
        mPlayer.changeUrl(mJzDataSource, 0);
    }

    //----start  ScreenRotateUtils.OrientationChangeListener 部分摘要代码---------------
    @Override
    public void orientationChange(int orientation) {
        // Acts only while a video is playing or paused and not in tiny mode. Readings from 45 to
        // 315 degrees enter fullscreen from normal mode, and readings below 45 or above 315 leave
        // fullscreen; for example, 90 goes landscape and 20 goes portrait.
        if (Jzvd.CURRENT_JZVD != null && (mPlayer.state == Jzvd.STATE_PLAYING || mPlayer.state == Jzvd.STATE_PAUSE)) {
            if (mPlayer.screen != Jzvd.SCREEN_TINY) {
                if (orientation >= 45 && orientation <= 315) {
                    if (mPlayer.screen == Jzvd.SCREEN_NORMAL) {
                        changeScreenFullLandscape(ScreenRotateUtils.orientationDirection);
                    }
                } else if ((orientation >= 0 && orientation < 45 || orientation > 315)) {
                    //切换成竖屏
                    if (mPlayer.screen == Jzvd.SCREEN_FULLSCREEN) {
                        changeScrenNormal();
                    }
                }
            }
        }
    }

    //切换成竖屏
    private void changeScrenNormal() {
        if (mPlayer != null && mPlayer.screen == Jzvd.SCREEN_FULLSCREEN) {
            mPlayer.autoQuitFullscreen();
        }

    }

    //切换成横屏
    private void changeScreenFullLandscape(float orientation) {
        // Ignores requests within 2000 ms of the last automatic fullscreen switch; the timestamp
        // is the static field on Jzvd, so a burst of sensor readings causes at most one switch in
        // that window.
        if (mPlayer != null && mPlayer.screen != Jzvd.SCREEN_FULLSCREEN) {
            long currentTimeMillis = System.currentTimeMillis();
            if (currentTimeMillis - Jzvd.lastAutoFullscreenTime > 2000) {
                mPlayer.autoFullscreen(orientation);
                Jzvd.lastAutoFullscreenTime = System.currentTimeMillis();
            }
        }
    }

    //----end  ScreenRotateUtils.OrientationChangeListener 部分摘要代码---------------
    private void dismissSpeedPopAndEpisodePop() {
        // Both popups are closed before fullscreen is left, so they don't remain over the normal
        // layout.
        if (null != videoSpeedPopup) {
            videoSpeedPopup.dismiss();
        }
        if (null != videoEpisodePopup) {
            videoEpisodePopup.dismiss();
        }
    }

    //跟改视频当前播放速度
    private void changeSpeed(float speedIndex) {
        // Applies the rate to the media engine, shows it to the user, then passes it to the
        // player's speedChange.
        mPlayer.mediaInterface.setSpeed(speedIndex);
        Toast.makeText(this, "正在以" + speedIndex + "X倍速播放", Toast.LENGTH_SHORT).show();
        mPlayer.speedChange(speedIndex);
    }

    //****************会影响后退健start*********************//

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            //返回键
            case android.R.id.home:
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }
    //****************会影响后退健end*********************//


    //****************AGVideo操作界面方法start*********************//

    /**
     * 没有选集数据 没有下一集的时候
     */
    @Override
    public void nextClick() {
        toast("播放下一个");
    }

    /**
     * 返回键
     */
    @Override
    public void backClick() {
        // In fullscreen, back closes the popups and exits fullscreen only; otherwise it finishes
        // the screen.
        if (mPlayer.screen == Jzvd.SCREEN_FULLSCREEN) {
            dismissSpeedPopAndEpisodePop();
            AGVideo.backPress();
        } else {
            finish();
        }

    }

    /**
     * 投屏
     */
    @Override
    public void throwingScreenClick() {
        Toast.makeText(this, "投屏", Toast.LENGTH_SHORT).show();
    }

    /**
     * 选择集数
     */
    @Override
    public void selectPartsClick() {//选集
        // The popup is created once and reused; the highlighted episode is set to 1 before every
        // show.
        if (null == videoEpisodePopup) {
            videoEpisodePopup = new VideoEpisodePopup(this, episodeList);
            videoEpisodePopup.setEpisondeClickListener(this);
        }
        videoEpisodePopup.setPlayNum(1);
        videoEpisodePopup.showAtLocation(getWindow().getDecorView(), Gravity.RIGHT, 0, 0);
    }

    /**
     * 速度 倍速播放
     */
    @Override
    public void speedClick() {
        // Created once on first use and reused; speed choices come back through speedChange.
        if (null == videoSpeedPopup) {
            videoSpeedPopup = new VideoSpeedPopup(this);
            videoSpeedPopup.setSpeedChangeListener(this);
        }
        videoSpeedPopup.showAtLocation(getWindow().getDecorView(), Gravity.RIGHT, 0, 0);
    }

    @Override
    public void speedChange(float speedIndex) {
        changeSpeed(speedIndex);
    }


    @Override
    public void onEpisodeClickListener(AGEpsodeEntity epsode, int position) {
        toast("onEpisodeClickListener");
    }
    //****************AGVideo操作界面方法end*********************//

    private void initVideoData() {
        if (mPlayer != null) {
            // Releases any playing video, resets episodeList and requests the album; the loading
            // dialog is hidden in onFinish whatever the outcome.
            Jzvd.releaseAllVideos();
        }
        episodeList = new ArrayList<>();
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("album_id", album_id + "");
        showLoadingDialog();
        ApiUtils.albumDetail(hashMap, new AbsPostJsonStringCb() {
            @Override
            public void onFinish() {
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(String body, String data) {
                // Empty data or a failed parse leaves the previous screen state untouched.
                if (TextUtils.isEmpty(data)) {
                    return;
                }
                albumDetailBean = AppUtil.parse(data, AlbumDetailBean.class);
                if (albumDetailBean == null) {
                    return;
                }
                // The floating controls are rebound on every load because the close handler and
                // the progress views belong to this player.
                setFloatActionController();
                ivKeep.setSelected(albumDetailBean.getIs_focus() == 1);
                episodeList.add(new AGEpsodeEntity(albumDetailBean.getFile(), albumDetailBean.getTitle()));

                tvCourseTitle.setText(albumDetailBean.getTitle());
                tv_audio_title.setText(albumDetailBean.getTitle());
                WebViewUtils.setH5Data(webView, albumDetailBean.getDetail());
                List<AlbumDetailBean.RecomBean> recom = albumDetailBean.getRecom();
                arrayList2.clear();
                arrayList2.addAll(recom);
                adapter2.notifyDataSetChanged();

                tvCourseNum.setVisibility(albumDetailBean.getCourse_type() == 1 ? View.VISIBLE : View.GONE);
                // Series courses get the lesson count, the directory tab and the next/previous
                // buttons; single courses get none of them.
                if (albumDetailBean.getCourse_type() == 1) {//系列课
                    tvCourseNum.setText(String.format("课时数：%s", albumDetailBean.getList().size()));
                    titles = new String[]{"课程介绍", "课程目录", "猜你喜欢"};
                    List<AlbumDetailBean.ListBean> list = albumDetailBean.getList();
                    arrayList.clear();
                    arrayList.addAll(list);
                    adapter1.notifyDataSetChanged();
                    ivLast.setVisibility(View.VISIBLE);
                    ivNext.setVisibility(View.VISIBLE);
                } else {
                    ivLast.setVisibility(View.GONE);
                    ivNext.setVisibility(View.GONE);
                    titles = new String[]{"课程介绍", "猜你喜欢"};
                }
                tvCourseSeeNum.setText(String.format("观看人数：%s", AppUtil.seeNum(albumDetailBean.getSee_num())));
                if (floatLayout2 != null) {
                    floatLayout2.setTitle(albumDetailBean.getTitle());
                }
                if (albumDetailBean.getCourse_type() == 1) {
                    if (floatLayout2 != null) {
                        floatLayout2.setTitle2(String.format("%s 第%s节 共%s节", albumDetailBean.getSecond_name(), albumDetailBean.getSort(), albumDetailBean.getTotal_num()));
                    }
                    // Packs show the lesson count with total prices; other series courses and
                    // single courses show per-album prices.
                    if (albumDetailBean.getIs_pack().equals("1")) {
                        tvMoney.setText(String.format("共%s节  ¥%s", albumDetailBean.getTotal_num(), albumDetailBean.getTotal_price()));
                        tvYyMoney.setText(String.format("¥%s", albumDetailBean.getTotal_old_price()));
                    } else {
                        tvMoney.setText(String.format("¥%s", albumDetailBean.getPrice()));
                        tvYyMoney.setText(String.format("¥%s", albumDetailBean.getOld_price()));
                    }
                } else {
                    if (floatLayout2 != null) {
                        floatLayout2.setTitle2("");
                    }
                    tvMoney.setText(String.format("¥%s", albumDetailBean.getPrice()));
                    tvYyMoney.setText(String.format("¥%s", albumDetailBean.getOld_price()));
                }
                tvYyMoney.getPaint().setAntiAlias(true);
                tvYyMoney.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);

                if (floatLayout2 != null) {
                    // The floating player's art prefers the album image and falls back to a
                    // snapshot of the video.
                    if (!TextUtils.isEmpty(albumDetailBean.getImage())) {
                        floatLayout2.setImg(albumDetailBean.getImage());
                    } else {
                        floatLayout2.setImg(albumDetailBean.getFile() + "?x-oss-process=video/snapshot,t_10000");
                    }
                }

                // The duration of the main file is read on a background thread and delivered
                // through handler with what2.
                new Thread() {
                    @Override
                    public void run() {
                        super.run();
                        try {
                            MediaPlayer mediaPlayer = new MediaPlayer();
                            mediaPlayer.setDataSource(albumDetailBean.getFile());
                            mediaPlayer.prepare();
                            int duretion = mediaPlayer.getDuration();
                            mediaPlayer.release();
                            Message message = new Message();
                            message.what = what2;
                            message.obj = duretion;
                            handler.sendMessage(message);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }.start();

                initTabLayout();
                // single_buy non-zero plays with payType -2. Otherwise, free_type "1" plays with
                // -1, and free_type "2" plays with -3 for any user type except 5. All other cases
                // stay locked with payType 2, 1 or 0: the player's source is cleared and the
                // poster shown.
                if (albumDetailBean.getSingle_buy() == 0) {
                    if (albumDetailBean.getFree_type().equals("1")) {//免费试听
                        startVideo();
                        payType = -1;
                    } else if (SpUtils.getUserType() != 5 && albumDetailBean.getFree_type().equals("2")) {//会员免费试听
                        startVideo();
                        payType = -3;
                    } else {
                        if (albumDetailBean.getFree_type().equals("2") && !albumDetailBean.getNeed_pay().equals("1")) {
                            payType = 2;
                        } else if (albumDetailBean.getFree_type().equals("3")) {
                            payType = 1;
                        } else {
                            payType = 0;
                        }
                        toast("当前音视频需要购买播放");
                        mPlayer.jzDataSource = null;
                        initView(albumDetailBean.getFile() + "?x-oss-process=video/snapshot,t_10000");
                    }
                } else {
                    startVideo();
                    payType = -2;
                }
            }
        });
    }

    /**
     * last_time is count2, end_time is the position in whole seconds (for example 125400 ms gives
     * 125), and is_end is the given flag. A negative position or counter skips the request, and
     * the reply is ignored.
     */
    private void sendBubbles(long currentPosition, String type) {
        HashMap<String, String> map = new HashMap<>();
        map.put("last_time", count2 + "");
        long left_time = currentPosition / 1000;
        map.put("end_time", left_time + "");
        map.put("is_end", type);
        map.put("album_id", album_id + "");
        if (left_time < 0) {
            return;
        }
        if (count2 < 0) {
            return;
        }
        ApiUtils.signPlayRecord(map, new AbsPostJsonStringCb() {
            @Override
            public void onFinish() {

            }

            @Override
            public void onSuccess(String body, String data) {

            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // In fullscreen, any key only exits fullscreen. In normal mode, back sends the task to the
        // background instead of finishing, so the activity and its player stay alive.
        if (mPlayer.screen == Jzvd.SCREEN_FULLSCREEN) {//横屏返回键
            dismissSpeedPopAndEpisodePop();
            AGVideo.backPress();
            return true;
        }
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            moveTaskToBack(true);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Current media mode: 1 video, 2 audio; a click on the already active mode does nothing.
     */
    int mp3OrMp4 = 1;

    @OnClick({R.id.tv_return, R.id.tv_pay, R.id.tt_iv_r, R.id.title, R.id.title2, R.id.iv_sta_video, R.id.iv_next, R.id.iv_last})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_pay:
                // Playable states only explain why no purchase is needed; locked states open the
                // dialog with payType so it can offer the course or membership.
                if (payType == -1) {
                    toast("该课程免费播放,无需购买");
                    return;
                }
                if (payType == -2) {
                    toast("该课程已购买,无需重复购买");
                    return;
                }
                if (payType == -3) {
                    toast("会员已免费播放该课程,无需购买");
                    return;
                }
                PayVipOrCourseDialog.show(mContext, payType, new PayVipOrCourseDialog.OnDialogClickListener() {
                    @Override
                    public void payKc() {
                        // Packs buy the whole set by second_id with type "2"; everything else buys
                        // this album with type "1". album_id then becomes -1, so onStart reloads
                        // on return.
                        if (albumDetailBean.getCourse_type() == 1) {
                            if (albumDetailBean.getIs_pack().equals("1")) {
                                PayActivity2.start(albumDetailBean.getTotal_price(), "2", albumDetailBean.getSecond_id() + "");
                            } else {
                                PayActivity2.start(albumDetailBean.getPrice(), "1", album_id + "");
                            }
                        } else {
                            PayActivity2.start(albumDetailBean.getPrice(), "1", album_id + "");
                        }
                        album_id = -1;
                    }

                    @Override
                    public void payVip() {
                        PayActivity.start();
                        album_id = -1;
                    }

                    @Override
                    public void cancel() {

                    }
                });
                break;
            case R.id.tv_return:
                // Reports the position before finishing, the same as the floating close button.
                if (mPlayer != null && mPlayer.getCurrentPositionWhenPlaying() > 0) {
                    sendBubbles(mPlayer.getCurrentPositionWhenPlaying(), "0");
                }
                finish();
                break;
            case R.id.title:
                if (mp3OrMp4 != 2) {
                    mp3OrMp4 = 2;
                    title2.setTextColor(getResources().getColor(R.color.color_999999));
                    title.setTextColor(getResources().getColor(R.color.color_333333));

                    // Audio mode shrinks the player to 1×1 px with a square ratio and shows the
                    // audio panel in place of the video area.
                    ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) mPlayer.getLayoutParams();
                    params.width = 1;
                    params.height = 1;
                    params.dimensionRatio = "1:1";
                    mPlayer.setLayoutParams(params);

                    findViewById(R.id.iv_sta_video).setVisibility(View.GONE);
                    findViewById(R.id.layout_audio).setVisibility(View.VISIBLE);
                    // Locked courses only switch layout. Playable ones switch to file1 at the
                    // current position: end_time is set to that second and isStart re-armed so the
                    // player's onStart seeks there (65300 ms gives 65, then a seek to 65000 ms).
                    // The int cast applies to the millisecond value before the division.
                    if (payType >= 0) {
                        return;
                    }
                    mPlayer.clickPlayOrPause = false;
                    isStart = true;
                    mJzDataSource = new JZDataSource(albumDetailBean.getFile1(), albumDetailBean.getTitle());
                    albumDetailBean.setEnd_time((int) mPlayer.getCurrentPositionWhenPlaying() / 1000);
                    mPlayer.changeUrl(mJzDataSource, mPlayer.getCurrentPositionWhenPlaying() / 1000);
                }
                break;
            case R.id.title2:
                if (mp3OrMp4 != 1) {
                    mp3OrMp4 = 1;
                    title.setTextColor(getResources().getColor(R.color.color_999999));
                    title2.setTextColor(getResources().getColor(R.color.color_333333));
                    findViewById(R.id.layout_audio).setVisibility(View.GONE);
                    findViewById(R.id.iv_sta_video).setVisibility(View.GONE);
                    // Width and height 0 let ConstraintLayout size the player from the 750:500
                    // ratio.
                    ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) mPlayer.getLayoutParams();
                    params.width = 0;
                    params.height = 0;
                    params.dimensionRatio = "750:500";
                    mPlayer.setLayoutParams(params);

                    // Locked courses show the poster again; playable ones return to the three-URL
                    // map, built here in the order file3, file2, file, and resume at the current
                    // second in the same way.
                    if (payType >= 0) {
                        initView(albumDetailBean.getFile() + "?x-oss-process=video/snapshot,t_10000");
                        return;
                    }

                    LinkedHashMap<String, String> ls = new LinkedHashMap<>();
                    ls.put("流程", albumDetailBean.getFile3());
                    ls.put("高清", albumDetailBean.getFile2());
                    ls.put("超清", albumDetailBean.getFile());
                    mPlayer.clickPlayOrPause = false;
                    isStart = true;
                    mJzDataSource = new JZDataSource(ls, albumDetailBean.getTitle());
                    albumDetailBean.setEnd_time((int) mPlayer.getCurrentPositionWhenPlaying() / 1000);
                    mPlayer.changeUrl(mJzDataSource, mPlayer.getCurrentPositionWhenPlaying() / 1000);
                }
                break;
            case R.id.tt_iv_r:
                // Builds a web share for this album with the app logo as thumbnail; the detail
                // HTML becomes the description text. Type 1 targets SHARE_MEDIA.WEIXIN, type 2
                // WEIXIN_CIRCLE, and any other type does nothing.
                UMImage image = new UMImage(UMengUtil.context, R.mipmap.icon_share_logo);//资源文件
                UMWeb web = new UMWeb(String.format("http://web2.course-share.example/share/#/Shareaudio?id=%s", album_id));
                web.setThumb(image);
                ShareDialog shareDialog = new ShareDialog(mContext);
                shareDialog.setOnShareTypeClickListener(new ShareDialog.OnShareTypeClickListener() {
                    @Override
                    public void onShareClick(int type, Dialog dialog) {
                        Spanned spanned = Html.fromHtml(albumDetailBean.getDetail());
                        switch (type) {
                            //分享微信好友
                            case 1:
                                ShareUtil.shareUrl2(CourseDetailsActivity.this,
                                        albumDetailBean.getTitle(),
                                        spanned,
                                        web,
                                        listener,
                                        SHARE_MEDIA.WEIXIN);
                                break;
                            //分享微信朋友圈
                            case 2:
                                ShareUtil.shareUrl2(CourseDetailsActivity.this,
                                        albumDetailBean.getTitle(),
                                        spanned,
                                        web,
                                        listener,
                                        SHARE_MEDIA.WEIXIN_CIRCLE);
                                break;
                        }
                    }
                });
                shareDialog.show();
                break;
            case R.id.iv_next:
                // Finds the current album in the lesson list and loads the next one, or shows a
                // toast at the last lesson; if album_id is not in the list, nothing happens.
                for (int i = 0; i < arrayList.size(); i++) {
                    if (album_id == arrayList.get(i).getId()) {
                        if (i == arrayList.size() - 1) {
                            toast("当前为最后一章");
                        } else {
                            album_id = arrayList.get(i + 1).getId();
                            isStart = true;
                            initVideoData();
                        }
                        break;
                    }
                }
                break;
            case R.id.iv_last:
                // Mirror of next: loads the previous lesson, or shows a toast at the first; an
                // album_id missing from the list does nothing.
                for (int i = 0; i < arrayList.size(); i++) {
                    if (album_id == arrayList.get(i).getId()) {
                        if (i == 0) {
                            toast("当前为第一章");
                        } else {
                            album_id = arrayList.get(i - 1).getId();
                            isStart = true;
                            initVideoData();
                        }
                        break;
                    }
                }
                break;
            case R.id.iv_sta_video:
                // Re-applies the access rules on tap; here member-free playback requires user type
                // 4, and locked cases only show a toast.
                if (albumDetailBean.getSingle_buy() == 0) {
                    if (albumDetailBean.getFree_type().equals("1")) {//免费试听
                        startVideo();
                    } else {
                        if (SpUtils.getUserType() == 4 && albumDetailBean.getFree_type().equals("2")) {//会员免费试听
                            startVideo();
                        } else {
                            if (albumDetailBean.getFree_type().equals("2") && !albumDetailBean.getNeed_pay().equals("1")) {
                                toast("成为会员");
                            } else {
                                toast("去购买");
                            }
                        }
                    }
                } else {
                    startVideo();
                }
                break;

        }
    }

    /**
     * Passed to both share calls; all four callbacks are empty, so share results give no feedback
     * on screen.
     */
    private UMShareListener listener = new UMShareListener() {
        /**
         * @descrption 分享开始的回调
         * @param platform 平台类型
         */
        @Override
        public void onStart(SHARE_MEDIA platform) {

        }

        /**
         * @descrption 分享成功的回调
         * @param platform 平台类型
         */
        @Override
        public void onResult(SHARE_MEDIA platform) {


        }

        /**
         * @descrption 分享失败的回调
         * @param platform 平台类型
         * @param t 错误原因
         */
        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
        }

        /**
         * @descrption 分享取消的回调
         * @param platform 平台类型
         */
        @Override
        public void onCancel(SHARE_MEDIA platform) {

        }
    };
}
