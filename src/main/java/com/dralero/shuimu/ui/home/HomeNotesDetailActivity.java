/*
 * Shows one note. initData requests the note by id and, on success, sets the screen title from the
 * response and renders the note's HTML content in a WebView. The id arrives as a routed extra, set
 * by start or by the extras injector.
 */
package com.dralero.shuimu.ui.home;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.dralero.shuimu.R;
import com.dralero.shuimu.base.BaseActivity;
import com.dralero.shuimu.bean.HomeNotesDetailBean;
import com.dralero.shuimu.network.AbsPostJsonStringCb;
import com.dralero.shuimu.network.ApiUtils;
import com.dralero.shuimu.ui.ARouterPath;
import com.dralero.shuimu.utils.WebViewUtils;

import java.util.HashMap;

@Route(path = ARouterPath.HomeNotesDetailActivity)
public class HomeNotesDetailActivity extends BaseActivity {


    @BindView(R.id.webView)
    WebView webView;

    @Autowired
    int id;
    @Autowired
    String title;

    /**
     * Passes only the id, so title stays null unless another caller supplies it.
     */
    public static void start(int id){
        ARouter.getInstance().build(ARouterPath.getHomeNotesDetailActivity())
                .withInt("id",id)
                .navigation();
    }

    @Override
    protected void initData() {
        setBackVisible();
        HashMap<String, String> hashMap = new HashMap<>();
        // Parameters are strings, so the id is sent as text; for example, 42 becomes "42".
        hashMap.put("note_id", id + "");
        ApiUtils.homeNotesDetail(hashMap, new AbsPostJsonStringCb() {
            @Override
            public void onSuccess(String body, String data) {
                // Parses the raw body rather than the data string, then reads title and content
                // from its data object.
                HomeNotesDetailBean homeNotesDetailBean = new Gson().fromJson(body, HomeNotesDetailBean.class);
                HomeNotesDetailBean.DataBean dataBean = homeNotesDetailBean.getData();
                String content = dataBean.getContent();
                setTitle(dataBean.getTitle());
                initWebView(content);
            }

            @Override
            public void onFinish() {

            }
        });
    }


    /**
     * WebView setup always runs, so null content still leaves an initialised, empty page. A
     * failure while loading the HTML is printed and swallowed.
     */
    private void initWebView(String content) {
        WebViewUtils.init(webView);
        webView.setWebViewClient(new WebViewClient());
        if (content == null) {
            return;
        }
        try {
            WebViewUtils.setH5Data(webView, content);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_home_notes_detail;
    }

    @Override
    protected void setListener() {

    }
}
