/*
 * Lets the user edit one of their posts: the post arrives as JSON in the "article" extra, and its
 * text and images fill an edit field and a three-column image grid. listPicCover backs the grid.
 * It holds images already on the server (http URLs), newly picked local files and, while there is
 * room, a trailing empty add entry. imgIds holds the comma-separated server ids of the images.
 * Tapping a tile goes through the permission request, the picture selector and onActivityResult.
 * Confirm runs create, which either submits at once or first uploads each new file.
 */
package com.dralero.shuimu.ui.my.post;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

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
import com.dralero.shuimu.bean.MyPostListBean;
import com.dralero.shuimu.network.AbsPostJsonStringCb;
import com.dralero.shuimu.network.ApiUtils;
import com.dralero.shuimu.ui.ARouterPath;
import com.dralero.shuimu.ui.home.poster.AddressActivity;
import com.dralero.shuimu.utils.GlideEngine;
import com.dralero.shuimu.utils.JsonUtils;
import com.dralero.shuimu.utils.LogUtils;
import com.dralero.shuimu.utils.ToastUtils;
import com.dralero.shuimu.utils.sp.SpUtils;
import com.dralero.shuimu.widget.RoundImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class EditPostActivity extends BaseActivity {

    /**
     * Set from the "article" extra by EditPostActivity$$ARouter$$Autowired.inject; initData parses
     * it as JSON.
     */
    String article;
    @BindView(R.id.post_content)
    EditText post_content;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private RxPermissions rxPermissions;
    /**
     * Holds the files from the latest picker result, so they can be preselected next time and
     * swapped out of listPicCover when a new result arrives.
     */
    private List<LocalMedia> listDataCover = new ArrayList<>();
    private List<LocalMedia> listPicCover = new ArrayList<>();

    String contentS = "";
    String imgIds = "";
    private String imgids = "";
    /**
     * Counts uploads started by create that have not yet reported success; submit runs when it
     * reaches zero.
     */
    private int pendingUploads;
    BaseQuickAdapter adapter;

    MyPostListBean.DataBeanX.DataBean dataBean = new MyPostListBean.DataBeanX.DataBean();


    /**
     * Opens this activity through ARouter with the post JSON as the "article" extra.
     */
    public static void start(String article) {
        ARouter.getInstance().build(ARouterPath.getEditPostActivity()).withString("article", article).navigation();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_edit_post;
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void initData() {
        rxPermissions = new RxPermissions(this);
        setBackVisible();
        setTitle("重新发帖");

    // Remote images become LocalMedia whose compress path is the URL. The "http" in that path is
    // what later marks them as already uploaded, both when deleting and when creating.
    dataBean = JsonUtils.parseByGson(article,MyPostListBean.DataBeanX.DataBean.class);
    post_content.setText(dataBean.getContent_text());
        List<String> imgList = dataBean.getContent_images_url();
        // imgIds starts as the post's content_images string. The delete handler relies on these
        // ids lining up, by position, with the remote images at the front of listPicCover.
        imgIds = dataBean.getContent_images();
        for(int i=0;i<imgList.size();i++){
            LocalMedia localMedia = new LocalMedia();
            localMedia.setCompressPath(imgList.get(i));
            listPicCover.add(localMedia);
        }
        // An empty LocalMedia with a null compress path acts as the add tile. It is appended only
        // while fewer than 9 images are shown, so a post with 9 images gets no add tile.
        if(imgList.size()<9){
            LocalMedia localMedia = new LocalMedia();
            listPicCover.add(localMedia);
        }
        initAdapter();
    }

    private void initAdapter() {
        adapter = new BaseQuickAdapter<LocalMedia, BaseViewHolder>(R.layout.item_create_img) {
            @Override
            protected void convert(BaseViewHolder helper, LocalMedia item) {
                RoundImageView imageView = helper.getView(R.id.fish_anim_level_1);
                ImageView ivDeletePic = helper.getView(R.id.ivDeletePic);
                // Positions 9 and up are hidden. Tiles with a path show the image and a delete
                // icon; the null-path add tile shows the add icon.
                if (helper.getLayoutPosition() >= 9) {
                    ivDeletePic.setVisibility(View.GONE);
                    imageView.setVisibility(View.GONE);
                } else if (item.getCompressPath() != null) {
                    ivDeletePic.setVisibility(View.VISIBLE);
                    Glide.with(mContext).load(item.getCompressPath()).into(imageView);
                } else {
                    ivDeletePic.setVisibility(View.GONE);
                    imageView.setImageResource(R.mipmap.icon_item_create_img);
                }

                ivDeletePic.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Deleting a remote image at position p removes id p from imgIds; for
                        // example, "3,5,8" with a delete at position 1 gives "3,8". Local picks
                        // have no id yet, so only their tile is removed.
                        String[] strings = imgIds.split(",");
                        List<String> idList = new ArrayList<>();
                        idList.addAll(Arrays.asList(strings));
                        if(listPicCover.get(helper.getPosition()).getCompressPath().contains("http")){
                            idList.remove(helper.getPosition());
                        }
                        listPicCover.remove(helper.getPosition());



                        // The add tile is taken out here and put back at the end below while fewer
                        // than 9 tiles remain, so it stays last.
                        for(int i=0;i<listPicCover.size();i++){
                            if(listPicCover.get(i).getCompressPath()==null){
                                listPicCover.remove(i);
                            }
                        }
                        StringBuffer stringBuffer = new StringBuffer();
                        for(int i=0;i<idList.size();i++){
                            if(i==idList.size()-1){
                                stringBuffer.append(idList.get(i));
                            }else{
                                stringBuffer.append(idList.get(i));
                                stringBuffer.append(",");
                            }
                        }
                        imgIds = stringBuffer.toString();

                        if (listPicCover.size() < 9) {
                            listPicCover.add(listPicCover.size(), new LocalMedia());
                        }
                        adapter.notifyDataSetChanged();
                    }
                });
            }
        };
        recyclerView.setAdapter(adapter);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 3);
        recyclerView.setLayoutManager(gridLayoutManager);
        // Any tile tap, not only a tap on the add tile, starts the permission request and the
        // picker.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                select();
            }
        });
        adapter.setNewData(listPicCover);
    }

    @OnClick({R.id.confirm, R.id.address})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.confirm:
                create();
                break;
            case R.id.address:
                AddressActivity.start(this);
                break;
        }
    }

    private void select() {
        // RxPermissions emits true only if every requested permission is granted; otherwise a
        // toast says some features are unavailable.
        rxPermissions.request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
                .subscribe(aBoolean -> {
                    if (aBoolean) {
                        openPicture();
                    } else {
                        ToastUtils.showToast("未授权权限，部分功能不能使用");
                    }
                });
    }


    private void openPicture() {
        // Request code 188 must match the check in onActivityResult. The previous selection is
        // preselected and existing images plus picks are capped at 9.
        listDataCover.retainAll(listPicCover);
        // Images already on the server count against the limit: with 4 remote images, the picker
        // allows up to 5 picks.
        int remoteCount = 0;
        for (LocalMedia media : listPicCover) {
            if (media.getCompressPath() != null && media.getCompressPath().contains("http")) {
                remoteCount++;
            }
        }
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .loadImageEngine(GlideEngine.createGlideEngine())
                .maxSelectNum(9 - remoteCount)
                .compress(true)
                .minimumCompressSize(100)
                .selectionMedia(listDataCover)
                .forResult(188);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 188 is the request code that openPicture passes to forResult; a null data changes
        // nothing.
        if (requestCode == 188) {
            if (data != null) {
                // The add tile and the previous picks are removed first. The new result then
                // replaces them as a whole, because the picker was opened with the previous picks
                // preselected.
                for(int i=0;i<listPicCover.size();i++){
                    if(listPicCover.get(i).getCompressPath()==null){
                        listPicCover.remove(i);
                    }
                }
                listPicCover.removeAll(listDataCover);
                listDataCover = PictureSelector.obtainMultipleResult(data);
                listPicCover.addAll(listDataCover);
                if (listPicCover != null && listPicCover.size() > 0) {
                    LogUtils.e("图片的地址:" + listPicCover.get(0).getCompressPath() + listPicCover.get(0).getCutPath());
                }
                // The add tile is added back even when there are 9 images; convert hides it there
                // because its position is 9.
                listPicCover.add(new LocalMedia());
                adapter.setNewData(listPicCover);
            }
        }
    }

    /**
     * Text that is empty after trimming, with only the add tile in the list, is rejected. When the
     * number of images equals the number of ids in imgIds (2 entries and "3,5"), the post is
     * submitted without uploading. Otherwise every newly picked file is uploaded.
     */
    private void create() {
        contentS = post_content.getText().toString().trim();
        if (contentS.isEmpty() && listPicCover.size() == 1) {
            toast("请添加分享内容");
            return;
        }
        // Splitting an empty string gives one empty element, so an empty imgIds is mapped to zero
        // ids. A post left with no images then has 0 on both sides and submits directly.
        String [] imgid = imgIds.isEmpty() ? new String[0] : imgIds.split(",");
        for(int i=0;i<listPicCover.size();i++){
            if(listPicCover.get(i).getCompressPath()==null){
                listPicCover.remove(i);
            }
        }
        if(listPicCover.size() ==imgid.length){
            submit();
        }else{
            // The comma lets each upload append "id," after the existing ids: "3,5" becomes "3,5,"
            // and then "3,5,7," before the last comma is trimmed.
            if (!imgIds.isEmpty()) {
                imgIds = imgIds + ",";
            }
            pendingUploads = 0;
            for (int i = 0; i < listPicCover.size(); i++) {
                String path = listPicCover.get(i).getCompressPath();
                // Only local paths are uploaded; http paths belong to images whose ids are already
                // in imgIds.
                if(path!=null && !path.contains("http")){
                    pendingUploads++;
                    upload(new File(listPicCover.get(i).getCompressPath()));
                }
            }
        }
    }

    /**
     * Sends one file as multipart field "img". On code 1 the returned imgid and a comma are
     * appended to imgIds, and the callback that ends the last pending upload trims the trailing
     * comma and submits, e.g. "" to "7," to "7".
     */
    private void upload(File file) {
        List<File> list = new ArrayList<>();
        list.add(file);
        OkGo.<String>post("https://upload.example/api/Common/upimg")
                .tag(this)
                .addFileParams("img", list)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            JSONObject jsonObject = new JSONObject(response.body());
                            toast(jsonObject.getString("msg"));
                            JSONObject object = jsonObject.getJSONObject("data");
                            // With any code other than 1, the count is not decremented, so submit
                            // does not run for this batch.
                            int code = jsonObject.getInt("code");
                            if (code == 1) {
                                String imgid = object.getString("imgid");
                                imgIds = imgIds + imgid + ",";
                                pendingUploads--;
                                if (pendingUploads == 0) {
                                    if (imgIds.length() > 0) {
                                        imgIds = imgIds.substring(0, imgIds.length() - 1);
                                    }
                                    submit();
                                }
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                            toast("图片上传失败");
                        }

                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // A failed request also leaves pendingUploads unchanged, so no submit
                        // follows.
                        toast("图片上传失败");
                    }
                });
    }




    /**
     * Posts the stored coordinates, the post id from dataBean, the text trimmed in create and the
     * final comma-joined ids. The server message is always toasted, and the screen closes only on
     * code 1.
     */
    private void submit() {
        Map<String, String> map = new HashMap<>();
        map.put("lng", SpUtils.getLng() + "");
        map.put("lat", SpUtils.getLat() + "");
        map.put("id",dataBean.getId()+"");
        map.put("content_text", contentS);
        map.put("content_images", imgIds);
        ApiUtils.myArticleListEdit(map, new AbsPostJsonStringCb() {
            @Override
            public void onFinish() {

            }

            @Override
            public void onSuccess(String body, String data) {
                try {
                    JSONObject jsonObject = new JSONObject(body);
                    toast(jsonObject.getString("msg"));
                    int code = jsonObject.getInt("code");
                    if (code == 1) {
                        finish();
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

}
