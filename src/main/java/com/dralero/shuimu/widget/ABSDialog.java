package com.dralero.shuimu.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

/**
 * Base of the app's own dialogs: the subclass names its layout, which is set as the content when
 * the dialog is first created, and then wires its views in initView.
 */
public abstract class ABSDialog extends Dialog {

    public ABSDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutResId());
        initView();
    }

    protected abstract int getLayoutResId();

    protected abstract void initView();

    public View getViewById(int id) {
        return findViewById(id);
    }
}
