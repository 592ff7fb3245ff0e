/*
 * Builds a home screen that shows a scrolling announcement, an image banner, a fixed grid of nine
 * category tiles, a two-column grid of hot items and a paged article list, each filled from its
 * own server request through ApiUtils. initData starts every request and builds the adapters,
 * while setListener wires pull-to-refresh (which reloads everything from page one) and load-more
 * (which steps the article page). Banner and hot-item taps share one numeric type code that picks
 * a web page, course, note, product, shop screen or a user-info fetch leading to a game screen.
 * When all requested permissions are granted, the server is asked for a newer version, and a
 * confirmed update downloads an APK to a fixed path, checks that its package name and signatures
 * match the installed app, and only then opens the system installer.
 */
package com.dralero.shuimu.ui.home;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.FileProvider;
import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.bumptech.glide.request.target.Target;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.stx.xhb.xbanner.XBanner;
import com.stx.xhb.xbanner.transformers.Transformer;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.dralero.shuimu.R;
import com.dralero.shuimu.adapter.BaseQuickAdapter;
import com.dralero.shuimu.adapter.BaseViewHolder;
import com.dralero.shuimu.base.BaseFragment;
import com.dralero.shuimu.bean.AppInfoBean;
import com.dralero.shuimu.bean.HomeArticleListBean;
import com.dralero.shuimu.bean.HomeBannerBean;
import com.dralero.shuimu.bean.HomeHotList;
import com.dralero.shuimu.bean.HomeTypeInfoBean;
import com.dralero.shuimu.bean.SignInRule;
import com.dralero.shuimu.bean.UpgradeApkBean;
import com.dralero.shuimu.bean.UserInfoBean;
import com.dralero.shuimu.network.AbsPostJsonStringCb;
import com.dralero.shuimu.network.ApiUtils;
import com.dralero.shuimu.ui.MainActivity;
import com.dralero.shuimu.ui.UpdateDialog;
import com.dralero.shuimu.ui.WebViewActivity;
import com.dralero.shuimu.ui.course.CourseDetailsActivity;
import com.dralero.shuimu.ui.my.game.GameActivity;
import com.dralero.shuimu.ui.my.game.GetJellyFishDialog;
import com.dralero.shuimu.ui.my.proxy.PopularizeActivity;
import com.dralero.shuimu.ui.shop.BBYLActivity;
import com.dralero.shuimu.ui.shop.BaiHuoActivity;
import com.dralero.shuimu.utils.AppUtil;
import com.dralero.shuimu.utils.JsonUtils;
import com.dralero.shuimu.utils.ToastUtils;
import com.dralero.shuimu.utils.sp.SpUtils;
import com.dralero.shuimu.utils.statusbar.StatusBarUtil;
import com.dralero.shuimu.widget.RoundImageView;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

public class Tab11Fragment extends BaseFragment {

    @BindView(R.id.notify)
    TextView notify;
    @BindView(R.id.banner)
    BGABanner banner;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Rows behind the three-column category grid; requestList replaces this list and the adapter's
     * data together, so initAdapter's click handler and the adapter see the same rows.
     */
    List<TypeBean> databeans = new ArrayList<>();

    /**
     * Banner entries, replaced by each banner response and padded in place by initBanner; banner
     * taps index this list by page position.
     */
    List<HomeBannerBean.DataBean> dataBeans = new ArrayList<>();

    @BindView(R.id.xbanner)
    XBanner xbanner;

    @BindView(R.id.recyclerViewhotlist)
    RecyclerView recyclerViewhotlist;
    /**
     * Created by initHostListAda, which runs last in initData; hotList's callback calls setNewData
     * on it, so a hot-list response must not arrive before that call.
     */
    BaseQuickAdapter adapterHotList;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;

    /**
     * Must stay the same list the hot adapter shows, because item clicks read it by adapter
     * position.
     */
    List<HomeHotList.DataBean> hotListS = new ArrayList<>();

    @BindView(R.id.recyclerView_article)
    RecyclerView recyclerView_article;

    /**
     * Holds only the most recently fetched article page, not the accumulated list; the adapter
     * keeps the full list.
     */
    List<HomeArticleListBean.DataBeanX.DataBean> articleListS = new ArrayList<>();

    BaseQuickAdapter adapterArticleList;

    private boolean isUpdatae = false;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fm_tab11;
    }


    @Override
    protected void setListener() {
        // A refresh rebuilds every server-backed section except the hot grid's adapter, which is
        // reused and only refilled by hotList.
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Closes the refresh indicator after 1000 ms without waiting for any of the
                // requests started below.
                refreshLayout.finishRefresh(1000);
                initBanner2();
                hotList();
                // The page must be reset before the request, because requestListArticle replaces
                // the list only when page is 1 and appends otherwise.
                page = 1;
                requestListArticle();
                // Recreates the category adapter, which also clears the grid and re-requests the
                // type info.
                initAdapter();
                StatusBarUtil.setLightStatusBar(requireActivity(), true);
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // last_page starts at 1 and only changes when an article response carries it, so
                // before the first successful response load-more stops immediately with the
                // end-of-list toast.
                if (page >= last_page) {
                    toast("已经到底啦！\n“还有很多地方等你探索哟”");
                    refreshLayout.finishLoadMore(0);
                } else {
                    // The page is advanced before the request; if the request fails,
                    // requestListArticle's onFinish steps it back, so the next load-more asks for
                    // the same page again.
                    page++;
                    requestListArticle();
                    refreshLayout.finishLoadMore(1000);
                    StatusBarUtil.setLightStatusBar(requireActivity(), true);
                }

            }
        });
    }

    @Override
    protected void initData() {
        // Any failure here, such as nothing stored or malformed JSON making fromJson return null
        // or throw, is caught and leaves the announcement text as the layout set it.
        try {
            AppInfoBean appInfoBean = new Gson().fromJson(SpUtils.getAppInfo(), AppInfoBean.class);
            if (appInfoBean.getCode() == 1) {
                String affiche_title = appInfoBean.getData().getAffiche_title();
                notify.setText(affiche_title);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // A TextView set to marquee only scrolls while selected, so this keeps the announcement
        // moving.
        notify.setSelected(true);
        initBanner2();
        initAdapter();
        initAdapterArticle();
        hotList();
        RxPermissions rxPermissions = new RxPermissions(requireActivity());
        // RxPermissions emits a single true only when all four permissions are granted, so the
        // version check runs only in that case; any denial shows the warning toast instead.
        rxPermissions.request(
                "android.permission.ACCESS_COARSE_LOCATION",
                "android.permission.WRITE_EXTERNAL_STORAGE",
                "android.permission.READ_EXTERNAL_STORAGE",
                "android.permission.ACCESS_FINE_LOCATION")
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean granted) throws Exception {
                        if (granted) {
                            //获取授权
                            upgradeApk();
                        } else {
                            //未获取到授权
                            ToastUtils.showToast("未授权权限，部分功能不能使用");
                        }
                    }
                });

        initHostListAda();

    }

    private void initBanner() {
        // Pads the banner list to at least four entries by doubling it in place; for example 1
        // entry becomes 2 then 4, 3 becomes 6, and an empty list stays empty because doubling adds
        // nothing.
        int size = dataBeans.size();
        if (size < 4) {
            for (int i = 0; i < 4; i++) {
                if (dataBeans.size() < 4) {
                    dataBeans.addAll(dataBeans);
                }
            }
        }
        // Each page's image is loaded with full disk caching; both listener methods return false,
        // so the image is still set on the view as usual.
        BGABanner.Adapter adapter = new BGABanner.Adapter<ConstraintLayout, HomeBannerBean.DataBean>() {
            @Override
            public void fillBannerItem(BGABanner banner, ConstraintLayout itemView, HomeBannerBean.DataBean model, int position) {
                ImageView img = itemView.findViewById(R.id.img);
                Glide.with(requireActivity()).load(model.getImage()).diskCacheStrategy(DiskCacheStrategy.ALL).listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        return false;
                    }
                }).into(img);
                img.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //进行跳转
                        HomeBannerBean.DataBean dataBean = dataBeans.get(position);
                        int type = dataBean.getType();
                        String link = dataBean.getLink();
                        // Type 2 opens the link in a web view, 3 and 4 treat the link as an
                        // integer id (a non-numeric link makes parseInt throw), 5 passes the link
                        // as a product key, 6 fetches user info first, 7, 8 and 10 open fixed
                        // screens, 9 asks MainActivity to switch fragments, and any other type
                        // does nothing.
                        switch (type) {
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
                                ShopDetailActivity.start(link);
                                break;
                            case 6:
                                request2();
                                break;
                            case 7:
                                //百货
                                BaiHuoActivity.start();
                                break;
                            case 8:
                                //宝宝有礼
                                BBYLActivity.start();
                                break;
                            case 9:
                                ((MainActivity) getActivity()).changeFragment(1, 3);
                                break;
                            case 10:
                                //水木推广
                                PopularizeActivity.start();
                                break;
                        }
                    }
                });

            }
        };
        banner.setAdapter(adapter);
        // One inflated item_banner view per entry, matching dataBeans one to one, because the
        // banner pairs views and models by index.
        List<View> views = new ArrayList<>();
        for (int i = 0; i < dataBeans.size(); i++) {
            View view = View.inflate(getActivity(), R.layout.item_banner, null);
            views.add(view);
        }
        // The third list is passed empty, so no captions are shown.
        banner.setData(views, dataBeans, new ArrayList());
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

    BaseQuickAdapter adapter;

    private void initAdapter() {
        // Tile images come from the server URL stored in imgS; the local icon id kept in each row
        // is not used when binding.
        adapter = new BaseQuickAdapter<TypeBean, BaseViewHolder>(R.layout.item_home_type) {
            @Override
            protected void convert(BaseViewHolder baseViewHolder, TypeBean item) {
                LinearLayout itemLin = baseViewHolder.itemView.findViewById(R.id.item);
                RoundImageView img = baseViewHolder.itemView.findViewById(R.id.img_cover);
                TextView title = baseViewHolder.itemView.findViewById(R.id.title);
                TextView desc = baseViewHolder.itemView.findViewById(R.id.desc);
                Glide.with(mContext).load(item.getImgS()).into(img);
                title.setText(item.getTitle());
                desc.setText(item.getDes());
            }
        };
        // Called after the adapter exists but before it is attached; requestList clears the data
        // at once and refills it when the response arrives.
        requestList();

        recyclerView.setAdapter(adapter);
        GridLayoutManager manager = new GridLayoutManager(mContext, 3);
        recyclerView.setLayoutManager(manager);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                TypeBean typeBean = databeans.get(position);
                // The detail screen gets the tapped position plus the raw type-info response body,
                // which it has to parse itself; the body is empty until requestList succeeds.
                HomeTypeDetailActivity.start(position, homeTypeInfoString, getActivity());
            }
        });
    }

    private void requestList() {
        // Titles, descriptions and icons are matched to server rows by index, so the response may
        // hold at most nine entries or the array lookup throws.
        String[] titles = {"平和质", "阳虚质", "湿热质", "气虚质", "气郁质", "痰湿质", "特禀质", "血瘀质", "阴虚质"};
        String[] strings = {"精力充沛", "易感湿邪", "急躁易怒", "肌肉松软", "肌体偏瘦", "形体肥胖", "适应能力差", "面色晦暗", "形体偏瘦长"};
        // Clearing the grid first keeps stale tiles from showing while the request runs.
        databeans = new ArrayList<>();
        adapter.setNewData(databeans);

        HashMap<String, String> params = new HashMap<>();

        int[] icons = {R.mipmap.icon_01, R.mipmap.icon_02, R.mipmap.icon_03, R.mipmap.icon_04, R.mipmap.icon_05, R.mipmap.icon_06, R.mipmap.icon_07, R.mipmap.icon_08, R.mipmap.icon_09};

        ApiUtils.homeTypeInfo(params, new AbsPostJsonStringCb() {
            @Override
            public void onSuccess(String body, String data) {
                databeans = new ArrayList<>();
                // The raw body is kept so item clicks can hand it to the detail screen unchanged.
                homeTypeInfoString = body;
                HomeTypeInfoBean homeTypeInfoBean = new Gson().fromJson(body, HomeTypeInfoBean.class);
                homeTypeInfoS = homeTypeInfoBean.getData();
                for (int i = 0; i < homeTypeInfoS.size(); i++) {
                    TypeBean bean = new TypeBean();
                    bean.setTitle(titles[i]);
                    bean.setImg(icons[i]);
                    bean.setImgS(homeTypeInfoS.get(i).getIndex_img());
                    bean.setDes(strings[i]);
                    databeans.add(bean);
                }
                adapter.setNewData(databeans);
            }

            @Override
            public void onFinish() {

            }
        });
    }

    private void initAdapterArticle() {
        adapterArticleList = new BaseQuickAdapter<HomeArticleListBean.DataBeanX.DataBean, BaseViewHolder>(R.layout.item_home_article) {
            @Override
            protected void convert(BaseViewHolder baseViewHolder, HomeArticleListBean.DataBeanX.DataBean item) {
                RoundImageView img = baseViewHolder.itemView.findViewById(R.id.img_cover);
                TextView title = baseViewHolder.itemView.findViewById(R.id.title);
                TextView time = baseViewHolder.itemView.findViewById(R.id.time);
                Glide.with(mContext).load(item.getImage()).into(img);
                title.setText(item.getTitle() + "");
                time.setText(item.getAddtime() + "");
            }
        };
        // The first article page is requested with whatever page currently holds, which starts at
        // 1 so the response replaces the list.
        requestListArticle();

        recyclerView_article.setAdapter(adapterArticleList);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        recyclerView_article.setLayoutManager(linearLayoutManager);
        adapterArticleList.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                //笔记详情
                HomeArticleListBean.DataBeanX.DataBean dataBean = (HomeArticleListBean.DataBeanX.DataBean) adapterArticleList.getData().get(position);
                int id = dataBean.getId();
                String title = dataBean.getTitle();
                HomeNotesDetailActivity.start(id);
            }
        });
    }

    /**
     * Current article page, 1-based; onRefresh resets it, onLoadMore raises it and a failed
     * request lowers it back.
     */
    int page = 1;
    /**
     * Highest page the server reported; load-more stops once page reaches it.
     */
    int last_page = 1;

    private void requestListArticle() {

        HashMap<String, String> params = new HashMap<>();
        params.put("page", "" + page);
        // Ten articles per page.
        params.put("pagenum", "10");

        ApiUtils.homeNotesList(params, new AbsPostJsonStringCb() {
            // Set only on a successful response, so onFinish can tell a failed request from a
            // finished one.
            private boolean loaded;

            @Override
            public void onSuccess(String body, String data) {
                HomeArticleListBean homeArticleListBean = new Gson().fromJson(body, HomeArticleListBean.class);

                articleListS = homeArticleListBean.getData().getData();

                // Page 1 replaces the shown articles and later pages append, so the page value
                // must be set before the request is sent.
                if (page == 1) {
                    adapterArticleList.setNewData(articleListS);
                } else {
                    adapterArticleList.addData(articleListS);
                }
                loaded = true;
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    // last_page is read from the data part of the response; if that fails the old
                    // value stays and paging continues against it.
                    last_page = jsonObject.getInt("last_page");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFinish() {
                // Rolls back the load-more increment when no response was parsed; page 1 is never
                // lowered, so page never drops below 1.
                if (!loaded && page > 1) {
                    page--;
                }
            }
        });
    }


    @OnClick({R.id.fish_anim_level_1, R.id.img_1, R.id.notify})
    public void onViewClicked(View view) {
        // Both image ids open the same web page with the same title; tapping the announcement
        // opens the sign-in dialog.
        switch (view.getId()) {
            case R.id.fish_anim_level_1:
                WebViewActivity.start("热门活动", "http://www.bing.com");
                break;
            case R.id.img_1:
                WebViewActivity.start("热门活动", "http://www.bing.com");
                break;
            case R.id.notify:
                AppUtil.showSignDialog(mContext);
                break;
        }
    }


    //首页轮播图
    private void initBanner2() {
        HashMap<String, String> params = new HashMap<>();
        // The banner response's data part is a JSON array of entries; it replaces dataBeans and
        // initBanner then rebuilds the banner from it.
        ApiUtils.homeBanner(params, new AbsPostJsonStringCb() {
            @Override
            public void onSuccess(String body, String data) {
                dataBeans = new Gson().fromJson(data, new TypeToken<List<HomeBannerBean.DataBean>>() {
                }.getType());
                initBanner();
            }

            @Override
            public void onFinish() {

            }
        });
        // The second banner's transition and 1000 ms page change time are set right away, without
        // waiting for the response above.
        xbanner.setPageTransformer(Transformer.Default); //横向移动
        xbanner.setPageChangeDuration(1000);

    }


    /**
     * 加载网络圆角图片
     *
     * @param context   上下文环境
     * @param imgUrl    图片url地址
     * @param imageView 加载图片的控件（ImageView）
     */
    public static void loadRoundImage(Context context, String imgUrl, ImageView imageView) {
        // Loads the image as a bitmap, center-crops it, and wraps it in a rounded drawable so the
        // corners are clipped before display.
        Glide.with(context)
                .asBitmap()
                .load(imgUrl)
                .apply(new RequestOptions().centerCrop())
                .into(new BitmapImageViewTarget(imageView) {
                    @Override
                    protected void setResource(Bitmap resource) {
                        //Create a drawable and set the radius
                        RoundedBitmapDrawable circularBitmapDrawable =
                                RoundedBitmapDrawableFactory.create(context.getResources(), resource);
                        // The radius is in pixels, so the rounding looks smaller on higher-density
                        // screens.
                        circularBitmapDrawable.setCornerRadius(5);  //此处单位是像素,图片圆角弧度
                        imageView.setImageDrawable(circularBitmapDrawable);
                    }
                });
    }

    private void hotList() {
        HashMap<String, String> params = new HashMap<>();
        ApiUtils.homeHotList(params, new AbsPostJsonStringCb() {
            @Override
            public void onSuccess(String body, String data) {
                // Replaces hotListS with a new list rather than filling the old one, and hands
                // that same list to the adapter so click positions stay aligned.
                hotListS = new Gson().fromJson(data, new TypeToken<List<HomeHotList.DataBean>>() {
                }.getType());
                adapterHotList.setNewData(hotListS);
            }

            @Override
            public void onFinish() {

            }
        });
    }

    private void upgradeApk() {
        HashMap<String, String> params = new HashMap<>();
        // The installed version name is sent so the server can return the current release details.
        params.put("versions", "" + AppUtil.getVersionName(mContext));
        ApiUtils.homeUpgradeApk(params, new AbsPostJsonStringCb() {
            @Override
            public void onSuccess(String body, String data) {
                UpgradeApkBean upgradeApkBean = JsonUtils.parseObject(body, UpgradeApkBean.class);
                UpgradeApkBean.DataBean dataBean = upgradeApkBean.getData();
                // No dialog is shown for a non-success code or a missing data block.
                if (upgradeApkBean.getCode() != 1 || dataBean == null) {
                    return;
                }
                // SignInRule is reused as a carrier for the dialog: version number as title,
                // release notes as description, plus the coerce flag and download URL.
                SignInRule signInRule = new SignInRule();
                signInRule.setTitle(dataBean.getVersions_num());
                signInRule.setDesc(dataBean.getVersions_text());
                signInRule.setCoerce(dataBean.getCoerce());
                signInRule.setUrl(dataBean.getUrl());

                //升级提示
                if (upgradeApkBean.getCode() == 1) {
                    // The update dialog appears only when AppUtil.compareVersions returns true for
                    // the server version against the installed one.
                    boolean b = AppUtil.compareVersions(dataBean.getVersions_num(), AppUtil.getVersionName(mContext));
                    if (b) {
                        updateDialog(signInRule);
                    }

                }
            }

            @Override
            public void onFinish() {

            }
        });

    }

    /**
     * Kept in a field so the dialog's own click callbacks can reach it after UpdateDialog.show
     * returns it.
     */
    UpdateDialog dialog;

    private void updateDialog(final SignInRule rule) {
        dialog = UpdateDialog.show(mContext, rule, new UpdateDialog.OnDialogClickListener() {
            @Override
            public void sure(TextView textView) {
                //确定
                textView.setEnabled(false);
                loadApp(rule.getUrl(), textView, dialog);
            }

            @Override
            public void cancel() {
                //取消
                if (rule.getCoerce() == 1) {
                    dialog.dismiss();
                }
            }
        });
    }

    private void initHostListAda() {
        adapterHotList = new BaseQuickAdapter<HomeHotList.DataBean, BaseViewHolder>(R.layout.item_home_hot_list) {
            @Override
            protected void convert(BaseViewHolder baseViewHolder, HomeHotList.DataBean item) {
                RoundImageView img = baseViewHolder.itemView.findViewById(R.id.fish_anim_level_1);
                Glide.with(mContext).load(item.getImage()).into(img);
            }
        };
        // Hot items are laid out in two columns, each bound only to its image.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 2);
        recyclerViewhotlist.setAdapter(adapterHotList);
        recyclerViewhotlist.setLayoutManager(gridLayoutManager);
        adapterHotList.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Uses the same type codes and destinations as the banner taps; type 9 likewise
                // needs the host to be MainActivity.
                HomeHotList.DataBean dataBean = hotListS.get(position);

                String link = dataBean.getLink();
                int type = dataBean.getType();
                switch (type) {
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
                        ShopDetailActivity.start(link);
                        break;
                    case 6:
                        request2();
                        break;
                    case 7:
                        //百货
                        BaiHuoActivity.start();
                        break;
                    case 8:
                        //宝宝有礼
                        BBYLActivity.start();
                        break;
                    case 9:
                        ((MainActivity) getActivity()).changeFragment(1, 3);
                        break;
                    case 10:
                        //水木推广
                        PopularizeActivity.start();
                        break;
                }
            }
        });
    }

    private void request2() {
        HashMap<String, String> params = new HashMap<>();
        ApiUtils.myUserInfo(params, new AbsPostJsonStringCb() {
            @Override
            public void onSuccess(String body, String data) {
                // On code 1 every profile field is cached in SpUtils, with numeric values stored
                // as strings, before the adoption flag is read back below.
                UserInfoBean userInfoBean = JsonUtils.parseByGson(body, UserInfoBean.class);
                if (userInfoBean.getCode() == 1) {
                    UserInfoBean.DataBean dataBean = userInfoBean.getData();
                    SpUtils.saveBirthday(dataBean.getBirthday());
                    SpUtils.saveUserName(dataBean.getNickname());
                    SpUtils.saveRealName(dataBean.getReal_name());

                    SpUtils.saveUserRealName(dataBean.getReal_name());
                    SpUtils.saveAvatar(dataBean.getAvatar_url());
                    SpUtils.saveUserType(dataBean.getUser_type());

                    SpUtils.savePhone(dataBean.getMobile() + "");
                    SpUtils.saveAge(dataBean.getAge() + "");
                    SpUtils.saveWeight(dataBean.getWeight() + "");
                    SpUtils.saveHeight(dataBean.getHeight() + "");
                    SpUtils.saveGender(dataBean.getGender() + "");
                    SpUtils.savePhysique(dataBean.getPhysique() + "");
                    SpUtils.saveIsGetJellyFishs(dataBean.getIs_adopt_fish() + "");
                    SpUtils.saveBubblesMusic(dataBean.getFish_button());
                    SpUtils.saveUserType(dataBean.getUser_type());

                    SpUtils.saveBubbleNum(dataBean.getBubbles());
                    // Both values go through parseInt, so a non-numeric stored string throws here
                    // and stops the rest of the handler.
                    int applyStatus = Integer.parseInt(dataBean.getApply_status() + "");
                    // The flag is read back from storage just after being saved from
                    // is_adopt_fish; a value of 1 goes straight to the game, anything else offers
                    // the adoption dialog first.
                    int isGetJellyFish = Integer.parseInt(SpUtils.getIsGetJellyFish());
                    if (isGetJellyFish == 1) {
                        //已经领了水母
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

    private void getJellyFish() {
        // Confirming sends the adoption request; cancelling only closes the dialog.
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

    private void requestGetJellyFish() {
        HashMap<String, String> params = new HashMap<>();
        ApiUtils.myGetJellyFish(params, new AbsPostJsonStringCb() {
            @Override
            public void onSuccess(String body, String data) {
                try {
                    JSONObject object = new JSONObject(body);
                    // The server message is shown whatever the code; a missing msg or code field
                    // throws into the catch, so no navigation happens.
                    toast(object.getString("msg"));
                    if (object.getInt("code") == 1) {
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


    public void loadApp(String url, TextView textView, Dialog dialog) {
        // The target directory and file name here must match getApkFile, because the success
        // handler checks and installs the file that method points to.
        String path = Environment.getExternalStorageDirectory()
                .getAbsolutePath() + "/download";
        //下载后的apk文件
        String apkName = "shuimu.apk";
        File mFileName = new File(path + "/" + apkName);
        // Removes any earlier download before the new file is written to the same path.
        if (mFileName.exists()) {
            mFileName.delete();
        }
        // FileCallback writes the body to path/apkName; its callbacks update the dialog's button
        // text and state.
        OkGo.<File>get(url)//
                .execute(new FileCallback(path, apkName) {
                    @Override
                    public void onStart(Request<File, ? extends Request> request) {
                        super.onStart(request);
                    }

                    @Override
                    public void onSuccess(Response<File> response) {
                        // A download whose package name or signatures differ from the installed
                        // app is deleted and the button is enabled again for another try.
                        if (!hasSameSignature(getApkFile())) {
                            getApkFile().delete();
                            textView.setEnabled(true);
                            ToastUtils.showToast("安装包校验失败");
                            return;
                        }
                        dialog.dismiss();
                        isUpdatae = false;
                        installApk();
                        // After a verified download the button no longer takes clicks, so the same
                        // file is not downloaded again.
                        textView.setClickable(false);

                    }

                    @Override
                    public void onError(Response<File> response) {
                        super.onError(response);
                        // On error the button becomes a retry button that runs loadApp again
                        // through the dialog's sure callback.
                        textView.setText("下载失败，点击重试");
                        textView.setEnabled(true);
                        ToastUtils.showToast("下载失败");
                    }

                    @Override
                    public void downloadProgress(Progress progress) {
                        super.downloadProgress(progress);
                        // progress.fraction runs from 0 to 1 and is truncated to a whole percent;
                        // for example 0.456 shows as 45%.
                        textView.setText("正在下载:" + (int) (progress.fraction * 100) + "%");
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();

                    }

                });
    }

    /**
     * 安装apk
     */
    public void installApk() {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        Uri uri = null;
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        // NEW_TASK lets the installer start on its own task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {//apk包的绝对路径
            uri = FileProvider.getUriForFile(requireContext(), mContext.getPackageName() + ".MyFileProvider", getApkFile());
            // The installer needs this grant to read the content URI.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(getApkFile());
        }
        // This MIME type is what routes the intent to the system package installer.
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        startActivity(intent);
    }

    private boolean hasSameSignature(File apk) {
        PackageManager pm = mContext.getPackageManager();
        // Reads the downloaded archive's package name and signing certificates without installing
        // it; null means the file could not be parsed as a package.
        PackageInfo archive = pm.getPackageArchiveInfo(apk.getAbsolutePath(), PackageManager.GET_SIGNATURES);
        // An unreadable archive, missing signatures or a different package name all count as a
        // mismatch.
        if (archive == null || archive.signatures == null
                || !mContext.getPackageName().equals(archive.packageName)) {
            return false;
        }
        try {
            PackageInfo installed = pm.getPackageInfo(mContext.getPackageName(), PackageManager.GET_SIGNATURES);
            // Arrays.equals needs the same certificates in the same order and count, so a change
            // of signing key fails the check.
            return installed.signatures != null && Arrays.equals(archive.signatures, installed.signatures);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    private static File getApkFile() {
        // Same directory and file name that loadApp downloads into; the two must change together.
        String filePath = Environment.getExternalStorageDirectory().getAbsolutePath()
                + File.separator
                + "download"
                + File.separator;//自己设置的下载文件路径
        return new File(filePath, "shuimu.apk");//自己设置的APK名字
    }


    /**
     * A row of the category grid: a title and description from the fixed local arrays, a local
     * icon resource id, and the server image URL in imgS.
     */
    public class TypeBean {

        private String title;
        private String des;
        private int img;
        private String imgS;

        public String getImgS() {
            return imgS;
        }

        public void setImgS(String imgS) {
            this.imgS = imgS;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getDes() {
            return des;
        }

        public void setDes(String des) {
            this.des = des;
        }

        public int getImg() {
            return img;
        }

        public void setImg(int img) {
            this.img = img;
        }
    }

    /**
     * Server type-info rows from the last requestList response; their index images feed the grid
     * tiles.
     */
    List<HomeTypeInfoBean.DataBean> homeTypeInfoS = new ArrayList<>();
    /**
     * Raw type-info response body, empty until the first success, passed to the detail screen on
     * tile taps.
     */
    String homeTypeInfoString = "";

}
