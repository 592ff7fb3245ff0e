/*
 * Runs a shop tab: initData fills six image tiles from one endpoint and a rotating banner from
 * another. Tapping a tile opens the matching shop screen. Tapping a banner item picks a
 * destination from the item's type. Type 6 starts a chain that refreshes the user profile into
 * SpUtils. It then either opens the game or offers a dialog whose confirmation calls the claim
 * endpoint, and a success there opens the game too. The header avatar is reloaded whenever the
 * tab's visibility hint changes.
 */
package com.dralero.shuimu.ui.shop;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.bumptech.glide.Glide;
import com.flyco.roundview.RoundTextView;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;
import com.dralero.shuimu.R;
import com.dralero.shuimu.base.BaseFragment;
import com.dralero.shuimu.bean.ShopBannerBean;
import com.dralero.shuimu.bean.ShopImageBean;
import com.dralero.shuimu.bean.UserInfoBean;
import com.dralero.shuimu.network.AbsPostJsonStringCb;
import com.dralero.shuimu.network.ApiUtils;
import com.dralero.shuimu.ui.WebViewActivity;
import com.dralero.shuimu.ui.course.CourseDetailsActivity;
import com.dralero.shuimu.ui.home.HomeNotesDetailActivity;
import com.dralero.shuimu.ui.my.game.GameActivity;
import com.dralero.shuimu.ui.my.game.GetJellyFishDialog;
import com.dralero.shuimu.utils.AppUtil;
import com.dralero.shuimu.utils.JsonUtils;
import com.dralero.shuimu.utils.ViewUtils;
import com.dralero.shuimu.utils.sp.SpUtils;
import com.dralero.shuimu.widget.CircleImageView;
import com.dralero.shuimu.widget.RoundImageView;

import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

public class Tab4Fragment extends BaseFragment {
    /**
     * Bound from the layout but never filled by this fragment; the rotating banner that gets data
     * is banner2.
     */
    @BindView(R.id.banner)
    BGABanner banner;
    @BindView(R.id.rtv_search)
    RoundTextView rtvSearch;
    @BindView(R.id.ad1)
    RoundImageView ad1;
    @BindView(R.id.riv_baiHuo)
    RoundImageView rivBaiHuo;
    @BindView(R.id.ric_liHe)
    RoundImageView ricLiHe;
    @BindView(R.id.riv_chouJiang)
    RoundImageView rivChouJiang;
    @BindView(R.id.riv_yaoQing)
    RoundImageView rivYaoQing;
    @BindView(R.id.riv_huiYuan)
    RoundImageView rivHuiYuan;
    @BindView(R.id.go_to_shop_center)
    LinearLayout go_to_shop_center;
    @BindView(R.id.head)
    CircleImageView head;
    /**
     * Receives the list of ShopBannerBean from request1, and each item is drawn through
     * GlideImageLoader.
     */
    @BindView(R.id.banner2)
    Banner banner2;


    @Override
    protected int getLayoutId() {
        // The layout must contain every id named in the @BindView and @OnClick annotations.
        return R.layout.fm_tab4;
    }




    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected void setListener() {

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The hint can arrive before the fragment has a context, so loading is skipped until
        // mContext is set; it runs on both show and hide.
        if (mContext != null) {
            // An empty stored avatar falls back to the bundled default picture instead of loading
            // an empty address.
            if (SpUtils.getAvatar().isEmpty()) {
                Glide.with(mContext)
                        .load(R.mipmap.icon_moren_touxiang)
                        .into(head);
            } else {
                Glide.with(mContext)
                        .load(SpUtils.getAvatar())
                        .into(head);
            }
        }
    }

    @Override
    protected void initData() {
        // The loader is set before request1, so it is in place when the callback calls setImages
        // and start.
        banner2.setImageLoader(new GlideImageLoader());
        // Both requests report through callbacks, and each fills separate views, so neither result
        // depends on the other.
        request3();
        request1();
    }
    /**
     * 数据不足4条时复制一份
     *
     * @param list 数据集合
     * @return 是否已有至少4条
     */
    private boolean addData(List<ShopBannerBean> list) {
        boolean b = false;
        // For example, 3 entries take this branch and return false, while 4 or more are left alone
        // and return true.
        if (list.size() < 4) {
            b = false;
            list.addAll(list);
        } else {
            b = true;
        }
        return b;
    }

    /**
     * The banner passes each element of its image list as path, so path is always cast to
     * ShopBannerBean and its image address is loaded; being static, it holds no fragment.
     */
    public static class GlideImageLoader extends ImageLoader {
        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            String image = ((ShopBannerBean) path).getImage();
            ViewUtils.loadImage(context,image,imageView);
        }

        @Override
        public ImageView createImageView(Context context) {
            ImageView imageView = super.createImageView(context);
            // FIT_XY stretches the picture to the view's full bounds, ignoring its aspect ratio.
            imageView.setAdjustViewBounds(true);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            return imageView;
        }
    }

    @OnClick({R.id.go_to_shop_center, R.id.rtv_search, R.id.riv_huiYuan, R.id.riv_yaoQing, R.id.riv_chouJiang, R.id.riv_baiHuo, R.id.ric_liHe, R.id.ad1})
    public void onViewClicked(View view) {
        // The branch is chosen by view id; ad1 and go_to_shop_center share one destination, and
        // any other id does nothing.
        switch (view.getId()) {
            case R.id.go_to_shop_center:
            case R.id.ad1:
                // 商城中心
                ShopCenterActivity.start();
                break;
            case R.id.rtv_search:
                GoodsSearchActivity.start(1);
                break;
            case R.id.riv_huiYuan:
                LingQuanActivity.start();
                break;
            case R.id.riv_yaoQing:
                YaoQingActivity.start();
                break;
            case R.id.riv_chouJiang:
                BBYLActivity.start();
                break;
            case R.id.riv_baiHuo:
                BaiHuoActivity.start();
                break;
            case R.id.ric_liHe:
                TaoCanActivity.start();
                break;
        }
    }

    /**
     * 获取轮播图片1
     */
    private void request1() {
        HashMap<String, String> map = new HashMap<>();
        // The type value 1 picks which banner set the endpoint returns.
        map.put("type", "1");
        ApiUtils.shopBanner(map, new AbsPostJsonStringCb() {
            @Override
            public void onSuccess(String body, String data) {
                // Empty data leaves banner2 as it was, with no images, no listener and no
                // rotation.
                if (!TextUtils.isEmpty(data)) {
                    final List<ShopBannerBean> shopBannerBeans = AppUtil.parseJsonList(data, ShopBannerBean.class);
                    banner2.setImages(shopBannerBeans);
                    banner2.setOnBannerListener(new OnBannerListener() {
                        @Override
                        public void OnBannerClick(int position) {
                            // The position indexes the same list that was handed to setImages,
                            // which the listener captures as final.
                            ShopBannerBean model = shopBannerBeans.get(position);
                            // Types 3 and 4 parse the link as an integer id, type 5 passes the
                            // link as a goods id string, and type 6 ignores the link; any other
                            // type does nothing.
                            if (model.getType() == 2) {
                                WebViewActivity.start("详情", model.getLink());
                            } else if (model.getType() == 3) { // 课程
                                int courseId = Integer.parseInt(model.getLink());
                                CourseDetailsActivity.start(courseId);
                            } else if (model.getType() == 4) {
                                int articleID = Integer.parseInt(model.getLink());
                                HomeNotesDetailActivity.start(articleID);
                            } else if (model.getType() == 5) {
                                // 商品购买页
                                String goodId = model.getLink();
                                GoodsDetailActivity.start(goodId);
                            } else if (model.getType() == 6) {
                                request2();
                            }
                        }
                    });
                    // Start runs only after the images and the click listener are set, so the
                    // first rotation already has both.
                    banner2.start();
                }
            }

            @Override
            public void onFinish() {

            }
        });
    }

    // 刷新用户信息后进入游戏或领取水母
    private void request2() {
        ApiUtils.myUserInfo(new HashMap<>(), new AbsPostJsonStringCb() {
            @Override
            public void onSuccess(String body, String string) {
                // Parses the whole body rather than data and acts only when code is 1; any other
                // code leaves stored values and the screen unchanged.
                UserInfoBean userInfoBean = JsonUtils.parseByGson(body, UserInfoBean.class);
                int code = userInfoBean.getCode();
                if (code == 1) {
                    UserInfoBean.DataBean data = userInfoBean.getData();
                    // Each profile value is saved to SpUtils; numbers are prefixed with an empty
                    // string so they are stored as text.
                    SpUtils.saveBirthday(data.getBirthday());//生日
                    SpUtils.saveUserName(data.getNickname());//昵称
                    SpUtils.saveRealName(data.getReal_name());//姓名
                    SpUtils.saveUserRealName(data.getReal_name());//姓名
                    SpUtils.saveAvatar(data.getAvatar_url());//头像
                    SpUtils.saveUserType(data.getUser_type());
                    SpUtils.savePhone("" + data.getMobile());
                    SpUtils.saveAge("" + data.getAge());
                    SpUtils.saveWeight("" + data.getWeight());
                    SpUtils.saveHeight("" + data.getHeight());
                    SpUtils.saveGender("" + data.getGender());
                    SpUtils.savePhysique("" + data.getPhysique());
                    SpUtils.saveIsGetJellyFishs("" + data.getIs_adopt_fish());
                    SpUtils.saveBubblesMusic(data.getFish_button());
                    SpUtils.saveUserType(data.getUser_type());
                    SpUtils.saveBubbleNum(data.getBubbles());

                    String s = "" + data.getApply_status();
                    int status = Integer.parseInt(s);
                    // The jellyfish flag is read back as saved just above from this response; a
                    // value of 1 opens the game, and anything else offers the claim dialog.
                    if (Integer.parseInt(SpUtils.getIsGetJellyFish()) == 1) {
                        GameActivity.start();
                    } else {

                        getJellyFish();
                    }
                }
            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * 获取图片
     */
    private void request3() {
        // Fills the six tiles from one response; empty data leaves every tile with whatever the
        // layout shows.
        ApiUtils.shopImage(new HashMap<>(), new AbsPostJsonStringCb() {
            @Override
            public void onSuccess(String body, String data) {
                if (!TextUtils.isEmpty(data)) {
                    ShopImageBean shopImageBean = AppUtil.parse(data, ShopImageBean.class);
                    ViewUtils.loadImage(mContext,shopImageBean.getIndex_center_img(),ad1);
                    ViewUtils.loadImage(mContext,shopImageBean.getIndex_good_img(),rivBaiHuo);
                    ViewUtils.loadImage(mContext,shopImageBean.getIndex_group_img(),ricLiHe);
                    ViewUtils.loadImage(mContext,shopImageBean.getIndex_luck_img(),rivChouJiang);
                    ViewUtils.loadImage(mContext,shopImageBean.getIndex_invite_img(),rivYaoQing);
                    ViewUtils.loadImage(mContext,shopImageBean.getIndex_week_img(),rivHuiYuan);
                }
            }

            @Override
            public void onFinish() {

            }
        });
    }

    private void getJellyFish() {
        // Only the confirm button calls the claim endpoint; cancel closes the dialog with no
        // request.
        GetJellyFishDialog.show(mContext, new GetJellyFishDialog.OnDialogClickListener() {
            @Override
            public void sure() {
                requestGetJellyFish();
            }

            @Override
            public void cancel() {

            }
        });
    }

    // 领取水母接口
    private void requestGetJellyFish() {
        ApiUtils.myGetJellyFish(new HashMap<>(), new AbsPostJsonStringCb() {
            @Override
            public void onSuccess(String body, String data) {
                // Parses the body, not data. The server message is shown
                // whatever the code, and only code 1 opens the game. Malformed JSON or a missing
                // key is only logged, so the user sees nothing.
                try {
                    JSONObject object = new JSONObject(body);
                    toast(object.getString("msg"));
                    int code = object.getInt("code");
                    if (code == 1) {
                        GameActivity.start();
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
