/*
 * Lets the user report content with a reason and up to three images. Picked images fill a
 * three-column grid that ends with an empty LocalMedia acting as the add cell. On confirm, the
 * report goes to submit at once when only that cell is present. Otherwise each compressed image is
 * uploaded first, the returned ids are gathered in imgIds, and uploadFinished counts callbacks
 * until submit runs. Submit sends id, cause and image ids to the report API and closes the screen
 * on code 1.
 */
package com.dralero.shuimu.ui.home.poster;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.dralero.shuimu.R;
import com.dralero.shuimu.adapter.BaseQuickAdapter;
import com.dralero.shuimu.adapter.BaseViewHolder;
import com.dralero.shuimu.base.BaseActivity;
import com.dralero.shuimu.network.AbsPostJsonStringCb;
import com.dralero.shuimu.network.ApiUtils;
import com.dralero.shuimu.ui.ARouterPath;
import com.dralero.shuimu.utils.GlideEngine;
import com.dralero.shuimu.utils.LogUtils;
import com.dralero.shuimu.utils.ToastUtils;
import com.dralero.shuimu.widget.RoundImageView;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

public class ReportActivity extends BaseActivity {

    /**
     * Reported content id, filled from the "content_id" intent extra and sent as "id" in submit.
     */
    String content_id;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.report_content)
    EditText report_content;

    private RxPermissions rxPermissions;
    /**
     * Last picker result, handed back to the picker as its preselection so reopening it shows the
     * current choice.
     */
    private List<LocalMedia> listDataCover = new ArrayList<>();
    BaseQuickAdapter adapter;
    /**
     * Grid items: the picked images followed by one empty LocalMedia add cell, so a size of 1
     * means no image is picked.
     */
    private List<LocalMedia> listPicCover = new ArrayList<>();

    /**
     * Trimmed reason text, kept by requestReport for submit to send as "cause".
     */
    String contentS = "";
    /**
     * Image ids from successful uploads, joined with commas. submit() sends them without the
     * trailing comma.
     */
    String imgIds = "";
    /**
     * Upload callbacks finished so far, successful or not. It is reset before each round and
     * compared with listPicCover.size() to decide when to submit.
     */
    int uploadFinished = 0;

    /**
     * Opens this screen through ARouter with id as the content_id extra that the injector reads.
     */
    public static void start(String id) {
        ARouter.getInstance().build(ARouterPath.getReportActivity()).withString("content_id", id).navigation();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_report;
    }

    @Override
    protected void initData() {
        rxPermissions = new RxPermissions(this);
        setBackVisible();
        setTitle("举报");
        initAdapter();
    }

    private void initAdapter() {
        adapter = new BaseQuickAdapter<LocalMedia, BaseViewHolder>(R.layout.item_img_report) {
            @Override
            protected void convert(BaseViewHolder helper, LocalMedia item) {
                RoundImageView roundImageView = (RoundImageView) helper.itemView.findViewById(R.id.fish_anim_level_1);
                if (item.getCompressPath() != null) {
                    Glide.with(mContext).load(item.getCompressPath()).into(roundImageView);
                } else {
                    roundImageView.setImageResource(R.mipmap.icon_item_create_img);
                }
            }
        };
        recyclerView.setAdapter(adapter);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 3);
        //设置布局管理器
        recyclerView.setLayoutManager(gridLayoutManager);
        // A tap on any cell, not only the add cell, reopens the picker, and the picker's result
        // replaces the whole selection.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                select();
            }
        });
        // Seeds the grid with the add cell so there is something to tap before any image is
        // picked.
        listPicCover.add(new LocalMedia());
        adapter.setNewData(listPicCover);
    }


    @Override
    protected void setListener() {

    }


    private void select() {
        // RxPermissions emits true only when all three permissions are granted; otherwise a toast
        // is shown and the picker stays closed.
        rxPermissions.request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean aBoolean) throws Exception {
                if (aBoolean) {
                    openPicture();
                } else {
                    ToastUtils.showToast("未授权权限，部分功能不能使用");
                }
            }
        });
    }


    private void openPicture() {
        // Picks at most three images with compression on, so getCompressPath is filled, and
        // preselects listDataCover. The result returns to onActivityResult with request code 188.
        PictureSelector.create(ReportActivity.this)
                .openGallery(PictureMimeType.ofImage())
                .loadImageEngine(GlideEngine.createGlideEngine())
                .maxSelectNum(3)
                .compress(true)
                .minimumCompressSize(100)
                .selectionMedia(listDataCover)
                .forResult(188);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 188 with a non-null intent is handled; otherwise the grid is left as
        // it was.
        if (requestCode == 188 && data != null) {
            if (listDataCover != null && listDataCover.size() > 0) {
                listDataCover.clear();
            }
            if (listPicCover != null && listPicCover.size() > 0) {
                listPicCover.clear();
            }
            // The grid list is rebuilt from the new result and then gets one add cell. For
            // example, picking two images gives a grid of size 3.
            listDataCover = PictureSelector.obtainMultipleResult(data);
            listPicCover.addAll(listDataCover);
            if (listPicCover != null && listPicCover.size() > 0) {
                LogUtils.e("图片的地址:" + listPicCover.get(0).getCompressPath() + listPicCover.get(0).getCutPath());
            }
            listPicCover.add(new LocalMedia());
            adapter.setNewData(listPicCover);
        }
    }


    @OnClick(R.id.confirm)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.confirm) {
            requestReport();
        }
    }

    private void requestReport() {
        contentS = report_content.getText().toString().trim();
        // With empty text and only the add cell, nothing is sent. Text with no images goes
        // straight to submit. Any picked image starts uploads, even when the text is empty.
        if (contentS.isEmpty() && listPicCover.size() == 1) {
            toast("请输入与举报原因！");
            return;
        }
        if (listPicCover.size() == 1) {
            submit();
        } else {
            // Removes entries whose compressed path is null, such as the add cell, before
            // uploading. onFinish later compares against the list's size after this removal.
            for (int i = 0; i < listPicCover.size(); i++) {
                if (listPicCover.get(i).getCompressPath() == null) {
                    listPicCover.remove(i);
                }
            }
            // Reset so ids and the finish count from an earlier tap do not carry into this round.
            imgIds = "";
            uploadFinished = 0;
            for (int i = 0; i < listPicCover.size(); i++) {
                String compressPath = listPicCover.get(i).getCompressPath();
                if (compressPath != null) {
                    File file = new File(compressPath);
                    // Each upload runs asynchronously; the loop only starts them, and submit is
                    // triggered from their callbacks.
                    upload(file);
                }
            }
        }
    }


    /**
     * Uploads one file. On code 1 it appends the returned id. Once every upload has finished,
     * submit() is called.
     */
    private void upload(File file) {
        List<File> files = new ArrayList<>();
        files.add(file);
        // Sends the file as the multipart "img" parameter, tagged with this activity.
        OkGo.<String>post("https://api.app.example/api/Common/upimg").tag(this)
                .addFileParams("img", files)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            // The msg is shown whatever the code. A body without a data object
                            // throws before code is read, so the failure toast is shown instead.
                            JSONObject object = new JSONObject(response.body());
                            toast(object.getString("msg"));
                            JSONObject data = object.getJSONObject("data");
                            int code = object.getInt("code");
                            if (code == 1) {
                                String imgId = data.getString("imgid");
                                // Ids accumulate in callback order; two successes returning 7 and
                                // 9 leave imgIds as "7,9,".
                                imgIds = imgIds + imgId + ",";
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            toast("图片上传失败！");
                        }
                    }

                    @Override
                    public void onFinish() {
                        // Runs after success or failure alike, so each started upload counts once.
                        // With three uploads, submit fires on the third finish.
                        uploadFinished++;
                        if (uploadFinished == listPicCover.size()) {
                            submit();
                        }
                    }
                });
    }

    private void submit() {
        // An empty imgIds stops here, whether no upload returned an id or requestReport came from
        // the text-only branch.
        if (imgIds.isEmpty()) {
            toast("请选择举报图片！");
            return;
        }
        String ids = imgIds;
        // Drops the trailing comma, so "7,9," becomes "7,9".
        if (ids.length() > 0) {
            ids = ids.substring(0, ids.length() - 1);
        }
        HashMap<String, String> map = new HashMap<>();
        // Appending "" turns a null value into the text "null" instead of putting null in the map.
        map.put("id", content_id + "");
        map.put("cause", contentS + "");
        map.put("image", ids + "");
        // The screen closes only when the report API answers code 1. Otherwise its msg is shown
        // and the user can tap confirm again.
        ApiUtils.homeArticleDetailReport(map, new AbsPostJsonStringCb() {
            @Override
            public void onSuccess(String body, String data) {
                try {
                    JSONObject object = new JSONObject(body);
                    String msg = object.getString("msg");
                    toast(msg);
                    int code = object.getInt("code");
                    if (code == 1) {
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
}
