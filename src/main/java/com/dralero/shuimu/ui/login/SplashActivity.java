/*
 * Splash screen that gates entry on a one-time consent. Unless the stored consent flag is set, it
 * fetches the service and privacy texts one after the other, shows SafeDialog, and on agreement
 * saves the flag and continues. Continuing means requesting the SMS and phone-state permissions,
 * saving the device's line number, and after a short delay routing to MainActivity when a token is
 * stored. Without a token it goes to QuickLoginActivity or LoginActivity, depending on whether a
 * number was read. Separately, initData fires two requests that store the app settings JSON and
 * load the launch image; neither result affects routing.
 */
package com.dralero.shuimu.ui.login;

import android.Manifest;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.dralero.shuimu.R;
import com.dralero.shuimu.base.BaseActivity;
import com.dralero.shuimu.ui.MainActivity;
import com.dralero.shuimu.utils.SPUtils;
import com.dralero.shuimu.utils.sp.SpUtils;

import io.reactivex.functions.Consumer;

import org.json.JSONObject;

public class SplashActivity extends BaseActivity {
     /**
      * Holds the line number as text. A null from the telephony call becomes the string "null",
      * which the routing step treats the same as empty.
      */
     String numbera ="";
    @Override
    protected int getLayoutId() {
        return R.layout.activity_splash;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // When this activity is not the root of its task, it finishes without routing, so a launch
        // over an already running task does not repeat the splash flow.
        if (!isTaskRoot()) {
            finish();
            return;
        }else {
            // The consent flag is saved only in the dialog's agree handler. Declining leaves it
            // unset, so the dialog comes back on the next launch.
            if (!SPUtils.isSafe(this)){
                requestProtocol1();
            }else{
                go();
            }
        }
    }



    private void go() {
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions.request(Manifest.permission.READ_SMS,Manifest.permission.READ_PHONE_STATE).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean granted) throws Exception {
                // The emitted value is not used. Both permissions are re-checked one by one, and
                // routing happens only when both are granted; otherwise a toast is shown and the
                // activity stays open.
                RxPermissions rxPermissions = new RxPermissions(SplashActivity.this);

                if(rxPermissions.isGranted(Manifest.permission.READ_SMS) && rxPermissions.isGranted(Manifest.permission.READ_PHONE_STATE)){
                    TelephonyManager tm = (TelephonyManager) SplashActivity.this.getSystemService(Context.TELEPHONY_SERVICE);
                    String number = tm.getLine1Number();
                    // Concatenating with an empty string turns a null number into "null". For
                    // example, a SIM with no stored line number yields "null", which later routes
                    // to LoginActivity.
                    numbera = number+"";
                    SpUtils.saveAutoGetMobile(numbera);
                    Log.e("tag","number1"+number);
                    // After 500 ms, with no stored token the flow goes to LoginActivity when no
                    // number was read, or to QuickLoginActivity when one was. A stored token goes
                    // to MainActivity, and finish then removes the splash in every branch.
                    new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (TextUtils.isEmpty(SpUtils.getToken())){
                                if (numbera.equals("null")||numbera.isEmpty()){
                                    LoginActivity.start();
                                }else {
                                    QuickLoginActivity.start();
                                }
                            }else {
                                MainActivity.start();
                            }
                            finish();
                        }
                    },500);
                }else {
                    toast("请开启权限!");
                }
            }
        });
    }



    /**
     * 首次进入协议，2是隐私
     */
    private void requestProtocol1(){
        // The data field of this response is passed on as the service-agreement address and
        // reaches SafeDialog as its service parameter. The privacy request is chained from inside
        // this callback, so the dialog opens only once both texts have arrived.
        PostRequest postRequest = OkGo.post("http://web2.service.example/api/live/get_xieyi?type=1");
        postRequest.tag(this);
        postRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                try {

                    JSONObject jsonObject= new JSONObject(response.body());
                    String operation_text = jsonObject.getString("data");

                    requestProtocol2(operation_text);
                }catch (Exception e){
                    e.printStackTrace();
                    toast("获取协议失败，请稍后重试");
                    finish();
                }
            }
        });
    }

    private void requestProtocol2(String operation_text){
        PostRequest postRequest = OkGo.post("http://web2.service.example/api/live/get_xieyi?type=2");
        postRequest.tag(this);
        postRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                try {

                    JSONObject jsonObject= new JSONObject(response.body());
                    String privacy_text = jsonObject.getString("data");

                    // operation_text and privacy_text become the addresses opened by the dialog's
                    // two spans.
                    SafeDialog safeDialog = new SafeDialog(SplashActivity.this, operation_text, privacy_text, R.style.CenterDialogStyle);
                    safeDialog.setListener(new SafeDialog.OnDialogClickListener() {
                        @Override
                        public void sure() {

                            SPUtils.saveSafe(SplashActivity.this,true);
                            // go() is reached here only after the flag is saved, which matches the
                            // direct path taken in onCreate when consent was already recorded.
                            go();
                        }

                        @Override
                        public void cancel() {

                            // Declining closes the splash without saving consent.
                            finish();
                        }
                    });
                    safeDialog.showDialog();
                }catch (Exception e){
                    e.printStackTrace();
                    toast("获取协议失败，请稍后重试");
                    finish();
                }
            }
        });
    }


    @Override
    protected void initData() {
        requestData();
        requestSplash();
    }

    @Override
    protected void setListener() {

    }


    private void requestSplash() {
        ImageView imageView = findViewById(R.id.circleImageView);
        PostRequest postRequest = OkGo.post("http://web2.service.example/api/Install/launch");
        postRequest.tag(this);
        postRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    JSONObject jsonObject = new JSONObject(response.body());

                    int code = jsonObject.getInt("code");

                    // Only code 1 with a non-empty data string loads an image; any other response
                    // leaves the image view as the layout set it.
                    if(code == 1){
                        String data = jsonObject.getString("data");

                        if(!data.isEmpty()){
                            RequestBuilder<Drawable> load = Glide.with(SplashActivity.this).load(data);
                            // Both listener callbacks return false, so Glide carries on with its
                            // normal handling of success or failure. DiskCacheStrategy.ALL keeps
                            // both the source data and the transformed image on disk.
                            RequestBuilder<Drawable> listener = load.diskCacheStrategy(DiskCacheStrategy.ALL).listener(new RequestListener<Drawable>() {
                                @Override
                                public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                    return false;
                                }

                                @Override
                                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                    return false;
                                }
                            });
                            listener.into(imageView);
                        }
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });
    }

    private void requestData(){
        PostRequest postRequest = OkGo.post("http://web2.service.example/api/install/setting");
        postRequest.tag(this);
        postRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                try{
                    JSONObject jsonObject = new JSONObject(response.body());
                    int code = jsonObject.getInt("code");
                    if(code == 1){
                        // The whole response body is stored, not just data. ContactDialog later
                        // reads it back through SpUtils.getAppInfo and parses it as AppInfoBean.
                        SpUtils.saveAppInfo(response.body());
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });
    }

}
