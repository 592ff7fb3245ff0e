/*
 * Shows the user's gift cards as a paged list inside a pull-to-refresh layout, with a LoadSir
 * empty-state overlay on the container. The page and last_page fields are shared: requestList
 * posts the current page with a page size of 10, and its callback replaces the adapter data on
 * page 1 or appends on later pages. It then estimates last_page from whether a full page came
 * back. Refresh resets to page 1; load-more advances only while page is below last_page; a request
 * that does not succeed rolls the advance back. Unused cards show a send button that opens a share
 * dialog for that card's share number.
 */
package com.dralero.shuimu.ui.shop;

import android.app.Dialog;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.dralero.shuimu.R;
import com.dralero.shuimu.adapter.BaseQuickAdapter;
import com.dralero.shuimu.adapter.BaseViewHolder;
import com.dralero.shuimu.base.BaseFragment;
import com.dralero.shuimu.bean.MyGiftCardListBean;
import com.dralero.shuimu.callback.EmptyDataCallback;
import com.dralero.shuimu.network.AbsPostJsonStringCb;
import com.dralero.shuimu.network.ApiUtils;
import com.dralero.shuimu.ui.my.ShareGiftCardDialog;
import com.dralero.shuimu.utils.JsonUtils;
import com.dralero.shuimu.utils.ShareUtils;
import com.dralero.shuimu.widget.RoundImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class BBYLFragment2 extends BaseFragment {

    @BindView(R.id.recycler_content)
    RecyclerView recyclerContent;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.ll)
    LinearLayout ll;
    private LoadService loadService;
    BaseQuickAdapter baseQuickAdapter;
    /**
     * One-based page to request next; shared by the refresh, load-more and request callbacks.
     */
    int page = 1;
    /**
     * Estimated highest page, set after each successful response.
     */
    int last_page = 1;
    /**
     * Holds only the items of the most recent response, not the whole adapter list.
     */
    List<MyGiftCardListBean.DataBean.DataBeanList> databeans = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_bbyl2;
    }

    @Override
    protected void initData() {
        baseQuickAdapter = new BaseQuickAdapter<MyGiftCardListBean.DataBean.DataBeanList,
                BaseViewHolder>(R.layout.item_bbyl2) {
            @Override
            protected void convert(BaseViewHolder helper, final MyGiftCardListBean.DataBean.DataBeanList bean) {
                RoundImageView mRoundAdImage = helper.itemView.findViewById(R.id.ad);
                TextView mTvMoney = helper.itemView.findViewById(R.id.money);
                TextView mTvSend = helper.itemView.findViewById(R.id.send);

                Glide.with(mContext).load(bean.getImgid()).into(mRoundAdImage);
                mTvMoney.setText(bean.getMoney() + "");

                // An is_use value of "0" marks an unused card, so only those show the send button;
                // INVISIBLE keeps the button's space in the row.
                if (bean.getIs_use().equals("0")) {
                    mTvSend.setVisibility(View.VISIBLE);
                } else {
                    mTvSend.setVisibility(View.INVISIBLE);
                }

                mTvSend.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The click handler checks is_use again before sharing.
                        if (bean.getIs_use().equals("0")) {//如果礼品卡没有被使用
                            shareDialog(bean.getShare_num());
                        } else {
                            toast("该礼品卡已被使用，无法分享");
                        }
                    }
                });

            }
        };
        baseQuickAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                //position 点击的是第几条条目
                MyGiftCardListBean.DataBean.DataBeanList bean = (MyGiftCardListBean.DataBean.DataBeanList)
                        baseQuickAdapter.getData().get(position);
                bean.getIs_use().equals("0");
            }
        });

        recyclerContent.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerContent.setAdapter(baseQuickAdapter);
        requestList();
    }

    @Override
    protected void lazyLoadData() {
        super.lazyLoadData();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Every visibility hint change, whether shown or hidden, restarts from page 1 and reloads
        // the list.
        page = 1;
        requestList();
    }

    /**
     * 分享
     */
    private void shareDialog(final String share_num) {
        ShareGiftCardDialog mShareDialog = new ShareGiftCardDialog(mContext);
        mShareDialog.setOnShareTypeClickListener(new ShareGiftCardDialog.OnShareTypeClickListener() {
            @Override
            public void onShareClick(int shareType, Dialog shareDialog) {
                String href = "http://web2.shop.example/share/#/Giftcard?share_num=" + share_num;
                // Only share type 1 shares, to WeChat, and closes the dialog; any other type
                // leaves the dialog open.
                if (shareType == 1) {
                    ShareUtils.shareInviteFriendLink(mContext, "喜捎礼品卡",
                            "愿你四时皆暖，余生平和质为伴！" + "\n" +
                                    "这张喜捎养生卡送给你！", href, SHARE_MEDIA.WEIXIN);
                    shareDialog.dismiss();
                }
            }
        });
        mShareDialog.show();
    }

    @Override
    protected void setListener() {
        // Registering the container lets LoadSir swap the list for the empty overlay, which stays
        // shown until a response with items arrives.
        loadService = LoadSir.getDefault().register(ll, new Callback.OnReloadListener() {
            @Override
            public void onReload(View v) {

            }
        });
        loadService.showCallback(EmptyDataCallback.class);
        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Clears the adapter with a fresh list before requesting page 1, so old rows are
                // not left on screen.
                databeans = new ArrayList<>();
                baseQuickAdapter.setNewData(databeans);
                page = 1;
                requestList();
                refreshlayout.finishRefresh(1000);
            }

            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Example: after page 2 returned 7 items, last_page is 2, so the next pull only
                // toasts and finishes at once.
                if (page >= last_page) {
                    toast("没有更多了...");
                    refreshlayout.finishLoadMore(0);
                } else {
                    page++;
                    requestList();
                    refreshlayout.finishLoadMore(1000);
                }
            }
        });
        requestList();
    }

    private void requestList() {
        HashMap<String, String> map = new HashMap<>();
        map.put("page", page + "");
        map.put("pagenum", "10");
        ApiUtils.myGiftCardList(map, new AbsPostJsonStringCb() {
            // A new callback is built per request, so this flag tracks only its own request.
            private boolean loaded;

            @Override
            public void onSuccess(String body, String data) {
                MyGiftCardListBean mGiftCardListBean = JsonUtils.parseByGson(body, MyGiftCardListBean.class);
                if (mGiftCardListBean.getCode() == 1) {
                    databeans = mGiftCardListBean.getData().getData();
                    // A full page of 10 or more suggests another page: page 2 with 10 items sets
                    // last_page to 3, with 7 items to 2.
                    last_page = databeans.size() >= 10 ? page + 1 : page;
                    if (page == 1) {
                        baseQuickAdapter.setNewData(databeans);
                    } else {
                        baseQuickAdapter.addData(databeans);
                    }
                    loaded = true;
                }
            }

            @Override
            public void onFinish() {
                // When onSuccess did not mark the request as loaded, a page above 1 is stepped
                // back so the next load-more asks for the same page again.
                if (!loaded && page > 1) {
                    page--;
                }
                // This decides the overlay from the latest response's items only, because
                // onSuccess replaced databeans.
                if (databeans.size() > 0) {
                    loadService.showSuccess();
                } else {
                    loadService.showCallback(EmptyDataCallback.class);
                }
            }
        });
    }
}
