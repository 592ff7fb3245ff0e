/*
 * Records a voice sample and uploads it as one step of a multi-screen check flow. start carries a
 * CreateBean as JSON in the "bean" extra, and initData injects and parses it, sets up the recorder
 * and picks one of nine bundled audio clips at random. Pressing and holding ll_lz records to a
 * timestamped .m4a under Urls.BASE_PATH while the wave view draws samples, and tv_bf toggles
 * playback of the chosen clip. tv_next uploads the recording with the ids from CreateBean, then
 * hands the updated bean as JSON to CheckSixActivity and closes this screen.
 */
package com.dralero.shuimu.ui.check;

import android.Manifest;
import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.dralero.shuimu.R;
import com.dralero.shuimu.base.BaseActivity;
import com.dralero.shuimu.bean.BaseBean;
import com.dralero.shuimu.bean.CreateBean;
import com.dralero.shuimu.constant.net.Urls;
import com.dralero.shuimu.network.AbsPostJsonStringCb;
import com.dralero.shuimu.network.ApiUtils;
import com.dralero.shuimu.ui.ARouterPath;
import com.dralero.shuimu.utils.AppUtil;
import com.dralero.shuimu.utils.statusbar.StatusBarUtil;
import com.dralero.shuimu.widget.WaveView;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

import tech.oom.idealrecorder.IdealRecorder;
import tech.oom.idealrecorder.StatusListener;

public class CheckFiveActivity extends BaseActivity {

    /**
     * JSON text of a CreateBean, filled by ARouter injection from the "bean" extra; it is only
     * valid after inject has run in initData.
     */
    @Autowired
    String bean;
    /**
     * Parsed from bean in initData; supplies userId, qlhDeveiceId and qlhAccount to the upload and
     * receives the returned voiceId.
     */
    CreateBean createBean;
    @BindView(R.id.tt_finish)
    ImageView ttFinish;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.wave_view)
    WaveView waveView;
    @BindView(R.id.tv_bf)
    TextView tvBf;
    @BindView(R.id.ll_lz)
    LinearLayout ll_lz;

    /**
     * The "bean" key used here must match the key the autowired injector reads back in the started
     * activity.
     */
    public static void start(String bean) {
        ARouter.getInstance().build(ARouterPath.getCheckFiveActivity())
                .withString("bean", bean)
                .navigation();
    }

    private IdealRecorder idealRecorder;
    private IdealRecorder.RecordConfig recordConfig;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_check_five;
    }

    @Override
    protected void initData() {
        // Injection has to come before AppUtil.parse on the next lines, otherwise bean is still
        // null when it is parsed.
        ARouter.getInstance().inject(this);
        StatusBarUtil.setLightStatusBar(this, false);
        createBean = AppUtil.parse(bean, CreateBean.class);
        title.setTextColor(getResources().getColor(R.color.colorWhite));
        ttFinish.setImageResource(R.mipmap.icon_back_white);
        setBackVisible();
        setTitle("诊");
        idealRecorder = IdealRecorder.getInstance();
        // Records from the microphone at 22050 Hz, mono, as 16-bit PCM samples, which are the
        // shorts delivered to onRecordData.
        recordConfig = new IdealRecorder.RecordConfig(MediaRecorder.AudioSource.MIC, 22050,
                AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT);
        // Asks for record-audio and write-storage permissions through RxPermissions before any
        // recording is started.
        checkPermission();
        paths = new ArrayList<>();
        paths.add("yunzhongyi_voice_1.mp3");
        paths.add("yunzhongyi_voice_2.mp3");
        paths.add("yunzhongyi_voice_3.mp3");
        paths.add("yunzhongyi_voice_4.mp3");
        paths.add("yunzhongyi_voice_5.mp3");
        paths.add("yunzhongyi_voice_6.mp3");
        paths.add("yunzhongyi_voice_7.mp3");
        paths.add("yunzhongyi_voice_8.mp3");
        paths.add("yunzhongyi_voice_9.mp3");
        // Math.random() lies in [0, 1), so the truncated product is 0 to 8; for example 0.97 * 9 =
        // 8.73 gives 8, the last of the nine paths, so the index always fits the list.
        math = (int) (Math.random() * 9);
    }

    private void checkPermission() {
        new RxPermissions(this)
                .request(Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                    }
                });
    }

    @Override
    protected void setListener() {
        // Recording is driven by touch down and up on ll_lz rather than by its click.
        ll_lz.setOnTouchListener(imageButtonTouchListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        // Releases the native player resources before the activity goes away and drops the
        // reference so no later call touches a released player.
        if (myMediaPlayer != null) {
            myMediaPlayer.release();
            myMediaPlayer = null;
        }
        super.onDestroy();
    }

    /**
     * Only tv_bf and tv_next have cases here; clicks on ll_lz and tv_remove reach this method but
     * match no case.
     */
    @OnClick({R.id.tv_bf, R.id.ll_lz, R.id.tv_remove, R.id.tv_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_bf:
                // The selected state of tvBf serves as the playing flag; play's completion
                // listener clears it when the clip ends.
                if (!tvBf.isSelected()) {
                    tvBf.setSelected(true);
                    play();
                } else {
                    if (myMediaPlayer != null) myMediaPlayer.stop();
                    tvBf.setSelected(false);
                }
                break;
            case R.id.tv_next:
                // file is assigned only in record(), so Next requires that recording was started
                // at least once on this screen.
                if (file != null) {
                    create();
                } else {
                    toast("请录制请录制");
                }
                break;
        }
    }

    private void readyRecord() {
        record();
    }

    private void stopRecord() {
        idealRecorder.stop();
    }

    String fileName;
    File file;

    private void record() {
        // The millisecond timestamp gives each press its own file name; every new press replaces
        // file, so only the latest recording is uploaded.
        fileName = "recode" + System.currentTimeMillis() + ".m4a";
        file = new File(Urls.BASE_PATH, fileName);
        File filePath = new File(Urls.BASE_PATH);
        // mkdirs also creates missing parent directories of Urls.BASE_PATH.
        if (!filePath.exists()) {
            filePath.mkdirs();
        }
        idealRecorder.setRecordFilePath(file.getAbsolutePath());
        // A maximum of Integer.MAX_VALUE keeps the recorder running until stopRecord is called on
        // touch up or cancel.
        idealRecorder.setRecordConfig(recordConfig).setMaxRecordTime(Integer.MAX_VALUE).setVolumeInterval(200);
        idealRecorder.setStatusListener(statusListener);
        idealRecorder.start();
    }

    /**
     * Only recording start and incoming sample data cause visible changes; the other callbacks
     * leave the screen as it is.
     */
    private StatusListener statusListener = new StatusListener() {
        @Override
        public void onStartRecording() {
            waveView.setVisibility(View.VISIBLE);
        }

        @Override
        public void onStopRecording() {
        }

        @Override
        public void onVoiceVolume(int volume) {

        }

        @Override
        public void onRecordData(short[] data, int length) {
            // Feed every 60th sample to the waveform view
            for (int i = 0; i < length; i += 60) {
                // The null check keeps data callbacks from failing once the view field has been
                // cleared. For example, length 4096 feeds indices 0, 60 through 4080, which is 69
                // points.
                if (waveView != null) {
                    short da = data[i];
                    waveView.addData(da);
                }
            }
        }

        @Override
        public void onRecordError(int code, String errorMsg) {

        }

        @Override
        public void onFileSaveFailed(String error) {

        }

        @Override
        public void onFileSaveSuccess(String fileUrl) {

        }
    };

    /**
     * ACTION_DOWN starts a new recording, and ACTION_UP or ACTION_CANCEL stops it, so recording
     * lasts exactly as long as the press.
     */
    private View.OnTouchListener imageButtonTouchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    readyRecord();
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    stopRecord();
                    break;
            }
            // Returning false leaves the touch unconsumed, so the view's click handling still
            // receives the gesture.
            return false;
        }
    };
    /**
     * Asset names of the nine clips, picked by the index in math.
     */
    ArrayList<String> paths;
    private MediaPlayer myMediaPlayer;

    private void play() {
        AudioManager am = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        // Setting the music stream to its current level leaves the volume where it was.
        int current = am.getStreamVolume(AudioManager.STREAM_MUSIC);
        int max = am.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        am.setStreamVolume(AudioManager.STREAM_MUSIC, current, 0);
        try {
            AssetManager am1 = getAssets();
            AssetFileDescriptor afd = am1.openFd(paths.get(math));
            // Stops and releases any earlier player before the reference is replaced.
            if (myMediaPlayer != null) {
                myMediaPlayer.stop();
                myMediaPlayer.release();
            }
            myMediaPlayer = new MediaPlayer();
            myMediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            // The offset and length select this asset's bytes inside the shared descriptor, so
            // only the chosen clip is played.
            myMediaPlayer.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
            afd.close();
            // prepare blocks until the player is ready, which start requires; an IOException from
            // it skips start, and tvBf stays selected.
            myMediaPlayer.prepare();
            myMediaPlayer.start();
            myMediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mediaPlayer) {
                    tvBf.setSelected(false);
                }
            });
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Clip index chosen once in initData, in the range 0 to 8, so every press of tv_bf replays the
     * same clip.
     */
    int math;

    /**
     * Uploads the recorded file with type "voice" and the three ids from createBean, while the
     * loading dialog stays up until onFinish.
     */
    private void create() {
        showLoadingDialog();
        HashMap<String, String> map = new HashMap<>();
        map.put("type", "voice");
        map.put("userId", createBean.getUserId());
        map.put("qlhDeveiceId", createBean.getQlhDeveiceId());
        map.put("qlhAccount", createBean.getQlhAccount());
        ApiUtils.uploadVoice(map, file, new AbsPostJsonStringCb() {
            @Override
            public void onSuccess(String body, String data) {
                // The flow only advances on non-empty data. Otherwise the screen stays and
                // onFinish just closes the loading dialog.
                if (!TextUtils.isEmpty(data)) {
                    // The response body is parsed with CreateBean as the data type, so getData can
                    // be cast to read the voice id.
                    BaseBean baseBean = AppUtil.parseJsonObj(body, CreateBean.class);
                    createBean.setVoiceId(((CreateBean) baseBean.getData()).getVoiceId());
                    String s = new Gson().toJson(createBean);
                    CheckSixActivity.start(s);
                    CheckFiveActivity.this.finish();
                }
            }

            @Override
            public void onFinish() {
                // Hides the dialog that create showed at its start.
                hideLoadingDialog();
            }
        });
    }
}
