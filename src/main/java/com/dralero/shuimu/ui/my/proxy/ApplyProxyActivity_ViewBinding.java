/*
 * Connects ApplyProxyActivity's annotated fields and click handler to views in its layout, and
 * later detaches them. The constructor looks up each required view, which fails if the view is
 * missing or has the wrong type, and assigns it to the activity. For eight clickable views it also
 * installs a DebouncingOnClickListener that forwards to onViewClicked. unbind undoes all of this
 * and may run only once.
 */
package com.dralero.shuimu.ui.my.proxy;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dralero.shuimu.R;
import com.dralero.shuimu.widget.RoundImageView;

public class ApplyProxyActivity_ViewBinding implements Unbinder {
    /**
     * Activity being bound. unbind sets it to null, which is how a second unbind call is detected.
     */
    private ApplyProxyActivity target;

    /**
     * Clickable views kept only so unbind can remove their listeners. The view and protocol
     * entries have no activity field, so these are their only references here.
     */
    private View view7f0a01c6;
    private View view7f0a020f;
    private View view7f0a0205;
    private View view7f0a020e;
    private View view7f0a0206;
    private View view7f0a045c;
    private View view7f0a0362;
    private View view7f0a0534;

    /**
     * Binds against the window's decor view, so lookups cover the whole activity layout; the
     * content view must already be set.
     */
    public ApplyProxyActivity_ViewBinding(ApplyProxyActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ApplyProxyActivity_ViewBinding(final ApplyProxyActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws, citing the quoted description, if the ID is absent or the
        // view has another type.
        target.inputName = Utils.findRequiredViewAsType(source, R.id.input_name, "field 'inputName'", EditText.class);
        target.inputPersonalId = Utils.findRequiredViewAsType(source, R.id.input_personal_id, "field 'inputPersonalId'", EditText.class);
        target.inputPhone = Utils.findRequiredViewAsType(source, R.id.input_phone, "field 'inputPhone'", EditText.class);
        target.inputCert = Utils.findRequiredViewAsType(source, R.id.input_cert, "field 'inputCert'", EditText.class);
        // For views that are both fields and click targets, the view is found once, cast for the
        // field, saved for unbind, and then given a listener.
        view = Utils.findRequiredView(source, R.id.get_cert, "field 'get_cert' and method 'onViewClicked'");
        target.get_cert = Utils.castView(view, R.id.get_cert, "field 'get_cert'", TextView.class);
        view7f0a01c6 = view;
        // DebouncingOnClickListener ignores clicks that arrive before it re-enables itself on the
        // main thread after a handled click, so near-simultaneous taps run onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_foreground, "field 'imgForeground' and method 'onViewClicked'");
        target.imgForeground = Utils.castView(view, R.id.img_foreground, "field 'imgForeground'", RoundImageView.class);
        view7f0a020e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_background, "field 'imgBackground' and method 'onViewClicked'");
        target.imgBackground = Utils.castView(view, R.id.img_background, "field 'imgBackground'", RoundImageView.class);
        view7f0a0205 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_foreground_take_photo, "field 'img_foreground_take_photo' and method 'onViewClicked'");
        target.img_foreground_take_photo = Utils.castView(view, R.id.img_foreground_take_photo, "field 'img_foreground_take_photo'", RoundImageView.class);
        view7f0a020f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_background_take_photo, "field 'img_background_take_photo' and method 'onViewClicked'");
        target.img_background_take_photo = Utils.castView(view, R.id.img_background_take_photo, "field 'img_background_take_photo'", RoundImageView.class);
        view7f0a0206 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.checkbox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkbox'", CheckBox.class);
        view = Utils.findRequiredView(source, R.id.submit, "field 'submit' and method 'onViewClicked'");
        target.submit = Utils.castView(view, R.id.submit, "field 'submit'", TextView.class);
        view7f0a045c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // submit2 and cert_ll are bound only as fields and get no listener.
        target.submit2 = Utils.findRequiredViewAsType(source, R.id.submit2, "field 'submit2'", TextView.class);
        target.cert_ll = Utils.findRequiredViewAsType(source, R.id.cert_ll, "field 'cert_ll'", LinearLayout.class);
        // The view and protocol IDs are bound for clicks only; the activity holds no field for
        // them.
        view = Utils.findRequiredView(source, R.id.view, "method 'onViewClicked'");
        view7f0a0534 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.protocol, "method 'onViewClicked'");
        view7f0a0362 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ApplyProxyActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.inputName = null;
        target.inputPersonalId = null;
        target.inputPhone = null;
        target.inputCert = null;
        target.get_cert = null;
        target.imgForeground = null;
        target.imgBackground = null;
        target.img_foreground_take_photo = null;
        target.img_background_take_photo = null;
        target.checkbox = null;
        target.submit = null;
        target.submit2 = null;
        target.cert_ll = null;

        view7f0a01c6.setOnClickListener(null);
        view7f0a01c6 = null;
        view7f0a020e.setOnClickListener(null);
        view7f0a020e = null;
        view7f0a0205.setOnClickListener(null);
        view7f0a0205 = null;
        view7f0a020f.setOnClickListener(null);
        view7f0a020f = null;
        view7f0a0206.setOnClickListener(null);
        view7f0a0206 = null;
        view7f0a045c.setOnClickListener(null);
        view7f0a045c = null;
        view7f0a0534.setOnClickListener(null);
        view7f0a0534 = null;
        view7f0a0362.setOnClickListener(null);
        view7f0a0362 = null;
    }
}
