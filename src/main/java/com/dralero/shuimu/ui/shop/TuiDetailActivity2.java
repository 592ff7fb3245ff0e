package com.dralero.shuimu.ui.shop;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dralero.shuimu.R;
import com.dralero.shuimu.adapter.BaseQuickAdapter;
import com.dralero.shuimu.adapter.BaseViewHolder;
import com.dralero.shuimu.bean.OrderDetailBean;
import com.dralero.shuimu.ui.ARouterPath;
import com.dralero.shuimu.utils.ViewUtils;

/**
 * Refund request form for a whole order. It is TuiDetailActivity's form (reason, remark, photos,
 * submit), filled from the whole OrderDetailBean ("bean") instead of one item; goodBean stays null,
 * so the request carries no order_detail_id.
 */
public class TuiDetailActivity2 extends TuiDetailActivity {

    OrderDetailBean bean;

    public static void start(String order_num2, String order_type2, OrderDetailBean bean2, String type2, int is_discount) {
        ARouter.getInstance().build(ARouterPath.getTuiDetailActivity2())
                .withString("order_num", order_num2)
                .withInt("is_discount", is_discount)
                .withString("order_type", order_type2)
                .withString("type", type2)
                .withSerializable("bean", bean2)
                .navigation();
    }

    @Override
    protected void initData() {
        bean = (OrderDetailBean) getIntent().getSerializableExtra("bean");
        super.initData();
    }

    /**
     * The first item's picture heads the form, every item is listed with its count, and the
     * refund shown is what was paid for the order.
     */
    @Override
    protected void setListener() {
        ViewUtils.loadImage(mContext, bean.getList().get(0).getImage(), riv);
        shopName.setText(String.format("共%s件商品", bean.getList().size()));
        llTaocan.setVisibility(View.VISIBLE);
        recyclerTaocanGg.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerTaocanGg.setAdapter(new BaseQuickAdapter<OrderDetailBean.ListBean, BaseViewHolder>(R.layout.item_taocangg, bean.getList()) {
            @Override
            protected void convert(BaseViewHolder helper, OrderDetailBean.ListBean item) {
                helper.setText(R.id.gg_name, item.getName());
                helper.setText(R.id.gg_num, String.format("x%s", item.getNum()));
            }
        });
        moneyTui.setText(String.format("￥%s", bean.getLast_pay_money()));
    }
}
