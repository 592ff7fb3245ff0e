/*
 * Consent screen that starts a check. The tv_xy view's selected state acts as the consent checkbox
 * and is restored from the saved flag. The consent link fetches text from the server and opens it
 * in WebViewActivity. Each of the two start options first requires consent and then camera,
 * storage and audio permissions. Only then does it open CheckTwoActivity with mode 1 or 2, save
 * consent and close this screen.
 */
package com.dralero.shuimu.ui.check;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dralero.shuimu.R;
import com.dralero.shuimu.base.BaseActivity;
import com.dralero.shuimu.network.AbsPostJsonStringCb;
import com.dralero.shuimu.network.ApiUtils;
import com.dralero.shuimu.ui.ARouterPath;
import com.dralero.shuimu.ui.WebViewActivity;
import com.dralero.shuimu.utils.sp.SpUtils;
import com.dralero.shuimu.utils.statusbar.StatusBarUtil;

import java.util.HashMap;

@Route(path = ARouterPath.Check_One_Activity)
public class CheckOneActivity extends BaseActivity {


    @BindView(R.id.tv_xy)
    TextView tvXy;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tt_finish)
    ImageView ttFinish;

    /**
     * Opens this screen through ARouter with no extras.
     */
    public static void start() {
        ARouter.getInstance().build(ARouterPath.getCheckOneActivity())
                .navigation();
    }

    @Override
    protected void initData() {
        StatusBarUtil.setLightStatusBar(this, false);
        title.setTextColor(getResources().getColor(R.color.colorWhite));
        ttFinish.setImageResource(R.mipmap.icon_back_white);
        setBackVisible();
        setTitle("诊");
        // The saved flag is written true below when a check is started, so a returning user finds
        // the box already ticked.
        tvXy.setSelected(SpUtils.getCheckXy());
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_check_one;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife binds against the window's decor view, so this relies on the content view
        // already being set at this point.
        ButterKnife.bind(this);
    }


    @OnClick({R.id.tv_xy, R.id.tv_to_xy, R.id.tv_grjc, R.id.tv_djc})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_xy:
                // The selected state is the consent value itself. Nothing is saved when it is
                // toggled, only when a check is actually started.
                tvXy.setSelected(!tvXy.isSelected());
                break;
            case R.id.tv_to_xy://知情同意书
                showLoadingDialog();
                // The request is sent with an empty parameter map. The data string passed to
                // onSuccess becomes the WebViewActivity content under the consent title.
                HashMap<String, String> params = new HashMap<>();
                ApiUtils.noteCheck(params, new AbsPostJsonStringCb() {
                    @Override
                    public void onSuccess(String body, String data) {
                        WebViewActivity.start("知情同意书", data);
                    }

                    @Override
                    public void onFinish() {
                        hideLoadingDialog();
                    }
                });
                break;
            case R.id.tv_grjc://个人检测
                // Both start options share this guard: without consent they show a toast and do
                // nothing else.
                if (!tvXy.isSelected()) {
                    toast("请阅读理解并同意智诊《知情同意书》");
                    return;
                }
                // When any permission is missing this returns false right after asking for them,
                // so the user has to tap again once they are granted. Only then is mode 1 started,
                // consent saved and the screen finished.
                if (getPermissionCamera(this)) {
                    CheckTwoActivity.start(1);
                    SpUtils.saveCheckXy(true);
                    finish();
                }
                break;
            case R.id.tv_djc://代检测
                if (!tvXy.isSelected()) {
                    toast("请阅读理解并同意智诊《知情同意书》");
                    return;
                }
                if (getPermissionCamera(this)) {
                    // Same flow as the option above, but it passes mode 2.
                    CheckTwoActivity.start(2);
                    SpUtils.saveCheckXy(true);
                    finish();
                }
                break;
        }
    }

    /**
     * Returns true only when camera, read storage, write storage and audio are all granted.
     * Otherwise it requests all four together with request code 0 and returns false at once,
     * before the user answers. For example, with camera granted but audio denied, it still asks
     * for all four and returns false.
     */
    public static boolean getPermissionCamera(Activity activity) {
        int camera = ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA);
        int read = ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE);
        int write = ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        int audio=ContextCompat.checkSelfPermission(activity,Manifest.permission.RECORD_AUDIO);
        if (camera != PackageManager.PERMISSION_GRANTED || read != PackageManager.PERMISSION_GRANTED
                || write != PackageManager.PERMISSION_GRANTED||audio!=PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.CAMERA,
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.RECORD_AUDIO},
                    0);
            return false;
        }
        return true;
    }
}
