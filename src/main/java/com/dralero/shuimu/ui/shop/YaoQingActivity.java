/*
 * Shows a paged list of users (avatar, nickname, creation time) and offers a share action.
 * initData() sets the title and calls initAdapter(), which builds the adapter and requests page 1.
 * Pull-to-refresh resets to page 1, while load-more advances page until it reaches last_page. Each
 * requestList() posts per_page and page to ApiUtils.myRendUser, replaces or appends rows, and
 * reads last_page from the response. After each request the adapter's total row count decides
 * whether the invite_next_ll banner is shown. Tapping the invite view opens ShareGiftCardDialog,
 * where type 1 shares a link to SHARE_MEDIA.WEIXIN.
 */
package com.dralero.shuimu.ui.shop;

import android.app.Dialog;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.dralero.shuimu.R;
import com.dralero.shuimu.adapter.BaseQuickAdapter;
import com.dralero.shuimu.adapter.BaseViewHolder;
import com.dralero.shuimu.base.BaseActivity;
import com.dralero.shuimu.bean.ShareListBean;
import com.dralero.shuimu.network.AbsPostJsonStringCb;
import com.dralero.shuimu.network.ApiUtils;
import com.dralero.shuimu.ui.ARouterPath;
import com.dralero.shuimu.ui.my.ShareGiftCardDialog;
import com.dralero.shuimu.utils.JsonUtils;
import com.dralero.shuimu.utils.ShareUtils;
import com.dralero.shuimu.widget.CircleImageView;
import com.dralero.shuimu.widget.RoundImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

public class YaoQingActivity extends BaseActivity {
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
    @BindView(R.id.ad)
    RoundImageView ad;
    @BindView(R.id.money)
    TextView money;
    @BindView(R.id.money2)
    TextView money2;
    @BindView(R.id.ll)
    LinearLayout ll;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;

    /**
     * page is the last page requested and last_page the highest page reported. Both start at 1, so
     * load-more reports no more pages until a response raises last_page.
     */
    int page = 1;
    int last_page = 1;
    ShareListBean shareListBean = new ShareListBean();
    /**
     * Holds only the rows of the latest response; the accumulated rows live in the adapter.
     */
    List<ShareListBean.DataBeanX.DataBean> databeans = new ArrayList<>();
    /**
     * requestList() dereferences this, so it must be assigned before the first request is sent.
     */
    BaseQuickAdapter adapter;
    @BindView(R.id.invite_next_ll)
    LinearLayout invite_next_ll;
    @BindView(R.id.invite_num_next)
    TextView invite_num_next;
    @BindView(R.id.invite_money_next)
    TextView invite_money_next;

    public static void start() {
        ARouter.getInstance().build(ARouterPath.getYaoQingActivity()).navigation();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_yao_qing;
    }

    @Override
    protected void setListener() {
        //刷新监听事件
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Clears the visible rows at once and restarts from page 1; requestList() then
                // sets page 1's rows.
                databeans = new ArrayList<>();
                adapter.setNewData(databeans);
                page = 1;
                requestList();
                // The header closes after a fixed 1000 ms, independent of when the response
                // arrives.
                refreshLayout.finishRefresh(1000);
            }
        });

        //加载更多监听事件
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Example: with last_page 3, pages 2 and 3 load on successive pulls; a fourth pull
                // finds 3 >= 3, shows the toast and closes the footer immediately.
                if (page >= last_page) {
                    toast("没有更多了...");
                    refreshLayout.finishLoadMore(0);
                } else {
                    // page is advanced before the request; onFinish rolls it back if no rows were
                    // applied, so the same page is retried next time.
                    page += 1;
                    requestList();
                    refreshLayout.finishLoadMore(1000);
                }

            }
        });
    }

    @Override
    protected void initData() {
        setBackVisible();
        setTitle("送好友抵用金");
        initAdapter();
    }

    /**
     * 初始化适配器
     */
    private void initAdapter() {
        adapter = new BaseQuickAdapter<ShareListBean.DataBeanX.DataBean, BaseViewHolder>(R.layout.item_yaoqing) {
            @Override
            protected void convert(BaseViewHolder vh, ShareListBean.DataBeanX.DataBean dataBean) {
                CircleImageView avatar = (CircleImageView) vh.itemView.findViewById(R.id.clv);
                TextView nickname = (TextView) vh.itemView.findViewById(R.id.name);
                TextView create_time = (TextView) vh.itemView.findViewById(R.id.time);
                Glide.with(mContext).load(dataBean.getAvatar()).into(avatar);
                nickname.setText(dataBean.getNickname() + "");
                create_time.setText(dataBean.getCreate_time() + "");
            }
        };
        requestList();
        recycler.setAdapter(adapter);
        recycler.setLayoutManager(new LinearLayoutManager(mContext));
    }

    private void requestList() {
        // On page 1 the old rows are dropped before the request, so a failed first page leaves the
        // list empty and the banner shows the size-0 text.
        if (page == 1) {
            adapter.setNewData(new ArrayList());
        }
        HashMap<String, String> map = new HashMap<>();
        map.put("per_page", "10");
        map.put("page", page + "");
        ApiUtils.myRendUser(map, new AbsPostJsonStringCb() {
            // Each request gets a new callback, so loaded starts false for every request.
            private boolean loaded;

            @Override
            public void onSuccess(String body, String data) {
                // body holds the list payload and data is read separately for last_page.
                shareListBean = JsonUtils.parseByGson(body, ShareListBean.class);
                // Rows come from the nested data list of the body; page 1 replaces the adapter's
                // rows and later pages append.
                databeans = shareListBean.getData().getData();
                if (page == 1) {
                    adapter.setNewData(databeans);
                } else {
                    adapter.addData(databeans);
                }
                loaded = true;
                // If reading last_page fails, the previous last_page is kept and the rows already
                // applied stay.
                try {
                    JSONObject json = new JSONObject(data);
                    last_page = json.getInt("last_page");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFinish() {
                // Undoes the load-more increment when no rows were applied: a failed page 3
                // returns page to 2, and page 1 is never decremented.
                if (!loaded && page > 1) {
                    page--;
                }
                // Counts all rows across loaded pages: 0 rows shows "1" and "10元", 1 row shows "2"
                // and "20元", and 2 or more hides the banner.
                List<ShareListBean.DataBeanX.DataBean> data = adapter.getData();
                int size = data.size();
                if (size == 0) {
                    invite_num_next.setText("1");
                    invite_money_next.setText("10元");
                    invite_next_ll.setVisibility(View.VISIBLE);
                } else if (size < 2) {
                    invite_num_next.setText("2");
                    invite_money_next.setText("20元");
                    invite_next_ll.setVisibility(View.VISIBLE);
                } else {
                    invite_next_ll.setVisibility(View.GONE);
                }
            }
        });

    }


    @OnClick(R.id.invite)
    public void onViewClicked() {
        // A new dialog is built per tap; only share type 1 is handled, and only that path
        // dismisses the dialog here.
        ShareGiftCardDialog shareGiftCardDialog = new ShareGiftCardDialog(mContext);
        shareGiftCardDialog.setOnShareTypeClickListener(new ShareGiftCardDialog.OnShareTypeClickListener() {
            @Override
            public void onShareClick(int type, Dialog dialog) {
                if (type == 1) {
                    ShareUtils.shareInviteFriendLink(mContext,"邀请您注册示例应用","注册就有优惠红包！这里能检测体质，还有中医养生方法、茶饮调理，都是专家老师哦，快来下载吧！","http://share.example/share/#/deduction",SHARE_MEDIA.WEIXIN);
                    dialog.dismiss();
                }
            }
        });
        shareGiftCardDialog.show();
    }
}
