/*
 * Runs a pet-jellyfish screen. The player taps floating bubbles to collect them, taps the fish for
 * a random tip, feeds it, finds it again once it is gone, and claims upgrade red packets. Every
 * tap action calls a backend endpoint through ApiUtils, and most successful replies trigger
 * request(). request() reloads the user info and redraws the fish state, level, scale, bubble
 * total and rejuvenation prompt. The bubble list is shared between requestList, which replaces it,
 * the bubble click handlers, which look bubbles up in it, and getBubblesAnim, which removes
 * gathered ones. Two Handlers schedule the bubble fetch and the reload check, and onPause/onResume
 * stop and restart them.
 */
package com.dralero.shuimu.ui.my.game;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jzvd.JZDataSource;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.flyco.roundview.RoundTextView;
import com.dralero.shuimu.R;
import com.dralero.shuimu.base.BaseActivity;
import com.dralero.shuimu.bean.FishClickTipsBean;
import com.dralero.shuimu.bean.GameCourseListBean;
import com.dralero.shuimu.bean.UpgradeMoneyListBean;
import com.dralero.shuimu.bean.UserInfoBean;
import com.dralero.shuimu.bean.WaitReceiveBubblesBean;
import com.dralero.shuimu.network.AbsPostJsonStringCb;
import com.dralero.shuimu.network.ApiUtils;
import com.dralero.shuimu.ui.ARouterPath;
import com.dralero.shuimu.ui.course.CourseDetailsActivity;
import com.dralero.shuimu.ui.my.BubblesLogActivity;
import com.dralero.shuimu.utils.JsonUtils;
import com.dralero.shuimu.utils.LogUtils;
import com.dralero.shuimu.utils.sp.SpUtils;
import com.dralero.shuimu.utils.statusbar.StatusBarUtil;
import com.dralero.shuimu.widget.CircleImageView;
import com.dralero.shuimu.widget.ExVideoView;
import com.dralero.shuimu.widget.MyAnimationDrawable;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import org.json.JSONObject;

/**
 * Screen state lives in fields filled by asynchronous callbacks, so any handler may run before a
 * given list has loaded; the empty-list guards below exist for that reason.
 */
public class GameActivity extends BaseActivity {
    @BindView(R.id.tt_finish)
    ImageView tt_finish;
    @BindView(R.id.back)
    LinearLayout back;
    @BindView(R.id.video)
    ExVideoView video;
    @BindView(R.id.pic)
    ImageView pic;
    @BindView(R.id.head)
    CircleImageView head;
    @BindView(R.id.bubble_num)
    TextView bubble_num;
    @BindView(R.id.mini_red_backage)
    FrameLayout mini_red_backage;
    @BindView(R.id.fish_anim_level_0)
    ImageView fish_anim_level_0;
    @BindView(R.id.healthier)
    TextView healthier;
    @BindView(R.id.fish_level)
    TextView fish_level;
    @BindView(R.id.back_fish)
    TextView back_fish;
    @BindView(R.id.rejuvenation)
    LinearLayout rejuvenation;
    @BindView(R.id.yes)
    TextView yes;
    @BindView(R.id.no)
    TextView no;
    @BindView(R.id.play_course)
    RoundTextView play_course;
    @BindView(R.id.game_other_jelly_fish_1)
    ImageView gameOtherJellyFish1;
    @BindView(R.id.game_other_jelly_fish_2)
    ImageView gameOtherJellyFish2;
    @BindView(R.id.game_other_jelly_fish_3)
    ImageView gameOtherJellyFish3;
    @BindView(R.id.game_float)
    ImageView game_float;
    @BindView(R.id.game_bubble_fl)
    FrameLayout game_bubble_fl;
    private JZDataSource mJzDataSource;
    /**
     * Stays 0 until requestCourseList picks a course; the play_course click passes whatever value
     * it holds at that moment.
     */
    int album_id;
    /**
     * Replaced wholesale by requestList and shrunk by getBubblesAnim; on-screen bubble views find
     * their entry by object identity through their tag, not by their drawing index.
     */
    List<WaitReceiveBubblesBean.DataBean> dataBubblesList = new ArrayList<>();
    List<GameCourseListBean.DataBean> dataCourse = new ArrayList<>();
    String tips;
    /**
     * Filled once by request3 from initData; the fish tap picks a random entry and ignores taps
     * while the list is empty.
     */
    List<String> fishClickTipsS = new ArrayList<>();
    /**
     * Seeded from the saved setting in initData, then overwritten by the server's fish_button flag
     * on every request() reply; getBubblesAnim reads it to decide whether to play the gather
     * sound.
     */
    public boolean bubblesVoiceOpen = false;

    public boolean isBubblesVoiceOpen() {
        return bubblesVoiceOpen;
    }

    public void setBubblesVoiceOpen(boolean bubblesVoiceOpen) {
        this.bubblesVoiceOpen = bubblesVoiceOpen;
    }

    public static void start() {
        ARouter.getInstance().build(ARouterPath.getGameActivity()).navigation();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_game;
    }

    @Override
    protected void initData() {
        StatusBarUtil.setLightStatusBar(this, false);
        setBackVisible();
        // A saved value of 1 means sound on; any other value, including an unset default, turns it
        // off.
        if (SpUtils.getBubblesMusic() == 1) {
            setBubblesVoiceOpen(true);
        } else {
            setBubblesVoiceOpen(false);
        }
        tt_finish.setImageResource(R.mipmap.icon_back_white);
        setTitle("我的水母");
        if (!SpUtils.getAvatar().isEmpty()) {
            Glide.with(mContext).load(SpUtils.getAvatar()).into(head);
        } else {
            Glide.with(mContext).load(R.mipmap.icon_moren_touxiang).into(head);
        }
        // Shows the cached bubble count right away; request() and request2 overwrite it once the
        // server replies.
        bubble_num.setText("" + SpUtils.getBubbleNum());
        request3();
        request4();
        startAnim();
        // A zero delay still queues the bubble fetch on the message loop, so requestList runs
        // after initData has returned.
        handler.postDelayed(runnable, 0);

        request();

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // User info is requested again after the default back handling runs.
        request();
    }


    @Override
    protected void setListener() {

    }

    @OnClick({R.id.back_fish, R.id.fish_anim_level_0, R.id.game_shop, R.id.game_user_info, R.id.mini_red_backage, R.id.yes, R.id.no, R.id.play_course})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_fish://找鱼

                findFish();
                break;
            case R.id.fish_anim_level_0://摸鱼
                // Random.nextInt throws for a bound of 0, and the tips load asynchronously, so
                // taps are ignored until request3 has delivered at least one title.
                if (fishClickTipsS.isEmpty()) {
                    break;
                }
                // Disabling the fish blocks further taps until the 2 s timer below re-enables it,
                // so tips never stack or overwrite each other mid-display.
                fish_anim_level_0.setEnabled(false);
                Random random = new Random();
                // With 4 loaded tips, nextInt(4) yields 0 to 3, which are exactly the valid
                // indices.
                int randomListIndex = random.nextInt(fishClickTipsS.size());
                String getTips = fishClickTipsS.get(randomListIndex);
                healthier.setText(getTips);
                healthier.setVisibility(View.VISIBLE);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            healthier.setVisibility(View.GONE);
                            fish_anim_level_0.setEnabled(true);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }, 2000);
                break;
            case R.id.game_shop://喂食
                // requestFishStatus makes no request; it only opens the feed dialog.
                requestFishStatus();
                break;
            case R.id.game_user_info://气泡资产记录

                BubblesLogActivity.start();
                break;
            case R.id.mini_red_backage://红包
                requestUpgradeMoneyList();
                break;
            case R.id.yes:
                // The prompt is hidden at once, while backYoung's reply arrives later and
                // refreshes the screen only on success.
                backYoung();
                rejuvenation.setVisibility(View.GONE);
                break;
            case R.id.no:
                rejuvenation.setVisibility(View.GONE);
                break;
            case R.id.play_course:
                // Passes 0 if the course list has not loaded or came back empty.
                CourseDetailsActivity.start(album_id);
                break;
        }
    }

    /**
     * Same request as request4, but it also opens the claim dialog for the first pending packet;
     * it is used when the packet icon is tapped.
     */
    private void requestUpgradeMoneyList() {
        Map<String, Object> params = new HashMap<>();
        ApiUtils.myUpgradeMoneyList(params, new AbsPostJsonStringCb() {
            @Override
            public void onSuccess(String body, String data) {
                UpgradeMoneyListBean bean = JsonUtils.parseByGson(body, UpgradeMoneyListBean.class);
                // Only code 1 updates anything; other codes leave the icon and the list as they
                // were.
                if (bean.getCode() == 1) {
                    upgradeMoneyListS = bean.getData();
                    if (upgradeMoneyListS.size() > 0) {
                        mini_red_backage.setVisibility(View.VISIBLE);
                        // Only the first pending packet is offered; any others stay in the list
                        // for later taps.
                        UpgradeMoneyListBean.DataBean dataBean = upgradeMoneyListS.get(0);
                        String money = dataBean.getMoney();
                        String id = dataBean.getId() + "";
                        showRedPackage(id + "", money);
                    } else {
                        mini_red_backage.setVisibility(View.INVISIBLE);
                    }
                }
            }

            @Override
            public void onFinish() {

            }
        });
    }

    List<UpgradeMoneyListBean.DataBean> upgradeMoneyListS = new ArrayList<>();

    /**
     * Checks whether any upgrade packets are pending and only shows or hides the packet icon, with
     * no dialog; runs at start-up and whenever request() sees the fish level rise.
     */
    private void request4() {
        Map<String, Object> params = new HashMap<>();
        ApiUtils.myUpgradeMoneyList(params, new AbsPostJsonStringCb() {
            @Override
            public void onSuccess(String body, String data) {
                UpgradeMoneyListBean bean = JsonUtils.parseByGson(body, UpgradeMoneyListBean.class);
                if (bean.getCode() == 1) {
                    upgradeMoneyListS = bean.getData();
                    if (upgradeMoneyListS.size() > 0) {
                        mini_red_backage.setVisibility(View.VISIBLE);
                        UpgradeMoneyListBean.DataBean dataBean = upgradeMoneyListS.get(0);
                        String money = dataBean.getMoney();
                        String id = dataBean.getId() + "";
                    } else {
                        mini_red_backage.setVisibility(View.INVISIBLE);
                    }
                }
            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * The dialog reports a result code. Code 1 shows "我更健康了" for 1 s and reloads user info at 2 s.
     * Any other code switches to the fish-gone layout, the same one request() shows for
     * fish_status 2.
     */
    private void showFeedDialog() {
        FeedDialog.show(mContext, GameActivity.this, new FeedDialog.OnDialogClickListener() {
            @Override
            public void sure(int getCode) {
                if (getCode == 1) {
                    healthier.setText("我更健康了");
                    healthier.setVisibility(View.VISIBLE);
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            healthier.setVisibility(View.GONE);
                        }
                    }, 1000);
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            request();
                        }
                    }, 2000);
                } else {
                    back.setVisibility(View.VISIBLE);
                    fish_anim_level_0.setVisibility(View.GONE);
                    game_bubble_fl.setVisibility(View.GONE);
                }
            }

            @Override
            public void cancel() {
            }
        });
    }

    private void showRedPackage(String upId, String money) {
        RedPackageDialog.show(mContext, upId, money, new RedPackageDialog.OnDialogClickListener() {
            @Override
            public void sure(String id, RedPackageDialog redPackageDialog) {
                Map<String, Object> params = new HashMap<>();
                // The id comes back from the dialog, which was given the packet id in
                // requestUpgradeMoneyList.
                params.put("up_id", "" + id);
                ApiUtils.myGetPackage(params, new AbsPostJsonStringCb() {
                    @Override
                    public void onSuccess(String body, String data) {
                        try {
                            JSONObject jsonObject = new JSONObject(body);
                            // The server message is toasted whatever the code, but the dialog is
                            // dismissed only on code 1, so on failure it stays open.
                            toast(jsonObject.getString("msg"));
                            if (jsonObject.getInt("code") == 1) {
                                redPackageDialog.dismiss();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFinish() {

                    }
                });
            }

            @Override
            public void cancel() {

            }
        });
    }

    /**
     * 鱼返老还童
     */
    private void backYoung() {
        // Needs no parameters; on code 1, request() reloads the level, which hides the
        // rejuvenation prompt once the level drops below 5.
        Map<String, Object> params = new HashMap<>();
        ApiUtils.myBackYoungFish(params, new AbsPostJsonStringCb() {
            @Override
            public void onSuccess(String body, String data) {
                try {
                    JSONObject jsonObject = new JSONObject(body);
                    toast(jsonObject.getString("msg"));
                    if (jsonObject.getInt("code") == 1) {
                        request();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * 找鱼
     */
    private void findFish() {
        Map<String, Object> params = new HashMap<>();
        // On code 1, request() reloads fish_status; when it is no longer 2, the fish and bubbles
        // reappear and the find-fish panel hides.
        ApiUtils.myFindFish(params, new AbsPostJsonStringCb() {
            @Override
            public void onSuccess(String body, String data) {
                try {
                    JSONObject jsonObject = new JSONObject(body);
                    toast(jsonObject.getString("msg"));
                    if (jsonObject.getInt("code") == 1) {
                        request();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * Holds the set most recently started by anim(), overwritten on each call.
     */
    AnimatorSet animatorSet = null;

    /**
     * Zero-duration animators jump the bubble straight to the offset. The values are translations
     * relative to the layout's own position, not absolute coordinates.
     */
    private void setBubbleLocation(LinearLayout layout, float x, float y) {
        AnimatorSet animatorallauncher2 = new AnimatorSet();
        LinearInterpolator lir = new LinearInterpolator();
        animatorallauncher2.playTogether(
                ObjectAnimator.ofFloat(layout, "translationX", x).setDuration(0),
                ObjectAnimator.ofFloat(layout, "translationY", y).setDuration(0)
        );

        animatorallauncher2.start();
    }

    /**
     * Claims one bubble on the server and runs the gather animation only if the server accepts it;
     * no view or list entry changes until then.
     */
    private void gatherBubble(final FrameLayout parent, final LinearLayout child, final int childPosition) {
        Map<String, Object> params = new HashMap<>();
        // childPosition comes from indexOf in the click handler; a value of -1 makes get throw
        // here, and the click handler's catch absorbs it before any request is sent.
        params.put("bubbles_id", "" + dataBubblesList.get(childPosition).getId());
        ApiUtils.myReceiveBubble(params, new AbsPostJsonStringCb() {
            @Override
            public void onSuccess(String body, String data) {
                try {
                    JSONObject jsonObject = new JSONObject(body);
                    // Any other code switches to the fish-gone layout instead of removing the
                    // bubble.
                    if (jsonObject.getInt("code") == 1) {
                        getBubblesAnim(parent, child, childPosition);
                    } else {
                        back.setVisibility(View.VISIBLE);
                        fish_anim_level_0.setVisibility(View.GONE);
                        game_bubble_fl.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFinish() {

            }
        });


    }

    /**
     * Fades the bubble and lifts it 70 px over 900 ms, plays the gather sound if enabled, and
     * after 500 ms removes the bubble's data entry and view. It also refreshes the bubble total at
     * once through request2.
     */
    private void getBubblesAnim(final FrameLayout parent, LinearLayout layout, int childPosition) {
        try {
            AnimatorSet animatorallauncher2 = new AnimatorSet();
            // The alpha keyframes 1, 0, 0 make the bubble fully transparent partway through and
            // keep it hidden for the rest of the 900 ms.
            animatorallauncher2.playTogether(
                    ObjectAnimator.ofFloat(layout, "alpha", 1.0f, 0.0f, 0.0f).setDuration(900),
                    ObjectAnimator.ofFloat(layout, "translationY", -70).setDuration(900)
            );

            animatorallauncher2.start();
            // A new player is created for each gather and releases itself in its completion
            // listener; when sound is off, it is released straight away.
            MediaPlayer mMediaPlayer = new MediaPlayer();
            mMediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            // The descriptor must be closed on both branches; the sound branch closes it right
            // after setDataSource has taken the offset and length.
            AssetFileDescriptor file = getResources().openRawResourceFd(
                    R.raw.bubbles_vioce);
            if (isBubblesVoiceOpen()) {
                try {
                    mMediaPlayer.setDataSource(file.getFileDescriptor(),
                            file.getStartOffset(), file.getLength());
                    file.close();
                    mMediaPlayer.prepare();
                } catch (IOException e) {
                    mMediaPlayer.release();
                    mMediaPlayer = null;
                }
                mMediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        mp.release();
                    }
                });
                mMediaPlayer.start();
            } else {
                file.close();
                mMediaPlayer.release();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // At 500 ms the view is removed while the 900 ms fade is still running, and the reload
        // check runs 500 ms later, about 1 s after the tap.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    // The gathered bubble (the view's tag) and its view leave together, so later
                    // taps still map to the right bubble.
                    dataBubblesList.remove(layout.getTag());
                    parent.removeView((View) layout.getParent());
                    handlerGetBubbles.postDelayed(runnableGetBubbles, 500);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, 500);
        // The bubble total is refreshed immediately, without waiting for the animation or the
        // removal.
        request2();
    }

    /**
     * Reloads user info and applies all of it: the find-fish layout, the bubble total, the packet
     * check on level-up, the sound flag, the level text, the rejuvenation prompt and the fish
     * scale.
     */
    private void request() {
        Map<String, Object> params = new HashMap<>();
        ApiUtils.myUserInfo(params, new AbsPostJsonStringCb() {
            @Override
            public void onSuccess(String body, String desc) {
                UserInfoBean bean = JsonUtils.parseByGson(body, UserInfoBean.class);
                if (bean.getCode() == 1) {
                    UserInfoBean.DataBean data = bean.getData();
                    // Concatenating with "" turns whatever type the getter returns into a string
                    // before parsing; fish_status 2 means the fish is gone, so the find-fish panel
                    // replaces the fish and bubbles.
                    if (Integer.parseInt("" + data.getFish_status()) == 2) {
                        back.setVisibility(View.VISIBLE);
                        fish_anim_level_0.setVisibility(View.GONE);
                        game_bubble_fl.setVisibility(View.GONE);
                    } else {
                        back.setVisibility(View.GONE);
                        fish_anim_level_0.setVisibility(View.VISIBLE);
                        game_bubble_fl.setVisibility(View.VISIBLE);
                    }
                    bubble_num.setText("" + data.getBubbles());
                    SpUtils.saveBubbleNum(data.getBubbles());
                    // The new level must be compared with the saved one before saveFishLevel below
                    // overwrites it; otherwise the two would always match and request4 would never
                    // run.
                    if (data.getFish_level() > SpUtils.getFishLevel()) {
                        request4();
                    }
                    SpUtils.saveFishLevel(data.getFish_level());
                    // The server's flag overrides the preference read in initData; 0 turns sound
                    // off, any other value turns it on.
                    if (data.getFish_button() == 0) {
                        setBubblesVoiceOpen(false);
                    } else {
                        setBubblesVoiceOpen(true);
                    }
                    int fishLevel = Integer.parseInt("" + data.getFish_level());
                    fish_level.setText(fishLevel + "级");
                    // Levels 5 and up show the rejuvenation prompt; request() hides it again below
                    // 5.
                    if (fishLevel >= 5) {
                        rejuvenation.setVisibility(View.VISIBLE);
                    } else {
                        rejuvenation.setVisibility(View.GONE);
                    }
                    fishLevel(fishLevel);
                }
            }

            @Override
            public void onFinish() {

            }
        });
    }

    private void requestFishStatus() {
        showFeedDialog();
    }

    /**
     * Loads the fish tap tips. Titles are appended, not replaced, so they must be loaded once;
     * here only initData calls this.
     */
    private void request3() {
        Map<String, Object> params = new HashMap<>();
        ApiUtils.myFishClickTIps(params, new AbsPostJsonStringCb() {
            @Override
            public void onSuccess(String body, String desc) {
                FishClickTipsBean bean = JsonUtils.parseByGson(body, FishClickTipsBean.class);
                if (bean.getCode() == 1) {
                    List<FishClickTipsBean.DataBean> data = bean.getData();
                    for (int i = 0; i < data.size(); i++) {
                        fishClickTipsS.add(data.get(i).getTitle());
                    }

                }
            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * A lighter user info reload that updates only the bubble total and its saved copy, used after
     * a gather.
     */
    private void request2() {
        Map<String, Object> params = new HashMap<>();
        ApiUtils.myUserInfo(params, new AbsPostJsonStringCb() {
            @Override
            public void onSuccess(String body, String desc) {
                try {

                    UserInfoBean bean = JsonUtils.parseByGson(body, UserInfoBean.class);
                    if (bean.getCode() == 1) {
                        UserInfoBean.DataBean data = bean.getData();
                        bubble_num.setText("" + data.getBubbles());
                        SpUtils.saveBubbleNum(data.getBubbles());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * Maps the level to a uniform scale: 0→0.5, 1→0.7, 2→0.9, 3→1.1. The check after the switch
     * sets 1.4 for 4 and above, so level 4 ends at 1.4, and negative levels keep whatever scale
     * the fish had.
     */
    private void fishLevel(int fishLevel) {
        switch (fishLevel) {
            case 0:
                fish_anim_level_0.setScaleX(0.5f);
                fish_anim_level_0.setScaleY(0.5f);
                break;
            case 1:
                fish_anim_level_0.setScaleX(0.7f);
                fish_anim_level_0.setScaleY(0.7f);
                break;
            case 2:
                fish_anim_level_0.setScaleX(0.9f);
                fish_anim_level_0.setScaleY(0.9f);
                break;
            case 3:
                fish_anim_level_0.setScaleX(1.1f);
                fish_anim_level_0.setScaleY(1.1f);
                break;
            case 4:
                fish_anim_level_0.setScaleX(1.3f);
                fish_anim_level_0.setScaleY(1.3f);
                break;
        }
        if (fishLevel >= 4) {
            fish_anim_level_0.setScaleX(1.4f);
            fish_anim_level_0.setScaleY(1.4f);
        }
    }

    /**
     * Plays the frame animation once and starts it again from its end callback, so the fish
     * animates without stopping for as long as the callbacks keep firing.
     */
    private void startAnim() {
        MyAnimationDrawable.animateRawManuallyFromXML(R.drawable.anim_frame_jelly_fish2
                , fish_anim_level_0, new Runnable() {
                    @Override
                    public void run() {
                        LogUtils.d("", "start");
                    }
                }, new Runnable() {
                    @Override
                    public void run() {
                        LogUtils.d("", "end");
                        startAnim();
                    }
                });
    }

    /**
     * Length of one alpha cycle in anim(), in milliseconds.
     */
    private long ANIMATION_TIME = 10000;

    AnimatorSet animatorSet1 = null;

    /**
     * Makes the image visible and pulses its alpha 1→0→1 over 10 s, repeating without end at a
     * linear rate.
     */
    private void anim(ImageView gameOtherJellyFish2) {
        gameOtherJellyFish2.setVisibility(View.VISIBLE);
        animatorSet = new AnimatorSet();
        LinearInterpolator lir = new LinearInterpolator();
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(gameOtherJellyFish2, "alpha", 1.0f, 0.0f, 1.0f).setDuration(ANIMATION_TIME);
        objectAnimator.setRepeatCount(ObjectAnimator.INFINITE);
        objectAnimator.setInterpolator(lir);
        animatorSet.playTogether(objectAnimator);
        animatorSet.start();
    }

    /**
     * Like anim(), but alpha dips only to 0.3 and the image also scales from 1.0 to 1.5 and back
     * on both axes, all three animators sharing one duration.
     */
    private void anim1(ImageView gameOtherJellyFish2) {
        gameOtherJellyFish2.setVisibility(View.VISIBLE);
        animatorSet1 = new AnimatorSet();
        LinearInterpolator lir = new LinearInterpolator();
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(gameOtherJellyFish2, "alpha", 1.0f, 0.3f, 1.0f).setDuration(ANIMATION_TIME_1);
        objectAnimator.setRepeatCount(ObjectAnimator.INFINITE);
        objectAnimator.setInterpolator(lir);

        ObjectAnimator xObjectAnimator = ObjectAnimator.ofFloat(gameOtherJellyFish2, "scaleX", 1.0f, 1.5f, 1.0f).setDuration(ANIMATION_TIME_1);
        xObjectAnimator.setRepeatCount(ObjectAnimator.INFINITE);
        xObjectAnimator.setInterpolator(lir);

        ObjectAnimator yObjectAnimator = ObjectAnimator.ofFloat(gameOtherJellyFish2, "scaleY", 1.0f, 1.5f, 1.0f).setDuration(ANIMATION_TIME_1);
        yObjectAnimator.setRepeatCount(ObjectAnimator.INFINITE);
        yObjectAnimator.setInterpolator(lir);


        animatorSet1.playTogether(objectAnimator, xObjectAnimator, yObjectAnimator);
        animatorSet1.start();
    }

    private long ANIMATION_TIME_1 = 10000;

    /**
     * Runs requestList; posted once from initData and cancelled in onPause.
     */
    Handler handler = new Handler();
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            requestList();
        }
    };

    /**
     * Candidate bubble offsets indexed like the drawn bubbles; setBubble appends the six fixed
     * slots on every call, so the first six entries never change.
     */
    List<Float> xPositions = new ArrayList<>();
    List<Float> yPositions = new ArrayList<>();

    Handler handlerGetBubbles = new Handler();
    /**
     * True only between onPause and the next onResume, so onResume reschedules the reload check
     * only after a pause, not on the first resume.
     */
    private boolean bubblesCheckPaused = false;
    Runnable runnableGetBubbles = new Runnable() {
        @Override
        public void run() {
            // reload the bubbles once all of them have been gathered
            try {
                // Runs 500 ms after a bubble is removed; a new list is requested once the data
                // list is empty or no bubble view is left on screen.
                int childCount = game_bubble_fl.getChildCount();
                if (dataBubblesList.size() == 0 || childCount == 0) {
                    requestList();
                    handler.removeCallbacks(runnableGetBubbles);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    @Override
    protected void onPause() {
        super.onPause();
        // Both pending runnables are cancelled so no fetch or reload check runs while the screen
        // is in the background.
        handler.removeCallbacks(runnable);
        handlerGetBubbles.removeCallbacks(runnableGetBubbles);
        bubblesCheckPaused = true;

    }

    @Override
    protected void onResume() {
        super.onResume();
        // User info is reloaded on every return to the screen.
        request();
        if (bubblesCheckPaused) {
            bubblesCheckPaused = false;
            handlerGetBubbles.post(runnableGetBubbles);
        }
        requestCourseList();
        // The background clip is loaded from the app's own raw resources through an
        // android.resource URI.
        video.setVideoURI(Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.floating_lens2));
        video.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mediaPlayer) {
                // The still picture stays visible until the video is ready, so the background is
                // never blank.
                pic.setVisibility(View.GONE);
                video.setVisibility(View.VISIBLE);
                mediaPlayer.setVideoScalingMode(MediaPlayer.VIDEO_SCALING_MODE_SCALE_TO_FIT_WITH_CROPPING);
            }
        });
        video.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                // Restarting from the completion callback makes the clip loop.
                mediaPlayer.start();
            }
        });
        video.start();
    }

    /**
     * Fetches the bubbles waiting to be collected and redraws them all; runs at start-up and from
     * the reload check.
     */
    private void requestList() {
        Map<String, Object> params = new HashMap<>();
        ApiUtils.myWaitReceiveBubbles(params, new AbsPostJsonStringCb() {
            @Override
            public void onSuccess(String body, String data) {
                WaitReceiveBubblesBean bean = JsonUtils.parseObject(body, WaitReceiveBubblesBean.class);
                if (bean.getCode() == 1) {
                    // The list is replaced, so old bubble views and their tags would no longer
                    // match; setBubble removes all views before drawing new ones.
                    dataBubblesList = bean.getData();
                    setBubble(dataBubblesList);
                }
            }

            @Override
            public void onFinish() {

            }
        });

    }

    /**
     * Places up to six bubbles at fixed slots. With 3 bubbles, they land at offsets (50,190),
     * (180,90) and (330,30).
     */
    private void setBubble(List<WaitReceiveBubblesBean.DataBean> data) {
        float[] bubbleX = {50, 180, 330, 480, 630, 780};
        float[] bubbleY = {190, 90, 30, 45, 60, 180};
        for (int i = 0; i < bubbleX.length; i++) {
            float v = bubbleX[i];
            xPositions.add(v);
        }
        for (int i = 0; i < bubbleY.length; i++) {
            float v = bubbleY[i];
            yPositions.add(v);
        }
        // With more bubbles than positions, both lists are doubled once; only six are drawn, so
        // indices 0 to 5 always read the fixed slots.
        if (xPositions.size() < data.size()) {
            xPositions.addAll(xPositions);
            yPositions.addAll(yPositions);
        }
        // Old bubble views are cleared first so a reload never stacks a second set on top.
        game_bubble_fl.removeAllViews();
        for (int i = 0; i < dataBubblesList.size(); i++) {
            // Bubbles past the sixth stay in the data list without a view; the reload check runs
            // only when the list or the frame is empty.
            if (i < 6) {
                setBubblesView(i);
            }
        }

    }

    /**
     * Builds one bubble view for list index i, labels it with the bubble's value, moves it to slot
     * i and adds it to the frame.
     */
    private void setBubblesView(int i) {
        synchronized (this) {
            GameBubbleChild gameBubbleChild = new GameBubbleChild(mContext, i, dataBubblesList.get(i).getNum());
            final LinearLayout bubbleLayout = gameBubbleChild.findViewById(R.id.game_bubble_child);
            LinearLayout bubbleLayout1 = gameBubbleChild.findViewById(R.id.game_bubble_child_text_ll);
            // The bubble itself is the tag; a click looks up its current position in the list.
            bubbleLayout.setTag(dataBubblesList.get(i));
            TextView view_text = gameBubbleChild.findViewById(R.id.game_bubble_value);
            view_text.setText("" + dataBubblesList.get(i).getNum());
            setBubbleLocation(bubbleLayout, xPositions.get(i), yPositions.get(i));
            game_bubble_fl.addView(gameBubbleChild);
            bubbleLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        // Looking the tag up at click time gives the bubble's current index even
                        // after earlier gathers have shifted the list; drawing index i may be
                        // stale by then.
                        int position = dataBubblesList.indexOf(view.getTag());
                        gatherBubble(game_bubble_fl, bubbleLayout, position);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }

    /**
     * Picks one random course for the play button and remembers its album_id for the click
     * handler.
     */
    private void requestCourseList() {
        Map<String, Object> params = new HashMap<>();
        ApiUtils.myGameCourseList(params, new AbsPostJsonStringCb() {
            @Override
            public void onSuccess(String body, String data) {
                GameCourseListBean bean = JsonUtils.parseObject(body, GameCourseListBean.class);
                if (bean.getCode() == 1) {
                    dataCourse = bean.getData();
                    int size = dataCourse.size();
                    // An empty list returns early, keeping the previous album_id and button text.
                    if (size == 0) {
                        return;
                    }
                    Random random = new Random();
                    // With 3 courses, nextInt(3) picks index 0, 1 or 2.
                    int index = random.nextInt(size);
                    GameCourseListBean.DataBean dataBean = dataCourse.get(index);
                    album_id = dataBean.getAlbum_id();
                    tips = dataBean.getTitle() + "";
                    play_course.setText("" + tips);
                }
            }

            @Override
            public void onFinish() {

            }
        });
    }
}
