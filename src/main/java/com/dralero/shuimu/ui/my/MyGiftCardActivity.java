/*
 * Lists the user's gift cards in a paged list with pull-to-refresh and load-more, and shares an
 * unused card as a WeChat link. setListener lays the empty-state layer over ll and registers the
 * refresh and load-more handlers. It then calls initAdapter, which creates the adapter and sends
 * the first request. requestList asks for the current page, 10 rows at a time. Its callback either
 * replaces or appends rows, then shows either the list or the empty view. The handlers and that
 * callback share page, last_page and databeans.
 */
package com.dralero.shuimu.ui.my;

import android.app.Dialog;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.flyco.roundview.RoundTextView;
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
import com.dralero.shuimu.bean.MyGiftCardListBean;
import com.dralero.shuimu.callback.EmptyDataCallback;
import com.dralero.shuimu.network.AbsPostJsonStringCb;
import com.dralero.shuimu.network.ApiUtils;
import com.dralero.shuimu.ui.ARouterPath;
import com.dralero.shuimu.utils.JsonUtils;
import com.dralero.shuimu.utils.ShareUtils;
import com.dralero.shuimu.widget.RoundImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 我的礼品卡
 */
public class MyGiftCardActivity extends BaseActivity {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.ll)
    LinearLayout ll;
    private LoadService loadService;

    /**
     * Page numbers start at 1. last_page is worked out from each response: a full page of 10 rows
     * suggests there is one more page.
     */
    int page = 1;
    int last_page = 1;
    /**
     * Holds only the rows from the latest response; the adapter keeps the growing list.
     */
    List<MyGiftCardListBean.DataBean.DataBeanList> databeans = new ArrayList<>();
    BaseQuickAdapter adapter;

    public static void start() {
        ARouter.getInstance()
                .build(ARouterPath.getMyGiftCardActivity())
                .navigation();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_gift_card;
    }


    @Override
    protected void initData() {
        setBackVisible();
        setTitle("礼品卡");

    }

    @Override
    protected void setListener() {
        // LoadSir wraps ll so an empty-data view can replace it. The empty view shows until the
        // first successful response.
        loadService = LoadSir.getDefault().register(ll, new Callback.OnReloadListener() {
            @Override
            public void onReload(View v) {

            }
        });
        loadService.showCallback(EmptyDataCallback.class);

        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh clears the list and goes back to page 1. finishRefresh(1000) stops the
                // spinner after a fixed second, not when the response arrives.
                databeans = new ArrayList<>();
                adapter.setNewData(databeans);
                page = 1;
                requestList();
                refreshLayout.finishRefresh(1000);
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Example: page 2 returned 7 rows, so last_page is 2. The next load-more stops
                // here with a toast and sends no request.
                if (page >= last_page) {
                    toast("没有更多了...");
                    refreshLayout.finishLoadMore(0);
                    return;
                }
                page++;
                requestList();
                refreshLayout.finishLoadMore(1000);
            }
        });

        // The adapter is created here, after the listeners are registered. The listeners only use
        // it once refresh or load-more fires.
        initAdapter();
    }

    private void initAdapter() {
        adapter = new BaseQuickAdapter<MyGiftCardListBean.DataBean.DataBeanList, BaseViewHolder>(R.layout.item_gift_card) {
            @Override
            protected void convert(BaseViewHolder helper, MyGiftCardListBean.DataBean.DataBeanList item) {
                RoundImageView card_img = helper.itemView.findViewById(R.id.card_img);
                TextView price = helper.itemView.findViewById(R.id.price);
                RoundTextView sent = helper.itemView.findViewById(R.id.sent);

                Glide.with(mContext).load(item.getImgid()).into(card_img);
                price.setText("" + item.getMoney());
                // An is_use value of "0" marks an unused card, and only those rows show the send
                // button. INVISIBLE keeps the row's layout unchanged.
                if (item.getIs_use().equals("0")) {
                    sent.setVisibility(View.VISIBLE);
                } else {
                    sent.setVisibility(View.INVISIBLE);
                }
                // The listener is set again on every bind because view holders are recycled. It
                // checks the flag again at click time.
                sent.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (item.getIs_use().equals("0")) {
                            shareDialog(item.getShare_num());
                        } else {
                            toast("该礼品卡已被使用，无法分享");
                        }
                    }
                });
            }
        };
        requestList();
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(adapter);
    }

    private void shareDialog(String share_num) {
        ShareGiftCardDialog shareInviteFriendDialog = new ShareGiftCardDialog(mContext);
        shareInviteFriendDialog.setOnShareTypeClickListener(new ShareGiftCardDialog.OnShareTypeClickListener() {
            @Override
            public void onShareClick(int shareType, Dialog shareInviteFriendDialog) {
                // The shared link carries the card's share number as a query parameter.
                String linkUrl = "http://web2.example/share/#/Giftcard?share_num=" + share_num;
                // Only share type 1 sends to WeChat and closes the dialog; any other type leaves
                // the dialog open.
                if (shareType == 1) {
                    ShareUtils.shareInviteFriendLink(mContext, getResources().getString(R.string.app_name),
                            "\u535c\u535c\u6709\u793c", linkUrl, SHARE_MEDIA.WEIXIN);
                    shareInviteFriendDialog.dismiss();
                }
            }
        });
        shareInviteFriendDialog.show();
    }

    private void requestList() {
        HashMap<String, String> params = new HashMap<>();
        params.put("page", "" + page);
        params.put("pagenum", "10");
        ApiUtils.myGiftCardList(params, new AbsPostJsonStringCb() {
            // Set separately for each request, and only when the server's code is 1, so onFinish
            // can tell a failed page.
            private boolean loaded;

            @Override
            public void onSuccess(String body, String data) {
                MyGiftCardListBean myLinkCardListBean = JsonUtils.parseByGson(body, MyGiftCardListBean.class);
                if (myLinkCardListBean.getCode() == 1) {
                    databeans = myLinkCardListBean.getData().getData();
                    // Example: page 3 returning 10 rows sets last_page to 4; returning 4 rows sets
                    // it to 3.
                    last_page = databeans.size() >= 10 ? page + 1 : page;
                    // Page 1 replaces the adapter's rows (first load or refresh); later pages are
                    // appended.
                    if (page == 1) {
                        adapter.setNewData(databeans);
                    } else {
                        adapter.addData(databeans);
                    }
                    loaded = true;
                }
            }

            @Override
            public void onFinish() {
                // If a later page failed, page goes back one, so the next load-more asks for the
                // same page again.
                if (!loaded && page > 1) {
                    page--;
                }
                // The check uses only the rows from the latest response, not the adapter's total.
                if (databeans.size() > 0) {
                    loadService.showSuccess();
                } else {
                    loadService.showCallback(EmptyDataCallback.class);
                }
            }
        });
    }
}
