/*
 * Dialog that shows a SignInRule's title and description, a close icon, an update button and a
 * five-row list. The three-argument constructor stores the context and bean and calls init, and
 * onCreate calls init again and displays that second view. Clicks reach the listener field at
 * click time, so the static show factory can set it after construction. showDialog then sizes the
 * window to four fifths of the display width and centers it.
 */
package com.dralero.shuimu.ui;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.flyco.roundview.RoundTextView;
import com.dralero.shuimu.R;
import com.dralero.shuimu.adapter.BaseQuickAdapter;
import com.dralero.shuimu.adapter.BaseViewHolder;
import com.dralero.shuimu.bean.SignInRule;
import com.dralero.shuimu.utils.DisplayUtils;

import java.util.ArrayList;
import java.util.List;

public class UpdateDialog extends Dialog {

    /**
     * Inflation and width measurement use this context; only the three-argument constructor sets
     * it, as it does bean, and init reads both.
     */
    private Context mContext;
    BaseQuickAdapter adapter;
    private SignInRule bean;
    /**
     * Read inside the click handlers, so it may be set or replaced after init has run.
     */
    private OnDialogClickListener listener;
    List<String> databeans = new ArrayList<>();

    public UpdateDialog(Context context) {
        super(context);
    }

    public UpdateDialog(Context activity, SignInRule bean, int themeResId) {
        super(activity, themeResId);
        this.mContext = activity;
        this.bean = bean;
        // The view returned here is not used; onCreate inflates again and shows that one,
        // replacing adapter as well.
        init();
    }

    private View init() {
        View view = View.inflate(mContext, R.layout.dialog_update, null);
        ImageView img_close = view.findViewById(R.id.img_close);
        TextView tv_content = view.findViewById(R.id.title);
        TextView desc = view.findViewById(R.id.desc);
        RoundTextView tv_app_update_now = view.findViewById(R.id.tv_app_update_now);
        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
        initAdapter(recyclerView);

        tv_content.setText(bean.getTitle());
        desc.setText(bean.getDesc());
        // The close icon is shown only when getCoerce() returns 1; for any other value it is gone,
        // and outside touches are disabled in onCreate too.
        if (bean.getCoerce() == 1) {
            img_close.setVisibility(View.VISIBLE);
        } else {
            img_close.setVisibility(View.GONE);
        }
        img_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) listener.cancel();
                // cancel is reported before the dialog closes.
                dismiss();
            }
        });
        tv_app_update_now.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog stays open; the listener gets the button so it can change its text
                // and must dismiss the dialog itself if needed.
                if (listener != null) listener.sure(tv_app_update_now);
            }
        });
        return view;
    }

    public OnDialogClickListener getListener() {
        return listener;
    }

    public void setListener(OnDialogClickListener l) {
        listener = l;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This stops only outside touches; the back key still cancels under Dialog's default
        // cancelable setting.
        setCanceledOnTouchOutside(false);
        // The second init creates fresh views, handlers and adapter, and these are what the user
        // sees and taps.
        setContentView(init());
    }

    public void showDialog() {
        // When the dialog is already showing, the repeat show and the window resizing are both
        // skipped.
        if (!isShowing()) {
            show();
            WindowManager.LayoutParams params = getWindow().getAttributes();
            // Multiplying before the integer division keeps the precision; a 1080-pixel display
            // gives 4 * 1080 / 5 = 864 pixels.
            params.width = 4 * DisplayUtils.getDisplayWidth(mContext) / 5;
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            // The attributes are applied after show(), once the window is up.
            getWindow().setAttributes(params);
            getWindow().setGravity(Gravity.CENTER);
        }
    }

    /**
     * Builds with the centered dialog style, attaches the listener and shows, so the listener is
     * in place before any click.
     */
    public static UpdateDialog show(Context context, SignInRule msg, final OnDialogClickListener listener) {
        UpdateDialog dialog = new UpdateDialog(context, msg, R.style.CenterDialogStyle);
        dialog.setListener(listener);
        dialog.showDialog();
        return dialog;
    }

    public interface OnDialogClickListener {
        void sure(TextView textView1);
        void cancel();
    }

    private void initAdapter(RecyclerView recyclerView) {
        // convert binds nothing, so every row is the bare item_update layout.
        adapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_update) {
            @Override
            protected void convert(BaseViewHolder helper, String item) {

            }
        };
        // Must follow the adapter assignment, because requestList calls adapter.setNewData.
        requestList();
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
    }


    /**
     * Each call fills databeans with five empty entries, replacing any earlier ones. convert binds
     * nothing, so each row is just the item_update layout.
     */
    private void requestList() {
        databeans.clear();
        for (int i = 0; i < 5; i++){
            databeans.add("");
        }
        adapter.setNewData(databeans);
    }

}
