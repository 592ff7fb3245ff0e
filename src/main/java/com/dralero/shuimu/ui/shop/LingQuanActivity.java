/*
 * Shows a coupon-claiming screen with a happy-coupon pack list and an exclusive-coupon list.
 * initData prepares both RecyclerViews and calls getData, which sends two independent requests.
 * Each success callback builds an adapter over its parsed list, so the lists fill in whatever
 * order the responses arrive. Tapping a row calls giveHappyCoupon with the row's id and a type
 * code, and the tv1 and tv3 buttons open other shop screens.
 */
package com.dralero.shuimu.ui.shop;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.flyco.roundview.RoundTextView;
import com.dralero.shuimu.R;
import com.dralero.shuimu.adapter.BaseQuickAdapter;
import com.dralero.shuimu.adapter.BaseViewHolder;
import com.dralero.shuimu.base.BaseActivity;
import com.dralero.shuimu.bean.ExclusiveCouponBean;
import com.dralero.shuimu.bean.HappyCouponBean;
import com.dralero.shuimu.network.AbsPostJsonStringCb;
import com.dralero.shuimu.network.ApiUtils;
import com.dralero.shuimu.ui.ARouterPath;
import com.dralero.shuimu.utils.AppUtil;

import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public
class LingQuanActivity extends BaseActivity {

    @BindView(R.id.num_price)
    TextView numPrice;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.tv1)
    RoundTextView tv1;
    @BindView(R.id.recycler2)
    RecyclerView recycler2;
    @BindView(R.id.tv3)
    RoundTextView tv3;

    /**
     * Opens this screen through its ARouter path with no extras.
     */
    public static void start() {
        ARouter.getInstance().build(ARouterPath.getLingQuanActivity()).navigation();
    }


    @Override
    protected void initData() {
        setBackVisible();
        setTitle("领券中心");
        // A RecyclerView lays out nothing without a layout manager, so both are set before getData
        // attaches adapters.
        recycler.setLayoutManager(new LinearLayoutManager(mContext));
        recycler2.setLayoutManager(new LinearLayoutManager(mContext));
        getData();
    }

    private void getData() {
        /*
        加载欢乐券和专属券列表
         */
        HashMap<String, String> map = new HashMap<>();
        // The map stays empty, so the request carries no parameters. When data is null nothing is
        // drawn, and the list and header text stay as they were.
        ApiUtils.happy_coupon(map, new AbsPostJsonStringCb() {
            @Override
            public void onFinish() {
            }

            @Override
            public void onSuccess(String body, String data) {
                if (data != null) {
                    HappyCouponBean happyCouponBean = AppUtil.parse(data, HappyCouponBean.class);
                    // The header is the ylq value with a fixed suffix appended; for example, ylq
                    // 50 gives text starting with 50.
                    numPrice.setText(happyCouponBean.getYlq() + "元券包");
                    // Each response builds a new adapter that replaces any earlier one on this
                    // list; rows come from getCoupon.
                    recycler.setAdapter(new BaseQuickAdapter<HappyCouponBean.CouponBean, BaseViewHolder>(R.layout.item_quan, happyCouponBean.getCoupon()) {
                        @Override
                        protected void convert(BaseViewHolder helper, HappyCouponBean.CouponBean item) {
                            helper.setText(R.id.price, item.getMoney());
                            helper.setText(R.id.time, String.format("有效期至%s", item.getEnd_date()));
                            helper.itemView.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Happy-pack coupons are always claimed with type 1.
                                    giveHappyCoupon(item.getId(), "1");
                                }
                            });
                        }
                    });
                }
            }

        });
        ApiUtils.exclusiveCoupon(new HashMap<>(), new AbsPostJsonStringCb() {
            @Override
            public void onFinish() {

            }

            @Override
            public void onSuccess(String body, String data) {
                if (data != null) {
                    List<ExclusiveCouponBean> exclusiveCouponBeans = AppUtil.parseJsonList(data, ExclusiveCouponBean.class);
                    recycler2.setAdapter(new BaseQuickAdapter<ExclusiveCouponBean, BaseViewHolder>(R.layout.item_quan, exclusiveCouponBeans) {
                        @Override
                        protected void convert(BaseViewHolder helper, ExclusiveCouponBean item) {
                            // Exclusive rows reuse the happy-coupon row layout and differ only in
                            // passing false to setGone for the logo view.
                            helper.setGone(R.id.quan_logo, false);
                            helper.setText(R.id.price, item.getMoney());
                            helper.setText(R.id.time, String.format("有效期至%s", item.getEnd_date()));
                            helper.itemView.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Only exclusive coupons whose type is "1" can be claimed, and
                                    // they are sent as type 2; taps on other rows do nothing.
                                    if ("1".equals(item.getType()))
                                        giveHappyCoupon(item.getId(), "2");
                                }
                            });
                        }
                    });
                }
            }

        });
    }

    /**
     * Claims one coupon, and the type tells the server which list it came from ("1" is the happy
     * pack, "2" is exclusive). The loading dialog shown here is hidden again in onFinish.
     */
    private void giveHappyCoupon(String id, String type) {
        /*
        领取所点的券
         */
        HashMap<String, String> map = new HashMap<>();
        map.put("id", id);
        map.put("type", type);
        showLoadingDialog();
        ApiUtils.giveHappyCoupon(map, new AbsPostJsonStringCb() {
            @Override
            public void onFinish() {
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(String body, String data) {
                try {
                    // msg is toasted whatever the response code. optString gives an empty string
                    // when msg is absent, and a body that is not JSON only prints the stack trace.
                    JSONObject jsonObject = new JSONObject(body);
                    String msg = jsonObject.optString("msg");
                    toast(msg);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

        });
    }

    @Override
    protected void setListener() {

    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_lingquan;
    }

    /**
     * tv1 opens BaiHuoActivity and tv3 opens TaoCanActivity; any other id is ignored.
     */
    @OnClick({R.id.tv1, R.id.tv3})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv1:
                BaiHuoActivity.start();
                break;
            case R.id.tv3:
                TaoCanActivity.start();
                break;
        }
    }
}
