/*
 * Shows a shop screen with a user avatar, a paged goods list with pull-to-refresh and load-more, a
 * banner carousel and five ad images, all filled from network calls started in initData. The list
 * is backed by the shared list field and the page counter: refresh resets page to 1, load-more
 * increments it, and getData's onFinish undoes that increment when nothing was loaded. getBanner
 * fetches the ad images and one product id shared by the ad taps, then the banner entries. A
 * banner tap opens a web page, course, note or product, or for type 6 runs a user-info request
 * that leads either to the game screen or to a dialog that requests a jellyfish first.
 */
package com.dralero.shuimu.ui.shop;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.flyco.roundview.RoundTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.dralero.shuimu.R;
import com.dralero.shuimu.adapter.BaseQuickAdapter;
import com.dralero.shuimu.adapter.BaseViewHolder;
import com.dralero.shuimu.base.BaseActivity;
import com.dralero.shuimu.bean.GoodsListBean;
import com.dralero.shuimu.bean.ShopBannerBean;
import com.dralero.shuimu.bean.ShopImageBean;
import com.dralero.shuimu.bean.UserInfoBean;
import com.dralero.shuimu.network.AbsPostJsonStringCb;
import com.dralero.shuimu.network.ApiUtils;
import com.dralero.shuimu.ui.ARouterPath;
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

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

public class BaiHuoActivity extends BaseActivity {

    @BindView(R.id.banner)
    BGABanner banner;
    @BindView(R.id.rtv_search)
    RoundTextView rtvSearch;
    @BindView(R.id.cl1)
    ConstraintLayout cl1;
    @BindView(R.id.ad1)
    RoundImageView ad1;
    @BindView(R.id.ad2)
    RoundImageView ad2;
    @BindView(R.id.ad3)
    RoundImageView ad3;
    @BindView(R.id.ad4)
    RoundImageView ad4;
    @BindView(R.id.ad5)
    RoundImageView ad5;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.head)
    CircleImageView head;

    /**
     * Opens this screen through ARouter with the path from ARouterPath, so callers need no Context
     * of their own.
     */
    public static void start() {
        ARouter.getInstance().build(ARouterPath.getBaiHuoActivity()).navigation();
    }

    /**
     * Backs the goods adapter: getData clears it for page 1 and appends any later page, and item
     * clicks index into it by adapter position.
     */
    ArrayList<GoodsListBean.DataBean> list = new ArrayList<>();
    BaseQuickAdapter<GoodsListBean.DataBean, BaseViewHolder> baseQuickAdapter;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_bai_huo;
    }

    @Override
    protected void initData() {
        // An empty stored avatar falls back to the bundled default image; otherwise it loads the
        // avatar URL that request2 saves through SpUtils.saveAvatar.
        if(SpUtils.getAvatar().isEmpty()){
            Glide.with(mContext).load(R.mipmap.icon_moren_touxiang).into(head);
        }else{
            Glide.with(mContext).load(SpUtils.getAvatar()).into(head);
        }
        recycler.setLayoutManager(new LinearLayoutManager(mContext));
        // The adapter is built on the same list object, so the changes getData makes to list show
        // up after notifyDataSetChanged without handing over a new list.
        baseQuickAdapter = new BaseQuickAdapter<GoodsListBean.DataBean, BaseViewHolder>(R.layout.item_baihuo, list) {
            @Override
            protected void convert(BaseViewHolder helper, GoodsListBean.DataBean item) {
                ViewUtils.loadImage(mContext,item.getImgid(),(ImageView)helper.getView(R.id.goodsImg));
                helper.setText(R.id.tv_title,item.getName());
                helper.setText(R.id.aname,item.getAname());
                helper.setText(R.id.price,item.getPrice());
            }
        };
        recycler.setAdapter(baseQuickAdapter);
        baseQuickAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position maps straight into list because the adapter shows list in order;
                // the numeric id is turned into a string for the detail screen.
                GoodsDetailActivity.start(list.get(position).getId()+"");
            }
        });
        // The first load uses the page field's starting value of 1, so it replaces rather than
        // appends.
        getData();
        getBanner();
    }

    private void getBanner() {
        ApiUtils.shopImage(new HashMap<>(), new AbsPostJsonStringCb() {
            @Override
            public void onFinish() {

            }

            @Override
            public void onSuccess(String body, String data) {
                if (!TextUtils.isEmpty(data)) {
                    // link_good_id is set only here, so taps on the ad images before this response
                    // arrives find it empty and do nothing.
                    ShopImageBean shopImageBean = AppUtil.parse(data, ShopImageBean.class);
                    ViewUtils.loadImage(mContext,shopImageBean.getStore_img_one(),ad1);
                    ViewUtils.loadImage(mContext,shopImageBean.getStore_img_two(),ad2);
                    ViewUtils.loadImage(mContext,shopImageBean.getStore_img_three(),ad3);
                    ViewUtils.loadImage(mContext,shopImageBean.getStore_img_four(),ad4);
                    ViewUtils.loadImage(mContext,shopImageBean.getStore_img_five(),ad5);
                    link_good_id=shopImageBean.getLink_good_id();

                }
            }
        });
        HashMap<String,String> map=new HashMap<>();
        map.put("type","2");
        ApiUtils.shopBanner(map,new AbsPostJsonStringCb(){

            @Override
            public void onFinish() {

            }

            @Override
            public void onSuccess(String body, String data) {
                if (!TextUtils.isEmpty(data)) {
                //这里设置轮播图的点击
                List<ShopBannerBean> shopBannerBeans = AppUtil.parseJsonList(data, ShopBannerBean.class);
                // Pads a short banner list by doubling it until it holds at least 4 entries, for
                // example 1 becomes 2 and then 4, and 3 becomes 6. An empty list stays empty, and
                // the loop simply runs out after 4 passes.
                int size = shopBannerBeans.size();
                if (size < 4) {
                    for (int i = 0; i < 4; i++) {
                        if (shopBannerBeans.size() >= 4) {
                            break;
                        } else {
                            shopBannerBeans.addAll(shopBannerBeans);
                        }
                    }
                }

                // position indexes the padded list, so the repeated entries reuse the same beans
                // and open the same targets as the originals.
                banner.setAdapter(new BGABanner.Adapter<ConstraintLayout, ShopBannerBean>() {
                    @Override
                    public void fillBannerItem(BGABanner banner, ConstraintLayout itemView, ShopBannerBean model, int position) {
                        ImageView img = (ImageView) itemView.findViewById(R.id.img);
                        Glide.with(BaiHuoActivity.this)
                                .load(model.getImage())
                                .diskCacheStrategy(DiskCacheStrategy.ALL)
                                .listener(new RequestListener<Drawable>() {
                                    @Override
                                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                        return false;
                                    }

                                    @Override
                                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                        return false;
                                    }
                                })
                                .into(img);
                        img.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                //点击了  分类   参考 ： ShopBannerBean
                                ShopBannerBean checkedBean = shopBannerBeans.get(position);
                                int type = checkedBean.getType();
                                String link = checkedBean.getLink();
                                // Type 1 and any unknown type do nothing. Types 3 and 4 need link
                                // to be an integer string, since Integer.parseInt throws
                                // NumberFormatException on anything else. Type 6 starts the
                                // user-info check in request2.
                                switch (type) {
                                    case 1:
                                    default:

                                        break;
                                    case 2:
                                        WebViewActivity.start("详情", link);
                                        break;
                                    case 3:
                                        //课程详情
                                        CourseDetailsActivity.start(Integer.parseInt(link));
                                        break;
                                    case 4:
                                        //笔记详情
                                        HomeNotesDetailActivity.start(Integer.parseInt(link));
                                        break;
                                    case 5:
                                        //商品详情
                                        GoodsDetailActivity.start(link);
                                        break;
                                    case 6:
                                        request2();
                                        break;
                                }
                            }
                        });
                    }
                });
                // Inflates one page view for every entry, duplicates included, so the view list
                // and the model list passed to setData have the same length; the third argument is
                // an empty list.
                List<View> bannerList = new ArrayList<>();
                for (int i = 0; i < shopBannerBeans.size(); i++) {
                    View view = View.inflate(mContext, R.layout.item_banner2, null);
                    bannerList.add(view);
                }
                banner.setData(bannerList, shopBannerBeans, new ArrayList<>());
                banner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int i, float v, int i1) {

                    }

                    @Override
                    public void onPageSelected(int i) {

                    }

                    @Override
                    public void onPageScrollStateChanged(int i) {

                    }
                });
            }
        }
        });


    }

    private void getData() {
        HashMap<String, String> map = new HashMap<>();
        // Requests 15 items per page, with page starting at 1.
        map.put("page", page + "");
        map.put("pagenum", "15");
        ApiUtils.goodsList(map, new AbsPostJsonStringCb() {
            // Each request gets its own flag, which stays false unless onSuccess parsed a
            // non-empty response.
            private boolean loaded;

            @Override
            public void onFinish() {
                // Rolls back the increment from onLoadMore when the load brought nothing. For
                // example, page 3 fails, page goes back to 2, and the next load-more asks for 3
                // again. Page 1 is never decremented.
                if (!loaded && page > 1) {
                    page--;
                }
                // Stops both the refresh and the load-more indicators whichever action started the
                // request, then hides the loading dialog. Any exception from these UI calls is
                // printed rather than thrown.
                try {
                    smartRefreshLayout.finishRefresh();
                    smartRefreshLayout.finishLoadMore();
                    hideLoadingDialog();
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onSuccess(String body, String json) {
                if (!TextUtils.isEmpty(json)) {
                    // Page 1 replaces the whole list, as on a pull-to-refresh, and any other page
                    // is appended after the items already loaded.
                    List<GoodsListBean.DataBean> data = AppUtil.parse(json, GoodsListBean.class).getData();
                    if (page == 1) {
                        list.clear();
                    }
                    list.addAll(data);
                    baseQuickAdapter.notifyDataSetChanged();
                    loaded = true;
                }
            }
        });
    }

    private int page = 1;

    @Override
    protected void setListener() {
        // Refresh and load-more both go through getData and differ only in how they set page
        // first.
        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                page++;
                getData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                getData();
            }
        });
    }

    /**
     * Product id shared by ad1 to ad4; it stays null until getBanner's image response sets it.
     */
    String link_good_id;
    @OnClick({R.id.back, R.id.rtv_search, R.id.ad1, R.id.ad2, R.id.ad3, R.id.ad4, R.id.ad5,R.id.go_to_shop_center})
    public void onViewClicked(View view) {
        // ad1 to ad4 all open the same product from link_good_id. The search box opens the search
        // screen with argument 1, back closes this screen, and go_to_shop_center opens the shop
        // center.
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.rtv_search:
                GoodsSearchActivity.start(1);
                break;
            case R.id.ad1:
            case R.id.ad2:
            case R.id.ad3:
            case R.id.ad4:
                if (!TextUtils.isEmpty(link_good_id))
                    GoodsDetailActivity.start(link_good_id);
                break;
            case R.id.go_to_shop_center:
                ShopCenterActivity.start();
                break;
        }
    }

    /**
     * Fetches the user profile, caches it in SpUtils, and then uses the cached adoption flag to
     * choose the next screen.
     */
    private void request2(){
        ApiUtils.myUserInfo(new HashMap<>(), new AbsPostJsonStringCb() {
            @Override
            public void onFinish() {
            }

            @Override
            public void onSuccess(String body, String data) {
                // Parses the full response body. A code of 1 marks success; any other code leaves
                // everything unchanged.
                UserInfoBean infoBean = JsonUtils.parseByGson(body, UserInfoBean.class);
                if (infoBean.getCode() == 1) {
                    UserInfoBean.DataBean dataBean = infoBean.getData();
                    SpUtils.saveBirthday(dataBean.getBirthday());
                    SpUtils.saveUserName(dataBean.getNickname());
                    SpUtils.saveRealName(dataBean.getReal_name());
                    SpUtils.saveUserRealName(dataBean.getReal_name());
                    SpUtils.saveAvatar(dataBean.getAvatar_url());
                    SpUtils.saveUserType(dataBean.getUser_type());
                    SpUtils.savePhone(dataBean.getMobile()+"");
                    SpUtils.saveAge(dataBean.getAge()+"");
                    SpUtils.saveWeight(dataBean.getWeight()+"");
                    SpUtils.saveHeight(dataBean.getHeight()+"");
                    SpUtils.saveGender(dataBean.getGender()+"");
                    SpUtils.savePhysique(dataBean.getPhysique()+"");
                    SpUtils.saveIsGetJellyFishs(dataBean.getIs_adopt_fish()+"");
                    SpUtils.saveBubblesMusic(dataBean.getFish_button());
                    SpUtils.saveUserType(dataBean.getUser_type());
                    SpUtils.saveBubbleNum(dataBean.getBubbles());

                    //申请水母状态
                    Integer.parseInt(dataBean.getApply_status()+"");
                    // Reads back the value that saveIsGetJellyFishs stored just above. A value of
                    // 1 opens the game, and any other number shows the adoption dialog; a
                    // non-numeric stored value would make parseInt throw.
                    if(Integer.parseInt(SpUtils.getIsGetJellyFish())==1){
                        GameActivity.start();
                    }else{
                        getJellyFish();
                    }
                }
            }
        });
    }
    /**
     * Only the confirm button sends the jellyfish request; cancel closes the dialog with no
     * further action.
     */
    private void getJellyFish(){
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
    private void requestGetJellyFish(){
        ApiUtils.myGetJellyFish(new HashMap<>(), new AbsPostJsonStringCb() {
            @Override
            public void onFinish() {

            }

            @Override
            public void onSuccess(String body, String data) {
                // Reads msg and code from the raw body. The message is shown as a toast whatever
                // the code, and only a code of 1 opens the game screen. A missing key or malformed
                // JSON is caught and printed, which skips the rest.
                try {
                    JSONObject object = new JSONObject(body);
                    String msg = object.getString("msg");
                    toast(msg);
                    int code = object.getInt("code");
                    if(code==1){
                        //水母申请师成功进入喂鱼苗界面
                        GameActivity.start();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
