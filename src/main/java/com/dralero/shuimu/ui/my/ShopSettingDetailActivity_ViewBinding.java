/*
 * Connects ShopSettingDetailActivity's fields and click handler to views in a layout. The
 * constructor looks up each id, casts the view to the field's type and stores it on the target. It
 * also wraps seven clickable views in DebouncingOnClickListener instances that all forward to
 * onViewClicked. Those seven views are kept in fields here so that unbind can detach their
 * listeners. unbind clears every target field and listener and may run once; a second call throws
 * IllegalStateException.
 */
package com.dralero.shuimu.ui.my;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.roundview.RoundTextView;
import com.dralero.shuimu.R;
import com.dralero.shuimu.widget.RoundImageView;

public class ShopSettingDetailActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind and set to null there, which is how a repeated unbind is detected.
   */
  private ShopSettingDetailActivity target;

  /**
   * Each of these seven fields keeps one clickable view, assigned in the constructor, only so that
   * unbind can remove its listener.
   */
  private View view2131361883;

  private View view2131361991;

  private View view2131361986;

  private View view2131361989;

  private View view2131363124;

  private View view2131362908;

  private View view2131362658;

  public ShopSettingDetailActivity_ViewBinding(ShopSettingDetailActivity target) {
    // Searches the activity's whole window through its decor view, so it must be called after the
    // content view is set, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public ShopSettingDetailActivity_ViewBinding(final ShopSettingDetailActivity target,
      View source) {
    this.target = target;

    // Reused for each clickable lookup: the view is found untyped, cast into its field, remembered
    // in a view field and then given a listener.
    View view;
    target.inputName = Utils.findRequiredViewAsType(source, R.id.input_name, "field 'inputName'", EditText.class);
    target.inputPhone = Utils.findRequiredViewAsType(source, R.id.input_phone, "field 'inputPhone'", EditText.class);
    // The description string names the field and method, and it appears in the exception that
    // findRequiredView raises when the id is absent.
    view = Utils.findRequiredView(source, R.id.address, "field 'address' and method 'onViewClicked'");
    target.address = Utils.castView(view, R.id.address, "field 'address'", TextView.class);
    view2131361883 = view;
    // The debouncing listener suppresses rapid repeat clicks before forwarding to onViewClicked
    // with the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.startTime = Utils.findRequiredViewAsType(source, R.id.start_time, "field 'startTime'", EditText.class);
    target.endTime = Utils.findRequiredViewAsType(source, R.id.end_time, "field 'endTime'", EditText.class);
    target.imgCertYingYeImg = Utils.findRequiredViewAsType(source, R.id.img_cert_yingye_img, "field 'imgCertYingYeImg'", RoundImageView.class);
    target.imgForeground = Utils.findRequiredViewAsType(source, R.id.img_foreground, "field 'imgForeground'", RoundImageView.class);
    target.imgBackground = Utils.findRequiredViewAsType(source, R.id.img_background, "field 'imgBackground'", RoundImageView.class);
    view = Utils.findRequiredView(source, R.id.cert_yingye_a, "field 'cert_yingye_a' and method 'onViewClicked'");
    target.cert_yingye_a = Utils.castView(view, R.id.cert_yingye_a, "field 'cert_yingye_a'", TextView.class);
    view2131361991 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.cert_yingye_b = Utils.findRequiredViewAsType(source, R.id.cert_yingye_b, "field 'cert_yingye_b'", RoundTextView.class);
    view = Utils.findRequiredView(source, R.id.cert_gongshang_a, "field 'cert_gongshang_a' and method 'onViewClicked'");
    target.cert_gongshang_a = Utils.castView(view, R.id.cert_gongshang_a, "field 'cert_gongshang_a'", TextView.class);
    view2131361986 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.cert_gongshang_b = Utils.findRequiredViewAsType(source, R.id.cert_gongshang_b, "field 'cert_gongshang_b'", RoundTextView.class);
    view = Utils.findRequiredView(source, R.id.cert_shenfenzheng_a, "field 'cert_shenfenzheng_a' and method 'onViewClicked'");
    target.cert_shenfenzheng_a = Utils.castView(view, R.id.cert_shenfenzheng_a, "field 'cert_shenfenzheng_a'", TextView.class);
    view2131361989 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.cert_shenfenzheng_b = Utils.findRequiredViewAsType(source, R.id.cert_shenfenzheng_b, "field 'cert_shenfenzheng_b'", RoundTextView.class);
    target.yingye_ll = Utils.findRequiredViewAsType(source, R.id.yingye_ll, "field 'yingye_ll'", LinearLayout.class);
    target.gongshang_ll = Utils.findRequiredViewAsType(source, R.id.gongshang_ll, "field 'gongshang_ll'", LinearLayout.class);
    target.shenfenzheng_ll = Utils.findRequiredViewAsType(source, R.id.shenfenzheng_ll, "field 'shenfenzheng_ll'", LinearLayout.class);
    target.recyclerViewshop = Utils.findRequiredViewAsType(source, R.id.recyclerViewshop, "field 'recyclerViewshop'", RecyclerView.class);
    target.img_cert_gongshang_img = Utils.findRequiredViewAsType(source, R.id.img_cert_gongshang_img, "field 'img_cert_gongshang_img'", RoundImageView.class);
    // view, submit and protocol have no field on the target, so they are found only to attach the
    // listener and are never cast.
    view = Utils.findRequiredView(source, R.id.view, "method 'onViewClicked'");
    view2131363124 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.submit, "method 'onViewClicked'");
    view2131362908 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.protocol, "method 'onViewClicked'");
    view2131362658 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copied into a local so the target's fields can still be cleared after this.target is nulled.
    ShopSettingDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling first marks the binding as cleared, so a second unbind fails the check above.
    this.target = null;

    // After this, the activity no longer holds any bound view through its fields.
    target.inputName = null;
    target.inputPhone = null;
    target.address = null;
    target.startTime = null;
    target.endTime = null;
    target.imgCertYingYeImg = null;
    target.imgForeground = null;
    target.imgBackground = null;
    target.cert_yingye_a = null;
    target.cert_yingye_b = null;
    target.cert_gongshang_a = null;
    target.cert_gongshang_b = null;
    target.cert_shenfenzheng_a = null;
    target.cert_shenfenzheng_b = null;
    target.yingye_ll = null;
    target.gongshang_ll = null;
    target.shenfenzheng_ll = null;
    target.recyclerViewshop = null;
    target.img_cert_gongshang_img = null;

    // Listeners are removed before the saved views are dropped, because each listener captures
    // target and would otherwise keep calling onViewClicked on an unbound activity.
    view2131361883.setOnClickListener(null);
    view2131361883 = null;
    view2131361991.setOnClickListener(null);
    view2131361991 = null;
    view2131361986.setOnClickListener(null);
    view2131361986 = null;
    view2131361989.setOnClickListener(null);
    view2131361989 = null;
    view2131363124.setOnClickListener(null);
    view2131363124 = null;
    view2131362908.setOnClickListener(null);
    view2131362908 = null;
    view2131362658.setOnClickListener(null);
    view2131362658 = null;
  }
}
