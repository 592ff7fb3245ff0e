/*
 * Connects ShopSettingActivity's view fields to views found by id under a root view, and routes
 * every bound click to the activity's single onViewClicked(View) handler. The constructor looks
 * each view up once and stores it on the activity where a field exists. For clickable views it
 * also keeps its own reference and installs a debounced listener. unbind later walks both sets,
 * nulling the activity fields and detaching the listeners. Because one handler serves all
 * clickable views, onViewClicked must tell them apart by the clicked view's id. Construction needs
 * the layout already in place, and unbind may run only once.
 */
package com.dralero.shuimu.ui.my;

import android.view.View;
import android.widget.CheckBox;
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

public class ShopSettingActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. It is set to null on unbind, which is how a second unbind is
   * detected.
   */
  private ShopSettingActivity target;

  /**
   * Each holder keeps one clickable view so unbind can remove its listener. This includes view and
   * protocol, which have no field on the activity.
   */
  private View addressClick;
  private View startTimeClick;
  private View endTimeClick;
  private View imgCertYingYeImgClick;
  private View imgForegroundClick;
  private View imgForegroundTakePhotoClick;
  private View imgBackgroundClick;
  private View imgBackgroundTakePhotoClick;
  private View certYingyeAClick;
  private View certGongshangAClick;
  private View certShenfenzhengAClick;
  private View imgCertGongshangImgClick;
  private View submitClick;
  private View viewClick;
  private View protocolClick;

  public ShopSettingActivity_ViewBinding(ShopSettingActivity target) {
    // Uses the window's decor view as the root.
    this(target, target.getWindow().getDecorView());
  }

  public ShopSettingActivity_ViewBinding(final ShopSettingActivity target, View source) {
    this.target = target;

    target.inputName = Utils.findRequiredViewAsType(source, R.id.input_name, "field 'inputName'", EditText.class);
    target.inputPhone = Utils.findRequiredViewAsType(source, R.id.input_phone, "field 'inputPhone'", EditText.class);
    // One local is reused for every clickable lookup. Each result is copied to its holder field
    // before the next lookup overwrites it.
    View view;
    // findRequiredView throws with this description if address is absent. castView then checks the
    // type, so a wrong widget type in the layout fails here rather than when the field is used.
    view = Utils.findRequiredView(source, R.id.address, "field 'address' and method 'onViewClicked'");
    target.address = Utils.castView(view, R.id.address, "field 'address'", TextView.class);
    addressClick = view;
    // The listener captures the final target, so the view holds a reference to the activity until
    // unbind removes it. DebouncingOnClickListener filters rapid repeat clicks before calling
    // doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // start_time and end_time follow the same pattern as address and reach the same handler.
    view = Utils.findRequiredView(source, R.id.start_time, "field 'startTime' and method 'onViewClicked'");
    target.startTime = Utils.castView(view, R.id.start_time, "field 'startTime'", TextView.class);
    startTimeClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.end_time, "field 'endTime' and method 'onViewClicked'");
    target.endTime = Utils.castView(view, R.id.end_time, "field 'endTime'", TextView.class);
    endTimeClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The image views from here on are RoundImageView instances, and each one is both stored and
    // made clickable.
    view = Utils.findRequiredView(source, R.id.img_cert_yingye_img, "field 'imgCertYingYeImg' and method 'onViewClicked'");
    target.imgCertYingYeImg = Utils.castView(view, R.id.img_cert_yingye_img, "field 'imgCertYingYeImg'", RoundImageView.class);
    imgCertYingYeImgClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_foreground, "field 'imgForeground' and method 'onViewClicked'");
    target.imgForeground = Utils.castView(view, R.id.img_foreground, "field 'imgForeground'", RoundImageView.class);
    imgForegroundClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The quoted names are used only in the error text when a lookup fails; the assignment itself
    // is to the field named in code.
    view = Utils.findRequiredView(source, R.id.img_foreground_take_photo, "field 'img_foreground_take_photo' and method 'onViewClicked'");
    target.img_foreground_take_photo = Utils.castView(view, R.id.img_foreground_take_photo, "field 'img_foreground_take_photo'", RoundImageView.class);
    imgForegroundTakePhotoClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_background, "field 'imgBackground' and method 'onViewClicked'");
    target.imgBackground = Utils.castView(view, R.id.img_background, "field 'imgBackground'", RoundImageView.class);
    imgBackgroundClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_background_take_photo, "field 'img_background_take_photo' and method 'onViewClicked'");
    target.img_background_take_photo = Utils.castView(view, R.id.img_background_take_photo, "field 'img_background_take_photo'", RoundImageView.class);
    imgBackgroundTakePhotoClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // checkbox is stored without a listener, so ticking it never reaches onViewClicked.
    target.checkbox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkbox'", CheckBox.class);
    // In each cert group, the _a text view is clickable while the matching _b RoundTextView is
    // only stored.
    view = Utils.findRequiredView(source, R.id.cert_yingye_a, "field 'cert_yingye_a' and method 'onViewClicked'");
    target.cert_yingye_a = Utils.castView(view, R.id.cert_yingye_a, "field 'cert_yingye_a'", TextView.class);
    certYingyeAClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.cert_yingye_b = Utils.findRequiredViewAsType(source, R.id.cert_yingye_b, "field 'cert_yingye_b'", RoundTextView.class);
    view = Utils.findRequiredView(source, R.id.cert_gongshang_a, "field 'cert_gongshang_a' and method 'onViewClicked'");
    target.cert_gongshang_a = Utils.castView(view, R.id.cert_gongshang_a, "field 'cert_gongshang_a'", TextView.class);
    certGongshangAClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.cert_gongshang_b = Utils.findRequiredViewAsType(source, R.id.cert_gongshang_b, "field 'cert_gongshang_b'", RoundTextView.class);
    view = Utils.findRequiredView(source, R.id.cert_shenfenzheng_a, "field 'cert_shenfenzheng_a' and method 'onViewClicked'");
    target.cert_shenfenzheng_a = Utils.castView(view, R.id.cert_shenfenzheng_a, "field 'cert_shenfenzheng_a'", TextView.class);
    certShenfenzhengAClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.cert_shenfenzheng_b = Utils.findRequiredViewAsType(source, R.id.cert_shenfenzheng_b, "field 'cert_shenfenzheng_b'", RoundTextView.class);
    // The three containers and recyclerViewshop are stored with no listeners.
    target.yingye_ll = Utils.findRequiredViewAsType(source, R.id.yingye_ll, "field 'yingye_ll'", LinearLayout.class);
    target.gongshang_ll = Utils.findRequiredViewAsType(source, R.id.gongshang_ll, "field 'gongshang_ll'", LinearLayout.class);
    target.shenfenzheng_ll = Utils.findRequiredViewAsType(source, R.id.shenfenzheng_ll, "field 'shenfenzheng_ll'", LinearLayout.class);
    target.recyclerViewshop = Utils.findRequiredViewAsType(source, R.id.recyclerViewshop, "field 'recyclerViewshop'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.img_cert_gongshang_img, "field 'img_cert_gongshang_img' and method 'onViewClicked'");
    target.img_cert_gongshang_img = Utils.castView(view, R.id.img_cert_gongshang_img, "field 'img_cert_gongshang_img'", RoundImageView.class);
    imgCertGongshangImgClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // submit goes through the same handler as every other click, so onViewClicked receives the
    // submit view and must branch on its id.
    view = Utils.findRequiredView(source, R.id.submit, "field 'submit' and method 'onViewClicked'");
    target.submit = Utils.castView(view, R.id.submit, "field 'submit'", TextView.class);
    submitClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // view and protocol are looked up only for their clicks. Their description names the method
    // alone, and the activity gets no field for them.
    view = Utils.findRequiredView(source, R.id.view, "method 'onViewClicked'");
    viewClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.protocol, "method 'onViewClicked'");
    protocolClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Reverses the constructor. It nulls the activity fields set above and removes each listener, so
   * the views stop holding the activity through captured listeners.
   */
  @Override
  public void unbind() {
    ShopSettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first marks this binding as spent before any other step.
    this.target = null;

    // The 23 fields nulled here are the same ones assigned in the constructor. A new binding has
    // to be added in both places.
    target.inputName = null;
    target.inputPhone = null;
    target.address = null;
    target.startTime = null;
    target.endTime = null;
    target.imgCertYingYeImg = null;
    target.imgForeground = null;
    target.img_foreground_take_photo = null;
    target.imgBackground = null;
    target.img_background_take_photo = null;
    target.checkbox = null;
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
    target.submit = null;

    // Each listener is detached before its holder is nulled, dropping the view's path back to
    // target. The 15 holders match the ones set in the constructor.
    addressClick.setOnClickListener(null);
    addressClick = null;
    startTimeClick.setOnClickListener(null);
    startTimeClick = null;
    endTimeClick.setOnClickListener(null);
    endTimeClick = null;
    imgCertYingYeImgClick.setOnClickListener(null);
    imgCertYingYeImgClick = null;
    imgForegroundClick.setOnClickListener(null);
    imgForegroundClick = null;
    imgForegroundTakePhotoClick.setOnClickListener(null);
    imgForegroundTakePhotoClick = null;
    imgBackgroundClick.setOnClickListener(null);
    imgBackgroundClick = null;
    imgBackgroundTakePhotoClick.setOnClickListener(null);
    imgBackgroundTakePhotoClick = null;
    certYingyeAClick.setOnClickListener(null);
    certYingyeAClick = null;
    certGongshangAClick.setOnClickListener(null);
    certGongshangAClick = null;
    certShenfenzhengAClick.setOnClickListener(null);
    certShenfenzhengAClick = null;
    imgCertGongshangImgClick.setOnClickListener(null);
    imgCertGongshangImgClick = null;
    submitClick.setOnClickListener(null);
    submitClick = null;
    // view and protocol are reachable only through these holders, since the activity keeps no
    // field for either.
    viewClick.setOnClickListener(null);
    viewClick = null;
    protocolClick.setOnClickListener(null);
    protocolClick = null;
  }
}
