/*
 * Shows a screen with a top banner and a paged, pull-to-refresh list of goods, both filled from
 * server calls. initData binds the list adapter to the shared list field and starts the banner and
 * first-page requests, which run independently. setListener's refresh and load-more handlers
 * change the shared page counter and call getData again, and getData's callback clears or appends
 * to that same list. Banner taps route by the banner's type to a web page, a course, a note or a
 * goods page, or they fetch and store the user profile and then open the game screen or first
 * offer a dialog to claim a jellyfish.
 */
package com.dralero.shuimu.ui.shop;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.dralero.shuimu.R;
import com.dralero.shuimu.adapter.BaseQuickAdapter;
import com.dralero.shuimu.adapter.BaseViewHolder;
import com.dralero.shuimu.base.BaseActivity;
import com.dralero.shuimu.bean.GoodsListBean;
import com.dralero.shuimu.bean.ShopBannerBean;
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

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

/****
 * 套餐
 */
public class TaoCanActivity extends BaseActivity {
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.banner)
    BGABanner banner;
    @BindView(R.id.topView)
    View topView;
    @BindView(R.id.tt_finish)
    ImageView ttFinish;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.title2)
    TextView title2;
    @BindView(R.id.tt_iv_r)
    ImageView ttIvR;
    @BindView(R.id.tt_tv_r)
    TextView ttTvR;
    @BindView(R.id.ll_tt)
    LinearLayout llTt;
    @BindView(R.id.cl1)
    ConstraintLayout cl1;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;

    /**
     * Opens this screen through ARouter using the path from ARouterPath rather than an explicit
     * Intent.
     */
    public static void start(){
        ARouter.getInstance().build(ARouterPath.getTaoCanActivity()).navigation();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_tao_can;
    }
    /**
     * Adapter whose rows are bound from list; getData mutates that same list instance and then
     * calls notifyDataSetChanged, so the adapter must keep the reference rather than a copy.
     */
    BaseQuickAdapter<GoodsListBean.DataBean,BaseViewHolder> baseQuickAdapter;
    /**
     * Backing data for the recycler; page 1 replaces its contents and later pages append to it.
     */
    ArrayList<GoodsListBean.DataBean> list=new ArrayList<>();
    @Override
    protected void initData() {
        setBackVisible();
        setTitle("卜卜套餐");
        recycler.setLayoutManager(new LinearLayoutManager(mContext));
        // Each row shows the goods image, name and aname fields of one GoodsListBean.DataBean from
        // list.
        baseQuickAdapter=new BaseQuickAdapter<GoodsListBean.DataBean, BaseViewHolder>(R.layout.item_taocan,list) {
            @Override
            protected void convert(BaseViewHolder helper, GoodsListBean.DataBean item) {
                ImageView goodsImg = helper.getView(R.id.goodsImg);
                ViewUtils.loadImage(mContext,item.getImgid(), goodsImg);
                helper.setText(R.id.tv_title,item.getName());
                helper.setText(R.id.aname,item.getAname());
            }
        };
        recycler.setAdapter(baseQuickAdapter);
        baseQuickAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Position indexes list directly, and the numeric id is turned into a string for
                // the detail screen.
                GoodsDetailActivity2.start(list.get(position).getId()+"");
            }
        });
        // The two requests are independent; neither callback waits for the other.
        getBanner();
        getData();
    }

    private void getBanner() {
        HashMap<String, String> map=new HashMap<>();
        // The banner request is sent with type 3; the callback only acts when data is a non-empty
        // JSON array.
        map.put("type","3");
        ApiUtils.shopBanner(map,new AbsPostJsonStringCb(){

            @Override
            public void onSuccess(String body, String data) {

                if (!TextUtils.isEmpty(data)&&!"[]".equals(data)){
                    List<ShopBannerBean> shopBannerBeans=(List<ShopBannerBean>) AppUtil.parseJsonList(data,ShopBannerBean.class);
                    // Duplicates the parsed entries until there are at least four, doubling each
                    // pass for at most four passes: 1 entry becomes 2 and then 4, 3 entries become
                    // 6, and 2 become 4.
                    if (shopBannerBeans.size()<4){
                        for (int i = 1; i < 5&&shopBannerBeans.size() < 4; i++) {
                            // addAll with the list itself appends a copy of the current entries,
                            // so the same bean objects repeat in order.
                            shopBannerBeans.addAll(shopBannerBeans);
                        }
                    }
                    //设置适配器
                    BGABanner.Adapter adapter = new BGABanner.Adapter<ConstraintLayout, ShopBannerBean>() {
                        @Override
                        public void fillBannerItem(BGABanner banner, ConstraintLayout itemView, ShopBannerBean model, int position) {
                            final ImageView img = itemView.findViewById(R.id.img);
                            //加载图片
                            Glide.with(TaoCanActivity.this)
                                    .load(model.getImage())
                                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                                    .listener(new RequestListener<Drawable>() {
                                        // Returning false from both callbacks lets Glide go on
                                        // with its default handling of the target, so the listener
                                        // changes nothing.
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
                                public void onClick(View view) {
                                    // Position refers to the expanded list, so a repeated banner
                                    // resolves to the same bean as its first copy.
                                    ShopBannerBean bannerBean = shopBannerBeans.get(position);
                                    int type = bannerBean.getType();
                                    String link = bannerBean.getLink();
                                    // Types 3 and 4 need a link made only of digits, because
                                    // Integer.parseInt throws otherwise; types 2 and 5 pass the
                                    // link string on as it is, and any other type does nothing on
                                    // tap.
                                    switch (type){
                                        case 2:
                                            WebViewActivity.start("详情",link);
                                            break;
                                        case 3:
                                            CourseDetailsActivity.start(Integer.parseInt(link));
                                            break;
                                        case 4:
                                            HomeNotesDetailActivity.start(Integer.parseInt(link));
                                            break;
                                        case 5:
                                            GoodsDetailActivity.start(link);
                                            break;
                                        case 6:
                                            // Type 6 does not navigate directly; it first reloads
                                            // the user profile, and request2 then decides which
                                            // screen to open.
                                            request2();
                                            break;
                                    }
                                }
                            });
                        }
                    };
                    banner.setAdapter(adapter);
                    //设置数据
                    List<View> views = new ArrayList<>();
                    for (int i = 0; i < shopBannerBeans.size(); i++) {
                        View view = View.inflate(mContext, R.layout.item_banner2, null);
                        views.add(view);
                    }
                    // The third argument is an empty list, so no tip text is shown under the
                    // pages.
                    banner.setData(views,shopBannerBeans,new ArrayList());

                    banner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                        @Override
                        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                        }
                        @Override
                        public void onPageSelected(int position) {
                        }

                        @Override
                        public void onPageScrollStateChanged(int state) {
                        }
                    });
                }
            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * One-based page number shared by getData and the refresh and load-more handlers; getData
     * reads it when it builds the request and again when the response comes back.
     */
    int page=1;
    private void getData() {
        HashMap<String, String> map=new HashMap<>();
        map.put("page",page+"");
        // Asks for 15 items per page.
        map.put("pagenum","15");
        ApiUtils.goods_meal(map, new AbsPostJsonStringCb() {
            // A new callback is made for each request, so this flag starts false every time and
            // only records whether this one response added items.
            boolean loaded;
            @Override
            public void onSuccess(String body, String data) {
                if (!TextUtils.isEmpty(data)){
                    GoodsListBean bean=AppUtil.parse(data,GoodsListBean.class);
                    List<GoodsListBean.DataBean> list1=bean.getData();
                    // Page 1 means a refresh, so old rows are dropped before the new ones are
                    // added; for later pages the new rows are appended.
                    if (page==1){
                        list.clear();
                    }
                    list.addAll(list1);
                    loaded=!list1.isEmpty();
                    baseQuickAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFinish() {
                // Both indicators are stopped whichever gesture started the request, and whether
                // or not it succeeded. A later page that brought no items is requested again next
                // time.
                if (!loaded&&page>1){
                    page--;
                }
                smartRefreshLayout.finishRefresh();
                smartRefreshLayout.finishLoadMore();
                hideLoadingDialog();
            }
        });
    }

    @Override
    protected void setListener() {
        // Load more moves to the next page and refresh resets to page 1; both reuse getData, whose
        // onFinish puts the counter back if a later page brings nothing. For example, page 3 leads
        // to a load-more request for page 4, an empty reply turns it back to 3, and the next swipe
        // asks for page 4 again.
        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                page++;
                getData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page=1;
                getData();
            }
        });
    }
    //获取鱼缸用户数据数据
    private void request2() {
        HashMap<String, String> params = new HashMap<>();
        // Sends no parameters; the callback parses the whole body, not just data, so the code
        // field can be checked.
        ApiUtils.myUserInfo(params, new AbsPostJsonStringCb() {
            @Override
            public void onSuccess(String body, String data) {
                UserInfoBean userInfoBean = JsonUtils.parseByGson(body, UserInfoBean.class);
                // Only a code of 1 stores the profile and continues; any other code is ignored
                // silently.
                if (userInfoBean.getCode()==1) {
                    UserInfoBean.DataBean userInfo = userInfoBean.getData();
                    SpUtils.saveBirthday(userInfo.getBirthday());
                    SpUtils.saveUserName(userInfo.getNickname());
                    SpUtils.saveRealName(userInfo.getReal_name());
                    SpUtils.saveUserRealName(userInfo.getReal_name());
                    SpUtils.saveAvatar(userInfo.getAvatar_url());
                    SpUtils.saveUserType(userInfo.getUser_type());
                    SpUtils.savePhone("" + userInfo.getMobile());
                    SpUtils.saveAge("" + userInfo.getAge());
                    SpUtils.saveWeight("" + userInfo.getWeight());
                    SpUtils.saveHeight("" + userInfo.getHeight());
                    SpUtils.saveGender("" + userInfo.getGender());
                    SpUtils.savePhysique("" + userInfo.getPhysique());
                    SpUtils.saveIsGetJellyFishs("" + userInfo.getIs_adopt_fish());
                    SpUtils.saveBubblesMusic(userInfo.getFish_button());
                    SpUtils.saveUserType(userInfo.getUser_type());
                    SpUtils.saveBubbleNum(userInfo.getBubbles());
                    //申请状态
                    int apply = Integer.parseInt(userInfo.getApply_status() + "");
                    //0未申请 1已申请
                    if (Integer.parseInt(SpUtils.getIsGetJellyFish() ) ==1) {
                        GameActivity.start();
                    } else {
                        //显示领鱼弹框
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
     * Confirming the dialog sends the claim request; cancelling only closes it.
     */
    private void getJellyFish() {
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

    /**
     * 领取水母
     */
    private void requestGetJellyFish() {
        HashMap<String, String> params = new HashMap<>();
        ApiUtils.myGetJellyFish(params, new AbsPostJsonStringCb() {
            @Override
            public void onSuccess(String body, String data) {
                //不管成功或者失败原样返回数据 toast即可
                try {
                    JSONObject object = new JSONObject(body);
                    // The server message is shown whether or not the claim worked, and only a code
                    // of 1 opens the game; a body that is not valid JSON or lacks these keys ends
                    // in the catch.
                    toast(object.getString("msg"));
                    if (object.getInt("code") == 1){
                        //领取水母成功跳转水母界面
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
