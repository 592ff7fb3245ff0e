/*
 * Binds MyShoppingCartActivity's views and click handlers from a root view, and removes them again
 * in unbind. Each view is found by id and checked against the type its field expects. The tt_tv_r
 * view, both select-all icons, confirm and confirm_del all send clicks to the same target.onClick,
 * which must tell them apart by view id. Each of these clickable views is also kept in a field, so
 * unbind can take its listener off after it has cleared the activity's fields.
 */
package com.dralero.shuimu.ui.my;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dralero.shuimu.R;

public class MyShoppingCartActivity_ViewBinding implements Unbinder {
    /**
     * Holds the activity until unbind sets it to null, and that null marks the bindings as already
     * cleared.
     */
    private MyShoppingCartActivity target;

    /**
     * These are the five clickable views. They are kept here because unbind clears the matching
     * activity fields before it removes the listeners.
     */
    private View view7f0a04ad;
    private View view7f0a0405;
    private View view7f0a0406;
    private View view7f0a00f2;
    private View view7f0a00f4;

    /**
     * Uses the window's decor view as the root, so the lookup searches the whole window.
     */
    public MyShoppingCartActivity_ViewBinding(MyShoppingCartActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public MyShoppingCartActivity_ViewBinding(final MyShoppingCartActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws IllegalStateException when the id is missing from source
        // or the view has the wrong type. The quoted text names the field in that message.
        target.ll_tt = Utils.findRequiredViewAsType(source, R.id.ll_tt, "field 'll_tt'", LinearLayout.class);
        target.recyclerView1 = Utils.findRequiredViewAsType(source, R.id.recyclerView1, "field 'recyclerView1'", RecyclerView.class);
        target.recyclerView2 = Utils.findRequiredViewAsType(source, R.id.recyclerView2, "field 'recyclerView2'", RecyclerView.class);
        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
        target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
        // Views that are both a field and a click source are found once, then cast for the field.
        // The same View object gets the listener.
        view = Utils.findRequiredView(source, R.id.tt_tv_r, "field 'tt_tv_r' and method 'onClick'");
        target.tt_tv_r = Utils.castView(view, R.id.tt_tv_r, "field 'tt_tv_r'", TextView.class);
        view7f0a04ad = view;
        // DebouncingOnClickListener drops a rapid repeat click, so onClick is not called twice
        // from one double tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.shopping_cart_select_all, "field 'shoppingCartSelectAll' and method 'onClick'");
        target.shoppingCartSelectAll = Utils.castView(view, R.id.shopping_cart_select_all, "field 'shoppingCartSelectAll'", ImageView.class);
        view7f0a0405 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.allPrice = Utils.findRequiredViewAsType(source, R.id.all_price, "field 'allPrice'", TextView.class);
        target.buyLl = Utils.findRequiredViewAsType(source, R.id.buy_ll, "field 'buyLl'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.shopping_cart_select_all_del, "field 'shoppingCartSelectAllDel' and method 'onClick'");
        target.shoppingCartSelectAllDel = Utils.castView(view, R.id.shopping_cart_select_all_del, "field 'shoppingCartSelectAllDel'", ImageView.class);
        view7f0a0406 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.delLl = Utils.findRequiredViewAsType(source, R.id.del_ll, "field 'delLl'", LinearLayout.class);
        target.recommend_ll = Utils.findRequiredViewAsType(source, R.id.recommend_ll, "field 'recommend_ll'", LinearLayout.class);
        // confirm and confirm_del only have a listener and no activity field, so unbind has only
        // their saved view references to clear.
        view = Utils.findRequiredView(source, R.id.confirm, "method 'onClick'");
        view7f0a00f2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.confirm_del, "method 'onClick'");
        view7f0a00f4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        MyShoppingCartActivity target = this.target;
        // A second call to unbind throws instead of doing nothing, so the owner must call it
        // exactly once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ll_tt = null;
        target.recyclerView1 = null;
        target.recyclerView2 = null;
        target.smartRefreshLayout = null;
        target.ll = null;
        target.tt_tv_r = null;
        target.shoppingCartSelectAll = null;
        target.allPrice = null;
        target.buyLl = null;
        target.shoppingCartSelectAllDel = null;
        target.delLl = null;
        target.recommend_ll = null;

        // The listeners are removed through the saved view references, because the activity's
        // fields were already set to null above.
        view7f0a04ad.setOnClickListener(null);
        view7f0a04ad = null;
        view7f0a0405.setOnClickListener(null);
        view7f0a0405 = null;
        view7f0a0406.setOnClickListener(null);
        view7f0a0406 = null;
        view7f0a00f2.setOnClickListener(null);
        view7f0a00f2 = null;
        view7f0a00f4.setOnClickListener(null);
        view7f0a00f4 = null;
    }
}
