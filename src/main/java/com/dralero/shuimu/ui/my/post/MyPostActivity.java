/*
 * Lists posts fetched from the myArticleList endpoint in pages of ten, with pull-to-refresh and
 * load-more, and lets each post be deleted, edited or shared. initData builds the row adapter and
 * fires the first request, while setListener wraps the ll container in a LoadSir service and
 * installs the refresh and load-more handlers. page and last_page are shared state: the handlers
 * move page, requestList reads it to choose between replacing and appending, and each response
 * updates last_page. loadService switches between content and the empty-data view depending on
 * what the adapter holds.
 */
package com.dralero.shuimu.ui.my.post;

import android.app.Dialog;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.flyco.roundview.RoundTextView;
import com.google.gson.Gson;
import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.dralero.shuimu.R;
import com.dralero.shuimu.adapter.BaseQuickAdapter;
import com.dralero.shuimu.adapter.BaseViewHolder;
import com.dralero.shuimu.base.BaseActivity;
import com.dralero.shuimu.bean.MyPostListBean;
import com.dralero.shuimu.bean.PostShareInfoBean;
import com.dralero.shuimu.callback.EmptyDataCallback;
import com.dralero.shuimu.network.AbsPostJsonStringCb;
import com.dralero.shuimu.network.ApiUtils;
import com.dralero.shuimu.ui.ARouterPath;
import com.dralero.shuimu.ui.my.ShareDialog;
import com.dralero.shuimu.utils.JsonUtils;
import com.dralero.shuimu.utils.ShareUtils;
import com.dralero.shuimu.utils.ViewUtils;
import com.dralero.shuimu.widget.RoundImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

public class MyPostActivity extends BaseActivity {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    BaseQuickAdapter adapter;
    BaseQuickAdapter adapterImg;
    /**
     * Holds the most recently parsed page response and is overwritten on every successful request.
     */
    MyPostListBean myPostListBean = new MyPostListBean();
    /**
     * Points at the posts of the last page received; after addData the adapter's own list can
     * differ from it.
     */
    List<MyPostListBean.DataBeanX.DataBean> databeans = new ArrayList<>();
    /**
     * page is the 1-based page last requested. last_page starts at 1, so load-more is refused
     * until a response raises it.
     */
    int page = 1;
    int last_page = 1;
    @BindView(R.id.ll)
    LinearLayout ll;
    /**
     * Set in setListener and used by the requestList callbacks to show content or the empty-data
     * view.
     */
    private LoadService loadService;

    /**
     * Opens this screen through ARouter at the path from ARouterPath, passing no extras.
     */
    public static void start() {
        ARouter.getInstance().build(ARouterPath.getMyPostActivity()).navigation();
    }

    @Override
    protected void initData() {
        setBackVisible();
        setTitle("我的帖子");
        // initAdapter also issues the first page request.
        initAdapter();
    }

    @Override
    protected void setListener() {
        // The reload listener is empty, so tapping the empty-data view does nothing; new data
        // comes only from pulling the list.
        loadService = LoadSir.getDefault().register(ll, new Callback.OnReloadListener() {
            @Override
            public void onReload(View v) {
            }
        });
        // Starts in the content state so the list is visible until a response decides between
        // content and empty.
        loadService.showSuccess();
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Clearing first makes the old rows vanish at once; requestList sees page 1 and
                // replaces the data again when the response arrives.
                databeans = new ArrayList<>();
                adapter.setNewData(databeans);
                page = 1;
                requestList();
                // The refresh animation closes after a fixed 1000 ms, whether or not the request
                // has finished.
                refreshLayout.finishRefresh(1000);
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // With page 3 and last_page 3 no request is made and the footer closes at once;
                // page only advances while more pages exist.
                if (page >= last_page) {
                    toast("没有更多了...");
                    refreshLayout.finishLoadMore(0);
                    return;
                }
                // page is incremented before the request; requestList's onFinish steps it back if
                // that page never loaded.
                page++;
                requestList();
                refreshLayout.finishLoadMore(1000);
            }
        });
    }

    private void initAdapter() {
        // Binds one post row; views are looked up on each bind and every listener captures this
        // row's bean rather than its position.
        adapter = new BaseQuickAdapter<MyPostListBean.DataBeanX.DataBean, BaseViewHolder>(R.layout.item_my_post) {
            @Override
            protected void convert(BaseViewHolder helper, MyPostListBean.DataBeanX.DataBean bean) {
                RecyclerView descImgView = helper.itemView.findViewById(R.id.recyclerView);
                // getContent_images_url must not be null here; an empty list hides the image grid.
                if (bean.getContent_images_url().size() > 0) {
                    descImgView.setVisibility(View.VISIBLE);
                    initDescImg(descImgView, bean.getContent_images_url());
                } else {
                    descImgView.setVisibility(View.GONE);
                }
                TextView timeView = helper.itemView.findViewById(R.id.time);
                RoundTextView underReviewView = helper.itemView.findViewById(R.id.under_review);
                RoundTextView rejectView = helper.itemView.findViewById(R.id.reject);
                TextView titleView = helper.itemView.findViewById(R.id.title);
                TextView refundReasonView = helper.itemView.findViewById(R.id.refund_reason);
                TextView collectNumView = helper.itemView.findViewById(R.id.collect_num);
                TextView commentNumView = helper.itemView.findViewById(R.id.comment_num);
                TextView editView = helper.itemView.findViewById(R.id.edit);
                ImageView delView = helper.itemView.findViewById(R.id.del);
                LinearLayout llLayout = helper.itemView.findViewById(R.id.ll);
                LinearLayout ll2Layout = helper.itemView.findViewById(R.id.ll2);
                ImageView shareView = helper.itemView.findViewById(R.id.share);
                timeView.setText(bean.getCreate_time());
                titleView.setText(bean.getContent_text());
                collectNumView.setText(bean.getStar_num() + "");
                commentNumView.setText(bean.getComment_num() + "");
                // Status 0 shows only the under-review label, 1 only the ll2 block, 2 the ll block
                // and reject label with the failure reason. Any other value changes no visibility,
                // so a recycled row keeps what a previous post left.
                switch (bean.getStatus()) {
                    case 0:
                        //正在审核中
                        underReviewView.setVisibility(View.VISIBLE);
                        llLayout.setVisibility(View.GONE);
                        ll2Layout.setVisibility(View.GONE);
                        rejectView.setVisibility(View.GONE);
                        break;
                    case 1:
                        ll2Layout.setVisibility(View.VISIBLE);
                        underReviewView.setVisibility(View.GONE);
                        llLayout.setVisibility(View.GONE);
                        rejectView.setVisibility(View.GONE);

                        break;
                    case 2:
                        //审核未通过
                        ll2Layout.setVisibility(View.GONE);
                        underReviewView.setVisibility(View.GONE);
                        llLayout.setVisibility(View.VISIBLE);
                        rejectView.setVisibility(View.VISIBLE);
                        refundReasonView.setText(bean.getFailure_reason());
                        break;
                }

                // Type 1 gets icon_collect beside the star count, every other type the alternative
                // icon.
                if (bean.getType() == 1) {
                    ViewUtils.setLeft(mContext, collectNumView, R.mipmap.icon_collect);
                } else {
                    ViewUtils.setLeft(mContext, collectNumView, R.mipmap.shoiucangs);
                }
                delView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Sends the post id as a string under "id". The response msg is toasted
                        // whenever the body parses, but the row is removed only when code is 1.
                        HashMap map = new HashMap();
                        map.put("id", bean.getId() + "");
                        ApiUtils.myArticleDel(map, new AbsPostJsonStringCb() {
                            @Override
                            public void onSuccess(String body, String data) {
                                try {
                                    JSONObject json = new JSONObject(body);
                                    toast(json.getString("msg"));
                                    if (json.getInt("code") == 1) {
                                        // The position is looked up from the bean when the response
                                        // arrives, so earlier deletions or recycling do not matter.
                                        int position = adapter.getData().indexOf(bean);
                                        if (position >= 0) {
                                            // Removing from the backing list and notifying that
                                            // one position animates just this row instead of
                                            // rebinding the whole list.
                                            adapter.getData().remove(position);
                                            adapter.notifyItemRemoved(position);
                                        }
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
                });
                editView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The whole bean is serialized with Gson, so the edit screen receives the
                        // row's data as it was at tap time.
                        EditPostActivity.start(new Gson().toJson(bean));
                    }
                });
                shareView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int id = bean.getId();
                        // The share dialog opens only after the share info for this id comes back.
                        requestShareInfo(id);
                    }
                });
            }
        };
        // The first page is requested before the adapter is attached; requestList works on the
        // adapter object, which is attached right after.
        requestList();
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
    }

    /**
     * Fetches the share URL and title for one post, then shows a ShareDialog whose choices send
     * them through ShareUtils.
     */
    private void requestShareInfo(int id) {
        HashMap map = new HashMap();
        map.put("id", id + "");
        ApiUtils.homeArticleDetailShare(map, new AbsPostJsonStringCb() {
            @Override
            public void onSuccess(String body, String data) {
                PostShareInfoBean shareBean = JsonUtils.parseObject(body, PostShareInfoBean.class);
                PostShareInfoBean.DataBean shareInfoBean = shareBean.getData();
                ShareDialog dialog = new ShareDialog(mContext);
                dialog.setOnShareTypeClickListener(new ShareDialog.
                        OnShareTypeClickListener() {
                    @Override
                    public void onShareClick(int shareType, Dialog dialog) {
                        // Only share types 1 and 2 are handled; any other choice does nothing and
                        // leaves the dialog open.
                        switch (shareType) {
                            case 1:
                                //分享到微信
                                String link1 = shareInfoBean.getUrl();
                                String sharcont1 = shareInfoBean.getTitle();
                                // The app name goes in as the first text, the post title as the
                                // second and the post URL as the link; the two cases differ only
                                // in the SHARE_MEDIA target.
                                ShareUtils.shareInviteFriendLink(mContext, getResources().getString(R.string.app_name), sharcont1, link1, SHARE_MEDIA.WEIXIN);
                                dialog.dismiss();
                                break;
                            case 2:
                                //朋友圈
                                String link2 = shareInfoBean.getUrl();
                                String sharcont2 = shareInfoBean.getTitle();
                                ShareUtils.shareInviteFriendLink(mContext, getResources().getString(R.string.app_name), sharcont2, link2, SHARE_MEDIA.WEIXIN_CIRCLE);
                                dialog.dismiss();
                                break;

                        }

                    }
                });
                dialog.show();
            }

            @Override
            public void onFinish() {

            }
        });
    }


    /**
     * Requests ten posts for the current page; page 1 replaces the adapter contents and later
     * pages append to them.
     */
    private void requestList() {
        if (page == 1) {
            // Clearing on page 1 makes a first load or a refresh start from an empty list before
            // the response arrives.
            adapter.setNewData(new ArrayList<MyPostListBean.DataBeanX.DataBean>());
        }
        HashMap map = new HashMap();
        map.put("per_page", "10");
        map.put("page", page + "");
        ApiUtils.myArticleList(map, new AbsPostJsonStringCb() {
            // Marks a response that reached the adapter, so onFinish can tell a failed page from a
            // delivered one.
            boolean loaded;

            @Override
            public void onSuccess(String body, String data) {
                myPostListBean = JsonUtils.parseByGson(body, MyPostListBean.class);
                databeans = myPostListBean.getData().getData();
                if (page == 1) {
                    adapter.setNewData(databeans);
                } else {
                    adapter.addData(databeans);
                }
                // Set before the JSON parsing below, so a body without last_page still counts as
                // delivered and page is kept.
                loaded = true;
                try {
                    JSONObject lastPageJson = new JSONObject(data);
                    JSONObject codeJson = new JSONObject(body);
                    // last_page is read from data, while code is read from the body. The load-more
                    // listener compares page against last_page.
                    last_page = lastPageJson.getInt("last_page");
                    // The empty view is shown only for a first page that came back with no posts;
                    // otherwise the content state requires code 1 in the body.
                    if (page == 1 && adapter.getData().size() == 0) {
                        loadService.showCallback(EmptyDataCallback.class);
                    } else {
                        if (codeJson.getInt("code") == 1) {
                            loadService.showSuccess();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFinish() {
                // Rolls page back after a failed later page: if page 3 did not load, page returns
                // to 2 and the next load-more asks for 3 again. Page 1 is never decremented.
                if (!loaded && page > 1) {
                    page--;
                }
                // Decides the final state from what the adapter holds, so an empty list after any
                // request shows the empty-data view.
                if (adapter.getData().size() == 0) {
                    loadService.showCallback(EmptyDataCallback.class);
                } else {
                    loadService.showSuccess();
                }
            }
        });
    }


    /**
     * A new image adapter is made on every row bind and stored in adapterImg, replacing the
     * previous one; images are laid out in a three-column grid.
     */
    private void initDescImg(RecyclerView imgRecyclerView, List<String> list) {
        adapterImg = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_tab12_post_list_img) {
            @Override
            protected void convert(BaseViewHolder helper, String s) {
                RoundImageView img = helper.itemView.findViewById(R.id.img);
                Glide.with(mContext).load(s).into(img);
            }
        };
        adapterImg.setNewData(list);
        imgRecyclerView.setAdapter(adapterImg);
        imgRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_post;
    }

    /**
     * Bound by MyPostActivity_ViewBinding to the view with id edit found in the window; the body
     * is empty, so a click there does nothing.
     */
    @OnClick(R.id.edit)
    public void onViewClicked() {
    }
}
