/*
 * Shows a consent dialog whose fixed text carries two tappable spans that open WebViewActivity
 * through ARouter, passing the service or privacy address given to the constructor. The layout is
 * built by init, which runs once from the constructor and again from onCreate. The view from the
 * second run is the one set as content, so initContent only takes effect if it is called before
 * the dialog is first shown. The agree and cancel buttons notify the optional
 * OnDialogClickListener and then dismiss.
 */
package com.dralero.shuimu.ui.login;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dralero.shuimu.R;
import com.dralero.shuimu.utils.DisplayUtils;

public class SafeDialog extends Dialog {
    private Context mContext;

    private TextView message;
    private OnDialogClickListener listener;
    /**
     * Optional replacement text. When it is non-empty, init shows it as plain text in place of the
     * linked agreement text, so the two clickable spans are lost.
     */
    private String content = "";

    private String service = "";

    private String privacy = "";

    /**
     * service and privacy are the addresses handed to WebViewActivity as urlS when the matching
     * span is tapped. init runs here, before any listener or content can be set.
     */
    public SafeDialog(Context context, String service, String privacy, int themeResId) {
        super(context, themeResId);
        this.mContext = context;
        this.service = service;
        this.privacy = privacy;
        init();
    }

    public OnDialogClickListener getListener() {
        return listener;
    }

    public void setListener(OnDialogClickListener listener) {
        this.listener = listener;
    }

    private View init() {
        View view = View.inflate(mContext, R.layout.dialog_safe, null);

        TextView cancel = view.findViewById(R.id.cancel);
        TextView sure = view.findViewById(R.id.sure);
        message = view.findViewById(R.id.message);

        SpannableString spannableString = new SpannableString("请你务必审慎阅读、充分理解\"服务协议\"和\"隐私政策\"各条款，包括但不限于:为了向你提供即时通讯、内容分享等服务，我们需要收集你的设备信息、操作日志等个人信息。你可以在\"设置\"中查看、变更、删除个人信息并管理你的授权。你可阅读《服务协议》和《隐私政策》了解详细信息。如你同意，请点击\"同意\"开始接受我们的服务。");
        ClickSpan.OnSpanClickListener spanClickListener = new ClickSpan.OnSpanClickListener() {
            @Override
            public void click() {
                ARouter.getInstance().build("/main/WebViewActivity")
                        .withString("urlS", service)
                        .withString("titleS", "服务协议")
                        .navigation();
            }
        };
        ClickSpan clickSpan = new ClickSpan(spanClickListener);
        // Start and end are character offsets into the fixed text above, with start inclusive and
        // end exclusive. Editing that text moves the link words, so both span ranges must be
        // recomputed along with it.
        spannableString.setSpan(clickSpan, 112, 118, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        ClickSpan.OnSpanClickListener spanClickListener1 = new ClickSpan.OnSpanClickListener() {
            @Override
            public void click() {
                ARouter.getInstance().build("/main/WebViewActivity")
                        .withString("urlS", privacy)
                        .withString("titleS", "隐私协议")
                        .navigation();
            }
        };
        ClickSpan clickSpan1 = new ClickSpan(spanClickListener1);
        spannableString.setSpan(clickSpan1, 119, 125, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        // The LinkMovementMethod set just after this is what routes taps on the text to the
        // ClickableSpans; without it the spans would only be coloured.
        message.setText(spannableString);
        //点击某一个span;
        message.setMovementMethod(LinkMovementMethod.getInstance());

        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.sure();
                }
                // dismiss runs whether or not a listener is set, so the dialog closes even with no
                // callback; the cancel button does the same.
                dismiss();
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.cancel();
                }
                dismiss();
            }
        });
        // This runs last, so a non-empty content overwrites the spannable text set above.
        if (content != null && !"".equals(content)) {
            message.setText(content);
        }
        return view;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Touches outside the window do not dismiss this dialog.
        setCanceledOnTouchOutside(false);
        setContentView(init());
    }

    public void showDialog() {
        // Window attributes are set after show(). The width is four fifths of the display width,
        // e.g. 1080 px gives 1080*4/5 = 864 px, and the height wraps the content.
        if (!isShowing()) {
            show();
            WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
            layoutParams.width = DisplayUtils.getDisplayWidth(mContext) * 4 / 5;
            layoutParams.height = LinearLayout.LayoutParams.WRAP_CONTENT;
            getWindow().setAttributes(layoutParams);
            getWindow().setGravity(Gravity.CENTER);
        }
    }


    public interface OnDialogClickListener {
        void sure();

        void cancel();
    }


    /**
     * Only takes effect if called before the first show, because the init call in onCreate is the
     * one that reads content.
     */
    public void initContent(String content) {
        this.content = content;
    }

    /**
     * Link-styled span that draws its text in a fixed blue with no underline and forwards taps to
     * its OnSpanClickListener, if one is set.
     */
    public static class ClickSpan extends ClickableSpan {

        private OnSpanClickListener listener;

        public ClickSpan(OnSpanClickListener listener) {
            this.listener = listener;
        }

        public interface OnSpanClickListener {
            void click();
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            super.updateDrawState(ds);
            ds.setColor(Color.parseColor("#169CF9"));
            ds.setUnderlineText(false);
        }

        @Override
        public void onClick(View widget) {
            Log.e("tag", "点击了！");
            if (listener != null) {
                listener.click();
            }

        }

    }
}
