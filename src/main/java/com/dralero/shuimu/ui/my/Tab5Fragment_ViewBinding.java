/*
 * Wires Tab5Fragment to the views of a layout in two phases. The constructor looks up each
 * required view under source, stores 21 of them in the fragment's fields, and gives 39 views a
 * debouncing click listener that forwards the clicked view to target.onViewClicked. Each view that
 * gets a listener is also kept in one of this object's view fields, so that unbind can later
 * detach it. unbind may run only once: it nulls the fragment's fields, then clears and forgets
 * every stored listener view.
 */
package com.dralero.shuimu.ui.my;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dralero.shuimu.R;
import com.dralero.shuimu.widget.CircleImageView;
import com.dralero.shuimu.widget.RoundImageView;

/**
 * The state is target plus one field per view that got a listener. The constructor sets all of it,
 * and unbind releases all of it.
 */
public class Tab5Fragment_ViewBinding implements Unbinder {

    /**
     * Non-null from construction until the first unbind, which sets it to null and so marks the
     * binding as spent.
     */
    private Tab5Fragment target;

    /**
     * This field and the ones below each hold one view that got a click listener, kept only so
     * unbind can call setOnClickListener(null) on it. The pairing comes from the assignment lines,
     * not from declaration order; for example, view2131297548 near the end holds user_info_ll.
     */
    private View view2131297438;

    private View view2131297140;

    private View view2131296994;

    private View view2131297139;

    private View view2131297126;

    private View view2131297451;

    private View view2131297149;

    private View view2131297135;

    private View view2131297450;

    private View view2131297108;

    private View view2131297146;

    private View view2131297142;

    private View view2131297315;

    private View view2131297339;

    private View view2131297147;

    private View view2131297347;

    private View view2131297300;

    private View view2131297136;

    private View view2131297145;

    private View view2131297289;

    private View view2131297460;

    private View view2131297143;

    private View view2131297137;

    private View view2131297144;

    private View view2131296995;

    private View view2131297125;

    private View view2131297274;

    private View view2131297148;

    private View view2131297455;

    private View view2131297453;

    private View view2131297282;

    private View view2131297454;

    private View view2131297496;

    private View view2131297456;

    private View view2131297452;

    private View view2131297457;

    private View view2131297458;

    private View view2131297459;

    private View view2131297548;

    private View view2131297467;

    /**
     * Every lookup is required. If source lacks one of these ids, or a view has the wrong class,
     * ButterKnife's Utils throws an IllegalStateException whose message uses the description
     * string, and construction stops there. No Unbinder is then returned, so unbind never runs on
     * a half-built binding. All ids are searched under source, so it must be the root that
     * contains every one of them.
     */
    public Tab5Fragment_ViewBinding(final Tab5Fragment target, View source) {
        // The anonymous listeners capture the final parameter rather than this field, so nulling
        // this field in unbind does not by itself stop them.
        this.target = target;

        // findRequiredViewAsType does the lookup and the cast in one call, for fields that need no
        // listener.
        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
        // For a view that is both a field and a click source, lookup and cast are separate: the
        // uncast View goes to a listener field and gets the listener, and castView fills the typed
        // field. The description names both uses, so a missing id reports each one.
        View view = Utils.findRequiredView(source, R.id.fish_anim_level_1, "field 'img' and method 'onViewClicked'");
        // img is typed as CircleImageView, and castView fails if the view at this id is another
        // class.
        target.img = Utils.castView(view, R.id.fish_anim_level_1, "field 'img'", CircleImageView.class);
        // Stored before the listener is attached, so unbind can reach this exact view.
        view2131297438 = view;
        // ButterKnife's debouncing listener ignores a click that arrives before the previous
        // click's re-enable has been posted back to the main thread, so a fast double tap reaches
        // onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // All 39 listeners call this same method with the tapped view, so onViewClicked
                // has only v to tell the sources apart.
                target.onViewClicked(v);
            }
        });
        // The local view is reused by every block and overwritten each time, so the reference
        // unbind relies on is the copy in each block's own field.
        view = Utils.findRequiredView(source, R.id.user_name, "field 'userName' and method 'onViewClicked'");
        target.userName = Utils.castView(view, R.id.user_name, "field 'userName'", TextView.class);
        view2131297140 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // user_info_ll is both clickable and kept as a LinearLayout field; its listener view goes
        // to view2131297548.
        view = Utils.findRequiredView(source, R.id.user_info_ll, "field 'user_info_ll' and method 'onViewClicked'");
        target.user_info_ll = Utils.castView(view, R.id.user_info_ll, "field 'user_info_ll'", LinearLayout.class);
        view2131297548 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The eight views from here to balance are display-only. They are bound by type with no
        // listener and no listener field, so unbind only nulls their fragment fields.
        target.type_user = Utils.findRequiredViewAsType(source, R.id.type_user, "field 'type_user'", TextView.class);
        target.type_vip = Utils.findRequiredViewAsType(source, R.id.type_vip, "field 'type_vip'", RoundImageView.class);
        target.type_proxy = Utils.findRequiredViewAsType(source, R.id.type_proxy, "field 'type_proxy'", RoundImageView.class);
        target.alreadyCountTv = Utils.findRequiredViewAsType(source, R.id.already_count_tv, "field 'alreadyCountTv'", TextView.class);
        target.bubble_num = Utils.findRequiredViewAsType(source, R.id.bubble_num, "field 'bubble_num'", TextView.class);
        target.alreadyWithdrawTv = Utils.findRequiredViewAsType(source, R.id.already_withdraw_tv, "field 'alreadyWithdrawTv'", TextView.class);
        target.waitCountTv = Utils.findRequiredViewAsType(source, R.id.wait_count_tv, "field 'waitCountTv'", TextView.class);
        target.balance = Utils.findRequiredViewAsType(source, R.id.balance, "field 'balance'", TextView.class);
        // No cast here, so target.view is a plain View and any view class at this id passes.
        target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
        target.linearLayout = Utils.findRequiredViewAsType(source, R.id.linearLayout, "field 'linearLayout'", LinearLayout.class);
        // jellyfish is cast to FrameLayout; its listener view is kept in view2131297139.
        view = Utils.findRequiredView(source, R.id.jellyfish, "field 'jellyfish' and method 'onViewClicked'");
        target.jellyfish = Utils.castView(view, R.id.jellyfish, "field 'jellyfish'", FrameLayout.class);
        view2131297139 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // shopProcess and proxyProcess are display-only TextViews with no listener.
        target.shopProcess = Utils.findRequiredViewAsType(source, R.id.shop_process, "field 'shopProcess'", TextView.class);
        target.proxyProcess = Utils.findRequiredViewAsType(source, R.id.proxy_process, "field 'proxyProcess'", TextView.class);
        // my_update is the last view that is both a field and a click source. After
        // my_bubbles_log, every remaining block only attaches a listener.
        view = Utils.findRequiredView(source, R.id.my_update, "field 'my_update' and method 'onViewClicked'");
        target.my_update = Utils.castView(view, R.id.my_update, "field 'my_update'", TextView.class);
        view2131297126 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // jellyfish_img and my_bubbles_log are fields only; neither gets a listener here.
        target.jellyfish_img = Utils.findRequiredViewAsType(source, R.id.jellyfish_img, "field 'jellyfish_img'", ImageView.class);
        target.my_bubbles_log = Utils.findRequiredViewAsType(source, R.id.my_bubbles_log, "field 'my_bubbles_log'", LinearLayout.class);
        // From here on, each view is looked up as a plain View, which any class satisfies, because
        // the fragment keeps no field for it. The description names only the method, so a missing
        // id is reported as needed for onViewClicked.
        view = Utils.findRequiredView(source, R.id.my_consume, "method 'onViewClicked'");
        // The listener field is this object's only reference to my_consume.
        view2131297451 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.my_notify, "method 'onViewClicked'");
        view2131297149 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.my_setting, "method 'onViewClicked'");
        view2131297135 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.my_play_log, "method 'onViewClicked'");
        view2131297450 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.my_coupon, "method 'onViewClicked'");
        view2131297108 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.my_post, "method 'onViewClicked'");
        view2131297146 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.my_collect, "method 'onViewClicked'");
        view2131297142 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.my_sign_in, "method 'onViewClicked'");
        view2131297315 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The blocks from my_all_order through my_but_done follow the same listener-only pattern.
        // Adding another such view needs a new view field, an assignment here, and a matching pair
        // of lines in unbind; without that pair, its listener would stay attached after unbind.
        view = Utils.findRequiredView(source, R.id.my_all_order, "method 'onViewClicked'");
        view2131297339 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.my_wait_send, "method 'onViewClicked'");
        view2131297147 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.my_buy_after, "method 'onViewClicked'");
        view2131297347 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.my_wait_pay, "method 'onViewClicked'");
        view2131297300 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.my_wait_receive, "method 'onViewClicked'");
        view2131297136 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.my_but_done, "method 'onViewClicked'");
        view2131297145 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.my_info, "method 'onViewClicked'");
        view2131297289 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // my_shopcart's listener view goes to view2131297467, the last field declared and the last
        // one cleared in unbind.
        view = Utils.findRequiredView(source, R.id.my_shopcart, "method 'onViewClicked'");
        view2131297467 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.my_check_log, "method 'onViewClicked'");
        view2131297460 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.my_share, "method 'onViewClicked'");
        view2131297143 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.my_shop_setting, "method 'onViewClicked'");
        view2131297137 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.my_get_proxy, "method 'onViewClicked'");
        view2131297144 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.my_feedback, "method 'onViewClicked'");
        view2131296995 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.my_money, "method 'onViewClicked'");
        view2131297125 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.my_about_us, "method 'onViewClicked'");
        view2131297274 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.my_contact_us, "method 'onViewClicked'");
        view2131297148 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.my_course, "method 'onViewClicked'");
        view2131297455 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // withdraw is the only listener-only id here without the my_ prefix, and it still routes
        // to onViewClicked.
        view = Utils.findRequiredView(source, R.id.withdraw, "method 'onViewClicked'");
        view2131297453 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The my_market_ blocks from here run to the end of the constructor, and each one is
        // another listener-only view.
        view = Utils.findRequiredView(source, R.id.my_market_address, "method 'onViewClicked'");
        view2131297282 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.my_market_shopcart, "method 'onViewClicked'");
        view2131297454 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.my_market_card, "method 'onViewClicked'");
        view2131297496 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.my_market_coupon, "method 'onViewClicked'");
        view2131297456 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.my_market_collect, "method 'onViewClicked'");
        view2131297452 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.my_market_share, "method 'onViewClicked'");
        view2131297457 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.my_market_proxy, "method 'onViewClicked'");
        view2131297458 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // This is the last lookup. Once it passes, every required id has been found and all 39
        // listeners are attached.
        view = Utils.findRequiredView(source, R.id.my_market_shop_cooperation, "method 'onViewClicked'");
        view2131297459 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    /**
     * Works in a fixed order: the guard and target reset first, then the fragment's typed fields,
     * then the listener views.
     */
    @Override
    public void unbind() {
        // Read into a local because this.target is cleared two lines later, before the fragment's
        // fields are nulled.
        Tab5Fragment target = this.target;
        // A second call finds target already null and throws, so unbind must run exactly once per
        // binding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the field work, so if a later line throws, the binding still counts as
        // spent.
        this.target = null;

        // All 21 fields set in the constructor are nulled here, so after unbind each of them reads
        // as null in the fragment.
        target.smartRefreshLayout = null;
        target.img = null;
        target.userName = null;
        target.type_user = null;
        target.type_vip = null;
        target.type_proxy = null;
        target.alreadyCountTv = null;
        target.bubble_num = null;
        target.alreadyWithdrawTv = null;
        target.waitCountTv = null;
        target.balance = null;
        // user_info_ll is nulled here, away from its position in the constructor. Each line stands
        // alone, so order within this block carries no meaning.
        target.user_info_ll = null;
        target.view = null;
        target.scrollView = null;
        target.linearLayout = null;
        target.jellyfish = null;
        target.shopProcess = null;
        target.proxyProcess = null;
        target.my_update = null;
        target.jellyfish_img = null;
        target.my_bubbles_log = null;

        // Listeners come off before the references are dropped. These anonymous listeners hold
        // target, so a view outliving the fragment would otherwise keep it reachable. This also
        // releases the listeners on img, userName, user_info_ll, jellyfish and my_update, whose
        // fields were nulled above.
        view2131297438.setOnClickListener(null);
        // Nulling the field after clearing the listener drops this object's own hold on the view.
        view2131297438 = null;
        view2131297140.setOnClickListener(null);
        view2131297140 = null;
        view2131297139.setOnClickListener(null);
        view2131297139 = null;
        view2131297126.setOnClickListener(null);
        view2131297126 = null;
        view2131297451.setOnClickListener(null);
        view2131297451 = null;
        view2131297149.setOnClickListener(null);
        view2131297149 = null;
        view2131297135.setOnClickListener(null);
        view2131297135 = null;
        view2131297450.setOnClickListener(null);
        view2131297450 = null;
        view2131297108.setOnClickListener(null);
        view2131297108 = null;
        view2131297146.setOnClickListener(null);
        view2131297146 = null;
        view2131297142.setOnClickListener(null);
        view2131297142 = null;
        view2131297315.setOnClickListener(null);
        view2131297315 = null;
        view2131297339.setOnClickListener(null);
        view2131297339 = null;
        view2131297147.setOnClickListener(null);
        view2131297147 = null;
        view2131297347.setOnClickListener(null);
        view2131297347 = null;
        view2131297300.setOnClickListener(null);
        view2131297300 = null;
        view2131297136.setOnClickListener(null);
        view2131297136 = null;
        view2131297145.setOnClickListener(null);
        view2131297145 = null;
        view2131297289.setOnClickListener(null);
        view2131297289 = null;
        view2131297460.setOnClickListener(null);
        view2131297460 = null;
        view2131297143.setOnClickListener(null);
        view2131297143 = null;
        view2131297137.setOnClickListener(null);
        view2131297137 = null;
        view2131297144.setOnClickListener(null);
        view2131297144 = null;
        view2131296995.setOnClickListener(null);
        view2131296995 = null;
        view2131297125.setOnClickListener(null);
        view2131297125 = null;
        view2131297274.setOnClickListener(null);
        view2131297274 = null;
        view2131297148.setOnClickListener(null);
        view2131297148 = null;
        view2131297455.setOnClickListener(null);
        view2131297455 = null;
        view2131297453.setOnClickListener(null);
        view2131297453 = null;
        view2131297282.setOnClickListener(null);
        view2131297282 = null;
        view2131297454.setOnClickListener(null);
        view2131297454 = null;
        view2131297496.setOnClickListener(null);
        view2131297496 = null;
        view2131297456.setOnClickListener(null);
        view2131297456 = null;
        view2131297452.setOnClickListener(null);
        view2131297452 = null;
        view2131297457.setOnClickListener(null);
        view2131297457 = null;
        view2131297458.setOnClickListener(null);
        view2131297458 = null;
        view2131297459.setOnClickListener(null);
        view2131297459 = null;
        // view2131297548 holds user_info_ll. It and view2131297467 are cleared last, which is
        // harmless because each pair touches only its own view.
        view2131297548.setOnClickListener(null);
        view2131297548 = null;
        view2131297467.setOnClickListener(null);
        view2131297467 = null;
    }
}
