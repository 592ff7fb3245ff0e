/*
 * Shows one ordered item and lets the user pick between two service types. start routes here with
 * an order number, an order type, the item and a discount flag. setListener fills either the
 * product block or the package block from the item. Tapping tui1 or tui2 opens TuiDetailActivity
 * with type "1" or "2" respectively, passing the same order data, and closes this screen.
 */
package com.dralero.shuimu.ui.shop;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dralero.shuimu.R;
import com.dralero.shuimu.adapter.BaseQuickAdapter;
import com.dralero.shuimu.adapter.BaseViewHolder;
import com.dralero.shuimu.base.BaseActivity;
import com.dralero.shuimu.bean.OrderDetailBean;
import com.dralero.shuimu.ui.ARouterPath;
import com.dralero.shuimu.utils.ViewUtils;
import com.dralero.shuimu.widget.RoundImageView;

public class SelTuiOrderActivity extends BaseActivity {
    @BindView(R.id.topView)
    View topView;
    @BindView(R.id.tt_iv_r)
    ImageView ttIvR;
    @BindView(R.id.tt_tv_r)
    TextView ttTvR;
    @BindView(R.id.tt_finish)
    ImageView ttFinish;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.num)
    TextView num;
    @BindView(R.id.sku)
    TextView sku;
    @BindView(R.id.price)
    TextView price;
    @BindView(R.id.shopName)
    TextView shopName;
    @BindView(R.id.ll_shop)
    LinearLayout llShop;
    @BindView(R.id.riv)
    RoundImageView riv;
    @BindView(R.id.ll_tt)
    LinearLayout llTt;
    @BindView(R.id.tui1)
    RelativeLayout tui1;
    @BindView(R.id.tui2)
    RelativeLayout tui2;

    /**
     * Filled from the route extras; goodBean must be present, because setListener uses it straight
     * away.
     */
    String order_num;
    String order_type;
    int is_discount;
    OrderDetailBean.ListBean goodBean;
    @BindView(R.id.ll_taocan)
    LinearLayout llTaocan;
    @BindView(R.id.shopName_taocan)
    TextView shopNameTaocan;
    @BindView(R.id.title2)
    TextView title2;
    @BindView(R.id.recycler_taocan_gg)
    RecyclerView recyclerTaocanGg;

    /**
     * These extra keys must match the ones read back when the fields are filled; goodBean travels
     * as a Serializable, so OrderDetailBean.ListBean has to stay serializable.
     */
    public static void start(String order_num, String order_type, OrderDetailBean.ListBean goodBean, int is_discount) {
        ARouter.getInstance()
                .build(ARouterPath.getSelTuiOrderActivity())
                .withString("order_num", order_num)
                .withInt("is_discount", is_discount)
                .withString("order_type", order_type)
                .withSerializable("goodBean", goodBean)
                .navigation();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sel_tui_order;
    }

    @Override
    protected void initData() {
        setBackVisible();
        setTitle("选择服务类型");
    }

    @Override
    protected void setListener() {
        // The item image is loaded for both order types.
        ViewUtils.loadImage(mContext, goodBean.getImage(), riv);
        // Only order_type "1" shows the product block, with name, spec, price and quantity; any
        // other value, null included, shows the package block. A quantity of 2 is shown as "x2".
        if ("1".equals(order_type)) {//商品
            llShop.setVisibility(View.VISIBLE);
            shopName.setText(goodBean.getName());
            sku.setText(goodBean.getAname());
            price.setText(goodBean.getPrice());
            num.setText(String.format("x%s", goodBean.getNum()));
        } else {//套餐
            llTaocan.setVisibility(View.VISIBLE);
            shopNameTaocan.setText(goodBean.getName());
            recyclerTaocanGg.setLayoutManager(new LinearLayoutManager(mContext));
            // Each row of the package list shows one group entry's name and quantity, for example
            // "x3"; the list comes straight from goodBean.getGroup_aname().
            BaseQuickAdapter<OrderDetailBean.ListBean.GroupAnameBean, BaseViewHolder> baseQuickAdapter = new BaseQuickAdapter<OrderDetailBean.ListBean.GroupAnameBean, BaseViewHolder>(R.layout.item_taocangg, goodBean.getGroup_aname()) {
                @Override
                protected void convert(BaseViewHolder baseViewHolder, OrderDetailBean.ListBean.GroupAnameBean o) {
                    baseViewHolder.setText(R.id.gg_name, o.getAname());
                    baseViewHolder.setText(R.id.gg_num, String.format("x%s", o.getNum()));
                }
            };
            recyclerTaocanGg.setAdapter(baseQuickAdapter);
        }

    }

    /**
     * Both choices pass the same order data and differ only in the service type string; finish
     * removes this screen, so going back skips it.
     */
    @OnClick({R.id.tui1, R.id.tui2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tui1:
                TuiDetailActivity.start(order_num, order_type, goodBean, "1", is_discount);
                finish();
                break;
            case R.id.tui2:
                TuiDetailActivity.start(order_num, order_type, goodBean, "2", is_discount);
                finish();
                break;
        }
    }
}
