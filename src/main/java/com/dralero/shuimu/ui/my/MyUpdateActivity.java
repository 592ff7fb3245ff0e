/*
 * Shows the membership upgrade screen. When the screen is set up, the original price gets a
 * strike-through and the VIP remark is taken from the app-info JSON stored through SpUtils.
 * Confirm opens PayActivity. Use-coupon opens a dialog, posts the number the user entered to
 * myGetVipCoupon, shows the server's message as a toast, and closes the dialog only when the
 * reply's code is 1.
 */
package com.dralero.shuimu.ui.my;

import android.graphics.Paint;
import android.text.Html;
import android.text.Spanned;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.dralero.shuimu.R;
import com.dralero.shuimu.base.BaseActivity;
import com.dralero.shuimu.bean.AppInfoBean;
import com.dralero.shuimu.network.AbsPostJsonStringCb;
import com.dralero.shuimu.network.ApiUtils;
import com.dralero.shuimu.ui.ARouterPath;
import com.dralero.shuimu.ui.PayActivity;
import com.dralero.shuimu.utils.sp.SpUtils;
import com.dralero.shuimu.utils.statusbar.StatusBarUtil;

import java.util.HashMap;

import org.json.JSONObject;

public class MyUpdateActivity extends BaseActivity {

    /**
     * Opens this screen through its ARouter path, without any extras.
     */
    public static void start() {
        ARouter.getInstance().build(ARouterPath.getMyUpdateActivity()).navigation();
    }

    @BindView(R.id.original_price)
    TextView originalPrice;
    @BindView(R.id.tips)
    TextView tips;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_update;
    }

    @Override
    protected void initData() {
        setBackVisible();
        // Strike-through is added to the existing paint flags, so the others stay set.
        originalPrice.getPaint().setFlags(originalPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        StatusBarUtil.setLightStatusBar(this, false);
        // If the stored string is missing or malformed, Gson either throws or returns null and
        // getCode then throws. Both cases end in the catch, and tips keeps the text from its
        // layout.
        try {
            String appInfo = SpUtils.getAppInfo();
            AppInfoBean appInfoBean = new Gson().fromJson(appInfo, AppInfoBean.class);
            // A code of 1 counts as a valid app-info record. Only then is the remark shown.
            if (appInfoBean.getCode() == 1){
                // Html.fromHtml turns the remark's markup into styled spans, so the server can
                // format the tip text.
                Spanned spanned = Html.fromHtml(appInfoBean.getData().getVip_remark());
                tips.setText(spanned);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void setListener() {

    }

    /**
     * One handler serves both ids. The binding class wires each view to this method, and the
     * switch tells them apart by id.
     */
    @OnClick({R.id.confirm, R.id.use_coupon})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.confirm:
                PayActivity.start();
                break;
            case R.id.use_coupon:
                UseCouponDialog.show(this, new UseCouponDialog.OnDialogClickListener() {
                    @Override
                    public void sure(UseCouponDialog dialog, String num) {
                        HashMap<String, Object> params = new HashMap<>();
                        params.put("num", num + "");
                        ApiUtils.myGetVipCoupon(params, new AbsPostJsonStringCb() {
                            @Override
                            public void onSuccess(String body, String data) {
                                try {
                                    // The message is shown before code is read, so the user sees
                                    // it even if the reply fails. If msg or code is missing, the
                                    // JSONException goes to the catch.
                                    JSONObject jsonObject = new JSONObject(body);
                                    toast(jsonObject.getString("msg"));
                                    int code = jsonObject.getInt("code");
                                    // The dialog stays open unless the code is 1, so the user can
                                    // correct the number and submit again.
                                    if (code == 1) {
                                        dialog.dismiss();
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
                break;
        }
    }
}
