/*
 * Collects a logistics company and a tracking number for an after-sale record and submits them.
 * The company comes back from LogisticsListActivity through onActivityResult into log_id and
 * log_name. submit calls request, which checks both inputs before posting them with afterId.
 */
package com.dralero.shuimu.ui.shop;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dralero.shuimu.R;
import com.dralero.shuimu.base.BaseActivity;
import com.dralero.shuimu.network.AbsPostJsonStringCb;
import com.dralero.shuimu.network.ApiUtils;
import com.dralero.shuimu.ui.ARouterPath;

import java.util.HashMap;

import org.json.JSONObject;

public
class LogisticsUploadActivity extends BaseActivity {
    /**
     * Filled from the afterId extra by the ARouter injector class, not set in this class.
     */
    String afterId;
    @BindView(R.id.logistic)
    TextView logistic;
    @BindView(R.id.input_logistics_num)
    EditText inputLogisticsNum;
    String log_name = "";
    String log_id = "";

    @Override
    protected void initData() {
        setBackVisible();
        setTitle("上传物流单号");

    }

    @Override
    protected void setListener() {

    }


    //上传物流
    private void request() {
        String input_logistics_num = inputLogisticsNum.getText().toString();
        // The company is checked before the number, so with both missing only the company prompt
        // shows.
        if (TextUtils.isEmpty(log_id)) {
            toast("请选择物流方式");
        } else if (input_logistics_num.isEmpty()) {
            toast("请填写物流单号");

        } else {
            HashMap<String, String> map = new HashMap<>();
            map.put("after_id", afterId);
            map.put("post_id", log_id);
            map.put("postnum", input_logistics_num);
            ApiUtils.refundLogisticsUpload(map, new AbsPostJsonStringCb() {
                @Override
                public void onFinish() {
                }

                @Override
                public void onSuccess(String body, String data) {
                    try {
                        JSONObject jsonObject = new JSONObject(body);
                        // msg is toasted before code is checked. If msg is missing, getString
                        // throws and the screen stays open even for code 1.
                        toast(jsonObject.getString("msg"));
                        if (jsonObject.getInt("code") == 1) {
                            finish();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

            });
        }
    }


    /**
     * The id becomes afterId on the new screen and is sent as after_id on submit.
     */
    public static void start(String id) {
        ARouter.getInstance().build(ARouterPath.getUploadLogisticsActivity()).withString("afterId", id).navigation();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_upload_logistics;
    }

    @OnClick({R.id.select_logistics_ll, R.id.submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.select_logistics_ll:
                LogisticsListActivity.start(this);
                break;
            case R.id.submit:
                request();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the request code is checked. data is null when the list closes without confirming,
        // which keeps any earlier choice.
        if (requestCode == 2020) {
            if (data != null) {
                log_name = data.getStringExtra("log_name");
                log_id = data.getStringExtra("log_id");
                logistic.setText(log_name);
            }
        }

    }
}
