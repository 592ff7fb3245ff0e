/*
 * Builds a shop application or edit form that collects name, phone, address, business hours, up to
 * three shop photos and four certificate images, and posts them in one request. Each image is
 * uploaded as soon as it is picked, and the id the server returns is kept in a string field. The
 * shared int selectedImg is set by a click handler before a picker opens; onActivityResult reads
 * it to decide which slot the result belongs to. Shop photos are uploaded one request per tile;
 * their ids are kept per LocalMedia object and rebuilt into a comma list in grid order. submit()
 * reads the views, checks the fields in a fixed order and sends only when a shop photo id and at
 * least one certificate id exist.
 */
package com.dralero.shuimu.ui.my;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.bumptech.glide.Glide;
import com.flyco.roundview.RoundTextView;
import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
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
import com.dralero.shuimu.bean.AppInfoBean;
import com.dralero.shuimu.bean.ShopSettingDetailBean;
import com.dralero.shuimu.network.AbsPostJsonStringCb;
import com.dralero.shuimu.network.ApiUtils;
import com.dralero.shuimu.ui.ARouterPath;
import com.dralero.shuimu.ui.WebViewActivity;
import com.dralero.shuimu.ui.home.poster.AddressActivity;
import com.dralero.shuimu.ui.my.setting.CameraDialog;
import com.dralero.shuimu.utils.GlideEngine;
import com.dralero.shuimu.utils.JsonUtils;
import com.dralero.shuimu.utils.LogUtils;
import com.dralero.shuimu.utils.ToastUtils;
import com.dralero.shuimu.utils.sp.SpUtils;
import com.dralero.shuimu.widget.RoundImageView;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.List;

import org.json.JSONObject;

public class ShopSettingActivity extends BaseActivity {
    @BindView(R.id.input_name)
    EditText inputName;
    @BindView(R.id.input_phone)
    EditText inputPhone;
    @BindView(R.id.address)
    TextView address;
    @BindView(R.id.start_time)
    TextView startTime;
    @BindView(R.id.end_time)
    TextView endTime;
    @BindView(R.id.img_foreground)
    RoundImageView imgForeground;
    @BindView(R.id.img_foreground_take_photo)
    RoundImageView img_foreground_take_photo;
    @BindView(R.id.img_background)
    RoundImageView imgBackground;
    @BindView(R.id.img_background_take_photo)
    RoundImageView img_background_take_photo;
    @BindView(R.id.img_cert_yingye_img)
    RoundImageView imgCertYingYeImg;
    @BindView(R.id.cert_yingye_a)
    TextView cert_yingye_a;
    @BindView(R.id.cert_yingye_b)
    RoundTextView cert_yingye_b;
    @BindView(R.id.cert_gongshang_a)
    TextView cert_gongshang_a;
    @BindView(R.id.cert_gongshang_b)
    RoundTextView cert_gongshang_b;
    @BindView(R.id.cert_shenfenzheng_a)
    TextView cert_shenfenzheng_a;
    @BindView(R.id.cert_shenfenzheng_b)
    RoundTextView cert_shenfenzheng_b;
    @BindView(R.id.submit)
    TextView submit;
    @BindView(R.id.recyclerViewshop)
    RecyclerView recyclerViewshop;
    @BindView(R.id.img_cert_gongshang_img)
    RoundImageView img_cert_gongshang_img;

    /**
     * Replaced whenever initAdapter runs, which happens once in initData and again after the
     * detail request succeeds. The delete handler notifies through this field, so it reaches the
     * adapter that is currently set.
     */
    BaseQuickAdapter adapter;

    /**
     * Must be set before a picker opens and stay unchanged until its result arrives, because
     * onActivityResult chooses the slot from its value at that moment; 3 means the shop photo
     * grid.
     */
    int selectedImg = 0;// 0营业执照 1身份证正面 2身份证反面 3开店照片 4工商执照正面

    @BindView(R.id.gongshang_ll)
    LinearLayout gongshang_ll;
    @BindView(R.id.yingye_ll)
    LinearLayout yingye_ll;
    @BindView(R.id.shenfenzheng_ll)
    LinearLayout shenfenzheng_ll;
    @BindView(R.id.checkbox)
    CheckBox checkbox;
    /**
     * Text values are refreshed from the views inside submit(). Every *IdS field holds an image id
     * returned by the upload endpoint, and an empty string means that slot has no uploaded image,
     * which is what submit() tests.
     */
    String shopNameS = "";
    String shopPhoneS = "";
    String shopAddressS = "";
    String shopStartTimeS = "";
    String shopEndTimeS = "";
    /**
     * Comma-joined shop photo ids in grid order; written only by rebuildShopImgIds or cleared
     * before a new multi-pick.
     */
    String shopImgIdS = "";
    String shopCertImgIdS = "";
    String shopCertGongShangImgIdS = "";
    String foregroundIdS = "";
    String backgroundIdS = "";

    /**
     * listDataShop is passed to the multi-picker as its preselection and replaced by each pick
     * result. listPicShop is the adapter's data: up to three photos plus, when there are fewer
     * than three, a trailing LocalMedia with a null compress path that is drawn as the add tile.
     */
    private List<LocalMedia> listDataShop = new ArrayList<>();//已选中的资源
    private List<LocalMedia> listPicShop = new ArrayList<>();//实际展示的集合

    /**
     * In each certificate pair, the first list is handed to the picker as its preselection and the
     * second receives the pick result, whose first item is the file that gets uploaded.
     */
    private List<LocalMedia> listDataCoverYingYe = new ArrayList<>();//已选中的资源
    private List<LocalMedia> listPicCoverYingYe = new ArrayList<>();//选择结果

    private List<LocalMedia> listDataCoverGongShang = new ArrayList<>();//已选中的资源
    private List<LocalMedia> listPicCoverGongShang = new ArrayList<>();//选择结果

    private List<LocalMedia> listDataCoverShenFenZhengA = new ArrayList<>();//已选中的资源
    private List<LocalMedia> listPicCoverShenFenZhengA = new ArrayList<>();//选择结果

    private List<LocalMedia> listDataCoverShenFenZhengB = new ArrayList<>();//已选中的资源
    private List<LocalMedia> listPicCoverShenFenZhengB = new ArrayList<>();//选择结果

    /**
     * Overwritten by the parsed response in request(); until then it is an empty bean.
     */
    ShopSettingDetailBean detailBean = new ShopSettingDetailBean();
    /**
     * Created in initData; select() and selectHeadPermissions() use it, so no picker can open
     * before initData has run.
     */
    private RxPermissions rxPermissions;

    //门店设置
    public static void start() {
        // Navigates by the ARouter path alone, with no extras, so the screen sets its mode from
        // SpUtils in initData.
        ARouter.getInstance().build(ARouterPath.getShopSettingActivity()).navigation();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_shop_setting;
    }

    @Override
    protected void setListener() {
    }

    @Override
    protected void initData() {
        // Created first so that every later click handler can request permissions through it.
        rxPermissions = new RxPermissions(this);
        setBackVisible();
        setTitle("门店设置");
        // Sets up the grid before the branch. In the edit branch it is rebuilt once the detail
        // arrives.
        initAdapter();
        // Only a stored audit value of 3 turns the button into the edit label and loads the
        // existing record. Otherwise the list starts with a single empty LocalMedia, which convert
        // draws as the add tile because its compress path is null.
        if (SpUtils.getShopAudit() == 3) {
            submit.setText("修改");
            request();

        } else {
            listPicShop.add(new LocalMedia());
            submit.setText("申请");
        }
    }

    //门店设置
    private void request() {
        // Sends no parameters. Nothing is filled unless the parsed code is 1.
        ApiUtils.myApplyShopDetail(new HashMap(), new AbsPostJsonStringCb() {
            @Override
            public void onFinish() {

            }

            @Override
            public void onSuccess(String body, String data) {
                detailBean = JsonUtils.parseObject(body, ShopSettingDetailBean.class);
                if (detailBean.getCode() == 1) {
                    ShopSettingDetailBean.DataBean dataBean = detailBean.getData();
                    List<String> shop_img_url = dataBean.getShop_img_url();
                    // Each server URL is wrapped in a LocalMedia as its compress path, so convert
                    // loads it with Glide and shows its delete button, the same as for a local
                    // photo.
                    for (int i = 0; i < shop_img_url.size(); i++) {
                        LocalMedia localMedia = new LocalMedia();
                        localMedia.setCompressPath(shop_img_url.get(i));
                        listPicShop.add(localMedia);
                    }
                    // Adds the add tile only when there is room: two URLs give three tiles
                    // including the add tile, and three URLs give three photo tiles with no add
                    // tile.
                    if (shop_img_url.size() < 3) {
                        listPicShop.add(new LocalMedia());
                    }
                    initAdapter();
                    // The "" + prefix means setText never receives null; a null getter value is
                    // shown as the text null.
                    inputName.setText("" + dataBean.getShop_name());
                    inputPhone.setText("" + dataBean.getShop_phone());
                    address.setText("" + dataBean.getShop_address());
                    startTime.setText("" + dataBean.getShop_time());
                    endTime.setText("" + dataBean.getShop_times());
                    // The take-photo overlays are hidden because both card images are loaded from
                    // the server just below.
                    img_foreground_take_photo.setVisibility(View.GONE);
                    img_background_take_photo.setVisibility(View.GONE);
                    //营业执照
                    Glide.with(mContext).load(dataBean.getShop_license_url()).into(imgCertYingYeImg);
                    //工商执照
                    Glide.with(mContext).load(dataBean.getShop_business_url()).into(img_cert_gongshang_img);
                    //身份证正面
                    Glide.with(mContext).load(dataBean.getCard_img_url()).into(imgForeground);
                    //身份证反面
                    Glide.with(mContext).load(dataBean.getCard_imgs_url()).into(imgBackground);
                }
            }
        });
    }

    /**
     * Comma list that only the delete handler writes. It splits the list, drops the entry at the
     * tile's position when that tile holds an http path, and joins the rest again.
     */
    private String imgids = "";

    /**
     * Keyed by object identity, not equals(), so two LocalMedia with equal fields keep separate
     * ids. An id also stays attached to its own tile when deletions shift positions.
     */
    private IdentityHashMap<LocalMedia, String> shopImgIdMap = new IdentityHashMap<>();

    /**
     * Walks the grid in display order and appends the id of every tile that has one. Tiles without
     * an id are skipped: the add tile, uploads still pending, and server URLs loaded in edit mode.
     * Example: [A id 7, B pending, add] gives "7", and when B returns 9 it becomes "7,9" whichever
     * upload finished first.
     */
    private void rebuildShopImgIds() {
        StringBuilder ids = new StringBuilder();
        for (LocalMedia media : listPicShop) {
            String id = shopImgIdMap.get(media);
            if (id != null) {
                if (ids.length() > 0) {
                    ids.append(",");
                }
                ids.append(id);
            }
        }
        shopImgIdS = ids.toString();
    }

    private void initAdapter() {
        // Positions 3 and above hide both views, so the grid never shows more than three tiles.
        // Below that, a non-null compress path shows the photo with a delete button, and a null
        // path shows the add icon with no delete.
        adapter = new BaseQuickAdapter<LocalMedia, BaseViewHolder>(R.layout.item_shop_img) {
            @Override
            protected void convert(BaseViewHolder helper, LocalMedia item) {
                RoundImageView assistantImg = helper.getView(R.id.fish_anim_level_1);
                ImageView delete = helper.getView(R.id.ivDeletePic);
                if (helper.getLayoutPosition() >= 3) {
                    delete.setVisibility(View.GONE);
                    assistantImg.setVisibility(View.GONE);
                } else {
                    if (item.getCompressPath() != null) {
                        delete.setVisibility(View.VISIBLE);
                        Glide.with(mContext)
                                .load(item.getCompressPath())
                                .into(assistantImg);
                    } else {
                        delete.setVisibility(View.GONE);
                        assistantImg.setImageResource(R.mipmap.icon_item_create_img);
                    }
                }
                // A new listener is set on every bind, and it reads the holder's position at click
                // time, so it acts on the tile as it is now rather than on the tile first bound.
                delete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //删除
                        String[] split = imgids.split(",");
                        List list2 = new ArrayList();
                        list2.addAll(Arrays.asList(split));
                        // Only tiles loaded from the server in edit mode have a path containing
                        // http, so only they remove an entry from imgids, and only when the
                        // position is within that list.
                        if (listPicShop.get(helper.getPosition()).getCompressPath().contains("http")
                                && helper.getPosition() < list2.size()) {
                            list2.remove(helper.getPosition());
                        }
                        // Removes the tapped tile, and the loop below then drops the add tile.
                        // Example: [A, B, add] with A deleted becomes [B, add] and then [B], and
                        // the step after the join appends a fresh add tile, giving [B, add].
                        listPicShop.remove(helper.getPosition());
                        for (int j = 0; j < listPicShop.size(); j++) {
                            if (listPicShop.get(j).getCompressPath() == null) {
                                listPicShop.remove(j);
                            }
                        }
                        StringBuffer stringBuffer = new StringBuffer();
                        for (int i = 0; i < list2.size(); i++) {
                            if (i == list2.size() - 1) {
                                stringBuffer.append((String) list2.get(i));
                            } else {
                                stringBuffer.append((String) list2.get(i));
                                stringBuffer.append(",");
                            }
                        }
                        // The rejoin puts commas only between entries, so a two-entry list "a,b"
                        // comes back as "a,b", not "a,b,".
                        imgids = stringBuffer.toString();
                        // Rebuilt after the removal so the deleted tile's id, still in the map, is
                        // no longer included, because the rebuild reads only tiles that are still
                        // in the list.
                        rebuildShopImgIds();
                        // Appends the add tile at the end whenever there is room, so the grid
                        // always ends with it while it holds fewer than three photos.
                        if (listPicShop.size() < 3) {
                            listPicShop.add(listPicShop.size(), new LocalMedia());
                        }
                        adapter.notifyDataSetChanged();
                    }
                });
            }
        };
        recyclerViewshop.setAdapter(adapter);
        // Three columns, so the three possible tiles share one row.
        GridLayoutManager manager = new GridLayoutManager(mContext, 3);
        recyclerViewshop.setLayoutManager(manager);
        // Any tile tap, including a filled photo, reopens the multi-picker. Its result replaces
        // the whole set of shop photos in onActivityResult case 3.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                selectedImg = 3;
                select();
            }
        });
        adapter.setNewData(listPicShop);
    }

    //选择店铺图片
    private void select() {
        // 开启动态权限
        rxPermissions.request(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        // RxPermissions emits true only when all three permissions are granted; a
                        // partial grant shows the toast instead.
                        if (aBoolean) {
                            openPicture();
                        } else {
                            ToastUtils.showToast("未授权权限，部分功能不能使用");
                        }
                    }
                });
    }

    private void openPicture() {
        // Allows up to three images, matching the grid. It shares request code 188 with the
        // single-image picker, so onActivityResult tells the two apart only by selectedImg.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .loadImageEngine(GlideEngine.createGlideEngine())
                .maxSelectNum(3)// 最大图片选择数量
                .compress(true)
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .selectionMedia(listDataShop)// 选择的资源
                .forResult(188);
    }

    @OnClick({R.id.address, R.id.img_foreground, R.id.img_foreground_take_photo,
            R.id.img_background, R.id.img_background_take_photo, R.id.img_cert_yingye_img,
            R.id.view, R.id.cert_yingye_a, R.id.cert_gongshang_a,
            R.id.cert_shenfenzheng_a, R.id.submit, R.id.img_cert_gongshang_img,
            R.id.protocol, R.id.start_time, R.id.end_time})
    public void onViewClicked(View view) {
        // Image taps set selectedImg first and then open the album/camera dialog, so the slot is
        // fixed before any picker starts.
        switch (view.getId()) {
            case R.id.address://选择地址
                AddressActivity.start(this);
                break;
            case R.id.img_foreground://身份证正面
            case R.id.img_foreground_take_photo://身份证正面
                selectedImg = 1;
                selectImg();
                break;
            case R.id.img_background://身份证反面
            case R.id.img_background_take_photo://身份证反面
                selectedImg = 2;
                selectImg();
                break;
            case R.id.img_cert_yingye_img://营业执照
                selectedImg = 0;
                selectImg();
                break;
            // Reads cached app info JSON from SpUtils and opens the web page only when its code is
            // 1. Any parse failure or missing data raises an exception, which is caught and
            // printed, so the tap does nothing.
            case R.id.view:
                try {
                    Gson gson = new Gson();
                    AppInfoBean appInfoBean = gson.fromJson(SpUtils.getAppInfo(), AppInfoBean.class);
                    if (appInfoBean.getCode() == 1) {
                        WebViewActivity.start("承诺书", appInfoBean.getData().getPromise());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.cert_yingye_a://营业执照
                showYingYeZhizhao();
                break;
            case R.id.cert_gongshang_a:// 工商执照
                showGongShangZhiZhao();
                break;
            case R.id.cert_shenfenzheng_a:// 身份证
                showShenFenZheng();
                break;
            case R.id.submit://提交
                submit();
                break;
            case R.id.img_cert_gongshang_img://工商执照正面
                selectedImg = 4;
                selectImg();
                break;
            // Does the same as the view case above.
            case R.id.protocol:
                try {
                    Gson gson = new Gson();
                    AppInfoBean appInfoBean = gson.fromJson(SpUtils.getAppInfo(), AppInfoBean.class);
                    if (appInfoBean.getCode() == 1) {
                        WebViewActivity.start("承诺书", appInfoBean.getData().getPromise());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            // Passes the target TextView so that one picker method serves both the start and the
            // end field.
            case R.id.start_time:
                //选择开始时间
                showSelectTimeDialog(startTime);
                break;
            case R.id.end_time:
                //选择结束时间
                showSelectTimeDialog(endTime);
                break;
        }
    }

    /**
     * 自定义时间选择器
     */
    TimePickerView pvCustomTime;//时间选择器对象

    /**
     * Only the hour and minute wheels are shown, per the setType flags. The selection starts at
     * the current time, and the chosen time is written as HH:mm, for example 9:05 becomes "09:05".
     */
    private void showSelectTimeDialog(TextView timeT) {
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        // Calendar months start at 0, so this is 1 January 2010; the range runs from there to the
        // current moment.
        startDate.set(2010, 0, 1);

        pvCustomTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                SimpleDateFormat format = new SimpleDateFormat("HH:mm");
                String dateString = format.format(date);
                timeT.setText(dateString);
            }
        }).setType(new boolean[]{false, false, false, true, true, false})
                .setLayoutRes(R.layout.pickerview_custom_time, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        final TextView tvFinish = (TextView) v.findViewById(R.id.tv_finish);
                        final ImageView iv_cancel = (ImageView) v.findViewById(R.id.iv_cancel);
                        tvFinish.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // returnData fires onTimeSelect with the current wheel values
                                // before the dialog closes. Cancel only dismisses, so the text
                                // field keeps its old value.
                                pvCustomTime.returnData();
                                pvCustomTime.dismiss();
                            }
                        });
                        iv_cancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pvCustomTime.dismiss();
                            }
                        });
                    }
                })
                .setLineSpacingMultiplier((float) 2.5)
                .setContentTextSize(15)
                .setTitleSize(16)
                .setTitleText("选择时间")
                .setOutSideCancelable(false)//点击屏幕，点在控件外部范围时，是否取消显示
                .isCyclic(false)//是否循环滚动
                .setTitleColor(Color.parseColor("#333333"))//标题字体颜色
                .setSubmitColor(Color.parseColor("#FD7903"))//确定按钮文字颜色
                .setCancelColor(Color.parseColor("#999999"))//取消按钮文字颜色
                .setTitleBgColor(Color.WHITE)//标题背景颜色
                .setBgColor(Color.WHITE)//滚轮背景颜色
                .setDate(selectedDate)// 如果不设置的话，默认是系统时间
                .setRangDate(startDate, endDate)//起始终止年月日设定
                .setLabel("年", "月", "日", "时", "分", "秒")
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .isDialog(false)//是否显示为对话框样式
                .setGravity(Gravity.CENTER)//设置指示器位置
                .build();
        pvCustomTime.show();

    }

    //提交   申请门店
    private void submit() {
        // Checks run in this order and stop at the first failure: agreement box, name, phone,
        // start time, end time, shop photo ids, then at least one of the four certificate ids.
        shopNameS = inputName.getText().toString().trim();
        shopPhoneS = inputPhone.getText().toString().trim();
        shopAddressS = address.getText().toString().trim();
        shopStartTimeS = startTime.getText().toString().trim();
        shopEndTimeS = endTime.getText().toString().trim();
        if (!checkbox.isChecked()) {
            toast("请阅读并同意电子合同协议！");
            return;
        }
        if (shopNameS.isEmpty()) {
            toast("请输入店铺名称！");
            return;
        }
        if (shopPhoneS.isEmpty()) {
            toast("请输入电话！");
            return;
        }
        if (shopStartTimeS.isEmpty()) {
            toast("请选择营业开始时间！");
            return;
        }
        if (shopEndTimeS.isEmpty()) {
            toast("请选择营业结束时间！");
            return;
        }
        // This stays empty until at least one shop photo upload has returned an id, so a submit
        // made right after picking, before any reply, is rejected here.
        if (shopImgIdS.isEmpty()) {
            toast("请上传店铺照片！");
            return;
        }
        // 一项资质都未上传时不提交
        if (shopCertImgIdS.isEmpty() && shopCertGongShangImgIdS.isEmpty() && foregroundIdS.isEmpty()
                && backgroundIdS.isEmpty()) {
            toast("请上传资质照片！");
            return;
        }
        HashMap map = new HashMap();
        map.put("shop_name", shopNameS + "");
        map.put("shop_phone", shopPhoneS + "");
        // Address and coordinates are taken from SpUtils rather than from the form; the 2020
        // result branch in onActivityResult fills the address view from the same store.
        map.put("shop_address", SpUtils.getAddress());
        map.put("shop_lon", SpUtils.getLng() + "");
        map.put("shop_lat", SpUtils.getLat() + "");
        map.put("shop_time", shopStartTimeS + "");
        map.put("shop_times", shopEndTimeS + "");
        map.put("shop_img", shopImgIdS + "");
        map.put("shop_license", shopCertImgIdS + "");
        map.put("shop_business", shopCertGongShangImgIdS + "");
        map.put("card_img", foregroundIdS + "");
        map.put("card_imgs", backgroundIdS + "");
        map.size();
        // Shows the server message for any reply and closes the screen only when code is 1, so a
        // rejected application stays open for correction. Malformed JSON is caught and only
        // printed.
        ApiUtils.myApplyShop(map, new AbsPostJsonStringCb() {
            @Override
            public void onFinish() {

            }

            @Override
            public void onSuccess(String body, String data) {
                try {
                    JSONObject s = new JSONObject(body);
                    toast(s.getString("msg"));
                    if (s.getInt("code") == 1) {
                        finish();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    //显示身份证
    private void showShenFenZheng() {
        // All three tab methods share one pattern. The chosen tab shows its b label and hides its
        // a label, the other two tabs do the reverse, and only the chosen tab's panel is visible.
        cert_yingye_a.setVisibility(View.VISIBLE);
        cert_yingye_b.setVisibility(View.GONE);
        cert_gongshang_a.setVisibility(View.VISIBLE);
        cert_gongshang_b.setVisibility(View.GONE);
        cert_shenfenzheng_a.setVisibility(View.GONE);
        cert_shenfenzheng_b.setVisibility(View.VISIBLE);
        yingye_ll.setVisibility(View.GONE);
        gongshang_ll.setVisibility(View.GONE);
        shenfenzheng_ll.setVisibility(View.VISIBLE);
    }

    //显示工商执照
    private void showGongShangZhiZhao() {
        cert_yingye_a.setVisibility(View.VISIBLE);
        cert_yingye_b.setVisibility(View.GONE);
        cert_gongshang_a.setVisibility(View.GONE);
        cert_gongshang_b.setVisibility(View.VISIBLE);
        cert_shenfenzheng_a.setVisibility(View.VISIBLE);
        cert_shenfenzheng_b.setVisibility(View.GONE);

        yingye_ll.setVisibility(View.GONE);
        gongshang_ll.setVisibility(View.VISIBLE);
        shenfenzheng_ll.setVisibility(View.GONE);
    }

    //显示营业执照
    private void showYingYeZhizhao() {
        cert_yingye_a.setVisibility(View.GONE);
        cert_yingye_b.setVisibility(View.VISIBLE);
        cert_gongshang_a.setVisibility(View.VISIBLE);
        cert_gongshang_b.setVisibility(View.GONE);
        cert_shenfenzheng_a.setVisibility(View.VISIBLE);
        cert_shenfenzheng_b.setVisibility(View.GONE);

        yingye_ll.setVisibility(View.VISIBLE);
        gongshang_ll.setVisibility(View.GONE);
        shenfenzheng_ll.setVisibility(View.GONE);
    }

    //选择图片
    private void selectImg() {
        // Both dialog choices go through the same permission request; the boolean decides between
        // camera and album.
        CameraDialog.show(mContext, new CameraDialog.OnDialogClickListener() {
            @Override
            public void album() {
                selectHeadPermissions(false);
            }

            @Override
            public void camera() {
                selectHeadPermissions(true);
            }
        });
    }

    //单张图片的申请选择框
    private void selectHeadPermissions(boolean isCamera) {
        // The camera path does not look at selectedImg when it launches. The album path uses it
        // only to choose the preselection list, and the result is routed to a slot later, in
        // onActivityResult.
        rxPermissions.request(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        if (aBoolean) {
                            if (isCamera) {
                                openCameraHead();
                            } else {
                                switch (selectedImg) {
                                    case 0://营业执照
                                        openPictureHead(listDataCoverYingYe);
                                        break;
                                    case 1://身份证正面
                                        openPictureHead(listDataCoverShenFenZhengA);
                                        break;
                                    case 2://身份证反面
                                        openPictureHead(listDataCoverShenFenZhengB);
                                        break;
                                    case 3://店铺图片
                                        openPictureHead(listDataCoverShenFenZhengB);
                                        break;
                                    case 4:
                                        openPictureHead(listDataCoverShenFenZhengB);
                                        break;
                                }
                            }
                        } else {
                            ToastUtils.showToast("未授权权限，部分功能不能使用");
                        }
                    }
                });

    }

    //相册
    private void openPictureHead(List<LocalMedia> list) {
        // Single selection under request code 188, the same code the multi-picker uses.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .loadImageEngine(GlideEngine.createGlideEngine())
                .selectionMode(PictureConfig.SINGLE)// 单选
                .compress(true)
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .selectionMedia(list)// 选择的资源
                .forResult(188);
    }

    //拍照
    private void openCameraHead() {
        // Camera results come back with 909, which onActivityResult handles exactly like 188.
        PictureSelector.create(this)
                .openCamera(PictureMimeType.ofImage())
                .compress(true)
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .forResult(909);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A null Intent from a cancelled picker changes nothing. Otherwise each case clears the
        // slot's id before uploading, so submit treats the slot as empty until the new upload
        // returns.
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 188 || requestCode == 909) {
            if (data != null) {
                switch (selectedImg) {
                    case 0:
                        shopCertImgIdS = "";
                        uploadSetImg(data, listDataCoverYingYe, listPicCoverYingYe);
                        break;
                    case 1:
                        foregroundIdS = "";
                        uploadSetImg(data, listDataCoverShenFenZhengA, listPicCoverShenFenZhengA);
                        break;
                    case 2:
                        backgroundIdS = "";
                        uploadSetImg(data, listDataCoverShenFenZhengB, listPicCoverShenFenZhengB);
                        break;
                    case 3:
                        // A new multi-pick replaces every shop photo, so the old ids and their map
                        // entries are dropped before the new uploads start.
                        shopImgIdS = "";
                        shopImgIdMap.clear();
                        if (listDataShop != null && listDataShop.size() > 0) {
                            listDataShop.clear();
                        }
                        if (listPicShop != null && listPicShop.size() > 0) {
                            listPicShop.clear();
                        }
                        listDataShop = PictureSelector.obtainMultipleResult(data);
                        // Both lists hold the same LocalMedia objects, but only listPicShop gets
                        // the add tile. Example: picking two gives listDataShop [p1, p2] and
                        // listPicShop [p1, p2, add].
                        listPicShop.addAll(listDataShop);
                        if (listPicShop != null && listPicShop.size() > 0) {
                            LogUtils.e("图片的地址:" + listPicShop.get(0).getCompressPath() + listPicShop.get(0).getCutPath());
                        }
                        if (listPicShop.size() < 3) {
                            listPicShop.add(new LocalMedia());
                        }
                        adapter.setNewData(listPicShop);
                        // Uploads run after listPicShop is final, because upload() uses each index
                        // to capture the LocalMedia its id will be stored against.
                        uploadSetImg2(data, listDataShop, listPicShop);
                        break;
                    case 4:
                        shopCertGongShangImgIdS = "";
                        uploadSetImg(data, listDataCoverGongShang, listPicCoverGongShang);
                        break;
                }
            }
        }
        // Checked separately from the request codes, so any result with code 2020 refreshes the
        // address view from SpUtils.
        if (resultCode == 2020) {
            address.setText(SpUtils.getAddress());
        }
    }

    /**
     * Expects the picker result to contain at least one item with a compressed path, because only
     * the first item is read and sent as the multipart field img.
     */
    private void uploadSetImg(Intent data, List<LocalMedia> listDataCover, List<LocalMedia> listPicCover) {
        if (listDataCover != null && listDataCover.size() > 0) {
            listDataCover.clear();
        }
        if (listPicCover != null && listPicCover.size() > 0) {
            listPicCover.clear();
        }
        listPicCover.addAll(PictureSelector.obtainMultipleResult(data));
        if (listPicCover != null && listPicCover.size() > 0) {
            LogUtils.e("图片的地址:" + listPicCover.get(0).getCompressPath() + listPicCover.get(0).getCutPath());
        }
        String url = "https://web2.shop-api.example/api/Common/upimg";
        List<File> files = new ArrayList<>();
        files.add(new File(listPicCover.get(0).getCompressPath()));
        // Copied into a final local because the anonymous callback can capture only effectively
        // final values, and the reply may arrive after another slot has been chosen.
        final int slot = selectedImg;
        // The tag groups this request under the activity for OkGo's tag-based cancel.
        OkGo.<String>post(url)
                .tag(this)
                .addFileParams("img", files)
                .execute(new StringCallback() {

                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            // The message is shown for every reply. The data object is read before
                            // the code is checked, so a reply without a data object throws, is
                            // caught, and the failure toast is shown.
                            JSONObject jsonObject = new JSONObject(response.body());
                            toast(jsonObject.getString("msg"));
                            JSONObject dataObject = jsonObject.getJSONObject("data");
                            if (jsonObject.getInt("code") == 1) {
                                String imgId = dataObject.getString("imgid");
                                String path = dataObject.getString("path");
                                // The slot is taken from selectedImg when the upload started.
                                // Any case not listed stores nothing.
                                switch (slot) {//0营业执照 1身份证正面 2身份证反面 4工商执照
                                    case 0:
                                        Glide.with(mContext).load(path).into(imgCertYingYeImg);
                                        shopCertImgIdS = imgId + "";
                                        break;
                                    case 1:
                                        Glide.with(mContext).load(path).into(imgForeground);
                                        img_foreground_take_photo.setVisibility(View.GONE);
                                        foregroundIdS = imgId + "";
                                        break;
                                    case 2:
                                        img_background_take_photo.setVisibility(View.GONE);
                                        Glide.with(mContext).load(path).into(imgBackground);
                                        backgroundIdS = imgId + "";
                                        break;
                                    case 4:
                                        Glide.with(mContext).load(path).into(img_cert_gongshang_img);
                                        shopCertGongShangImgIdS = imgId + "";
                                        break;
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
     * Uploads every real photo in listPicCover and passes its position, which upload() uses to
     * find the photo the id belongs to.
     */
    private void uploadSetImg2(Intent data, List<LocalMedia> listDataCover, List<LocalMedia> listPicCover) {
        if (listPicCover != null && listPicCover.size() > 0) {
            LogUtils.e("图片的地址:" + listPicCover.get(0).getCompressPath() + listPicCover.get(0).getCutPath());
        }
        // Tiles with a null compress path, such as the add tile, are not uploaded. Example: [p1,
        // p2, add] calls upload(p1, 0) and upload(p2, 1).
        for (int i = 0; i < listPicCover.size(); i++) {
            String compressPath = listPicCover.get(i).getCompressPath();
            if (compressPath != null) {
                upload(new File(compressPath), i);
            }
        }
    }

    /**
     * Records each returned id against the photo at index and rebuilds shopImgIdS from the grid
     * in order, with the ids separated by commas.
     */
    private void upload(File compressPath, final int index) {
        String url = "https://web2.shop-api.example/api/Common/upimg";
        List<File> files = new ArrayList<>();
        files.add(compressPath);
        // Captured before the request so the id attaches to this object even if deletions move it
        // in the grid. If the tile is deleted before the reply, its entry is never read, because
        // the rebuild walks only tiles still in listPicShop.
        final LocalMedia media = listPicShop.get(index);
        OkGo.<String>post(url)
                .tag(this)
                .addFileParams("img", files)
                .execute(new StringCallback() {

                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            JSONObject jsonObject = new JSONObject(response.body());
                            toast(jsonObject.getString("msg"));
                            JSONObject dataObject = jsonObject.getJSONObject("data");
                            if (jsonObject.getInt("code") == 1) {
                                String imgId = dataObject.getString("imgid");
                                shopImgIdMap.put(media, imgId);
                                // Rebuilt after each reply so shopImgIdS follows grid order no
                                // matter which upload finishes first.
                                rebuildShopImgIds();
                            }
                        } catch (Exception e) {
                            // Any parse error shows the failure toast; this photo's id stays
                            // absent, so shopImgIdS leaves it out.
                            toast("图片上传失败");
                            e.printStackTrace();
                        }
                    }
                });
    }

}
