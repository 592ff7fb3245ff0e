/*
 * Plays a live stream in a WebView. start opens the activity through ARouter with a live id,
 * ARouter injects that id into the id field, and setListener requests the stream URL for it and
 * loads the URL into the WebView. When the page asks for a full-screen video view,
 * MyWebChromeClient hides the WebView, shows the video view in a container and flips the
 * orientation. onConfigurationChanged then sets or clears the window's full-screen flags to match
 * the new orientation. The WebView is destroyed together with the activity.
 */
package com.dralero.shuimu.ui.course;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dralero.shuimu.R;
import com.dralero.shuimu.base.BaseActivity;
import com.dralero.shuimu.bean.LiveBean;
import com.dralero.shuimu.network.AbsPostJsonStringCb;
import com.dralero.shuimu.network.ApiUtils;
import com.dralero.shuimu.ui.ARouterPath;
import com.dralero.shuimu.utils.AppUtil;
import com.dralero.shuimu.utils.WebViewUtils;

import java.util.HashMap;

//直播
@Route(path = ARouterPath.LiveActivity)
public class LiveActivity extends BaseActivity {

    @BindView(R.id.webView)
    WebView wvBookPlay;
    @BindView(R.id.videoContainer)
    FrameLayout flVideoContainer;
    @Autowired
    String id;


    /**
     * The extra key "id" has to match the key the Autowired injector reads.
     */
    public static void start(String id) {
        ARouter.getInstance().build(ARouterPath.getLiveActivity())
                .withString("id", id)
                .navigation();
    }

    @Override
    protected void setListener() {
        getData();
    }

    /**
     * Sends id as live_id; the loading dialog shown here is hidden in onFinish.
     */
    private void getData() {
        showLoadingDialog();
        HashMap<String, String> params = new HashMap<>();
        params.put("live_id", id);
        ApiUtils.getLive(params, new AbsPostJsonStringCb() {
            @Override
            public void onSuccess(String body, String data) {
                // Nothing is loaded when data is empty; the URL itself is parsed from body.
                if (!TextUtils.isEmpty(data)) {
                    String url = AppUtil.parseJsonObj(body, LiveBean.class).getData().getUrl();
                    wvBookPlay.loadUrl(url);


                }
            }

            @Override
            public void onFinish() {
                hideLoadingDialog();
            }
        });

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_live;
    }

    @Override
    protected void initData() {

        // The close control simply finishes the activity.
        findViewById(R.id.tt_finish).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The video container starts hidden and is shown only while a custom view is displayed.
        flVideoContainer.setVisibility(View.GONE);
        // Set after WebViewUtils.init, so this client replaces any chrome client that init may
        // have set and receives the full-screen requests.
        WebViewUtils.init(wvBookPlay);
        wvBookPlay.setWebChromeClient(new MyWebChromeClient());
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Portrait swaps FLAG_FULLSCREEN for FLAG_FORCE_NOT_FULLSCREEN, and landscape does the
        // reverse; each branch clears the opposite flag first so the two are never set together.
        switch (newConfig.orientation) {
            //竖屏
            case Configuration.ORIENTATION_PORTRAIT:
                //退出全屏
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
                break;
            //横屏
            case Configuration.ORIENTATION_LANDSCAPE:
                //全屏
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                break;
        }
    }

    /**
     * 全屏代码
     */
    private void fullScreen() {
        // Toggles from the current orientation: portrait requests landscape and any other
        // orientation requests portrait, and the resulting configuration change reaches
        // onConfigurationChanged.
        if (getResources().getConfiguration().orientation
                == Configuration.ORIENTATION_PORTRAIT) {
            //设置横屏
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else {
            //设置竖屏
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    @Override
    public void onDestroy() {
        // Null check covers an activity whose views were never bound.
        if (wvBookPlay != null) {
            wvBookPlay.destroy();
        }
        super.onDestroy();
    }


    private class MyWebChromeClient extends WebChromeClient {
        CustomViewCallback mCallback;

        @Override
        public void onShowCustomView(View view, CustomViewCallback callback) {
            //横屏代码
            fullScreen();
            // After landscape is requested, the WebView is hidden and the page's full-screen view
            // is placed in the container.
            wvBookPlay.setVisibility(View.GONE);
            //显示自定义View
            flVideoContainer.setVisibility(View.VISIBLE);
            //添加到Activity中
            flVideoContainer.addView(view);
            //保存callback
            this.mCallback = callback;
            super.onShowCustomView(view, callback);
        }


        @Override
        public void onHideCustomView() {
            //横屏代码
            fullScreen();
            // Reverses onShowCustomView: the orientation is toggled back, the WebView is restored,
            // and the custom view is removed so the next show starts from an empty container.
            wvBookPlay.setVisibility(View.VISIBLE);
            flVideoContainer.setVisibility(View.GONE);
            flVideoContainer.removeAllViews();
            super.onHideCustomView();
        }
    }


}
