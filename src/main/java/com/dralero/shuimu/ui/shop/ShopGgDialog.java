/*
 * Shows a bottom dialog for choosing one SKU of a GoodsDetailBean and a quantity, then hands the
 * chosen SKU to a callback. The static show creates it with a theme and the bean, sets the
 * listener and calls showDialog, which shows it and then stretches the window to the display width
 * at the bottom. onCreate builds the content through init, which wires the quantity and button
 * handlers and then calls initData to draw one selectable item per SKU into the FlowLayout.
 * intSelected and num are shared state: tapping an SKU item changes intSelected and redraws, and
 * submit reads both.
 */
package com.dralero.shuimu.ui.shop;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.dralero.shuimu.R;
import com.dralero.shuimu.adapter.BaseQuickAdapter;
import com.dralero.shuimu.bean.GoodsDetailBean;
import com.dralero.shuimu.utils.DisplayUtils;
import com.dralero.shuimu.utils.ViewUtils;
import com.dralero.shuimu.widget.FlowLayout;
import com.dralero.shuimu.widget.RoundImageView;

import java.util.List;

public class ShopGgDialog extends Dialog {
    Context mContext;
    GoodsDetailBean goodsListBeanBaseBean;
    View view;
    FlowLayout flowLayout;
    BaseQuickAdapter adapter1, adapter2;
    /**
     * SKU list read from the bean in init; it must hold at least one entry because index 0 is read
     * unconditionally.
     */
    List<GoodsDetailBean.SkuBean> sku;
    /**
     * Index into sku of the highlighted entry; starts at the first.
     */
    int intSelected = 0;
    /**
     * Quantity chosen by the user, kept between 1 and 99 by the minus and plus buttons.
     */
    int num = 1;

    public interface OnDialogClickListener {
        void onData(GoodsDetailBean.SkuBean bean);
    }

    RoundImageView riv;
    TextView stock;

    /**
     * Leaves goodsListBeanBaseBean unset; only the three-argument constructor supplies the bean
     * that init reads.
     */
    public ShopGgDialog(Context context) {
        super(context);
        this.mContext = context;
    }

    public ShopGgDialog(Context context, int themeResId, GoodsDetailBean bean) {
        super(context, themeResId);
        this.mContext = context;
        goodsListBeanBaseBean = bean;
    }

    /**
     * Called by submit without a null check, so it must be set before the user can press submit;
     * show sets it before showing.
     */
    OnDialogClickListener listener;

    public void setListener(OnDialogClickListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCanceledOnTouchOutside(true);
        // init runs when the dialog is first shown, so the bean must already be set by then.
        setContentView(init());
    }

    private View init() {
        view = View.inflate(mContext, R.layout.dialog_shopgg, null);
        riv = view.findViewById(R.id.riv);
        TextView shopName = view.findViewById(R.id.shopName);
        TextView price = view.findViewById(R.id.price);
        stock = view.findViewById(R.id.stock);
        TextView tvNum = view.findViewById(R.id.num);
        flowLayout = view.findViewById(R.id.flowLayout);
        view.findViewById(R.id.lessen).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Decrement stops at 1, so the quantity never reaches zero; the text is refreshed
                // even when the value is unchanged.
                if (num > 1) num--;
                tvNum.setText(String.format("%s", num));
            }
        });
        view.findViewById(R.id.add).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Increment stops at 99, e.g. pressing plus at 99 keeps 99.
                if (num < 99) num++;
                tvNum.setText(String.format("%s", num));
            }
        });
        sku = goodsListBeanBaseBean.getSku();
        // Fills the image and stock from the first SKU; initData then repeats this for the
        // selected entry, which is index 0 on the first build.
        GoodsDetailBean.SkuBean bean = sku.get(0);

        ViewUtils.loadImage(mContext, bean.getImgid(), riv);
        shopName.setText(goodsListBeanBaseBean.getName());
        price.setText(goodsListBeanBaseBean.getPrice());
        stock.setText(String.format("库存%s件", bean.getStock()));

        view.findViewById(R.id.submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Writes the quantity into the chosen SKU as a string, changing that bean inside
                // the shared list, before passing it to the listener and closing.
                GoodsDetailBean.SkuBean bean = sku.get(intSelected);
                bean.setNum(num + "");
                listener.onData(bean);
                dismiss();
            }
        });
        view.findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        initData();
        return view;
    }

    private void initData() {
        // Clears old items so each redraw rebuilds the whole list instead of appending; e.g. with
        // three SKUs, tapping the third sets intSelected to 2 and all three items are inflated
        // again.
        flowLayout.removeAllViewsInLayout();
        for (int i = 0; i < sku.size(); i++) {
            GoodsDetailBean.SkuBean bean = sku.get(i);

            View item = View.inflate(mContext, R.layout.item_tz, null);
            TextView tv1View = item.findViewById(R.id.tv1);
            TextView tv2View = item.findViewById(R.id.tv2);
            // The selected item shows tv1 and the others show tv2, both holding the same name, so
            // the two views differ only in look; stock text and image follow the selected SKU.
            if (i == intSelected) {
                tv1View.setVisibility(View.VISIBLE);
                tv2View.setVisibility(View.GONE);
                stock.setText(String.format("库存%s件", bean.getStock()));
                ViewUtils.loadImage(mContext, bean.getImgid(), riv);
            } else {
                tv1View.setVisibility(View.GONE);
                tv2View.setVisibility(View.VISIBLE);
            }
            tv1View.setText(bean.getAname());
            tv2View.setText(bean.getAname());

            // Copy of i that the anonymous listener can capture, since the loop variable changes.
            int finalI = i;
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Tapping the already selected item does nothing, so no needless rebuild
                    // happens.
                    if (intSelected != finalI) {
                        intSelected = finalI;
                        initData();
                    }
                }
            });

            flowLayout.addView(item);
        }
    }

    public void showDialog() {
        // Window size and gravity are changed only after show(), which on the first call is also
        // when onCreate builds the content.
        if (!isShowing()) {
            show();
            WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
            layoutParams.width = DisplayUtils.getDisplayWidth(mContext);
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
            getWindow().setAttributes(layoutParams);
            getWindow().setGravity(Gravity.BOTTOM);
        }
    }

    /**
     * Single entry point that builds, wires and shows the dialog in the order it needs, returning
     * it so the caller can dismiss it.
     */
    public static ShopGgDialog show(Context context, GoodsDetailBean bean, ShopGgDialog.OnDialogClickListener listener) {
        ShopGgDialog dialog = new ShopGgDialog(context, R.style.BottomDialogStyle, bean);
        dialog.setListener(listener);
        dialog.showDialog();
        return dialog;
    }
}
