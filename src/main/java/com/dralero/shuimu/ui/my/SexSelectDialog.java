/*
 * Bottom sheet holding a two-entry picker preset to its first entry; OK dismisses and passes the
 * picked text and value to OnDialogSelectListener, while cancel only dismisses.
 */
package com.dralero.shuimu.ui.my;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import com.dralero.shuimu.R;
import com.dralero.shuimu.utils.ScreenUtils;
import com.dralero.shuimu.widget.ABSDialog;
import com.dralero.shuimu.widget.alertview.NumberPickerView;

public class SexSelectDialog extends ABSDialog {
    private OnDialogSelectListener listener;

    public SexSelectDialog(Context context) {
        super(context, R.style.BottomInBottomOutDialogStyle);
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        // Half the screen height in integer arithmetic, e.g. 1920 gives 960 and 1921 also gives
        // 960.
        params.height = ScreenUtils.getScreenHeight(context) * 1 / 2;
        params.gravity = Gravity.BOTTOM;
        this.getWindow().setAttributes(params);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.dialog_sex_layout;
    }

    @Override
    protected void initView() {
        // The picker's entries in display order; index 0 is preselected below.
        String[] displayedValues = {"男", "女"};
        TextView tvCancle = (TextView) getViewById(R.id.tvCancle);
        TextView tvOk = (TextView) getViewById(R.id.tvOk);
        // Final so the OK handler can read its current selection when tapped.
        final NumberPickerView picker1 = (NumberPickerView) getViewById(R.id.picker1);
        picker1.setDisplayedValuesAndPickedIndex(displayedValues, 0, true);
        tvCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener, tapping OK neither dismisses nor reports, so the dialog stays
                // open.
                if (listener != null) {
                    // Dismisses before calling the listener, so the callback runs with the dialog
                    // already closing.
                    dismiss();
                    listener.OnSelect(picker1.getContentByCurrValue(), picker1.getValue());
                }
            }
        });
    }

    public void setOnDialogSelectListener(OnDialogSelectListener listener) {
        this.listener = listener;
    }

    public interface OnDialogSelectListener {
        /**
         * content is the picked text and value the picker's current value.
         */
        void OnSelect(String content, int value);
    }
}
