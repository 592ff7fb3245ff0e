/*
 * Runs a face photo step. It lists the shooting rules, runs a camera preview through
 * CameraSurfaceHolder, and captures one frame when the shoot button is tapped. The isUp flag links
 * the button to the camera callback: with 1 the callback ignores frames, and with 2 the next frame
 * is rotated, cropped, stored as base64 and sent through the handler so the photo and the
 * retake/next buttons appear. Next uploads the image with the user and device fields of the
 * CreateBean. A non-empty result stores the returned face id and opens CheckFourActivity.
 */
package com.dralero.shuimu.ui.check;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.hardware.Camera;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.dralero.shuimu.R;
import com.dralero.shuimu.base.BaseActivity;
import com.dralero.shuimu.bean.BaseBean;
import com.dralero.shuimu.bean.CreateBean;
import com.dralero.shuimu.camera.CameraSurfaceHolder;
import com.dralero.shuimu.camera.OnCameraListener;
import com.dralero.shuimu.network.AbsPostJsonStringCb;
import com.dralero.shuimu.network.ApiUtils;
import com.dralero.shuimu.ui.ARouterPath;
import com.dralero.shuimu.utils.AppUtil;
import com.dralero.shuimu.utils.statusbar.StatusBarUtil;
import com.dralero.shuimu.widget.FlowLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CheckThreeActivity extends BaseActivity {

    @BindView(R.id.tt_finish)
    ImageView ttFinish;
    @BindView(R.id.title)
    TextView title;
    /**
     * JSON of a CreateBean from the route extra; initData parses it into createBean.
     */
    @Autowired()
    String bean;
    @BindView(R.id.tv_shooting)
    TextView tvShooting;
    @BindView(R.id.flowLayout)
    FlowLayout flowLayout;
    @BindView(R.id.tv_remove)
    TextView tvRemove;
    @BindView(R.id.tv_next)
    TextView tvNext;
    CreateBean createBean;
    @BindView(R.id.main_sf_camera)
    SurfaceView mainSfCamera;
    CameraSurfaceHolder mCameraSurfaceHolder = new CameraSurfaceHolder();
    @BindView(R.id.iv_showPhoto)
    ImageView ivShowPhoto;
    @BindView(R.id.ll_butt)
    LinearLayout llButt;
    /**
     * Message code shared by the camera callback and the handler, marking a message that carries a
     * captured bitmap.
     */
    int what = 1333;

    public static void start(String bean) {
        ARouter.getInstance().build(ARouterPath.getCheckThreeActivity()).withString("bean", bean).navigation();
    }


    /**
     * The handler is built with the no-argument constructor while the activity is created, so
     * handleMessage runs on that thread's looper, where changing views is allowed.
     */
    private Handler handler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            if (msg.what == what) {
                ivShowPhoto.setVisibility(View.VISIBLE);
                Bitmap bitmap = (Bitmap) msg.obj;
                ivShowPhoto.setImageBitmap(bitmap);
                // Shows the captured photo and the retake/next row, and keeps the shoot button
                // hidden.
                llButt.setVisibility(View.VISIBLE);
                tvShooting.setVisibility(View.GONE);

            }
        }

        ;
    };
    /**
     * The shoot button sets this to 2; the callback sets it back to 1 after one frame, and retake
     * does the same.
     */
    int isUp = 1;//1 固定预览 2 拍照

    @Override
    protected int getLayoutId() {
        return R.layout.activity_check_three;
    }

    @Override
    protected void initData() {
        ARouter.getInstance().inject(this);
        StatusBarUtil.setLightStatusBar(this, false);
        // create later reads the user and device fields from this bean and sets face_id on it.
        createBean = AppUtil.parse(bean, CreateBean.class);
        title.setTextColor(getResources().getColor(R.color.colorWhite));
        ttFinish.setImageResource(R.mipmap.icon_back_white);
        setBackVisible();
        setTitle("诊");
        List<String> data = new ArrayList<>();
        data.add("脸在固定的范围内");
        data.add("美颜已关闭");
        data.add("不带眼镜");
        data.add("不逆光");
        data.add("不化妆");
        data.add("不涂口红");

        // Each rule becomes a numbered row, so the first rule shows "1." beside its text.
        flowLayout.removeAllViewsInLayout();//移除所有子View
        for (int i = 0; i < data.size(); i++) {
            View view = View.inflate(mContext, R.layout.item_check_three, null);
            TextView tv_index = view.findViewById(R.id.tv_index);
            TextView tv_content = view.findViewById(R.id.tv_content);
            tv_index.setText(String.format("%s.", i + 1));
            tv_content.setText(data.get(i));
            flowLayout.addView(view);

        }

    }

    @Override
    protected void onStart() {
        super.onStart();

        // The camera is set up on every start, so it is set up again when the screen returns from
        // the background.
        setCamera();
    }

    @Override
    protected void onStop() {
        super.onStop();

        mCameraSurfaceHolder.callback.previewing = true;

    }

    private void setCamera() {
        // Camera id 1 is opened here only to log its supported picture and preview sizes.
        Camera open = Camera.open(1);
        Camera.Parameters parameters = open.getParameters();

        List<Camera.Size> sizes = parameters.getSupportedPictureSizes();
        int size = sizes.size();
        for (int i = 0; i < size; i++) {
            Log.e("SupportedPictureSizes", "SupportedPictureSizes : "
                    + sizes.get(i).width + "x" + sizes.get(i).height);
        }

        List<Camera.Size> sizes2 = parameters.getSupportedPreviewSizes();
        int size2 = sizes2.size();
        for (int i = 0; i < size2; i++) {
            Log.e("SupportedPreviewSizes", "SupportedPreviewSizes : "
                    + sizes2.get(i).width + "x" + sizes2.get(i).height);
        }
        // The camera is freed here, before the holder sets up the preview.
        open.release();


        // When CheckUtils reports no camera hardware, the preview is not set up and the shoot
        // button never produces a photo.
        if (CheckUtils.checkCameraHardware(this))
            mCameraSurfaceHolder.setCameraSurfaceHolder(this, 0, 0, mainSfCamera, new OnCameraListener() {
                @Override
                public void onData(Bitmap mWB) {
                    // isUp is reset as soon as a frame is taken, so each tap captures one frame
                    // and later frames are ignored.
                    if (isUp == 2) {//拍照
                        isUp = 1;

                        //旋转270度
                        Matrix matrix = new Matrix();
                        matrix.preRotate(270);
                        // With this 270-degree matrix, createBitmap swaps the width and height, so
                        // a 640x480 frame becomes 480x640.
                        Bitmap bitmap2 = Bitmap.createBitmap(mWB, 0, 0, mWB.getWidth(), mWB.getHeight(), matrix, true);


                        double w = bitmap2.getWidth();
                        double h = bitmap2.getHeight();

                        double width = ivShowPhoto.getWidth();
                        double height = ivShowPhoto.getHeight();


                        // nowHeight is the height that matches the image view's aspect at the
                        // bitmap's width. For a bitmap width of 480 and a 1080x1440 view: 480 /
                        // 1080 * 1440 = 640.
                        double nowHeight = w / width * height;
                        Log.e("Bitmap", "w===" + w + "====h====" + h
                                + "====width====" + width + "====height====" + height + "====nowHeight====" + nowHeight

                        );
                        // The vertical start passed is h - nowHeight, so h 800 and nowHeight 640
                        // give 160.
                        Bitmap bitmap = CheckUtils.imageCrop(bitmap2, 0, h - nowHeight, bitmap2.getWidth(), bitmap2.getHeight());
                        // create reads this field, so next uploads the most recent capture.
                        base64Img = AppUtil.bitmapToBase64(bitmap);
                        android.os.Message msg = new android.os.Message();
                        msg.what = what;
                        msg.obj = bitmap;
                        // The view changes are left to the handler instead of being made in this
                        // callback.
                        handler.sendMessage(msg);

                    }

                }
            });


    }

    /**
     * Null until a photo is taken; create sends it under the "file" key.
     */
    String base64Img;

    @Override
    protected void setListener() {

    }


    private void upImg() {


    }


    /**
     * Builds the face upload request from createBean and the last captured image.
     */
    private void create() {

        showLoadingDialog();
        HashMap<String, String> map = new HashMap<>();
        map.put("type", "face");
        map.put("userId", createBean.getUserId());
        map.put("qlhDeveiceId", createBean.getQlhDeveiceId());
        map.put("qlhAccount", createBean.getQlhAccount());
        map.put("file", base64Img);

        ApiUtils.uploadFaceTongue(map, new AbsPostJsonStringCb() {
            @Override
            public void onSuccess(String body, String data) {
                // Continues only when data is non-empty. Otherwise the dialog hides and the user
                // stays here.
                if (!TextUtils.isEmpty(data)) {
                    mCameraSurfaceHolder.callback.previewing = true;


                    // The body is parsed as a BaseBean wrapping a CreateBean, and its faceResultId
                    // becomes face_id on the existing bean.
                    BaseBean<CreateBean> bean = AppUtil.parseJsonObj(body, CreateBean.class);
                    // The camera is released before this screen moves on to CheckFourActivity.
                    mCameraSurfaceHolder.release();
                    createBean.setFace_id(bean.getData().getFaceResultId());
                    CheckFourActivity.start(new Gson().toJson(createBean));
                    finish();
                }
            }

            @Override
            public void onFinish() {
                // Hides the dialog whether or not the upload led to the next step.
                hideLoadingDialog();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }

    @OnClick({R.id.tv_shooting, R.id.tv_remove, R.id.tv_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_shooting:
                // Only the capture button hides now. The photo and the retake/next buttons appear
                // when the next frame reaches the handler.
                llButt.setVisibility(View.GONE);
                tvShooting.setVisibility(View.GONE);
                // From here on, the next camera frame is captured.
                isUp = 2;

                break;
            case R.id.tv_remove:
                // Retake hides the photo and the button row, shows the shoot button again and goes
                // back to ignoring frames. INVISIBLE, unlike GONE, keeps the image view's space in
                // the layout.
                ivShowPhoto.setVisibility(View.INVISIBLE);
                llButt.setVisibility(View.GONE);
                tvShooting.setVisibility(View.VISIBLE);
                isUp = 1;
                break;
            case R.id.tv_next:


                // Uploads base64Img, which is still null if no photo has been taken.
                create();

                break;
        }
    }
}
