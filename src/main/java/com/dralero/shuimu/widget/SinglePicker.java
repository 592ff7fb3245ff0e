/*
 * The constructor sets the layout and wires both buttons at once, so setData, setTitle and
 * setListener can be called before showDialog. The listener is only read when 确定 is tapped, so it
 * can be set or replaced while the dialog is showing.
 */
package com.dralero.shuimu.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.dralero.shuimu.R;
import com.dralero.shuimu.widget.alertview.NumberPickerView;

import java.util.ArrayList;

/**
 * A dialog with a title and one wheel over a list of texts. 确定 hands the picked text and its
 * index to the listener and closes the dialog; 取消 only closes it.
 */
public class SinglePicker extends Dialog {

    private final TextView tvTitle;
    private final NumberPickerView picker;
    /**
     * When it is null, 确定 only closes the dialog.
     */
    private OnDialogSelectListener listener;

    public SinglePicker(Context context, int themeResId) {
        super(context, themeResId);
        // Set here, not in onCreate as ABSDialog does, so the title and wheel views can be found
        // before the dialog is shown.
        setContentView(R.layout.widget_single_picker);
        tvTitle = findViewById(R.id.tv_title);
        picker = findViewById(R.id.picker);
        findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        findViewById(R.id.tv_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (listener != null) {
                    // Runs after dismiss and reads the wheel's current state at the moment of the
                    // tap.
                    listener.OnSelect(picker.getContentByCurrValue(), picker.getValue());
                }
            }
        });
    }

    public void setListener(OnDialogSelectListener listener) {
        this.listener = listener;
    }

    public void setData(ArrayList<String> data, int selectedIndex) {
        // data must not be null; its texts are copied into an array for the wheel.
        picker.setDisplayedValuesAndPickedIndex(data.toArray(new String[0]), selectedIndex, true);
    }

    public void setTitle(String title) {
        tvTitle.setText(title);
    }

    public void showDialog() {
        show();
    }

    public interface OnDialogSelectListener {
        void OnSelect(String value, int id);
    }
}
