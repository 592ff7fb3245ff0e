/*
 * Shows and edits the signed-in user's basic profile: avatar, name, birthday with derived age,
 * gender, height and weight, with a body-type label that is display only. setData fills the views
 * from values cached in SpUtils. Picking a birthday, a gender or an avatar updates the screen and
 * the pending fields. The save button checks the inputs, posts them, and on a success code writes
 * them back to SpUtils and closes the screen. The avatar follows its own chain: permission
 * request, then picture picker, then upload, then the modifyAvatar call, and only after that the
 * cache.
 */
package com.dralero.shuimu.ui.my;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.bumptech.glide.Glide;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.dralero.shuimu.R;
import com.dralero.shuimu.base.BaseActivity;
import com.dralero.shuimu.network.AbsPostJsonStringCb;
import com.dralero.shuimu.network.ApiUtils;
import com.dralero.shuimu.ui.ARouterPath;
import com.dralero.shuimu.ui.my.setting.CameraDialog;
import com.dralero.shuimu.utils.AppUtil;
import com.dralero.shuimu.utils.DateUtil;
import com.dralero.shuimu.utils.GlideEngine;
import com.dralero.shuimu.utils.LogUtils;
import com.dralero.shuimu.utils.ToastUtils;
import com.dralero.shuimu.utils.sp.SpUtils;
import com.dralero.shuimu.utils.statusbar.StatusBarUtil;
import com.dralero.shuimu.widget.CircleImageView;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

/**
 * The layout's views are bound by the generated MyInfoActivity_ViewBinding. initData and
 * setListener are called by BaseActivity.
 */
public class MyInfoActivity extends BaseActivity {

    @BindView(R.id.head)
    CircleImageView head;
    @BindView(R.id.user_name)
    EditText userName;
    @BindView(R.id.input_age)
    TextView inputAge;
    @BindView(R.id.select_gender)
    TextView selectGender;
    @BindView(R.id.input_height)
    EditText inputHeight;
    @BindView(R.id.input_weight)
    EditText inputWeight;
    @BindView(R.id.physique)
    TextView physique;

    /**
     * These hold the values gathered on save. userAgeS instead holds the yyyy-MM-dd birthday set
     * by the date picker. It starts empty and setData never fills it, so a save is refused until a
     * birthday is picked on this screen.
     */
    String userHeadIdS = "";
    String userNameS = "";
    String userAgeS = "";
    String userGenderS = "";
    String userHeightS = "";
    String userWeightS = "";

    /**
     * Opens this screen through ARouter, using the path from ARouterPath. No extras are passed.
     */
    public static void start() {
        ARouter.getInstance()
                .build(ARouterPath.getMyInfoActivity())
                .navigation();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_info;
    }

    @Override
    protected void initData() {
        setBackVisible();
        setTitle("基本信息");
        // Must be created before any avatar click, because selectHeadPermissions uses it directly.
        rxPermissions = new RxPermissions(MyInfoActivity.this);
        StatusBarUtil.setLightStatusBar(this, true);
        setData();
    }

    /**
     * Loads the cached avatar URL, or the default icon when the cached value is empty. The cached
     * numeric strings are parsed with Integer.parseInt, so they must hold integers.
     */
    private void setData() {
        if (!SpUtils.getAvatar().isEmpty())
        {
            Glide.with(mContext).load(SpUtils.getAvatar()).into(head);
        } else {
            Glide.with(mContext).load(R.mipmap.icon_moren_touxiang).into(head);
        }

        // The "" + prefix turns whatever SpUtils returns into text, whatever its type.
        userName.setText("" + SpUtils.getRealName());
        inputAge.setText("" + SpUtils.getAge());
        // Codes 0, 1 and 2 become the labels 未知, 男 and 女. Any other code leaves the gender view
        // unchanged.
        switch (Integer.parseInt(SpUtils.getGender()))
        {
            case 0:
                selectGender.setText("未知");
                break;
            case 1:
                selectGender.setText("男");
                break;
            case 2:
                selectGender.setText("女");
                break;
            default:
                break;
        }
        inputHeight.setText("" + SpUtils.getHeight());
        inputWeight.setText("" + SpUtils.getWeight());
        // The body-type code only selects the text from AppUtil. Save never sends or changes it.
        int physiqueCode = Integer.parseInt(SpUtils.getPhysique());
        physique.setText(AppUtil.getPhysiqueTxt(physiqueCode));
    }

    @Override
    protected void setListener() {
        userName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The toast appears each time the text length is exactly 11, for example on typing
                // the 11th character. It does not trim or block the input.
                if (s.toString().length() == 11) {
                    toast("昵称最长11位！");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Save handler. The checks run in a fixed order (name, birthday, gender, height, weight), and
     * the first one that fails shows its toast and stops the save. Only the birthday is checked
     * for shape, by looking for a '-' from the picker's format. Height and weight only need to be
     * non-empty.
     */
    @OnClick(R.id.save)
    public void onViewClicked() {
        userNameS = userName.getText().toString().trim();
        userGenderS = selectGender.getText().toString().trim();
        userHeightS = inputHeight.getText().toString().trim();
        userWeightS = inputWeight.getText().toString().trim();
        if (userNameS.isEmpty()) {
            toast("请输入姓名！");
            return;
        }
        if (!userAgeS.contains("-")){
            toast("请选择年龄！");
            return;
        }
        if (userGenderS.isEmpty()) {
            toast("请输入性别！");
            return;
        }
        if (userHeightS.isEmpty()) {
            toast("请输入身高！");
            return;
        }
        if (userWeightS.isEmpty()) {
            toast("请输入体重！");
            return;
        }

        HashMap<String, String> params = new HashMap<>();
        params.put("real_name", userNameS);
        params.put("birthday", userAgeS);
        // 男 maps to "1" and 女 to "2". Any other label, including 未知, is sent as "0".
        params.put("gender", userGenderS.equals("男") ? "1" : userGenderS.equals("女") ? "2" : "0");
        params.put("height", userHeightS);
        params.put("weight", userWeightS);
        // The cache is written only when the reply's code is 1, so a rejected save leaves SpUtils
        // untouched. The server's msg is shown in either case.
        ApiUtils.myUserInfoEdit(params, new AbsPostJsonStringCb() {
            @Override
            public void onSuccess(String body, String data) {
                try {
                    JSONObject jsonObject = new JSONObject(body);
                    toast(jsonObject.getString("msg"));
                    if (jsonObject.getInt("code") == 1) {
                        SpUtils.saveRealName(userNameS);
                        SpUtils.saveUserRealName(userNameS);
                        SpUtils.saveBirthday(userAgeS);
                        // The age is taken from the displayed text the picker computed, not
                        // recomputed from the birthday.
                        SpUtils.saveAge(inputAge.getText().toString());
                        // Reuses the exact code sent to the server, so the cache and the request
                        // agree.
                        SpUtils.saveGender(params.get("gender"));
                        SpUtils.saveHeight(userHeightS);
                        SpUtils.saveWeight(userWeightS);
                        finish();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    toast("保存失败，请重试！");
                }
            }

            @Override
            public void onFinish() {
            }
        });

    }

    /**
     * A single handler for the three tappable views. The avatar opens a camera/album chooser, and
     * age and gender open their pickers.
     */
    @OnClick({R.id.head, R.id.select_gender, R.id.input_age})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.head:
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
            case R.id.input_age:
                showSelectTimeDialog();
                break;
            case R.id.select_gender:
                showSexChoiceDialog();
                break;
        }
    }

    TimePickerView pvCustomTime;

    /**
     * Builds a new year-month-day picker on each call. Its range runs from 1900-01-01 to the
     * current moment, and it starts on today.
     */
    private void showSelectTimeDialog() {
        Calendar selectedDate = Calendar.getInstance();//系统当前时间
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();

        startDate.set(1900, 0, 1);

        //时间选择器 ，自定义布局
        pvCustomTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                SimpleDateFormat sdt = new SimpleDateFormat("yyyy");
                // Age is the current year minus the selected year, so month and day are ignored. A
                // birth year 30 below the current year shows 30 even if the birthday has not come
                // yet this year.
                String regtime = DateUtil.timeStamp2Year(DateUtil.timeStamp());
                String time = sdt.format(date);
                int regyear = Integer.parseInt(regtime);
                int year = Integer.parseInt(time);
                int age = regyear - year;
                // This is the birthday string sent on save and cached on success.
                userAgeS = sdf.format(date);
                inputAge.setText(""+age);
            }
        }).setType(new boolean[]{true, true, true, false, false, false})//分别对应年月日时分秒
                .setLayoutRes(R.layout.pickerview_custom_time, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        // The custom layout replaces the picker's own buttons. tv_finish must call
                        // returnData so that onTimeSelect fires with the chosen date, and only
                        // then dismiss. iv_cancel only dismisses.
                        final TextView tvFinish = (TextView) v.findViewById(R.id.tv_finish);
                        final ImageView ivCancel = (ImageView) v.findViewById(R.id.iv_cancel);
                        tvFinish.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // pvCustomTime is a field so these listeners can reach the picker.
                                // It is assigned when build returns, which is before any click can
                                // happen.
                                pvCustomTime.returnData();
                                pvCustomTime.dismiss();
                            }
                        });
                        ivCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pvCustomTime.dismiss();
                            }
                        });
                    }
                })
                .setLineSpacingMultiplier(2.5f)
                .setContentTextSize(15)
                .setTitleSize(16)
                .setTitleText("选择时间")
                .setOutSideCancelable(false)//点击屏幕，点在控件外部范围时，是否取消显示
                .isCyclic(false)//是否循环滚动
                .setTitleColor(Color.parseColor("#333333"))//标题文字颜色
                .setSubmitColor(Color.parseColor("#FD7903"))//确定按钮文字颜色
                .setCancelColor(Color.parseColor("#999999"))//取消按钮文字颜色
                .setTitleBgColor(Color.WHITE)//标题背景颜色
                .setBgColor(Color.WHITE)//滚轮背景颜色
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setLabel("年", "月", "日", "时", "分", "秒")
                .isCenterLabel(false)
                .isDialog(false)//是否显示为对话框样式
                .setGravity(Gravity.CENTER)
                .build();
        pvCustomTime.show();
    }

    private RxPermissions rxPermissions;

    /**
     * RxPermissions emits one boolean that is true only when all three permissions are granted.
     * Only then does the camera or the gallery open, chosen by isCamera.
     */
    private void selectHeadPermissions(boolean isCamera) {
        rxPermissions.request(Manifest.permission.READ_EXTERNAL_STORAGE
                , Manifest.permission.WRITE_EXTERNAL_STORAGE
                , Manifest.permission.CAMERA)
                .subscribe(new Consumer<Boolean>() {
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
     * listDataCover is passed to the gallery so the earlier choice appears preselected.
     * listPicCover holds the copy whose first item is uploaded.
     */
    private List<LocalMedia> listDataCover = new ArrayList<>();
    private List<LocalMedia> listPicCover = new ArrayList<>();

    private void openPictureHead() {
        // Single-image gallery pick. Images over 100 KB are compressed, so getCompressPath is set
        // for the upload in setAvatar.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .loadImageEngine(GlideEngine.createGlideEngine())
                .selectionMode(PictureConfig.SINGLE)
                .compress(true)
                .minimumCompressSize(100)//大于100K压缩
                .selectionMedia(listDataCover) //已选中的数据
                .forResult(188);
    }

    /**
     * 打开相机头像
     */
    private void openCameraHead() {
        // Takes a photo instead of picking one. Compression works the same as in the gallery path.
        PictureSelector.create(this)
                .openCamera(PictureMimeType.ofImage())
                .loadImageEngine(GlideEngine.createGlideEngine())
                .compress(true)
                .minimumCompressSize(100)//大于100K压缩
                .forResult(909);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both the gallery and the camera results go to setAvatar. A null Intent, as on cancel, is
        // ignored.
        switch (requestCode) {
            case PictureConfig.CHOOSE_REQUEST:
            case PictureConfig.REQUEST_CAMERA:
                // 图片选择结果回调
                if (data != null) {
                    setAvatar(data);
                }
                break;
        }
    }

    private String avatarId;
    private String avatarPath;

    /**
     * Uploads the first picked image as the multipart file "img". On a reply with code 1 it keeps
     * the returned path and imgid and calls modifyAvatar.
     */
    private void setAvatar(Intent data) {
        if (listDataCover != null && listDataCover.size() > 0) {
            listDataCover.clear();
        }
        if (listPicCover != null && listPicCover.size() > 0) {
            listPicCover.clear();
        }

        // The picker's result list replaces the old one, and its items are copied into
        // listPicCover so the upload uses this pick.
        listDataCover = PictureSelector.obtainMultipleResult(data);
        listPicCover.addAll(listDataCover);//图片集合
        if (listPicCover != null && listPicCover.size() > 0) {
            LogUtils.e("图片的地址:" + listPicCover.get(0).getCompressPath() +
                    listPicCover.get(0).getCutPath());
        }
        List<File> fileList = new ArrayList<>();
        // Expects at least one item with a compressed path, which the gallery and camera calls
        // request.
        fileList.add(new File(listPicCover.get(0).getCompressPath()));

        // The request is tagged with this activity, so it can be cancelled through OkGo by that
        // tag.
        OkGo.<String>post("https://upload.example/api/Common/upimg")
                .tag(this)
                .addFileParams("img", fileList)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            JSONObject jsonObject = new JSONObject(response.body());
                            toast(jsonObject.getString("msg"));
                            // data is read before code is checked. A reply without a data object
                            // throws here and shows the upload-failure toast.
                            JSONObject dataBean = jsonObject.getJSONObject("data");
                            if (jsonObject.getInt("code")==1) {
                                String imgid = dataBean.getString("imgid");
                                avatarPath = dataBean.getString("path");
                                avatarId = imgid;
                                modifyAvatar();
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                            toast("头像上传失败，请重试！");
                        }
                    }
                });
    }

    /**
     * Second step of the avatar change: sends the uploaded image id. Only on code 1 are the new
     * path shown in the head view and cached in SpUtils, so a rejected change keeps the old
     * avatar.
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
                    if (jsonObject.getInt("code") == 1) {
                        Glide.with(mContext).load(avatarPath).into(head);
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

    /**
     * The chosen label is only shown. Save later maps this displayed text to the gender code.
     */
    private void showSexChoiceDialog() {
        SexSelectDialog dialog = new SexSelectDialog(mContext);
        dialog.setOnDialogSelectListener(new SexSelectDialog.OnDialogSelectListener() {
            @Override
            public void OnSelect(String str, int pos) {
                selectGender.setText(str);
            }
        });
        dialog.show();
    }

}
