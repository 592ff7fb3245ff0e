/*
 * Lists the goods of one order and lets the user pick one of two service types before moving on to
 * the refund detail screen. start packs the order number, type, detail bean and discount flag into
 * an ARouter route, and the injector copies them back into the fields. setListener then builds the
 * list from bean. Tapping either choice opens TuiDetailActivity2 with the same data plus a type
 * code, then closes this screen.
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

import com.alibaba.android.arouter.launcher.ARouter;
import com.dralero.shuimu.R;
import com.dralero.shuimu.adapter.BaseQuickAdapter;
import com.dralero.shuimu.adapter.BaseViewHolder;
import com.dralero.shuimu.base.BaseActivity;
import com.dralero.shuimu.bean.OrderDetailBean;
import com.dralero.shuimu.ui.ARouterPath;
import com.dralero.shuimu.utils.ViewUtils;

public class SelTuiOrderActivity2 extends BaseActivity {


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
    @BindView(R.id.recycler)
    RecyclerView recycler;
    /**
     * These fields are filled from intent extras under keys of the same names. bean must be
     * non-null before setListener runs, because the list reads bean.getList() and
     * bean.getOrder_type().
     */
    String order_num;
    String order_type;
    OrderDetailBean bean;
    int is_discount;

    public static void start(String order_num, String order_type, OrderDetailBean bean,int is_discount) {
        ARouter.getInstance().build(ARouterPath.getSelTuiOrderActivity2())
                .withInt("is_discount", is_discount)
                .withString("order_num", order_num)
                .withString("order_type", order_type)
                .withSerializable("bean", bean)
                .navigation();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sel_tui_order2;
    }

    @Override
    protected void initData() {
        setBackVisible();
        setTitle("选择服务类型");
    }

    @Override
    protected void setListener() {
        recycler.setLayoutManager(new LinearLayoutManager(mContext));


        // Each row binds one ListBean. The branch depends on the whole order's type, not on the
        // item, so every row in one list takes the same branch.
        BaseQuickAdapter<OrderDetailBean.ListBean, BaseViewHolder> adapter = new BaseQuickAdapter<OrderDetailBean.ListBean, BaseViewHolder>(R.layout.item_order_shop3, bean.getList()) {
            @Override
            protected void convert(BaseViewHolder helper, OrderDetailBean.ListBean item) {
                ViewUtils.loadImage(mContext,item.getImage(),(ImageView) helper.getView(R.id.riv));

                // Both sections are first set with false, so a recycled row does not keep the
                // section shown for an earlier item. Only the matching section is then set with
                // true.
                helper.setGone(R.id.ll_shop,false);
                helper.setGone(R.id.ll_taocan,false);

                // Order type "1" shows the single-product block with spec, price and a count such
                // as "x2" for num 2. Any other value, null included, shows the package block.
                if ("1".equals(bean.getOrder_type())){
                    helper.setGone(R.id.ll_shop,true);
                    helper.setText(R.id.shopName,item.getName());
                    helper.setText(R.id.sku,item.getAname());
                    helper.setText(R.id.price,item.getPrice());
                    helper.setText(R.id.num,String.format("x%s",item.getNum()));
                }else {
                    helper.setGone(R.id.ll_taocan,true);

                    helper.setText(R.id.shopName,item.getName());

                    RecyclerView r = (RecyclerView) helper.getView(R.id.recycler_taocan_gg);

                    r.setLayoutManager(new LinearLayoutManager(mContext));
                    // Each package row gets its own inner list, built anew on every bind, with one
                    // line per GroupAnameBean showing its name and count.
                    r.setAdapter(new BaseQuickAdapter<OrderDetailBean.ListBean.GroupAnameBean, BaseViewHolder>(R.layout.item_taocangg,item.getGroup_aname()) {
                        @Override
                        protected void convert(BaseViewHolder h, OrderDetailBean.ListBean.GroupAnameBean i) {
                            h.setText(R.id.gg_name,i.getAname());
                            h.setText(R.id.gg_num,String.format("x%s",i.getNum()));

                        }
                    });
                }
            }
        };

        recycler.setAdapter(adapter);

    }



    /**
     * tui1 passes "1" and tui2 passes "2" as the service type. finish() follows, so this picker
     * closes once the detail screen is started.
     */
    @OnClick({R.id.tui1, R.id.tui2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tui1:
                TuiDetailActivity2.start(order_num, order_type,bean,"1",is_discount);
                finish();
                break;
            case R.id.tui2:
                TuiDetailActivity2.start(order_num, order_type,bean,"2",is_discount);
                finish();
                break;
        }
    }

}
