/*
 * Bottom dialog that shows a product's name, price and image, a row of tabs with one tab per entry
 * of the product's habitus list, and the SKUs of the selected tab, each with minus and plus
 * buttons. Quantity changes are written into the SkuBean objects of the GoodsDetailBean2 passed
 * in. The list on screen is a copy that is refilled from that bean after each change or tab
 * switch, so the caller sees the chosen counts through its own bean. intSelected links the tabs to
 * the list.
 */
package com.dralero.shuimu.ui.shop;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dralero.shuimu.R;
import com.dralero.shuimu.adapter.BaseQuickAdapter;
import com.dralero.shuimu.adapter.BaseViewHolder;
import com.dralero.shuimu.bean.GoodsDetailBean2;
import com.dralero.shuimu.utils.DisplayUtils;
import com.dralero.shuimu.utils.ToastUtils;
import com.dralero.shuimu.utils.ViewUtils;
import com.dralero.shuimu.widget.FlowLayout;
import com.dralero.shuimu.widget.RoundImageView;

import java.util.ArrayList;
import java.util.List;

public class TaoCanGgDialog extends Dialog {

    Context mContext;
    OnDialogClickListener listener;
    FlowLayout flowLayout;
    /**
     * Nine fixed tab labels. An entry's phy_id picks its label at index phy_id minus one, so
     * phy_id must lie between 1 and 9.
     */
    ArrayList<String> list;
    /**
     * Index into the habitus list of the tab whose SKUs are shown. It starts at 0, so the bean
     * must carry at least one habitus entry.
     */
    int intSelected = 0;
    List<GoodsDetailBean2.HabitusBean> habitus;
    /**
     * The adapter was built over this same list object, so every refresh clears and refills it in
     * place and then notifies the adapter, rather than assigning a new list.
     */
    List<GoodsDetailBean2.HabitusBean.SkuBean> sku = new ArrayList<>();
    GoodsDetailBean2 goodsListBeanBaseBean;
    TextView stock;
    RoundImageView riv;
    BaseQuickAdapter adapter2;
    public TaoCanGgDialog(Context context, int themeResId,GoodsDetailBean2 goodsListBeanBaseBean) {
        super(context, themeResId);
        this.mContext = context;
        this.goodsListBeanBaseBean=goodsListBeanBaseBean;
        init();
    }

    public TaoCanGgDialog(Context context) {
        super(context);
        this.mContext = context;
    }


    /**
     * Builds the whole view: the header from the bean, the SKU list for the tab at intSelected,
     * the tabs through initData(), and the submit and cancel buttons.
     */
    private View init() {
        View view = View.inflate(mContext, R.layout.dialog_taocangg, null);
        flowLayout = view.findViewById(R.id.flowLayout);
        TextView shopName=view.findViewById(R.id.shopName);
        TextView price=view.findViewById(R.id.price);
        stock=view.findViewById(R.id.stock);
        riv=view.findViewById(R.id.riv);
        shopName.setText(goodsListBeanBaseBean.getName());
        price.setText(goodsListBeanBaseBean.getPrice());
        ViewUtils.loadImage(mContext,goodsListBeanBaseBean.getImage(),riv);
        RecyclerView recycler_kw = view.findViewById(R.id.recycler_kw);
        recycler_kw.setLayoutManager(new LinearLayoutManager(mContext));
        list = new ArrayList<>();
        list.add("平和质");
        list.add("阳虚质");
        list.add("湿热质");
        list.add("气虚质");
        list.add("气郁质");
        list.add("痰湿质");
        list.add("特禀质");
        list.add("血瘀质");
        list.add("阴虚质");
        sku.clear();
        sku.addAll(goodsListBeanBaseBean.getHabitus().get(intSelected).getSku());
        recycler_kw.setAdapter(adapter2=new BaseQuickAdapter<GoodsDetailBean2.HabitusBean.SkuBean,BaseViewHolder>(R.layout.item_kw,sku) {
            @Override
            protected void convert(BaseViewHolder helper, GoodsDetailBean2.HabitusBean.SkuBean item) {
                helper.setText(R.id.aname,item.getAname());
                helper.setText(R.id.num,""+item.getNum());
                helper.setText(R.id.stock,"库存("+item.getStock()+")");
                helper.getView(R.id.lessen).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Minus works only while the count is above 0, and plus only while it is
                        // below the row's stock. With stock 3, pressing plus at a count of 3 shows
                        // the toast and leaves the count unchanged.
                        if (item.getNum()>0){
                            // The change goes to the SkuBean in the source bean, not to the copy
                            // in sku, so each tab keeps its counts when the user switches tabs and
                            // comes back.
                            goodsListBeanBaseBean.getHabitus().get(intSelected).getSku().get(helper.getAdapterPosition()).lessen();
                            sku.clear();
                            sku.addAll(goodsListBeanBaseBean.getHabitus().get(intSelected).getSku());
                            adapter2.notifyDataSetChanged();
                        }else {
                            ToastUtils.shortToast(mContext,"数量低于范围范围~");
                        }
                    }
                });
                helper.getView(R.id.add).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (item.getNum()<item.getStock()){
                            goodsListBeanBaseBean.getHabitus().get(intSelected).getSku().get(helper.getAdapterPosition()).add();
                            sku.clear();
                            sku.addAll(goodsListBeanBaseBean.getHabitus().get(intSelected).getSku());
                            adapter2.notifyDataSetChanged();
                        }else {
                            ToastUtils.shortToast(mContext,"数量超出范围~");
                        }

                    }
                });
            }
        });
        habitus= goodsListBeanBaseBean.getHabitus();
        initData();
        view.findViewById(R.id.submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes two empty strings. The chosen counts are read from the GoodsDetailBean2
                // the caller supplied, which the buttons above have changed.
                listener.onData("", "");
            }
        });
        view.findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        return view;
    }

    /**
     * Rebuilds every tab on each call. The selected tab shows tv1 and hides tv2, and the other
     * tabs do the reverse; both views carry the same label.
     */
    private void initData() {
        flowLayout.removeAllViewsInLayout();
        for (int i = 0; i < habitus.size(); i++) {
            final GoodsDetailBean2.HabitusBean bean=habitus.get(i);
            View view = View.inflate(mContext, R.layout.item_tz, null);
            TextView tv1 = view.findViewById(R.id.tv1);
            TextView tv2 = view.findViewById(R.id.tv2);
            if (i == intSelected) {
                tv1.setVisibility(View.VISIBLE);
                tv2.setVisibility(View.GONE);
            } else {
                tv1.setVisibility(View.GONE);
                tv2.setVisibility(View.VISIBLE);
            }
            // Example: phy_id 3 gives index 2, which is the third label.
            tv1.setText(list.get(bean.getPhy_id()-1));
            tv2.setText(list.get(bean.getPhy_id()-1));

            final int finalI = i;
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping the tab that is already selected does nothing. Tapping another tab
                    // moves intSelected, redraws all tabs and swaps in that entry's SKUs.
                    if (intSelected != finalI) {
                        intSelected = finalI;
                        initData();
                        sku.clear();
                        sku.addAll(goodsListBeanBaseBean.getHabitus().get(intSelected).getSku());
                        adapter2.notifyDataSetChanged();
                    }
                }
            });
            flowLayout.addView(view);
        }
    }

    public void setListener(OnDialogClickListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setCanceledOnTouchOutside(true); // 外部点击取消
        // init() runs again here, and its second view is the one shown, so flowLayout, stock, riv
        // and adapter2 now refer to this view's widgets.
        setContentView(init());
    }

    /**
     * Acts only when the dialog is not already showing. After show(), it stretches the window to
     * the display width, wraps the height to the content and pins the window to the bottom.
     */
    public void showDialog() {
        if (!isShowing()) {
            show();
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            lp.width = DisplayUtils.getDisplayWidth(mContext);
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            getWindow().setAttributes(lp);
            getWindow().setGravity(Gravity.BOTTOM);
        }
    }

    public static TaoCanGgDialog show(Context mContext, GoodsDetailBean2 goodsListBeanBaseBean,OnDialogClickListener listener) {
        TaoCanGgDialog dialog = new TaoCanGgDialog(mContext, R.style.BottomDialogStyle,goodsListBeanBaseBean);
        dialog.setListener(listener);
        dialog.showDialog();
        return dialog;
    }

    public interface OnDialogClickListener {
        void onData(String sice, String fruit);
    }

}
