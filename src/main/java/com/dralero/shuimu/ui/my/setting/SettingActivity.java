/*
 * Drives the account settings screen. initData fills the views from values cached in SpUtils, and
 * onViewClicked routes each tapped row to a confirm dialog, another screen or a server call. Most
 * server calls parse a JSON body and act only when its "code" is 1, then write the change back to
 * SpUtils so other screens see it. Changing the avatar runs in order: permission request, camera
 * or gallery, onActivityResult, upload, then modifyAvatar to link the uploaded image id to the
 * account. The update check downloads an APK to external storage and installs it only if its
 * package name and signature set match the running app. The save button always leaves through
 * back(), which posts the nickname; the back arrow and system back do so only when fromLogin is
 * false.
 */
package com.dralero.shuimu.ui.my.setting;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.lzy.okgo.request.base.Request;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareConfig;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.dralero.shuimu.R;
import com.dralero.shuimu.base.BaseActivity;
import com.dralero.shuimu.bean.SignInRule;
import com.dralero.shuimu.bean.UpgradeApkBean;
import com.dralero.shuimu.bean.UserInfoBean;
import com.dralero.shuimu.network.AbsPostJsonStringCb;
import com.dralero.shuimu.network.ApiUtils;
import com.dralero.shuimu.ui.ARouterPath;
import com.dralero.shuimu.ui.MainActivity;
import com.dralero.shuimu.ui.UpdateDialog;
import com.dralero.shuimu.ui.WebViewActivity;
import com.dralero.shuimu.ui.my.address.AddressManagerActivity;
import com.dralero.shuimu.utils.AppUtil;
import com.dralero.shuimu.utils.DataCleanManager;
import com.dralero.shuimu.utils.GlideEngine;
import com.dralero.shuimu.utils.JsonUtils;
import com.dralero.shuimu.utils.LogUtils;
import com.dralero.shuimu.utils.LoginHelper;
import com.dralero.shuimu.utils.ToastUtils;
import com.dralero.shuimu.utils.sp.SpUtils;
import com.dralero.shuimu.widget.CircleImageView;
import com.dralero.shuimu.widget.alertview.AlertViewFactory;
import com.dralero.shuimu.widget.alertview.OnItemClickListener;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 设置
 */
public class SettingActivity extends BaseActivity implements LoginHelper.OnLoginSuccessListener {

    /**
     * Circular avatar view; loaded from the cached avatar in initData and reloaded from the new
     * path once modifyAvatar succeeds.
     */
    @BindView(R.id.setting_img_head)
    CircleImageView imgHead;
    @BindView(R.id.setting_change_head)
    TextView changeHead;
    /**
     * Shows the cached phone number when one exists; tapping it opens ChangePhoneActivity.
     */
    @BindView(R.id.setting_input_phone)
    TextView inputPhone;
    @BindView(R.id.setting_version)
    TextView setting_version;
    @BindView(R.id.setting_bind_wx)
    LinearLayout bindWx;
    /**
     * Shows the cache size string from DataCleanManager, set on open and again after a clear.
     */
    @BindView(R.id.setting_clear_cache)
    TextView clearCache;
    /**
     * Read from the "fromLogin" extra, which only startByLogin sets to true; when true, a
     * bind-WeChat toast is shown on open and the exits start MainActivity.
     */
    @Autowired
    boolean fromLogin;

    @BindView(R.id.setting_pay_pwd)
    LinearLayout payPwd;
    @BindView(R.id.setting_address_manager)
    LinearLayout addressManager;
    /**
     * Bind-state label, set from SpUtils.getWxBind() in initData and updated after a successful
     * bind or unbind.
     */
    @BindView(R.id.wxStatus)
    TextView wxStatus;
    /**
     * Editable nickname; its text is what back() sends to the server when the screen is left.
     */
    @BindView(R.id.setting_user_name)
    EditText userName;

    /**
     * No extra is added, so fromLogin stays false.
     */
    public static void start(){
        ARouter.getInstance().build(ARouterPath.getSettingActivity()).navigation();
    }
    /**
     * The true extra makes the save button, back arrow and system back start MainActivity before
     * finishing.
     */
    public static void startByLogin(){
        ARouter.getInstance().build(ARouterPath.getSettingActivity()).withBoolean("fromLogin",true).navigation();
    }
    /**
     * Created in initData and used by selectHeadPermissions; the upgrade click builds its own
     * instance.
     */
    private RxPermissions rxPermissions;
    /**
     * Holds the last picker result; it is handed back to the gallery so the previous choice shows
     * as selected.
     */
    private List<LocalMedia> listDataCover = new ArrayList<>();
    /**
     * Copy of the picker result whose first item supplies the file to upload.
     */
    private List<LocalMedia> listPicCover = new ArrayList<>();
    /**
     * Both come from a successful upload: avatarId is sent by modifyAvatar, and avatarPath is
     * shown and cached only after that call returns code 1.
     */
    private String avatarId, avatarPath;
    private boolean isUpdatae=false;
    /**
     * Nickname captured in back() and read again in its callback, so the cached name matches what
     * was sent.
     */
    private String user_name;
    /**
     * helper is only assigned here, so this must run before the WeChat bind row can start a
     * platform login.
     */
    private void initHelper() {
        helper = LoginHelper.init(this);
    }
    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    protected void setListener() {

    }
    @Override
    protected void initData() {
        initHelper();
        rxPermissions = new RxPermissions(this);
        // The title bar's left view acts as back, and its right text view becomes a save button.
        View left = findViewById(R.id.tt_finish);
        TextView textView=findViewById(R.id.tt_tv_r);
        textView.setText("保存");
        textView.setVisibility(View.VISIBLE);
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both branches call back(), so the nickname is posted either way; fromLogin only
                // adds a MainActivity start first.
                if (fromLogin){
                    MainActivity.start();
                    back();
                }else {
                    back();
                }

            }
        });
        left.setVisibility(View.VISIBLE);
        left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // In the fromLogin branch the arrow calls finish() directly, so back() and its
                // nickname post are skipped there.
                if (fromLogin){
                    MainActivity.start();
                    finish();
                }else {
                    back();
                }
            }
        });
        if (fromLogin) {
            toast("请绑定微信用于提现！");
        }
        setTitle("设置");
        // getTotalCacheSize can throw; a failure is only logged and the label keeps its layout
        // text.
        try {
            clearCache.setText(DataCleanManager.getTotalCacheSize(mContext));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // An empty cached avatar falls back to the bundled default image.
        if (SpUtils.getAvatar().isEmpty()) {
            Glide.with(mContext).load(R.mipmap.icon_moren_touxiang).into(imgHead);
        } else {
            Glide.with(mContext).load(SpUtils.getAvatar()).into(imgHead);
        }
        // The label keeps its layout text when no phone is cached.
        String departName = SpUtils.getPhone();
        if (!departName.isEmpty()) {
            inputPhone.setText(departName);
        }
        String userNames =SpUtils.getUserName();
        userName.setText(userNames);
        setting_version.setText("当前版本 "+AppUtil.getVersionName(mContext));
        // The bind flag is cached as a string. "1" means bound, any other number means unbound,
        // and a non-numeric value throws NumberFormatException here.
        if(Integer.parseInt(SpUtils.getWxBind())==1){
            wxStatus.setText("已绑定-点击解绑");
        }else {
            wxStatus.setText("未绑定");
        }
    }

    /**
     * One handler for all listed ids; the avatar image and the change-head text share an action,
     * and unlisted ids fall to default and do nothing.
     */
    @OnClick({R.id.delete_user,R.id.setting_upgrade_apk,R.id.setting_logout,
            R.id.setting_pay_pwd,R.id.setting_address_manager,R.id.setting_login_pwd,R.id.setting_bind_wx,
            R.id.execute_protocol,R.id.execute_protocol2,R.id.setting_user_name,
            R.id.setting_input_phone,R.id.setting_clear_cache,R.id.setting_change_head, R.id.setting_img_head,})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            default:
                break;
            case R.id.setting_change_head:
            case R.id.setting_img_head:
                // Both dialog choices go through selectHeadPermissions, which asks for storage and
                // camera access before opening the camera or the gallery.
                CameraDialog.show(mContext, new CameraDialog.OnDialogClickListener() {
                    @Override
                    public void camera() {
                        selectHeadPermissions(true);
                    }

                    @Override
                    public void album() {
                        selectHeadPermissions(false);
                    }
                });
                break;
            case R.id.setting_input_phone:
                ChangePhoneActivity.start();
                break;
            case R.id.setting_upgrade_apk:
                // Storage access is requested before the version check, because an update that is
                // found is downloaded to external storage.
                RxPermissions rxPermissions = new RxPermissions(this);
                rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE).subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        // RxPermissions emits true only when every requested permission is
                        // granted; one denial shows the toast and skips the check.
                        if (aBoolean) {
                            upgradeApk();
                        } else {
                            ToastUtils.showToast("未授权权限，部分功能不能使用");
                        }
                    }
                });
                break;
            case R.id.setting_clear_cache:
                showClearCacheDialog();
                break;
            case R.id.setting_logout:
                showLoginDialog();
                break;
            case R.id.setting_address_manager:
                //地址管理
                AddressManagerActivity.start();
                break;
            case R.id.setting_pay_pwd:
                //支付
                SetupPayPwdActivity.start();
                break;
            case R.id.setting_login_pwd:
                //登录密码
                ChangeLoginPwdActivity.start();
                break;
            case R.id.setting_bind_wx:
                // A cached flag of 1 leads to the unbind confirmation. Otherwise a WeChat login is
                // started with this activity as listener, and onWXSuccess forwards the result to
                // bindwx.
                if(Integer.parseInt(SpUtils.getWxBind())==1){
                showUnBindWxDialog();
                }else {
                    helper.startPlatformLogin(SHARE_MEDIA.WEIXIN, this);
                }
                break;                      //用户协议
            // The two protocol rows fetch type 1 and type 2 text and open it in WebViewActivity
            // under the matching title.
            case R.id.execute_protocol:
                requestData();
                break;
            case R.id.execute_protocol2:
                requestData2();
                break;
            //注销账号
            case R.id.delete_user:
                showDialogDeleteUser();
                break;
        }
    }

    private void showDialogDeleteUser() {
        // Position 0 is taken as the confirm button, as in the other confirmation dialogs here;
        // any other position does nothing.
        AlertViewFactory.getInstance().getCoustomeAlert(mContext, "", "", "是否注销账号",
                new OnItemClickListener() {
                    @Override
                    public void onItemClick(Object o, int position) {
                    if (position==0){
                        deleteUser();
                    }
                    }
                }).show();
    }

    private void deleteUser() {
        // The request carries an empty parameter map.
        HashMap<String, String> map = new HashMap<>();
        ApiUtils.deleteUser(map, new AbsPostJsonStringCb() {
            @Override
            public void onSuccess(String body, String data) {
                try {
                    JSONObject object = new JSONObject(body);
                    int code = object.getInt("code");
                    // Only code 1 ends the session: UMeng authorization on the next user-info
                    // fetch is re-enabled, every SpUtils value is cleared, then goToLogin runs.
                    // Other codes show nothing.
                    if (code == 1) {
                        toast(object.getString("msg"));
                        UMShareConfig config = new UMShareConfig();
                        config.isNeedAuthOnGetUserInfo(true);
                        UMShareAPI.get(SettingActivity.this).setShareConfig(config);
                        SpUtils.clear();
                        goToLogin();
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

    //用户协议
    private void requestData() {
        // The response's "data" string goes to WebViewActivity without checking "code"; a missing
        // field throws JSONException, which is only logged.
        PostRequest request = (PostRequest) OkGo.post("http://server.example/api/live/get_xieyi?type=1").tag(this);
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {

                try {
                    JSONObject jsonObject = new JSONObject(response.body());
                    String data = jsonObject.getString("data");
                    WebViewActivity.start("用户协议",data);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    //隐私政策
    private void requestData2() {
        // Same flow as requestData, with type 2 and the privacy-policy title.
        PostRequest request = (PostRequest) OkGo.post("http://server.example/api/live/get_xieyi?type=2").tag(this);
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {

                try {
                    JSONObject jsonObject = new JSONObject(response.body());
                    String data = jsonObject.getString("data");
                    WebViewActivity.start("隐私政策",data);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Sends the installed version name. On code 1 it compares the server version with it and shows
     * either the update dialog or an up-to-date toast.
     */
    private void upgradeApk(){
        HashMap map=new HashMap<String,String>();
        map.put("versions",""+ AppUtil.getVersionName(mContext));
        ApiUtils.homeUpgradeApk(map, new AbsPostJsonStringCb() {
            @Override
            public void onSuccess(String body, String msg) {
                UpgradeApkBean upgradeApkBean = JsonUtils.parseObject(body, UpgradeApkBean.class);
                UpgradeApkBean.DataBean data = upgradeApkBean.getData();
                // SignInRule only carries the title, description, forced flag and download URL
                // into UpdateDialog.
                SignInRule signInRule=new SignInRule();
                signInRule.setTitle(data.getVersions_num());
                signInRule.setDesc(data.getVersions_text());
                signInRule.setCoerce(data.getCoerce());
                signInRule.setUrl(data.getUrl());
                int code = upgradeApkBean.getCode();
                if(code==1){
                    // The server version is passed first; a true result opens the update dialog,
                    // and false shows the toast.
                    boolean b = AppUtil.compareVersions(data.getVersions_num(), AppUtil.getVersionName(mContext));
                    if(b){
                        updateDialog(signInRule);
                    }else {
                        ToastUtils.showToast("已经是最新版本");
                    }
                }
            }

            @Override
            public void onFinish() {
            }
        });
    }

    /**
     * Kept in a field because the listener is created before show() returns, so the callbacks can
     * reach the dialog only through this field.
     */
    private UpdateDialog updateDialog;

    private void updateDialog(SignInRule signInRule) {
        updateDialog = UpdateDialog.show(mContext, signInRule, new UpdateDialog.OnDialogClickListener() {
            @Override
            public void sure(TextView sure_request) {
                // Disabling the button stops a second tap from starting another download; loadApp
                // re-enables it on error.
                sure_request.setEnabled(false);
                loadApp(signInRule.getUrl(), sure_request, updateDialog);
            }
            @Override
            public void cancel() {
                // Cancel closes the dialog only when getCoerce() is 1; with any other value the
                // dialog stays open.
                if(signInRule.getCoerce()==1){
                    updateDialog.dismiss();
                }

            }
        });
    }

    //解绑微信
    private void showUnBindWxDialog() {
        AlertViewFactory.getInstance().getCoustomeAlert(mContext, "","", "是否解绑微信",
                new OnItemClickListener() {
                    @Override
                    public void onItemClick(Object o, int position) {
                        // Only the confirm position sends the unbind request.
                        if (position == 0) {
                            try {
                                HashMap<String, String> map = new HashMap<>();
                                ApiUtils.unbindWx(map, new AbsPostJsonStringCb() {
                                    @Override
                                    public void onSuccess(String body, String msg) {
                                        try {
                                            JSONObject object = new JSONObject(body);
                                            int code = object.getInt("code");
                                            // On code 1 the label is set to unbound at once, ahead
                                            // of the profile refresh.
                                            if (code == 1) {
                                                wxStatus.setText("未绑定");
                                                String data = object.getString("msg");
                                                toast(data);

                                            }
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }

                                    @Override
                                    public void onFinish() {
                                        // request() re-fetches the profile, so the cached bind
                                        // flag follows the server's value after the unbind
                                        // attempt.
                                        request();
                                    }
                                });
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }).show();
    }

    /**
     * Fetches the profile and, on code 1, overwrites the SpUtils copy of each listed field,
     * storing numeric values as strings by concatenation with "".
     */
    private void request() {
        HashMap<String, String> map = new HashMap<>();
        ApiUtils.myUserInfo(map, new AbsPostJsonStringCb() {
            @Override
            public void onSuccess(String body, String msg) {
                UserInfoBean userInfoBean = JsonUtils.parseByGson(body, UserInfoBean.class);

                if (userInfoBean.getCode() == 1) {
                    UserInfoBean.DataBean data = userInfoBean.getData();
                    SpUtils.saveBirthday(data.getBirthday());
                    SpUtils.saveUserName(data.getNickname());
                    SpUtils.saveUserRealName(data.getReal_name());
                    SpUtils.saveRealName(data.getReal_name());
                    SpUtils.saveAvatar(data.getAvatar_url());
                    SpUtils.saveUserType(data.getUser_type());
                    SpUtils.saveFishLevel(data.getFish_level());

                    SpUtils.saveAge(""+data.getAge());
                    SpUtils.savePhone(""+data.getMobile());
                    SpUtils.saveWeight(""+data.getWeight());
                    SpUtils.saveHeight(""+data.getHeight());
                    SpUtils.saveGender(""+data.getGender());
                    SpUtils.savePhysique(""+data.getPhysique());
                    SpUtils.saveIsGetJellyFishs(""+data.getIs_adopt_fish());
                    // This refreshes the bind flag read by initData and by the bind row.
                    SpUtils.setWxBind(""+data.getBind_wechat());
                    SpUtils.setPhoneBind(""+data.getBind_mobile());
                    SpUtils.saveUserType(data.getUser_type());
                    SpUtils.saveBubbleNum(data.getBubbles());
                    SpUtils.saveProxyStatus(data.getApply_status());
                    SpUtils.saveShopAudit(data.getShop_audit());
                    Integer.parseInt(""+data.getApply_status());
                }
            }

            @Override
            public void onFinish() {
            }
        });
    }

    // 清空缓存
    private void showClearCacheDialog() {
        AlertViewFactory.getInstance().getCoustomeAlert(mContext, "", "", "是否清除缓存",
                new OnItemClickListener() {
                    @Override
                    public void onItemClick(Object o, int position) {
                        // Clears the cache, then re-reads the size and shows it with the "Byte"
                        // text removed; the raw string from initData keeps it.
                        if (position == 0) {
                            try {
                                DataCleanManager.clearAllCache(mContext);
                                String cacheSize = DataCleanManager.getTotalCacheSize(mContext).replace("Byte", "");
                                clearCache.setText(cacheSize);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }).show();
    }

    // 退出登录
    private void showLoginDialog() {
        AlertViewFactory.getInstance().getCoustomeAlert(mContext, "", "", "是否退出应用",
                new OnItemClickListener() {
                    @Override
                    public void onItemClick(Object o, int position) {
                        // Position 0 confirms and posts the logout.
                        if (position == 0) {
                            LoginOutData();
                        }
                    }
                }).show();
    }

    //退出
    private void LoginOutData() {
        // Posts the cached token. Only code 1 re-enables UMeng authorization, wipes SpUtils and
        // goes to the login screen; other codes and parse errors leave the user signed in.
        PostRequest request = (PostRequest) OkGo.post("https://server.example/api/login/logout").tag(this);
        request.params("token", SpUtils.getToken());
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    JSONObject jsonObject = new JSONObject(response.body());
                    int code = jsonObject.getInt("code");
                    if (code == 1) {
                        UMShareConfig config = new UMShareConfig();
                        config.isNeedAuthOnGetUserInfo(true);
                        UMShareAPI.get(SettingActivity.this).setShareConfig(config);
                        // 清除token跳转登录页面
                        SpUtils.clear();
                        goToLogin();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private LoginHelper helper;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // UMShareAPI needs every result passed on so its auth flows can complete.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        // Only the gallery and camera request codes with non-null data go on to upload the chosen
        // image.
        if (requestCode == PictureConfig.CHOOSE_REQUEST || requestCode == PictureConfig.REQUEST_CAMERA) {
            if (data != null) {
                // 图片、视频、音频选择结果回调
                setAvatar(data);
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Same routing as the back arrow: with fromLogin it skips back() and the nickname post.
        if (fromLogin){
            MainActivity.start();
            finish();
        }else {
            back();
        }
    }
    /**
     * Posts the nickname and finishes right away without waiting. The callback may run after the
     * activity is gone and only updates the cached name on code 1.
     */
    private void back(){
        user_name = userName.getText().toString();
        HashMap<String,String> map=new HashMap<>();
        // Concatenating with "" keeps the map value a String; an empty field is sent as an empty
        // nickname.
        map.put("nickname",""+user_name);
        ApiUtils.myUserInfoEdit(map, new AbsPostJsonStringCb() {
            @Override
            public void onSuccess(String body, String data) {
                try {
                    JSONObject object = new JSONObject(body);
                    int code = object.getInt("code");
                    if(code==1){
                        SpUtils.saveUserName(user_name);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFinish() {

            }
        });
        finish();
    }
    private void setAvatar(Intent data) {
        if (listDataCover != null && listDataCover.size() > 0) {
            listDataCover.clear();
        }
        if (listPicCover != null && listPicCover.size() > 0) {
            listPicCover.clear();
        }
        // listDataCover is replaced by the new result list, so it becomes the preselection for the
        // next gallery opening.
        listDataCover = PictureSelector.obtainMultipleResult(data);
        // Both open paths use single selection or the camera, so the upload below takes only the
        // first item.
        listPicCover.addAll(listDataCover);
        if (listPicCover != null && listPicCover.size() > 0) {
            LogUtils.e("图片的地址:"+listPicCover.get(0).getCompressPath()+listPicCover.get(0).getCutPath());
        }
        List<File> files = new ArrayList<>();
        // The compressed path is used because both picker calls enable compression.
        files.add(new File(listPicCover.get(0).getCompressPath()));
        PostRequest request = (PostRequest) OkGo.post("https://server.example/api/Common/upimg").tag(this);
        request.addFileParams("img", files);
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    JSONObject jsonObject = new JSONObject(response.body());
                    // The server message is shown before code is checked. getJSONObject("data")
                    // throws when data is absent, landing in the catch and showing the
                    // upload-failed toast.
                    toast(jsonObject.getString("msg"));
                    JSONObject object = jsonObject.getJSONObject("data");
                    int code = jsonObject.getInt("code");
                    if (code == 1) {
                        String imgid = object.getString("imgid");
                        avatarPath = object.getString("path");
                        avatarId = imgid;
                        // The upload only stores the image; modifyAvatar must follow to set it as
                        // the avatar.
                        modifyAvatar();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    toast("头像上传失败，请重试！");
                }
            }
        });
    }

    private void selectHeadPermissions(boolean openCamera) {
        // Read and write storage and camera are requested together for both paths; openCamera
        // picks the camera or the gallery only after all are granted.
        rxPermissions.request(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean aBoolean) throws Exception {
                if (aBoolean) {
                    if (openCamera) {
                        openCameraHead();
                    } else {
                        openPictureHead();
                    }
                } else {
                    ToastUtils.showToast("未授权权限，部分功能不能使用");
                }
            }
        });
    }

    private void openPictureHead() {
        // The result returns to onActivityResult under CHOOSE_REQUEST; listDataCover makes the
        // previous pick appear selected.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .loadImageEngine(GlideEngine.createGlideEngine())
                .selectionMode(PictureConfig.SINGLE)
                .compress(true)
                .minimumCompressSize(100)// 小于多少kb的图片不压缩
                .selectionMedia(listDataCover)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    private void openCameraHead() {
        // The result returns under REQUEST_CAMERA, which onActivityResult handles like a gallery
        // pick.
        PictureSelector.create(this).openCamera(PictureMimeType.ofImage())
                .loadImageEngine(GlideEngine.createGlideEngine())
                .compress(true)
                .minimumCompressSize(100)// 小于多少kb的图片不压缩
                .forResult(PictureConfig.REQUEST_CAMERA);

    }
    /**
     * Links the uploaded image id to the account. Only on code 1 are the header image and cached
     * avatar changed, so both switch together.
     */
    private void modifyAvatar() {
        HashMap<String, String> map = new HashMap<>();
        map.put("avatar", "" + avatarId);
        ApiUtils.myModifyAvatar(map, new AbsPostJsonStringCb() {
            @Override
            public void onSuccess(String body, String data) {
                try {
                    JSONObject jsonObject = new JSONObject(body);
                    toast(jsonObject.getString("msg"));
                    int code = jsonObject.getInt("code");
                    if (code == 1) {
                        Glide.with(mContext).load(avatarPath).into(imgHead);
                        SpUtils.saveAvatar(avatarPath);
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

    /*
     * 自定义下载文件
     * */
    public void loadApp(String url, TextView sure_request, Dialog dialog) {
        // An earlier copy at the target path is deleted first, so FileCallback writes a new file
        // and installApk never checks a stale one.
        String destFileDir = Environment.getExternalStorageDirectory().getAbsolutePath() + "/download";
        final String destFileName = "shuimu.apk";
        File downLoadApk = new File(destFileDir + "/" + destFileName);
        if (downLoadApk.exists()) {
            downLoadApk.delete();
        }
        OkGo.<File>get(url).execute(new FileCallback(destFileDir, destFileName) {
            @Override
            public void onStart(Request<File, ? extends Request> request) {

                super.onStart(request);
            }

            @Override
            public void onSuccess(Response<File> response) {
                // On success the dialog closes and installation starts; installApk may still
                // reject the file.
                dialog.dismiss();
                isUpdatae = false;
                installApk();
                sure_request.setClickable(false);
            }

            @Override
            public void onError(Response<File> response) {
                super.onError(response);
                ToastUtils.showToast("下载失败，请重试");
                // Re-enables the button that sure() disabled and relabels it, so the user can
                // retry.
                sure_request.setEnabled(true);
                sure_request.setText("重新下载");
            }

            @Override
            public void downloadProgress(Progress progress) {
                super.downloadProgress(progress);
                // fraction runs from 0 to 1, so a value of 0.437 becomes 43.7 and the int cast
                // truncates it to 43.
                int progressNum = (int) (progress.fraction * 100);
                sure_request.setText("正在下载:" + progressNum + "%");
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }
        });
    }

    //安装app
    public void installApk() {
        // The downloaded file must pass the package and signature check before any install intent
        // is built.
        if (!isSignedLikeThisApp(getApkFile())) {
            ToastUtils.showToast("安装包校验失败");
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Uri uri   ;
        if (Build.VERSION.SDK_INT >= 24) {//判读版本是否在7.0以上
            uri = FileProvider.getUriForFile(this, mContext.getPackageName() + ".MyFileProvider", getApkFile());
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);//加入标记
        } else {
            uri = Uri.fromFile(getApkFile());
        }
        intent.setDataAndType(uri, "application/vnd.android.package-archive");//设置类型
        startActivity(intent);
    }

    /**
     * Returns true only when the archive parses, has at least one signature, carries this app's
     * package name, and its signature set equals the installed app's. Both are compared as
     * HashSets, so order is ignored; a missing installed package returns false.
     */
    private boolean isSignedLikeThisApp(File apk) {
        PackageManager pm = getPackageManager();
        PackageInfo archive = pm.getPackageArchiveInfo(apk.getAbsolutePath(), PackageManager.GET_SIGNATURES);
        if (archive == null || archive.signatures == null || archive.signatures.length == 0
                || !getPackageName().equals(archive.packageName)) {
            return false;
        }
        try {
            PackageInfo installed = pm.getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES);
            return installed.signatures != null
                    && new HashSet<>(Arrays.asList(installed.signatures)).equals(new HashSet<>(Arrays.asList(archive.signatures)));
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Resolves download/shuimu.apk under the external storage root, the same location loadApp
     * writes to.
     */
    private static File getApkFile() {
        String destFileDir = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator +"download" + File.separator;
        final String destFileName = "shuimu.apk";
        File file = new File(destFileDir, destFileName);
        return file;
    }

    /**
     * Listener for wxLogin's OAuth; a completed auth goes on to getInfo for the same platform, and
     * errors or cancels only show a toast.
     */
    UMAuthListener authListener = new UMAuthListener() {

        @Override
        public void onStart(SHARE_MEDIA share_media) {
        }

        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> map) {

            getInfo(platform);
        }

        @Override
        public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
            Toast.makeText(mContext, "失败：" + throwable.getMessage(), Toast.LENGTH_LONG).show();
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media, int i) {
            Toast.makeText(mContext, "取消了", Toast.LENGTH_LONG).show();
        }
    };
    private void wxLogin() {
        UMShareAPI.get(this).isAuthorize(this, SHARE_MEDIA.WEIXIN);
        // Starts WeChat OAuth, with authListener receiving the outcome.
        UMShareAPI.get(this).doOauthVerify(this, SHARE_MEDIA.WEIXIN, authListener);
    }
    private void getInfo(SHARE_MEDIA platform) {
        // Fetches the platform profile after authorization; its map holds the uid, name, gender
        // and icon URL read below.
        UMShareAPI.get(mContext).getPlatformInfo(this, platform, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {
            }

            @Override
            public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
                StringBuilder sb = new StringBuilder();
                Set<String> keys = map.keySet();
                for (String key : keys) {
                    sb.append(key + " : " + map.get(key) + "\n");
                }
                // The result map is wrapped as JSON, so getString throws JSONException on any
                // missing key and the bind is skipped. The uid value is passed on as unionid.
                JSONObject params = new JSONObject(map);
                try {
                    String unionid = params.getString("uid");
                    String name = params.getString("name");
                    String gender = params.getString("gender");
                    String iconurl = params.getString("iconurl");
                    // Only WeChat results reach the server; platform is the outer argument, not
                    // share_media.
                    if (platform == SHARE_MEDIA.WEIXIN) {
                        checkwx(unionid, name, iconurl);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }


            }

            @Override
            public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media, int i) {
            }
        });
    }

    private void checkwx(String unionid, String name, String iconUrl) {
        // Passes the values straight to bindwx.
        bindwx(unionid, name, iconUrl);
    }
    private void bindwx(String unionid, String name, String iconUrl) {
        // On code 1 it caches "1" as the bind flag and updates the label from it; any other code
        // only shows the server's message.
        ApiUtils.bindwx(unionid, name, iconUrl, new AbsPostJsonStringCb() {
            @Override
            public void onSuccess(String body, String msg) {
                try {
                    JSONObject object = new JSONObject(body);
                    // optString yields an empty string instead of throwing when "msg" is absent,
                    // so the toast still runs.
                    String data = object.optString("msg");
                    int code = object.getInt("code");
                    if (code == 1) {
                        toast(data);
                        SpUtils.setWxBind("1");
                        // Reads back the flag just saved to pick the label text.
                        if(Integer.parseInt(SpUtils.getWxBind())==1){
                            wxStatus.setText("已绑定-点击解绑");
                        }else {
                            wxStatus.setText("未绑定");
                        }
                    }else {
                        toast(data);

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
    public void onComplete(SHARE_MEDIA platform, Map<String, String> map) {

    }


    @Override
    public void onQQSuccess(String uid, String nickname, String bundURL,String result) {
        // QQ and Sina results are only logged; this screen binds WeChat alone.
        Log.e("tag", "onQQSuccess");
    }

    @Override
    public void onWXSuccess(String nickname, String iconUrl, String uid,String result) {
        Log.e("tag", "onWXSuccess");
        // A WeChat login started from the bind row ends here, passing uid, nickname and icon URL
        // on to bindwx.
        checkwx(uid, nickname, iconUrl);
    }

    @Override
    public void onSinaSuccess(String uid, String nickname,String result) {
        Log.e("tag", "onSinaSuccess");
    }
}
