/*
 * Collects an agent application (name, ID number, phone, SMS code and photos of both sides of an
 * ID card) and posts it, or shows an earlier application read-only. initData reads a stored status
 * to choose between editable and read-only layouts and, for statuses 1, 2 and 3, loads the earlier
 * application through requestDetail. A click on either card side sets ifForeground, then goes
 * through CameraDialog, a permission request and PictureSelector. onActivityResult hands the
 * picked image to setAvatar, which uploads it and stores the returned image ID in foregroundIdS or
 * backgroundIdS. submit requires every field, both IDs and the agreement checkbox before calling
 * ApiUtils.myApplyProxy.
 */
package com.dralero.shuimu.ui.my.proxy;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.dralero.shuimu.R;
import com.dralero.shuimu.base.BaseActivity;
import com.dralero.shuimu.bean.AppInfoBean;
import com.dralero.shuimu.bean.ApplyProxyInfoBean;
import com.dralero.shuimu.network.AbsPostJsonStringCb;
import com.dralero.shuimu.network.ApiUtils;
import com.dralero.shuimu.ui.ARouterPath;
import com.dralero.shuimu.ui.WebViewActivity;
import com.dralero.shuimu.ui.my.setting.CameraDialog;
import com.dralero.shuimu.utils.CountDownTimeHelper;
import com.dralero.shuimu.utils.GlideEngine;
import com.dralero.shuimu.utils.JsonUtils;
import com.dralero.shuimu.utils.LogUtils;
import com.dralero.shuimu.utils.ToastUtils;
import com.dralero.shuimu.utils.sp.SpUtils;
import com.dralero.shuimu.widget.RoundImageView;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

/**
 * 申请代理
 */
public class ApplyProxyActivity extends BaseActivity {

    @BindView(R.id.input_name)
    EditText inputName;
    @BindView(R.id.input_personal_id)
    EditText inputPersonalId;
    @BindView(R.id.input_phone)
    EditText inputPhone;
    @BindView(R.id.input_cert)
    EditText inputCert;
    @BindView(R.id.get_cert)
    TextView get_cert;
    @BindView(R.id.img_foreground)
    RoundImageView imgForeground;
    @BindView(R.id.img_background)
    RoundImageView imgBackground;
    @BindView(R.id.img_foreground_take_photo)
    RoundImageView img_foreground_take_photo;
    @BindView(R.id.img_background_take_photo)
    RoundImageView img_background_take_photo;
    @BindView(R.id.checkbox)
    CheckBox checkbox;
    @BindView(R.id.submit)
    TextView submit;
    @BindView(R.id.submit2)
    TextView submit2;
    @BindView(R.id.cert_ll)
    LinearLayout cert_ll;

    /**
     * Snapshots of the trimmed inputs, refreshed at the start of submit; mobileS is also refreshed
     * by getCert.
     */
    String nameS = "";
    String personalIdS = "";
    String mobileS = "";
    String certS = "";
    /**
     * Server image IDs. An empty value means no upload has succeeded for that side, which submit
     * rejects. onActivityResult clears the matching one before a new upload, and requestDetail
     * fills both.
     */
    String foregroundIdS = "";//正面照片ID
    String backgroundIdS = "";//反面照片ID
    /**
     * Which card side the next picked image belongs to. It is set on each image click and read by
     * openPictureHead, onActivityResult and setAvatar.
     */
    boolean ifForeground = true;

    private RxPermissions rxPermissions;
    /**
     * Opens this screen through the ARouter route from ARouterPath rather than an explicit Intent.
     */
    public static void start() {
        ARouter.getInstance().build(ARouterPath.getApplicationAgentActivity()).navigation();
    }

    /**
     * Single handler for all bound clicks; the generated ButterKnife binding routes each listed
     * view ID here.
     */
    @OnClick({R.id.get_cert, R.id.img_foreground, R.id.img_background, R.id.img_foreground_take_photo, R.id.img_background_take_photo, R.id.view, R.id.protocol, R.id.submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.get_cert:
                getCert();
                break;
            case R.id.img_foreground:
            case R.id.img_foreground_take_photo:
                ifForeground = true;
                selectImg();
                break;
            case R.id.img_background:
            case R.id.img_background_take_photo:
                ifForeground = false;
                selectImg();
                break;
            // The view and protocol entries both open the contract URL from the cached app-info
            // JSON, and only when its code is 1. A parse failure or missing data is caught and
            // only logged.
            case R.id.view:
                try {
                    AppInfoBean bean=new Gson().fromJson(SpUtils.getAppInfo(),AppInfoBean.class);
                    if (bean.getCode()==1){
                        WebViewActivity.start("电子合同",bean.getData().getContract());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.protocol:
                try {
                    AppInfoBean bean=new Gson().fromJson(SpUtils.getAppInfo(),AppInfoBean.class);
                    if (bean.getCode()==1){
                        WebViewActivity.start("电子合同",bean.getData().getContract());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.submit:
                submit();
                break;
        }
    }

    /**
     * Lets the user choose camera or album; either choice asks for storage and camera permissions
     * first.
     */
    private void selectImg() {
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
    }

    /**
     * Requests an SMS code for the typed phone. An empty phone returns before anything else
     * happens. Otherwise the 60-second countdown on get_cert starts before the request is sent, so
     * it runs whatever the reply is.
     */
    private void getCert() {
        mobileS = inputPhone.getText().toString().trim();
        if (mobileS.isEmpty()) {
            toast("请输入手机号码");
            return;
        } else {
            new CountDownTimeHelper(60, get_cert);
        }
        // Sends the mobile with type 2. The server's msg is shown whatever the code, and a body
        // that is not JSON is only logged.
        OkGo.<String>post("https://app-server.example/api/Login/send_sms")
                .tag(this)
                .params("mobile", mobileS)
                .params("type", "2")
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            JSONObject object = new JSONObject(response.body());
                            toast(object.getString("msg"));
                            object.getInt("code");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Checks the fields in a fixed order and stops at the first missing one with a toast. For
     * example, an empty name with an unchecked box reports only the name. The checkbox is checked
     * before the phone and the code.
     */
    private void submit() {
        nameS = inputName.getText().toString().trim();
        personalIdS = inputPersonalId.getText().toString().trim();
        mobileS = inputPhone.getText().toString().trim();
        certS = inputCert.getText().toString().trim();
        if (nameS.isEmpty()) {
            toast("请输入姓名！");
            return;
        }
        if (personalIdS.isEmpty()) {
            toast("请输入身份证号！");
            return;
        }
        if (!checkbox.isChecked()) {
            toast("请阅读并同意电子合同协议！");
            return;
        }
        if (mobileS.isEmpty()) {
            toast("请输入联系方式！");
            return;
        }
        if (certS.isEmpty()) {
            toast("请输入验证码！");
            return;
        }
        if (foregroundIdS.isEmpty()) {
            toast("请上传身份证正面照！");
            return;
        }
        if (backgroundIdS.isEmpty()) {
            toast("请上传身份证反面照！");
            return;
        }
        // The keys img and imgs carry the front and back image IDs obtained from setAvatar or
        // requestDetail, not the image files.
        HashMap<String, String> map = new HashMap<>();
        map.put("real_name", "" + nameS);
        map.put("id_card_number", "" + personalIdS);
        map.put("phone", "" + mobileS);
        map.put("code", "" + certS);
        map.put("img", "" + foregroundIdS);
        map.put("imgs", "" + backgroundIdS);
        ApiUtils.myApplyProxy(map, new AbsPostJsonStringCb() {
            @Override
            public void onSuccess(String body, String data) {
                try {
                    JSONObject object = new JSONObject(body);
                    toast(object.getString("msg"));
                    // The screen closes only when the server returns code 1; any other code just
                    // shows msg.
                    if (object.getInt("code") == 1) {
                        finish();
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
    protected int getLayoutId() {
        return R.layout.activity_application_agent;
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void initData() {
        rxPermissions = new RxPermissions(this);
        setBackVisible();
        setTitle("申请代理");
        // The status is read once here; the branches below call SpUtils.getProxyStatus again to
        // pick the label and the verification row.
        int proxyStatus = SpUtils.getProxyStatus();
        if (proxyStatus == 1 || proxyStatus == 2) {
            //申请中或申请成功，只读展示
            inputName.setEnabled(false);
            inputPersonalId.setEnabled(false);
            inputPhone.setEnabled(false);
            inputCert.setEnabled(false);
            checkbox.setEnabled(false);
            imgForeground.setEnabled(false);
            imgBackground.setEnabled(false);
            img_foreground_take_photo.setVisibility(View.GONE);
            img_background_take_photo.setVisibility(View.GONE);
            img_foreground_take_photo.setEnabled(false);
            img_background_take_photo.setEnabled(false);
            get_cert.setEnabled(false);
            get_cert.setTextColor(Color.parseColor("#FFBEBEBE"));
            // The SMS code row is hidden because nothing can be resubmitted in this state.
            cert_ll.setVisibility(View.GONE);
            if (SpUtils.getProxyStatus() == 1) {
                submit2.setText("申请中");
            } else if (SpUtils.getProxyStatus() == 2) {
                submit2.setText("申请成功");
            }
            submit.setVisibility(View.GONE);
            submit2.setVisibility(View.VISIBLE);
            // Fills the inputs and photos from the server so the read-only form shows the existing
            // application.
            requestDetail();
        } else {
            inputName.setEnabled(true);
            inputPersonalId.setEnabled(true);
            inputPhone.setEnabled(true);
            inputCert.setEnabled(true);
            checkbox.setEnabled(true);
            imgForeground.setEnabled(true);
            imgBackground.setEnabled(true);
            img_foreground_take_photo.setEnabled(true);
            img_background_take_photo.setEnabled(true);
            get_cert.setEnabled(true);
            submit.setEnabled(true);
            get_cert.setTextColor(Color.parseColor("#FFECB727"));
            // Status 0 shows the code row with the submit label. Other editable statuses hide the
            // row here, and the status 3 block below shows it again.
            if (SpUtils.getProxyStatus() == 0) {
                submit.setText("提交申请");
                cert_ll.setVisibility(View.VISIBLE);
            } else {
                cert_ll.setVisibility(View.GONE);
                submit.setVisibility(View.GONE);
            }

            submit.setVisibility(View.VISIBLE);
            submit2.setVisibility(View.GONE);
            // A rejected application stays editable but reloads its earlier values and image IDs,
            // so the user can resubmit without uploading both photos again.
            if (proxyStatus == 3) {
                //审核失败
                img_foreground_take_photo.setVisibility(View.GONE);
                img_background_take_photo.setVisibility(View.GONE);
                cert_ll.setVisibility(View.VISIBLE);
                submit.setText("重新申请");
                requestDetail();
            }
        }
    }

    /**
     * isCamera is final so the Consumer can read it. RxPermissions emits a single Boolean that is
     * true only if all three permissions are granted; otherwise only a toast is shown and no
     * picker opens.
     */
    private void selectHeadPermissions(final boolean isCamera) {
        rxPermissions.request(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA
        ).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean aBoolean) throws Exception {
                if (aBoolean) {
                    if (isCamera) {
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

    /**
     * Single-image gallery picker that preselects the chosen side's previous pick. Images under
     * 100 KB are left uncompressed, and the result arrives in onActivityResult under
     * CHOOSE_REQUEST.
     */
    private void openPictureHead() {
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .loadImageEngine(GlideEngine.createGlideEngine())
                .selectionMode(PictureConfig.SINGLE)
                .compress(true)// 是否压缩
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .selectionMedia(ifForeground ? listDataCover1 : listDataCover2)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    /**
     * Camera capture with the same compression settings but no preselection; the result arrives
     * under REQUEST_CAMERA.
     */
    private void openCameraHead() {
        PictureSelector.create(this)
                .openCamera(PictureMimeType.ofImage())
                .compress(true)// 是否压缩
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .forResult(PictureConfig.REQUEST_CAMERA);
    }

    /**
     * Per-side lists chosen by ifForeground: the Cover1 lists hold the front and the Cover2 lists
     * hold the back. Both lists for a side are refilled on each pick.
     */
    private List<LocalMedia> listDataCover1 = new ArrayList<>();//选择的图片数据
    private List<LocalMedia> listPicCover1 = new ArrayList<>();//有效的图片数据
    private List<LocalMedia> listDataCover2 = new ArrayList<>();//选择的图片数据
    private List<LocalMedia> listPicCover2 = new ArrayList<>();//有效的图片数据

    /**
     * Both picker request codes share one path. A null Intent, for example when the user backs
     * out, leaves the side's current ID untouched. Otherwise the ID is cleared first, so submit
     * rejects the form until the new upload succeeds.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case PictureConfig.CHOOSE_REQUEST:
            case PictureConfig.REQUEST_CAMERA:
                if (data != null) {
                    if (ifForeground) {
                        foregroundIdS = "";
                    } else {
                        backgroundIdS = "";
                    }
                    setAvatar(data, ifForeground ? listDataCover1 : listDataCover2, ifForeground ? listPicCover1 : listPicCover2);
                }
                break;
        }

    }

    /**
     * Replaces both lists with the picker result, then uploads the first image as the img part. On
     * code 1 the returned path is loaded into that side's image view and imgid becomes that side's
     * ID. Any other code leaves the ID empty, and a reply that is not JSON or has no data object
     * shows a failure toast.
     */
    private void setAvatar(Intent data, List<LocalMedia> listDataCover, List<LocalMedia> listPicCover) {
        if (listDataCover != null && listDataCover.size() > 0) {
            listDataCover.clear();
        }
        if (listPicCover != null && listPicCover.size() > 0) {
            listPicCover.clear();
        }
        listPicCover.addAll(PictureSelector.obtainMultipleResult(data));
        listDataCover.addAll(listPicCover);
        if (listPicCover != null && listPicCover.size() > 0) {
            LogUtils.e("图片的地址:" + listPicCover.get(0).getCompressPath() + listPicCover.get(0).getCutPath());
        }
        List<File> filesOne = new ArrayList<>();
        // Only the first image is sent, using its compressed path, which both pickers request
        // through compress(true).
        filesOne.add(new File(listPicCover.get(0).getCompressPath()));
        // Copied into a final local so the callback updates the side chosen for this upload, even
        // if a later click changes ifForeground while the upload runs.
        final boolean foreground = ifForeground;
        OkGo.<String>post("https://app-server.example/api/Common/upimg")
                .tag(this)
                .addFileParams("img", filesOne)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            JSONObject object = new JSONObject(response.body());
                            toast(object.getString("msg"));
                            JSONObject data = object.getJSONObject("data");
                            if (object.getInt("code") == 1) {
                                String imgid = data.getString("imgid");
                                String path = data.getString("path");
                                // ifForeground is read when the upload starts, not when the
                                // response arrives.
                                if (foreground) {
                                    img_foreground_take_photo.setVisibility(View.GONE);
                                    Glide.with(mContext).load(path).into(imgForeground);
                                    foregroundIdS = imgid;
                                } else {
                                    img_background_take_photo.setVisibility(View.GONE);
                                    Glide.with(mContext).load(path).into(imgBackground);
                                    backgroundIdS = imgid;
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            toast("图片上传失败");
                        }
                    }
                });
    }

    /**
     * Loads the stored application with an empty parameter map. On code 1 it restores both image
     * IDs, so submit can pass without new uploads, and fills the name, ID number, phone and both
     * photos; the code field stays empty.
     */
    private void requestDetail() {
        ApiUtils.myApplyProxyDetail(new HashMap<String, String>(), new AbsPostJsonStringCb() {
            @Override
            public void onSuccess(String body, String msg) {
                ApplyProxyInfoBean bean = JsonUtils.parseObject(body, ApplyProxyInfoBean.class);
                if (bean.getCode() == 1) {
                    ApplyProxyInfoBean.DataBean data = bean.getData();
                    foregroundIdS = "" + data.getCard_img();
                    backgroundIdS = "" + data.getCard_imgs();
                    inputName.setText("" + data.getReal_name());
                    inputPersonalId.setText("" + data.getId_card_number());
                    inputPhone.setText("" + data.getPhone());
                    Glide.with(mContext).load(data.getCard_img_url()).into(imgForeground);
                    Glide.with(mContext).load(data.getCard_imgs_url()).into(imgBackground);
                }
            }

            @Override
            public void onFinish() {

            }
        });
    }
}
