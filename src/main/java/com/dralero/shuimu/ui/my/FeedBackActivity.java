/*
 * Collects a free-text opinion and submits it through the feedback API when the confirm button is
 * tapped. The bound text field is read and trimmed on each tap. A blank entry only shows a prompt.
 * Otherwise the text goes out under the key "text", the server's message is shown as a toast, and
 * the screen closes when the reply code is 1.
 */
package com.dralero.shuimu.ui.my;

import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dralero.shuimu.R;
import com.dralero.shuimu.base.BaseActivity;
import com.dralero.shuimu.network.AbsPostJsonStringCb;
import com.dralero.shuimu.network.ApiUtils;
import com.dralero.shuimu.ui.ARouterPath;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class FeedBackActivity extends BaseActivity {

    @BindView(R.id.input_feed_back)
    EditText inputFeedBack;
    String feedBackS = "";

    /**
     * Opens this screen through its router path, so callers need neither a context nor an intent.
     */
    public static void start() {
        ARouter.getInstance().build(ARouterPath.getFeedBackActivity())
                .navigation();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_feed_back;
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void initData() {
        setBackVisible();
        setTitle("意见反馈");


    }

    @OnClick(R.id.confirm)
    public void onViewClicked() {
        // Trimming makes an entry of only spaces count as empty.
        feedBackS = inputFeedBack.getText().toString().trim();
        if (feedBackS.isEmpty()) {
            toast("请留下您宝贵的意见！");
        } else {
            Map<String, String> map = new HashMap<>();
            map.put("text", "" + feedBackS);
            ApiUtils.myFeedBack(map, new AbsPostJsonStringCb() {
                @Override
                public void onFinish() {

                }

                @Override
                public void onSuccess(String body, String data) {
                    try {
                        JSONObject json = new JSONObject(body);
                        toast(json.getString("msg"));
                        // Any other code leaves the screen open with the typed text, so the user
                        // can retry after reading the message.
                        if(1==json.getInt("code")){
                            finish();
                        }
                    } catch (Exception e) {
                        // Malformed JSON or missing keys land here, and the screen simply stays
                        // open.
                        e.printStackTrace();
                    }
                }
            });
        }
    }

}
