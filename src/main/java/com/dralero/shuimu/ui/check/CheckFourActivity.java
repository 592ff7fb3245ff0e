/*
 * Captures a tongue photo from a live camera preview and uploads it as one step of the check flow.
 * start passes a CreateBean as JSON, and initData parses it and fills the flow layout with four
 * numbered tip rows. onStart attaches the camera preview; tapping tv_shooting sets isUp to 2, so
 * the next preview frame is rotated, cropped, shown through the handler and kept as base64.
 * tv_next uploads that image with the ids, and on non-empty data forwards the bean with the tongue
 * id to CheckFiveActivity and closes this screen.
 */
package com.dralero.shuimu.ui.check;

import android.graphics.Bitmap;
import android.graphics.Matrix;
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

public class CheckFourActivity extends BaseActivity {

    /**
     * Holds the camera preview setup; its callback.previewing flag is set from onStop and after a
     * successful upload.
     */
    CameraSurfaceHolder mCameraSurfaceHolder = new CameraSurfaceHolder();
    @BindView(R.id.main_sf_camera)
    SurfaceView mainSfCamera;
    @BindView(R.id.tt_finish)
    ImageView ttFinish;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.flowLayout)
    FlowLayout flowLayout;
    @Autowired
    String bean;
    CreateBean createBean;
    @BindView(R.id.iv_showPhoto)
    ImageView ivShowPhoto;
    @BindView(R.id.tv_shooting)
    TextView tvShooting;
    @BindView(R.id.tv_remove)
    TextView tvRemove;
    @BindView(R.id.tv_next)
    TextView tvNext;
    @BindView(R.id.ll_butt)
    LinearLayout llButt;

    public static void start(String bean) {
        ARouter.getInstance().build(ARouterPath.getCheckFourActivity())
                .withString("bean", bean)
                .navigation();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_check_four;
    }

    @Override
    protected void initData() {
        ARouter.getInstance().inject(this);
        StatusBarUtil.setLightStatusBar(this, false);
        createBean = AppUtil.parse(bean, CreateBean.class);
        title.setTextColor(getResources().getColor(R.color.colorWhite));
        ttFinish.setImageResource(R.mipmap.icon_back_white);
        setBackVisible();
        setTitle("诊");
        List<String> gvList = new ArrayList<>();
        gvList.add("舌头在圈定的范围内");
        gvList.add("舌头平整");
        gvList.add("将舌头自然的伸出口外");
        gvList.add("不逆光");
        // Clears any existing rows before the four tip rows are added.
        flowLayout.removeAllViewsInLayout();
        for (int i = 0; i < gvList.size(); i++) {
            View view = View.inflate(mContext, R.layout.item_check_three, null);
            TextView tvIndex = view.findViewById(R.id.tv_index);
            TextView tvContent = view.findViewById(R.id.tv_content);
            // Numbers the rows from one, so the four rows show "1." to "4.".
            tvIndex.setText(String.format("%s.", i + 1));
            tvContent.setText(gvList.get(i));
            flowLayout.addView(view);
        }
    }

    @Override
    protected void setListener() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Attaching the camera in onStart sets the preview up again each time the activity becomes
        // visible.
        setCamera();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Sets the preview callback's previewing flag when the activity leaves the screen, as the
        // upload success path also does.
        mCameraSurfaceHolder.callback.previewing = true;
    }

    /**
     * Message code shared by the sender in onData and the check in handleMessage.
     */
    int what = 1333;
    /**
     * Created while the activity is being constructed, so its messages run on that thread's
     * looper, where the views may be updated.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == what) {
                ivShowPhoto.setVisibility(View.VISIBLE);
                Bitmap bitmap = (Bitmap) msg.obj;
                ivShowPhoto.setImageBitmap(bitmap);
                llButt.setVisibility(View.VISIBLE);
                tvShooting.setVisibility(View.GONE);
            }
        }
    };

    private void setCamera() {
        // Without camera hardware nothing is attached, so no frames arrive and isUp never resets.
        if (!CheckUtils.checkCameraHardware(CheckFourActivity.this)) {
        } else {
            mCameraSurfaceHolder.setCameraSurfaceHolder(CheckFourActivity.this, 0, 0, mainSfCamera, new OnCameraListener() {
                @Override
                public void onData(Bitmap bitmap) {
                    // Only a frame that arrives after a shooting tap is used, and isUp goes back
                    // to 1 at once so one tap yields one photo.
                    if (isUp == 2) {
                        isUp = 1;
                        Matrix matrix = new Matrix();
                        matrix.preRotate(270);
                        Bitmap bitmap1 = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
                        double w = bitmap1.getWidth();
                        double h = bitmap1.getHeight();
                        double width = ivShowPhoto.getWidth();
                        double height = ivShowPhoto.getHeight();
                        // Height of the bitmap region matching the preview's aspect ratio
                        double nowHeight = w / width * height;
                        Log.e("Bitmap", "w===" + w + "====h====" + h + "====width====" + width + "====height====" + height + "====nowHeight====" + nowHeight);
                        // Example: a 1080x1920 rotated bitmap and a 540x800 view give nowHeight =
                        // 1080 / 540 * 800 = 1600, so h - nowHeight = 320 is passed as the
                        // vertical offset.
                        Bitmap bitmaps = CheckUtils.imageCrop(bitmap1, 0, h - nowHeight, bitmap1.getWidth(), bitmap1.getHeight());
                        Message message = new Message();
                        message.what = what;
                        message.obj = bitmaps;
                        handler.sendMessage(message);
                        // The base64 copy is made from the same cropped bitmap that was sent for
                        // display, so what is uploaded matches what is shown.
                        base64Img = AppUtil.bitmapToBase64(bitmaps);
                    }
                }
            });
        }
    }

    /**
     * Set by the most recent captured frame; it is null until a frame has been captured.
     */
    String base64Img;

    /**
     * 1 means no capture is pending, and 2 means the next preview frame should be taken.
     */
    int isUp = 1;

    @OnClick({R.id.tv_shooting, R.id.tv_next, R.id.tv_remove})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_shooting:
                //拍摄
                llButt.setVisibility(View.VISIBLE);
                tvShooting.setVisibility(View.GONE);
                // The buttons appear before the frame arrives; the handler then shows the photo.
                isUp = 2;
                break;
            case R.id.tv_next:
                //下一步
                create();
                break;
            case R.id.tv_remove:
                //重拍
                ivShowPhoto.setVisibility(View.INVISIBLE);
                llButt.setVisibility(View.GONE);
                tvShooting.setVisibility(View.VISIBLE);
                // Retaking hides the photo and clears any pending capture request; the next
                // tv_shooting tap sets it again.
                isUp = 1;
                break;
        }
    }

    private void create() {
        showLoadingDialog();
        HashMap<String, String> map = new HashMap<>();
        map.put("type", "tongue");
        map.put("userId", createBean.getUserId());
        map.put("qlhDeveiceId", createBean.getQlhDeveiceId());
        map.put("qlhAccount", createBean.getQlhAccount());
        // The image is sent as a base64 string inside the form map under "file".
        map.put("file", base64Img);
        ApiUtils.uploadFaceTongue(map, new AbsPostJsonStringCb() {
            @Override
            public void onSuccess(String body, String data) {
                if (!TextUtils.isEmpty(data)) {
                    // Sets the previewing flag before leaving this screen, as onStop does.
                    mCameraSurfaceHolder.callback.previewing = true;
                    BaseBean baseBean = AppUtil.parseJsonObj(body, CreateBean.class);
                    // The server's tongue result id is stored on createBean as tongue_id, so the
                    // next step receives it in the JSON.
                    createBean.setTongue_id(((CreateBean) baseBean.getData()).getTongueResultId());
                    String s = new Gson().toJson(createBean);
                    CheckFiveActivity.start(s);
                    CheckFourActivity.this.finish();
                }
            }

            @Override
            public void onFinish() {
                hideLoadingDialog();
            }
        });
    }
}
