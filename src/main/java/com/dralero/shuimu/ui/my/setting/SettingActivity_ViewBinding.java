package com.dralero.shuimu.ui.my.setting;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dralero.shuimu.R;
import com.dralero.shuimu.widget.CircleImageView;

/**
 * Binds SettingActivity's fields and routes every row's click to onViewClicked.
 */
public class SettingActivity_ViewBinding implements Unbinder {
  private static final int[] CLICKS = {R.id.delete_user, R.id.setting_upgrade_apk, R.id.setting_logout,
      R.id.setting_pay_pwd, R.id.setting_address_manager, R.id.setting_login_pwd, R.id.setting_bind_wx,
      R.id.execute_protocol, R.id.execute_protocol2, R.id.setting_user_name, R.id.setting_input_phone,
      R.id.setting_clear_cache, R.id.setting_change_head, R.id.setting_img_head};

  private SettingActivity target;
  private final View[] clickViews = new View[CLICKS.length];

  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;
    target.imgHead = Utils.findRequiredViewAsType(source, R.id.setting_img_head, "field 'imgHead'", CircleImageView.class);
    target.changeHead = Utils.findRequiredViewAsType(source, R.id.setting_change_head, "field 'changeHead'", TextView.class);
    target.inputPhone = Utils.findRequiredViewAsType(source, R.id.setting_input_phone, "field 'inputPhone'", TextView.class);
    target.setting_version = Utils.findRequiredViewAsType(source, R.id.setting_version, "field 'setting_version'", TextView.class);
    target.bindWx = Utils.findRequiredViewAsType(source, R.id.setting_bind_wx, "field 'bindWx'", LinearLayout.class);
    target.clearCache = Utils.findRequiredViewAsType(source, R.id.setting_clear_cache, "field 'clearCache'", TextView.class);
    target.payPwd = Utils.findRequiredViewAsType(source, R.id.setting_pay_pwd, "field 'payPwd'", LinearLayout.class);
    target.addressManager = Utils.findRequiredViewAsType(source, R.id.setting_address_manager, "field 'addressManager'", LinearLayout.class);
    target.wxStatus = Utils.findRequiredViewAsType(source, R.id.wxStatus, "field 'wxStatus'", TextView.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.setting_user_name, "field 'userName'", EditText.class);
    for (int i = 0; i < CLICKS.length; i++) {
      clickViews[i] = Utils.findRequiredView(source, CLICKS[i], "method 'onViewClicked'");
      clickViews[i].setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    }
  }

  @Override
  public void unbind() {
    SettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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
    for (int i = 0; i < clickViews.length; i++) {
      clickViews[i].setOnClickListener(null);
      clickViews[i] = null;
    }
  }
}
