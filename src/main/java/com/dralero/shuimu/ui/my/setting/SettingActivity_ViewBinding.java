/*
 * Wires the settings screen's views to SettingActivity. The constructor looks up each required
 * view by id in source. It stores ten of them in the activity's fields, cast to their declared
 * types. It puts a DebouncingOnClickListener on fourteen views, and each one calls
 * target.onViewClicked with the clicked view, so the activity tells the rows apart by their ids.
 * The private View fields keep those fourteen views so that unbind can remove their listeners.
 * unbind clears the activity's fields, the listeners and these references, and a second call
 * throws IllegalStateException.
 */
package com.dralero.shuimu.ui.my.setting;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dralero.shuimu.R;
import com.dralero.shuimu.widget.CircleImageView;

/**
 * Binds the settings rows and sends the clicks on fourteen of them to onViewClicked.
 */
public class SettingActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind. That null is how a repeated unbind is detected.
   */
  private SettingActivity target;

  /**
   * Held only so unbind can reach each clicked view. Six of them, from delete_user to
   * execute_protocol2, have no matching field on the activity.
   */
  private View settingImgHeadView;
  private View settingChangeHeadView;
  private View settingInputPhoneView;
  private View settingBindWxView;
  private View settingClearCacheView;
  private View settingPayPwdView;
  private View settingAddressManagerView;
  private View settingUserNameView;
  private View deleteUserView;
  private View settingUpgradeApkView;
  private View settingLogoutView;
  private View settingLoginPwdView;
  private View executeProtocolView;
  private View executeProtocol2View;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    // Uses the window's decor view as the root, so the ids are searched across the whole activity
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from source. The description string names the
    // field and the method for that error message.
    view = Utils.findRequiredView(source, R.id.setting_img_head, "field 'imgHead' and method 'onViewClicked'");
    // castView checks that the found view has the declared type, here CircleImageView, before it
    // is assigned to the activity's field.
    target.imgHead = Utils.castView(view, R.id.setting_img_head, "field 'imgHead'", CircleImageView.class);
    settingImgHeadView = view;
    // The debouncing listener ignores a quick repeat tap until the main thread has handled the
    // first one, so onViewClicked does not run twice for a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_change_head, "field 'changeHead' and method 'onViewClicked'");
    target.changeHead = Utils.castView(view, R.id.setting_change_head, "field 'changeHead'", TextView.class);
    settingChangeHeadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_input_phone, "field 'inputPhone' and method 'onViewClicked'");
    target.inputPhone = Utils.castView(view, R.id.setting_input_phone, "field 'inputPhone'", TextView.class);
    settingInputPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // A plain field with no click listener. It is not in the list of views cleared of listeners in
    // unbind.
    target.setting_version = Utils.findRequiredViewAsType(source, R.id.setting_version, "field 'setting_version'", TextView.class);
    view = Utils.findRequiredView(source, R.id.setting_bind_wx, "field 'bindWx' and method 'onViewClicked'");
    target.bindWx = Utils.castView(view, R.id.setting_bind_wx, "field 'bindWx'", LinearLayout.class);
    settingBindWxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_clear_cache, "field 'clearCache' and method 'onViewClicked'");
    target.clearCache = Utils.castView(view, R.id.setting_clear_cache, "field 'clearCache'", TextView.class);
    settingClearCacheView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_pay_pwd, "field 'payPwd' and method 'onViewClicked'");
    target.payPwd = Utils.castView(view, R.id.setting_pay_pwd, "field 'payPwd'", LinearLayout.class);
    settingPayPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_address_manager, "field 'addressManager' and method 'onViewClicked'");
    target.addressManager = Utils.castView(view, R.id.setting_address_manager, "field 'addressManager'", LinearLayout.class);
    settingAddressManagerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Like setting_version, a field only, so it is not clickable through this binding.
    target.wxStatus = Utils.findRequiredViewAsType(source, R.id.wxStatus, "field 'wxStatus'", TextView.class);
    view = Utils.findRequiredView(source, R.id.setting_user_name, "field 'userName' and method 'onViewClicked'");
    // The user name is an EditText and is also routed to onViewClicked, like the other rows.
    target.userName = Utils.castView(view, R.id.setting_user_name, "field 'userName'", EditText.class);
    settingUserNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound for its click only. The activity keeps no field for this view, so unbind clears only
    // the listener and the local reference.
    view = Utils.findRequiredView(source, R.id.delete_user, "method 'onViewClicked'");
    deleteUserView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_upgrade_apk, "method 'onViewClicked'");
    settingUpgradeApkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_logout, "method 'onViewClicked'");
    settingLogoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_login_pwd, "method 'onViewClicked'");
    settingLoginPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.execute_protocol, "method 'onViewClicked'");
    executeProtocolView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.execute_protocol2, "method 'onViewClicked'");
    executeProtocol2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingActivity target = this.target;
    // A second unbind, or one after the fields were cleared, fails here before anything else is
    // touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so the check above catches any later call.
    this.target = null;

    // Nulls every activity field set in the constructor, the ten views listed here.
    target.imgHead = null;
    target.changeHead = null;
    target.inputPhone = null;
    target.setting_version = null;
    target.bindWx = null;
    target.clearCache = null;
    target.payPwd = null;
    target.addressManager = null;
    target.wxStatus = null;
    target.userName = null;

    // Each listener object captured target, so removing the listeners keeps the views from holding
    // the activity after unbind.
    settingImgHeadView.setOnClickListener(null);
    settingImgHeadView = null;
    settingChangeHeadView.setOnClickListener(null);
    settingChangeHeadView = null;
    settingInputPhoneView.setOnClickListener(null);
    settingInputPhoneView = null;
    settingBindWxView.setOnClickListener(null);
    settingBindWxView = null;
    settingClearCacheView.setOnClickListener(null);
    settingClearCacheView = null;
    settingPayPwdView.setOnClickListener(null);
    settingPayPwdView = null;
    settingAddressManagerView.setOnClickListener(null);
    settingAddressManagerView = null;
    settingUserNameView.setOnClickListener(null);
    settingUserNameView = null;
    deleteUserView.setOnClickListener(null);
    deleteUserView = null;
    settingUpgradeApkView.setOnClickListener(null);
    settingUpgradeApkView = null;
    settingLogoutView.setOnClickListener(null);
    settingLogoutView = null;
    settingLoginPwdView.setOnClickListener(null);
    settingLoginPwdView = null;
    executeProtocolView.setOnClickListener(null);
    executeProtocolView = null;
    executeProtocol2View.setOnClickListener(null);
    executeProtocol2View = null;
  }
}
