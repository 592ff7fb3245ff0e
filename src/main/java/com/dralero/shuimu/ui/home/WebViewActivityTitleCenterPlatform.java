/*
 * Shows a web page or HTML content under a centred title, and is opened through start(), which
 * routes via ARouter with a title and a URL. initData injects those extras, sets the title and
 * sets up the WebView. A string beginning with "http" is loaded as a URL, and any other string
 * goes to WebViewUtils.setH5Data. A chrome client drives the progress bar and answers file inputs
 * with a system content picker; the picked Uris return through onActivityResult to whichever
 * callback is pending. Both the back key and the title-bar back arrow step back through the
 * WebView's history before they close the screen.
 */
package com.dralero.shuimu.ui.home;

import android.content.ClipData;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.umeng.commonsdk.framework.UMModuleRegister;
import com.dralero.shuimu.R;
import com.dralero.shuimu.base.BaseActivity;
import com.dralero.shuimu.ui.ARouterPath;
import com.dralero.shuimu.utils.WebViewUtils;
import com.dralero.shuimu.utils.statusbar.StatusBarUtil;

/**
 * webview 中间标题样式的页面
 */
public class WebViewActivityTitleCenterPlatform extends BaseActivity {
    String titleS;
    String urlS;
    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.tt_finish)
    ImageView tt_finish;
    @BindView(R.id.tt_iv_r)
    ImageView tt_iv_r;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_web_view_center;
    }

    @Override
    protected void setListener() {

    }

    /**
     * Both values travel as string extras under the same keys that the Autowired injector reads
     * back, so the keys must stay in step with it.
     */
    public static void start(String textS, String urlS) {
        ARouter.getInstance()
                .build(ARouterPath.getWebViewActivityTitleCenterPlatform())
                .withString("titleS", textS)
                .withString("urlS", urlS)
                .navigation();
    }

    @Override
    protected void initData() {
        // Must come first, because titleS and urlS are still null until the injector fills them.
        ARouter.getInstance().inject(this);
        StatusBarUtil.setLightStatusBar(this, true);
        getIntent();
        // The WebView is made visible only when a URL or content string was passed.
        if (urlS != null) {
            webView.setVisibility(View.VISIBLE);
        }
        initTitle(titleS);
        initWebView(urlS);
    }

    private void initTitle(String textS) {
        setBackVisible();
        title.setText(textS == null ? "" : textS);
        tt_iv_r.setVisibility(View.VISIBLE);
    }

    private void initWebView(String url) {
        WebViewUtils.init(webView);
        webView.setWebViewClient(new WebViewClient());
        // With no string the method returns early, so the chrome client below is never set, and
        // neither progress updates nor file uploads are handled.
        if (url == null) {
            //获取html页面显示
            try {
                WebViewUtils.setH5Data(webView, url);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return;
        } else {
            // Any string starting with "http", so "https" too, is loaded directly; anything else
            // is handed over as H5 content.
            if (url.startsWith("http")) {
                webView.loadUrl(url);
            } else {
                try {
                    WebViewUtils.setH5Data(webView, url);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                if (progressBar != null) {
                    // At 100 the bar turns INVISIBLE, which keeps its layout space, so the content
                    // below it does not jump.
                    if (newProgress == 100) {
                        progressBar.setVisibility(View.INVISIBLE);
                        progressBar.setBackgroundColor(Color.parseColor("#FF28A1BF"));
                    } else {
                        progressBar.setVisibility(View.VISIBLE);
                        progressBar.setProgress(newProgress);
                    }
                }
                super.onProgressChanged(view, newProgress);
            }

            // These overloads have no @Override. Only the three-argument one stores its callback,
            // so a pick started by the other two finds no pending callback and is dropped in
            // onActivityResult.
            public void openFileChooser(ValueCallback<Uri> valueCallback) {
                openImageChooserActivity("video/*");
            }

            public void openFileChooser(ValueCallback valueCallback, String acceptType) {
                openImageChooserActivity("video/*");
            }

            public void openFileChooser(ValueCallback<Uri> valueCallback, String acceptType, String capture) {
                uploadMessage = valueCallback;
                openImageChooserActivity("video/*");
            }

            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                // Returning true means the callback is answered later: from onActivityResult with
                // the picked Uris, or from onResume with null.
                uploadMessageAboveL = filePathCallback;
                // The dialog lets the user choose between images and videos, which sets the MIME
                // filter for the picker.
                ChooseMediaDialog.show(WebViewActivityTitleCenterPlatform.this, new ChooseMediaDialog.OnDialogClickListener() {
                    @Override
                    public void image() {
                        openImageChooserActivity("image/*");
                    }

                    @Override
                    public void video() {
                        openImageChooserActivity("video/*");
                    }
                });
                return true;
            }

            @Override
            public View getVideoLoadingProgressView() {
                // A blank full-size FrameLayout is shown while a video loads.
                FrameLayout frameLayout = new FrameLayout(UMModuleRegister.getAppContext());
                frameLayout.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                return frameLayout;
            }
        });
    }

    /**
     * Identifies the picker's result in onActivityResult.
     */
    private final static int REQUEST_SELECT_FILE = 2020;

    private void openImageChooserActivity(String type) {
        Intent i = new Intent(Intent.ACTION_GET_CONTENT);
        i.addCategory(Intent.CATEGORY_OPENABLE);
        i.setType(type);
        startActivityForResult(Intent.createChooser(i, "Image Chooser"), REQUEST_SELECT_FILE);
    }

    ValueCallback uploadMessage;
    ValueCallback<Uri[]> uploadMessageAboveL;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (requestCode == REQUEST_SELECT_FILE) {
            // No callback is pending, for example after a pick started by a two-argument
            // openFileChooser, so the result is ignored.
            if (uploadMessage == null && uploadMessageAboveL == null) {
                return;
            }
            // A cancelled pick, or one with no data, is delivered as null.
            Uri result = intent == null || resultCode != RESULT_OK ? null : intent.getData();
            // The array callback from onShowFileChooser takes priority; uploadMessage is used only
            // when it is the sole callback pending.
            if (uploadMessageAboveL != null) {
                onActivityResultAboveL(requestCode, resultCode, intent);
            } else if (uploadMessage != null) {
                uploadMessage.onReceiveValue(result);
                uploadMessage = null;
            }
        }
    }

    private void onActivityResultAboveL(int requestCode, int resultCode, Intent intent) {
        if (requestCode != REQUEST_SELECT_FILE || uploadMessageAboveL == null)
            return;
        Uri[] results = null;
        if (resultCode == RESULT_OK) {
            if (intent != null) {
                String dataString = intent.getDataString();
                ClipData clipData = intent.getClipData();
                // A multi-select answer gives one Uri for each ClipData item. For example, three
                // picked files with no data string give an array of three.
                if (clipData != null) {
                    results = new Uri[clipData.getItemCount()];
                    for (int i = 0; i < clipData.getItemCount(); i++) {
                        ClipData.Item item = clipData.getItemAt(i);
                        results[i] = item.getUri();
                    }
                }
                // When a data string is also present, it replaces the ClipData array with that
                // single Uri.
                if (dataString != null)
                    results = new Uri[]{Uri.parse(dataString)};
            }
        }
        uploadMessageAboveL.onReceiveValue(results);
        // Cleared so that onResume does not answer the same request a second time.
        uploadMessageAboveL = null;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onActivityResult runs before onResume, so a callback that has been answered is already
        // null here. Only a callback still waiting, such as one left open after the media dialog
        // was dismissed, is answered with null, which frees the file input for another try.
        if (uploadMessage != null) {
            uploadMessage.onReceiveValue(null);
            uploadMessage = null;
        }
        if (uploadMessageAboveL != null) {
            uploadMessageAboveL.onReceiveValue(null);
            uploadMessageAboveL = null;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key walks the WebView history first and closes the activity only when there is
        // no earlier page.
        if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
            webView.goBack(); //goBack()表示返回webView的上一页面
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the views and the click handler through the generated
        // WebViewActivityTitleCenterPlatform_ViewBinding.
        ButterKnife.bind(this);
    }

    /**
     * tt_finish behaves like the back key, stepping through history before closing; tt_iv_r closes
     * at once.
     */
    @OnClick({R.id.tt_finish, R.id.tt_iv_r})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tt_finish:
                if (webView.canGoBack()) {
                    webView.goBack(); //goBack()表示返回webView的上一页面
                } else {
                    super.onBackPressed();
                }
                break;
            case R.id.tt_iv_r:
                super.onBackPressed();
                break;
        }
    }
}
