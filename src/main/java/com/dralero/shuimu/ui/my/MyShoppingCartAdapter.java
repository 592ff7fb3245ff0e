/*
 * Renders shopping-cart rows in a list with several row types. Type 1 rows are cart goods, type 3
 * rows are recommendations, and type 2 rows are inflated but convert does not fill them. Every
 * goods and recommendation row shows the same literal title, attribute, price and image, whatever
 * the item holds. For goods rows, the item's selection flags decide the check icon. The owner
 * changes those flags through SetSelectListener and then triggers a rebind.
 */
package com.dralero.shuimu.ui.my;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.flyco.roundview.RoundTextView;
import com.dralero.shuimu.R;
import com.dralero.shuimu.adapter.BaseViewHolder;
import com.dralero.shuimu.adapter.quick.BaseMultiItemQuickAdapter;
import com.dralero.shuimu.bean.MyShoppingCartBean;
import com.dralero.shuimu.widget.RoundImageView;

import java.util.List;

public class MyShoppingCartAdapter extends BaseMultiItemQuickAdapter<MyShoppingCartBean, BaseViewHolder> {
    /**
     * buyOrDel only tests for 0, so any value other than 0 acts as edit mode.
     */
    int editMode = 0;// 0正常状态 1编辑状态
    SetSelectListener selectListener;

    public MyShoppingCartAdapter(List<MyShoppingCartBean> data) {
        super(data);
        addItemType(1, R.layout.item_shopping_carta);// 结算 / 删除
        addItemType(2, R.layout.item_shopping_cartb);
        addItemType(3, R.layout.item_shopping_cartc);// 茗茶推荐
    }

    /**
     * Only stores the mode. Rows already on screen keep their old icons until they are bound
     * again, for example after the owner notifies the adapter.
     */
    public void setEditMode(int editMode) {
        this.editMode = editMode;
    }

    @Override
    protected void convert(BaseViewHolder helper, MyShoppingCartBean item) {
        // The view type comes from the type registered for the item in the constructor. Type 2 has
        // no case, so those rows keep the content of their layout.
        switch (helper.getItemViewType()) {
            case 1:
                // 结算 / 删除
                buyOrDel(helper, item);
                break;
            case 3:
                // 茗茶推荐
                recommend(helper, item);
                break;
        }
    }

    /**
     * 购物车商品（结算 / 删除）
     */
    private void buyOrDel(final BaseViewHolder helper, final MyShoppingCartBean item) {
        final ImageView select = helper.itemView.findViewById(R.id.shopping_cart_select);// 选择
        RoundImageView shoppingCartCover = helper.itemView.findViewById(R.id.shopping_cart_cover);// 封面
        TextView cartTitle = helper.itemView.findViewById(R.id.shopping_cart_title);// 标题
        TextView shoppingCartAttr = helper.itemView.findViewById(R.id.shopping_cart_attr);// 属性
        TextView shoppingCartPrice = helper.itemView.findViewById(R.id.shopping_cart_price);// 单价
        TextView shoppingCartLess = helper.itemView.findViewById(R.id.shopping_cart_less);// 减
        final TextView mShoppingCartGoodNum = helper.itemView.findViewById(R.id.shopping_cart_good_num);// 数量
        TextView shoppingCartAdd = helper.itemView.findViewById(R.id.shopping_cart_add);//加
        // These values are set on every bind and do not depend on item. A recycled row therefore
        // always shows a quantity of 1 again.
        mShoppingCartGoodNum.setText("1");
        Glide.with(mContext).load(R.mipmap.icon_my_update_head_bg).into(shoppingCartCover);
        cartTitle.setText("【八宝缤纷饮】");
        shoppingCartAttr.setText("味道：原味");
        shoppingCartPrice.setText("89.00");
        shoppingCartLess.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String num = mShoppingCartGoodNum.getText().toString().trim();
                if (num.equals("1")) {

                }
            }
        });

        shoppingCartAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        // editMode picks which flag drives the icon. For example, with editMode 1, selectDel 1 and
        // selectBuy 0, the row shows the selected icon.
        if (editMode == 0) {
            if (item.getSelectBuy() == 0) {
                select.setImageResource(R.mipmap.icon_shopping_cart_select_normal);
            } else {
                select.setImageResource(R.mipmap.icon_shopping_cart_select_selected);
            }
        } else {
            if (item.getSelectDel() == 0) {
                select.setImageResource(R.mipmap.icon_shopping_cart_select_normal);
            } else {
                select.setImageResource(R.mipmap.icon_shopping_cart_select_selected);
            }
        }

        // The adapter does not change any flag here. The listener gets the holder and the item,
        // and the icon only changes after it updates selectBuy or selectDel and the row is bound
        // again.
        select.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectListener.onClick(helper, item);
            }
        });

    }

    /**
     * This must be set before a select icon is tapped, because the click calls the listener
     * without a null check.
     */
    public void setSelectListener(SetSelectListener selectListener) {
        this.selectListener = selectListener;
    }

    public interface SetSelectListener {
        void onClick(BaseViewHolder helper, MyShoppingCartBean item);
    }

    private void buyNow() {

    }


    /**
     * Fills a recommendation row using the c-suffixed ids of item_shopping_cartc. The item is not
     * read.
     */
    private void recommend(BaseViewHolder helper, MyShoppingCartBean item) {
        RoundImageView shoppingCartCover = helper.itemView.findViewById(R.id.shopping_cart_coverc);// 封面
        TextView cartTitle = helper.itemView.findViewById(R.id.shopping_cart_titlec);// 标题
        TextView shoppingCartAttr = helper.itemView.findViewById(R.id.shopping_cart_attrc);// 属性
        TextView shoppingCartPrice = helper.itemView.findViewById(R.id.shopping_cart_pricec);// 单价
        RoundTextView buy = helper.itemView.findViewById(R.id.buy);
        Glide.with(mContext).load(R.mipmap.icon_my_update_head_bg).into(shoppingCartCover);
        cartTitle.setText("【八宝缤纷饮】");
        shoppingCartAttr.setText("味道：原味");
        shoppingCartPrice.setText("89.00");
        buy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                buyNow();
            }
        });
    }
}
