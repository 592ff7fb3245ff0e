/*
 * Shows the post name, post number and a timed list of entries for one order. start() routes here
 * with an order_num extra, ARouter injection fills the order_num field, and initData() sets the
 * title, prepares the list and calls request1(). request1() posts the order number through
 * ApiUtils.seePost and parses the returned data into a LogisticsBean. It then writes postname and
 * post_number into two text views and binds the bean's list to the RecyclerView, drawing the first
 * row with a distinct icon and text color.
 */
package com.dralero.shuimu.ui.shop;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dralero.shuimu.R;
import com.dralero.shuimu.base.BaseActivity;
import com.dralero.shuimu.bean.LogisticsBean;
import com.dralero.shuimu.network.AbsPostJsonStringCb;
import com.dralero.shuimu.network.ApiUtils;
import com.dralero.shuimu.ui.ARouterPath;
import com.dralero.shuimu.utils.AppUtil;
import com.dralero.shuimu.widget.DefaultItemDecoration;

import java.util.HashMap;

public class WuLiuActivity extends BaseActivity {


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
    @BindView(R.id.kuai)
    TextView kuai;
    @BindView(R.id.kuai_mobile)
    TextView kuaiMobile;
    @BindView(R.id.kuai_dsn)
    TextView kuaiDsn;
    @BindView(R.id.view)
    View view;
    @BindView(R.id.my_recycler)
    RecyclerView myRecycler;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_wuliu;
    }

    @Override
    protected void setListener() {
    }

    /**
     * Must not be private, because the ARouter injector assigns this field directly; it is null if
     * the activity is opened without the "order_num" extra, since getStringExtra returns null for
     * a missing key.
     */
    @Autowired
    String order_num;


    /**
     * The "order_num" key here must match the key the injector reads, or order_num arrives as
     * null.
     */
    public static void start(String order_num) {
        ARouter.getInstance().build(ARouterPath.getWuLiuActivity())
                .withString("order_num", order_num)
                .navigation();
    }

    @Override
    protected void initData() {
        initTitle();
        myRecycler.setLayoutManager(new LinearLayoutManager(mContext));//列表样式
        DefaultItemDecoration defaultItemDecoration = new DefaultItemDecoration(getResources().getColor(android.R.color.transparent), myRecycler.getWidth(), 16);
        myRecycler.addItemDecoration(defaultItemDecoration);
        // The list stays empty until the success callback of this request sets an adapter.
        request1();
    }

    private void initTitle() {
        setBackVisible();
        setTitle("物流");
    }

    /**
     * Sends a one-entry map keyed "order_num" to seePost.
     */
    public void request1() {
        HashMap<String, String> map = new HashMap<>();
        map.put("order_num", order_num);
        ApiUtils.seePost(map, new AbsPostJsonStringCb() {
            @Override
            public void onSuccess(String body, String data) {
                // Parses the callback's data argument, not the raw body.
                LogisticsBean logisticsBean = AppUtil.parse(data, LogisticsBean.class);
                kuai.setText(logisticsBean.getPostname());
                kuaiDsn.setText(logisticsBean.getPost_number());
                // A new adapter is built on each successful response, so a repeated request
                // replaces the previous list instead of merging with it.
                myRecycler.setAdapter(new BaseQuickAdapter<LogisticsBean.ListBean, BaseViewHolder>(R.layout.item_logistics, logisticsBean.getList()) {
                    @Override
                    protected void convert(BaseViewHolder helper, LogisticsBean.ListBean item) {
                        helper.setText(R.id.tv, item.getContext());
                        helper.setText(R.id.tv_time, item.getFtime());
                        // Only position 0 gets the highlighted icon and color. Its holder is
                        // marked non-recyclable so it is never reused for a later row, which would
                        // otherwise keep the highlight, because other rows never reset these
                        // attributes.
                        if (helper.getAdapterPosition() == 0) {
                            helper.setIsRecyclable(false);
                            helper.setImageResource(R.id.iv, R.mipmap.icon_zhifu_selected3);
                            helper.setTextColor(R.id.tv, getResources().getColor(R.color.color_333333));
                        }
                    }
                });

            }

            @Override
            public void onFinish() {

            }
        });

    }

    @OnClick({R.id.kuai_mobile})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.kuai_mobile:
                break;
        }
    }
}
