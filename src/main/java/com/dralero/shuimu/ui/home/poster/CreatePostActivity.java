/*
 * Lets the user write a post with text and up to nine images, tagged with the device location, and
 * sends it to the server. Start-up builds the image grid, then asks for location permission; once
 * granted, a Baidu LocationClient listener saves longitude and latitude through SpUtils and shows
 * the address. Picking or deleting images restarts uploads of every picked image, and each reply
 * appends the returned image id to imgIds. Pressing confirm checks the content and pending
 * uploads, then posts text, ids and coordinates, and finishes with result code 2020 when the
 * server answers code 1.
 */
package com.dralero.shuimu.ui.home.poster;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMapOptions;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.LogoPosition;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationData;
import com.bumptech.glide.Glide;
import com.flyco.roundview.RoundTextView;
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
import com.dralero.shuimu.utils.sp.SpUtils;
import com.dralero.shuimu.widget.RoundImageView;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * 发布帖子
 */
public class CreatePostActivity extends BaseActivity {
    @BindView(R.id.post_content)
    EditText post_content;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.address_tag)
    TextView address_tag;
    @BindView(R.id.confirm)
    RoundTextView confirm;
    private RxPermissions rxPermissions;
    /**
     * listDataCover holds the raw result of the last gallery pick, while listPicCover backs the
     * adapter: the picked images followed by one blank LocalMedia with no compress path, which
     * renders as the add cell.
     */
    private List<LocalMedia> listDataCover = new ArrayList<>();
    private List<LocalMedia> listPicCover = new ArrayList<>();
    /**
     * Trimmed post text captured in create() and read later by submit().
     */
    String contentS = "";

    public static void start(FragmentActivity activity) {
        // Started for result with request code 2020; submit() sets result code 2020 after a
        // successful post.
        ARouter.getInstance().build(ARouterPath.getCreatePostActivity()).navigation(activity, 2020);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_create_post;
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void initData() {
        // The grid is set up before the permission request, so it works even if location is
        // refused; initMap runs either at once when permission is already held or from the
        // callback once the user allows it.
        rxPermissions = new RxPermissions(this);
        setBackVisible();
        setTitle("发帖");
        initAdapter();
        RxPermissions rxPermissions = new RxPermissions(this);
        if (!rxPermissions.isGranted(Manifest.permission.ACCESS_FINE_LOCATION)) {
            rxPermissions.request(Manifest.permission.ACCESS_FINE_LOCATION).subscribe(new Consumer<Boolean>() {
                @Override
                public void accept(Boolean aBoolean) throws Exception {
                    if (aBoolean) {
                        initMap();
                    } else {
                        ToastUtils.showToast("请开启定位权限！");
                    }
                }
            });
        } else {
            initMap();
        }
    }

    BaseQuickAdapter adapter;

    private void initAdapter() {
        adapter = new BaseQuickAdapter<LocalMedia, BaseViewHolder>(R.layout.item_create_img) {

            @Override
            protected void convert(BaseViewHolder helper, LocalMedia item) {
                RoundImageView imageView = helper.itemView.findViewById(R.id.fish_anim_level_1);
                ImageView ivDeletePic = helper.itemView.findViewById(R.id.ivDeletePic);
                if (item.getCompressPath() != null) {
                    ivDeletePic.setVisibility(View.VISIBLE);
                    Glide.with(mContext).load(item.getCompressPath()).into(imageView);
                } else {
                    ivDeletePic.setVisibility(View.GONE);
                    imageView.setImageResource(R.mipmap.icon_item_create_img);
                }
                ivDeletePic.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The layout position indexes listPicCover directly because the adapter is
                        // bound to that same list.
                        int position = helper.getLayoutPosition();
                        if (listPicCover.size() == 0) {
                            listPicCover.add(new LocalMedia());
                        }
                        listPicCover.remove(position);
                        adapter.notifyDataSetChanged();
                        // Restarting every upload keeps imgIds matched to the images still shown:
                        // uploadAll bumps the batch, so late replies for the removed image are
                        // ignored.
                        uploadAll();
                    }
                });
            }
        };
        recyclerView.setAdapter(adapter);
        GridLayoutManager layoutManager = new GridLayoutManager(mContext, 3);
        recyclerView.setLayoutManager(layoutManager);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter1, View view, int position) {
                // The blank add entry is taken out before opening the picker so it is not handed
                // to PictureSelector as a selected image; onActivityResult adds it back.
                for (int i = 0; i < listPicCover.size(); i++) {
                    if (listPicCover.get(i).getCompressPath() == null) {
                        //删除了加号
                        listPicCover.remove(i);
                    }
                }
                select();
            }
        });
        // The starting list holds only the add cell, so a size of 1 means no images, which
        // create() relies on.
        listPicCover.add(new LocalMedia());
        adapter.setNewData(listPicCover);
    }

    @OnClick({R.id.address, R.id.confirm})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.confirm) {
            // The button is disabled to stop a second submit. create() enables it again when
            // validation fails, and submit() does so once the request finishes.
            confirm.setEnabled(false);
            create();
        } else {
            AddressActivity.start(this);
        }
    }

    private LocationClient mLocationClient = null;

    private void initMap() {
        BaiduMapOptions options = new BaiduMapOptions()
                .overlookingGesturesEnabled(false)
                // 更改地图 LOGO 位置
                .logoPosition(LogoPosition.logoPostionleftTop);

        FrameLayout frameLayout = (FrameLayout) findViewById(R.id.frameLayout);
        //定位初始化
        mLocationClient = new LocationClient(this);
        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true); // 打开gps
        option.setCoorType("bd09ll"); // 设置坐标类型
        option.setScanSpan(60000); // 设置一分钟扫描周期

        //注册LocationListener监听器
        MyLocationListener myLocationListener = new MyLocationListener();
        BitmapDescriptor mCurrentMarker = BitmapDescriptorFactory
                .fromResource(R.mipmap.icon_wholesaler_select_location);
        MyLocationConfiguration config = new MyLocationConfiguration(MyLocationConfiguration.LocationMode.FOLLOWING, false,
                mCurrentMarker);
        // The listener receives each location fix; the client is stopped in onDestroy.
        mLocationClient.registerLocationListener(myLocationListener);
        mLocationClient.start();
    }

    @Override
    protected void onDestroy() {
        // mLocationClient stays null when location permission was refused, because initMap never
        // ran.
        if (mLocationClient != null) {
            mLocationClient.stop();
        }
        super.onDestroy();
    }

    /**
     * 选择图片
     */
    private void select() {
        // All three permissions are requested together; the single Boolean is true only when every
        // one is granted.
        rxPermissions.request(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA).
                subscribe(new Consumer<Boolean>() {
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
        // Opens the gallery for images only, at most nine, with compression on; the current list
        // is passed as the preselection, and the result returns under request code 188.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .loadImageEngine(GlideEngine.createGlideEngine())// 外部传入图片加载引擎，必传项
                .maxSelectNum(9)
                .compress(true)
                .minimumCompressSize(100)
                .selectionMedia(listPicCover)// 是否传入已选图片
                .forResult(188);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // With no data returned, the add cell removed before opening the picker is appended again
        // so the grid keeps its add button.
        if (requestCode == 188 && data == null) {
            listPicCover.add(new LocalMedia());
            adapter.setNewData(listPicCover);
        }
        // The list is rebuilt from the returned selection rather than appended to, then the add
        // cell goes back on the end.
        if (requestCode == 188 && data != null) {// 预览的图片数据
            if (listDataCover != null && listDataCover.size() > 0) {
                listDataCover.clear();
            }
            if (listPicCover != null && listPicCover.size() > 0) {
                listPicCover.clear();
            }
            listDataCover = PictureSelector.obtainMultipleResult(data);
            listPicCover.addAll(listDataCover);
            if (listPicCover != null && listPicCover.size() > 0) {
                LogUtils.e("图片的地址:" + listPicCover.get(0).getCompressPath() + listPicCover.get(0).getCutPath());
            }
            for (int i = 0; i < listPicCover.size(); i++) {
                if (listPicCover.get(i).getCompressPath() == null) {
                    //删除了加号
                    listPicCover.remove(i);
                }
            }
            listPicCover.add(new LocalMedia());
            adapter.setNewData(listPicCover);
            // Uploads restart for the new set of images.
            uploadAll();
        }
        // Any result with result code 2020 and data refreshes the address label from the address
        // stored in SpUtils.
        if (resultCode == 2020 && data != null) {
            address_tag.setText(SpUtils.getAddress());
            //定位到数据
        }
    }

    private void uploadAll() {
        // Bumping uploadBatch invalidates callbacks of earlier uploads; the counter and collected
        // ids start over. Only entries with a compress path are sent, so the add cell is skipped:
        // with two images plus the add cell, two uploads start and pendingUploads reaches 2.
        uploadBatch++;
        pendingUploads = 0;
        imgIds = "";
        for (int i = 0; i < listPicCover.size(); i++) {
            String compressPath = listPicCover.get(i).getCompressPath();
            if (compressPath != null) {
                File file = new File(compressPath);
                upload(file, i);
            }
        }
    }

    private void create() {
        contentS = post_content.getText().toString().trim();
        // Posting is refused only when the text is empty and the list holds just the add cell;
        // text alone or images alone pass.
        if (contentS.isEmpty()) {
            if (listPicCover.size() == 1) {
                toast("请添加分享内容");
                confirm.setEnabled(true);
                return;
            }
        }
        // While uploads of the current batch are in flight imgIds is incomplete, so submitting
        // waits until pendingUploads is back to 0.
        if (pendingUploads > 0) {
            toast("图片上传中，请稍候");
            confirm.setEnabled(true);
            return;
        }
        submit();
    }

    private synchronized void upload(File f, int pos) {
        // Each image is sent in its own multipart request under the field "img", tagged with this
        // activity.
        List<File> files = new ArrayList<>();
        files.add(f);
        // The batch number at call time is captured so the callbacks can tell whether uploadAll
        // has run again since.
        final int batch = uploadBatch;
        pendingUploads++;
        String url = "https://web2.upload-host.example/api/Common/upimg";
        OkGo.<String>post(url)
                .tag(this)//
                .addFileParams("img", files)//
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // A reply from a superseded batch is dropped so its id never enters the
                        // current imgIds.
                        if (batch != uploadBatch) {
                            return;
                        }
                        try {
                            JSONObject jsonObject = new JSONObject(response.body());
                            String msg = jsonObject.getString("msg");
                            toast(msg);
                            JSONObject object = jsonObject.getJSONObject("data");
                            int code = jsonObject.getInt("code");
                            // Only code 1 adds an id; ids are appended with a trailing comma in
                            // the order replies arrive, not in list order.
                            if (code == 1) {
                                String imgid = object.getString("imgid");
                                imgIds = imgIds + imgid + ",";
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            toast("图片上传失败");
                        }
                    }

                    @Override
                    public void onFinish() {
                        // onFinish runs for both success and error, so the counter drops either
                        // way; only the current batch counts because uploadAll reset it to zero.
                        if (batch == uploadBatch) {
                            pendingUploads--;
                        }
                    }
                });
    }

    /**
     * Comma-terminated ids of uploaded images, for example "12,34,".
     */
    String imgIds = "";
    /**
     * Generation number of the current upload set, raised by every uploadAll call.
     */
    private int uploadBatch = 0;
    /**
     * Number of uploads of the current batch not yet finished.
     */
    private int pendingUploads = 0;

    private void submit() {
        Map<String, String> map = new HashMap<>();
        // Coordinates come from the last fix the location listener saved through SpUtils.
        map.put("lng", "" + SpUtils.getLng());
        map.put("lat", "" + SpUtils.getLat());
        String ids = imgIds;
        if (ids.length() > 0) {
            // Drops the trailing comma, so "12,34," becomes "12,34"; an empty string stays empty.
            ids = ids.substring(0, ids.length() - 1);
        }
        map.put("content_text", "" + contentS);
        map.put("content_images", "" + ids);
        ApiUtils.homeNearCreate(map, new AbsPostJsonStringCb() {
            @Override
            public void onSuccess(String body, String data) {
                try {
                    JSONObject jsonObject = new JSONObject(body);
                    String msg1 = jsonObject.getString("msg");
                    toast(msg1);
                    int code = jsonObject.getInt("code");
                    // On code 1 the launching intent is returned with result code 2020 and the
                    // screen closes.
                    if (code == 1) {
                        Intent intent = getIntent();
                        setResult(2020, intent);
                        finish();
                        confirm.setEnabled(true);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFinish() {
                // Re-enables confirm whatever the outcome, so a failed post can be retried.
                confirm.setEnabled(true);
            }
        });
    }

    public class MyLocationListener extends BDAbstractLocationListener {
        @Override
        public void onReceiveLocation(BDLocation location) {
            if (location == null) {
                return;
            }
            MyLocationData locData = new MyLocationData.Builder()
                    .accuracy(location.getRadius())
                    .direction(location.getDirection())
                    .latitude(location.getLatitude())
                    .longitude(location.getLongitude()).build();
            double longitude = location.getLongitude();
            double latitude = location.getLatitude();
            // Coordinates are saved as strings in SpUtils, where submit() reads them when posting.
            SpUtils.saveLng("" + longitude);
            SpUtils.saveLat("" + latitude);
            String city = location.getCity();
            String address = location.getAddress().address;
            String addrStr = location.getAddrStr();
            try {
                address_tag.setText(address);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

}
