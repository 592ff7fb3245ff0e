/*
 * Screen for requesting a refund, or a refund with return, on an order item. It shows either a
 * single item with its refund amount or a package with its spec list. The user picks a reason from
 * a fixed list, writes a note and may attach up to three photos. On submit, the photos are
 * uploaded one after another, their returned ids are joined with commas, and the refund request is
 * then sent through ApiUtils.refund; with no photos, the request goes out directly.
 */
package com.dralero.shuimu.ui.shop;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerActivity;
import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerPreviewActivity;
import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.dralero.shuimu.R;
import com.dralero.shuimu.adapter.BaseQuickAdapter;
import com.dralero.shuimu.adapter.BaseViewHolder;
import com.dralero.shuimu.base.BaseActivity;
import com.dralero.shuimu.bean.OrderDetailBean;
import com.dralero.shuimu.constant.net.Urls;
import com.dralero.shuimu.network.AbsPostJsonStringCb;
import com.dralero.shuimu.network.ApiUtils;
import com.dralero.shuimu.ui.ARouterPath;
import com.dralero.shuimu.ui.my.setting.SettingActivity;
import com.dralero.shuimu.utils.ToastUtils;
import com.dralero.shuimu.utils.ViewUtils;
import com.dralero.shuimu.utils.sp.SpUtils;
import com.dralero.shuimu.widget.RoundImageView;
import com.dralero.shuimu.widget.SinglePicker;

import java.io.File;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

@Route(path = ARouterPath.TuiDetailActivity)
public class TuiDetailActivity extends BaseActivity implements BGASortableNinePhotoLayout.Delegate {
    @BindView(R.id.topView)
    View topView;
    @BindView(R.id.tt_iv_r)
    ImageView ttIvR;
    @BindView(R.id.tt_finish)
    ImageView ttFinish;
    @BindView(R.id.title2)
    TextView title2;
    @BindView(R.id.tt_tv_r)
    TextView ttTvR;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.riv)
    RoundImageView riv;
    @BindView(R.id.shopName)
    TextView shopName;
    @BindView(R.id.sku)
    TextView sku;
    @BindView(R.id.price)
    TextView price;
    @BindView(R.id.num)
    TextView num;
    @BindView(R.id.moneyTui)
    TextView moneyTui;
    @BindView(R.id.refund_reason)
    TextView refundReason;
    @BindView(R.id.etMessage)
    EditText etMessage;
    @BindView(R.id.snpl_upMainPic)
    BGASortableNinePhotoLayout snplUpMainPic;
    @BindView(R.id.ll_shop)
    LinearLayout llShop;
    @BindView(R.id.ll_tt)
    LinearLayout llTt;
    @BindView(R.id.recycler_taocan_gg)
    RecyclerView recyclerTaocanGg;
    @BindView(R.id.shopName_taocan)
    TextView shopNameTaocan;
    @BindView(R.id.ll_taocan)
    LinearLayout llTaocan;

    @Autowired(name = "order_num")
    String order_num;

    @Autowired(name = "goodBean")
    OrderDetailBean.ListBean goodBean;
    @Autowired(name = "type")
    String type;


    /**
     * Request codes that onActivityResult uses to tell the picker result apart from the preview
     * result.
     */
    public static final int RC_CHOOSE_PHOTO = 1070;
    public static final int RC_PHOTO_PREVIEW = 1071;
    /**
     * A value of -1 means no reason has been picked yet, and submit stops with a toast until the
     * picker sets one.
     */
    int refundReasonIndex = -1;
    /**
     * Position in the photo list of the next file to upload.
     */
    int upIndex = 0;
    /**
     * Comma-joined image ids returned by the uploads so far.
     */
    String shopImgIdS;
    @Autowired(name = "order_type")
    String order_type;
    @Autowired(name = "is_discount")
    int is_discount;

    public static void start(String order_num2, String order_type2,OrderDetailBean.ListBean goodBean2, String type2,int is_discount) {
        ARouter.getInstance().build(ARouterPath.getTuiDetailActivity())
                .withString("order_num", order_num2)
                .withInt("is_discount", is_discount)
                .withString("order_type", order_type2)
                .withString("type", type2)
                .withSerializable("goodBean", goodBean2)
                .navigation();
    }

    @Override
    protected void initData() {
        setBackVisible();
        // A type of "1" selects the first title; any other value, including null, selects the
        // second.
        if ("1".equals(type)) {
            setTitle("申请退款");
        } else {
            setTitle("申请退货退款");
        }
        initUpIma();
    }

    private void initUpIma() {
        // 设置拖拽排序控件的代理
        snplUpMainPic.setEditable(true);
        snplUpMainPic.setSortable(true);
        snplUpMainPic.setPlusEnable(true);
        // At most three photos. The picker gets the room still left under this limit, and the
        // preview reuses the limit as its max choose count.
        snplUpMainPic.setMaxItemCount(3);
        snplUpMainPic.setDelegate(this);
    }

    @Override
    protected void setListener() {
        ViewUtils.loadImage(mContext, goodBean.getImage(), riv);
        // An order_type of "1" shows the single-item block with price, count and refund amount.
        // Any other value shows the package block, which lists its group_aname specs with their
        // counts.
        if ("1".equals(order_type)) {
            llShop.setVisibility(View.VISIBLE);
            shopName.setText(goodBean.getName());
            sku.setText(goodBean.getAname());
            price.setText(goodBean.getPrice());
            num.setText(String.format("x%s", goodBean.getNum()));
            // The refund amount is count times price times 0.8. new BigDecimal(0.8) carries the
            // exact binary value of the double, so the product has many decimal places. Example:
            // count 2 and price "10.00" give 16.000000000000000888…
            String money = new BigDecimal(goodBean.getNum()).multiply(new BigDecimal(goodBean.getPrice())).multiply(new BigDecimal(0.8)).toString();
            // Cuts rather than rounds to two decimal places, so the example above becomes "16.00"
            // and 12.3456… becomes "12.34".
            String newMoney = money.substring(0, money.indexOf(".") + 3);
            moneyTui.setText(String.format("￥%s", newMoney));
        }else {
            llTaocan.setVisibility(View.VISIBLE);
            shopNameTaocan.setText(goodBean.getName());
            recyclerTaocanGg.setLayoutManager(new LinearLayoutManager(mContext));
            recyclerTaocanGg.setAdapter(new BaseQuickAdapter<OrderDetailBean.ListBean.GroupAnameBean, BaseViewHolder>(R.layout.item_taocangg, goodBean.getGroup_aname()) {
                @Override
                protected void convert(BaseViewHolder helper, OrderDetailBean.ListBean.GroupAnameBean item) {
                    helper.setText(R.id.gg_name,item.getAname());
                    helper.setText(R.id.gg_num,String.format("x%s",item.getNum()));
                }
            });
        }



    }

    @OnClick({R.id.refund_reason, R.id.submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.refund_reason:
                // The picker reports the chosen position as id, and submit sends that position
                // plus one, so the order of this list defines the reason codes.
                final ArrayList<String> list = new ArrayList<>();

                list.add("不喜欢/不想要");
                list.add("空包裹");

                list.add("快递/物流一直未送到");
                list.add("快递/物流无跟踪记录");
                list.add("货物破损已拒签");




                SinglePicker picker = new SinglePicker(mContext, R.style.CenterDialogStyle);
                picker.setListener(new SinglePicker.OnDialogSelectListener() {
                    @Override
                    public void OnSelect(String value, int id) {
                        refundReasonIndex = id;
                        refundReason.setText(value);
                    }
                });
                picker.setData(list, 0);
                picker.setTitle("退款原因");
                picker.showDialog();
                break;
            case R.id.submit:
                if (refundReasonIndex == -1) {

                    toast("请选择退款原因");
                    return;
                }
                // The loading dialog stays up through the whole upload chain and the refund call.
                // The failure branches and the refund's onFinish hide it.
                showLoadingDialog();
                List<String> data = snplUpMainPic.getData();
                if (data.size() > 0) {
                    // Resets the counter and the id string so that a repeated submit does not
                    // append to ids from an earlier attempt.
                    upIndex = 0;
                    shopImgIdS = "";
                    upload();
                } else {
                    submit("");
                }
                break;
        }
    }

    /**
     * Uploads only the photo at upIndex. Its success callback starts the next upload, so uploads
     * run strictly one after another, and the refund is sent once the last id arrives.
     */
    private void upload() {
        List<File> files = new ArrayList<>();
        File file = new File(snplUpMainPic.getData().get(upIndex));
        files.add(file);
        PostRequest<String> post = OkGo.<String>post("http://web2.shop.example/api/Common/upimg")
                .tag(this);
        PostRequest<String> requset = post.addFileParams("img", files);
        requset.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    JSONObject jsonObject = new JSONObject(response.body());
                    // The server message is shown whatever the returned code is.
                    toast(jsonObject.getString("msg"));
                    // data is read before the code check, so a reply without a data object throws
                    // and goes to the catch branch.
                    JSONObject data = jsonObject.getJSONObject("data");
                    if (jsonObject.getInt("code") == 1) {
                        String imgid = data.getString("imgid");

                        if (TextUtils.isEmpty(shopImgIdS)) {
                            shopImgIdS = imgid;
                        } else {
                            // Example: three photos returning ids 5, 8 and 9 give "5,8,9".
                            shopImgIdS += "," + imgid;
                        }
                        upIndex++;
                        // Example: with two photos, the second success raises upIndex to 2, which
                        // equals the size, so submit runs.
                        if (upIndex == snplUpMainPic.getData().size()) {
                            submit(shopImgIdS);
                        }else {
                            upload();
                        }
                    } else {
                        // A code other than 1 ends the chain and sends no refund.
                        hideLoadingDialog();
                    }
                } catch (Exception e) {
                    hideLoadingDialog();
                    toast("图片上传失败");
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                hideLoadingDialog();
                toast("图片上传失败");
            }
        });
    }

    /**
     * img is the comma-joined id string, or empty when there are no photos, in which case
     * refund_image is left out.
     */
    private void submit(String img) {

        // When SpUtils.getWxBind() returns "0", no request is sent: the loading dialog is hidden
        // and the settings screen opens.
        if (SpUtils.getWxBind().equals("0")) {
            hideLoadingDialog();
            ToastUtils.showToast("请绑定微信完成后续退款！");
            SettingActivity.start();
            return;
        }
        Map<String, String> map = new HashMap<>();
        if (!TextUtils.isEmpty(img)) {
            map.put("refund_image", img);
        }
        map.put("order_num", order_num);
        map.put("type", type);
        // The picker position plus one, so refundReasonIndex 0 is sent as "1".
        map.put("refund_reason", "" + (refundReasonIndex+1));
        map.put("refund_remark", etMessage.getText().toString());
        // A whole-order refund (TuiDetailActivity2) has no goodBean and sends no order_detail_id.
        if (goodBean != null) map.put("order_detail_id", goodBean.getOrder_detail_id());
        ApiUtils.refund(map, new AbsPostJsonStringCb() {
            @Override
            public void onSuccess(String body, String data) {
                try {
                    JSONObject jsonObject = new JSONObject(body);
                    String message=jsonObject.optString("msg");
                    toast(message);
                    finish();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFinish() {
                hideLoadingDialog();
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_tui_detail;
    }

    @Override
    public void onNinePhotoItemExchanged(BGASortableNinePhotoLayout sortableNinePhotoLayout, int fromPosition, int toPosition, ArrayList<String> models) {

    }

    @Override
    public void onClickAddNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, ArrayList<String> models) {
        choicePhotoWrapper(sortableNinePhotoLayout);
    }

    @Override
    public void onClickDeleteNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {
        if (sortableNinePhotoLayout.getId() == R.id.snpl_upMainPic) {
            // Removes the photo at the tapped position from the list that upload later reads.
            snplUpMainPic.removeItem(position);
        }
    }


    /**
     * 调用拍照或去已传像册
     */
    private void choicePhotoWrapper(BGASortableNinePhotoLayout sortableNinePhotoLayout) {
        // 拍照后照片的存放目录，如果不传递该参数的话就没有拍照功能
        File takePhotoDir = new File(Urls.PHOTO_CACHE_PATH, "space");

        Intent photoPickerIntent = new BGAPhotoPickerActivity.IntentBuilder(this)
                .cameraFileDir(takePhotoDir)
                .maxChooseCount(sortableNinePhotoLayout.getMaxItemCount() - sortableNinePhotoLayout.getData().size())
                .selectedPhotos(null)
                .pauseOnScroll(false)
                .build();
        if (sortableNinePhotoLayout.getId() == R.id.snpl_upMainPic) {
            startActivityForResult(photoPickerIntent, RC_CHOOSE_PHOTO);
        }

    }

    @Override
    public void onClickNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {
        // The preview starts with every current photo selected; any photo deselected there is
        // dropped when the result replaces the list.
        Intent photoPickerPreviewIntent = new BGAPhotoPickerPreviewActivity.IntentBuilder(this)
                .previewPhotos(models)
                .selectedPhotos(models)
                .maxChooseCount(sortableNinePhotoLayout.getMaxItemCount())
                .currentPosition(position)
                .isFromTakePhoto(false)
                .build();
        if (sortableNinePhotoLayout.getId() == R.id.snpl_upMainPic) {
            startActivityForResult(photoPickerPreviewIntent, RC_PHOTO_PREVIEW);
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == RC_CHOOSE_PHOTO) {
            // A null intent, as when the picker is cancelled, leaves the photos as they were.
            if (data == null) {
                return;
            }
            // Picker results are appended to the photos already in the layout.
            snplUpMainPic.addMoreData(BGAPhotoPickerActivity.getSelectedPhotos(data));
        } else if (requestCode == RC_PHOTO_PREVIEW) {
            if (data == null) {
                return;
            }
            // The preview result replaces the whole photo list.
            snplUpMainPic.setData(BGAPhotoPickerPreviewActivity.getSelectedPhotos(data));

        }
    }
}
