/*
 * Contact dialog that fills in the company name, phone and an image from the app settings JSON
 * stored by SplashActivity's settings request, and spans the full display width. The static show
 * helper builds, wires and displays it in one call. Only the close button calls the listener,
 * using cancel; a touch outside also dismisses the dialog but notifies nothing.
 */
package com.dralero.shuimu.ui.my;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.flyco.roundview.RoundTextView;
import com.google.gson.Gson;
import com.dralero.shuimu.R;
import com.dralero.shuimu.bean.AppInfoBean;
import com.dralero.shuimu.utils.DisplayUtils;
import com.dralero.shuimu.utils.sp.SpUtils;
import com.dralero.shuimu.widget.RoundImageView;

public class ContactDialog extends Dialog {
    private Context mContext;
    private OnDialogClickListener listener;
    public ContactDialog(Context context, int themeResId) {
        super(context,themeResId);
        this.mContext = context;
        // init runs here and again in onCreate, and the view built in onCreate is the one
        // displayed.
        init();
    }

    private View init(){
        View view = View.inflate(mContext, R.layout.dialog_contact,null);
        TextView mName = view.findViewById(R.id.company_name);
        RoundTextView companyMobile = view.findViewById(R.id.company_mobile);
        RoundImageView companyWx = view.findViewById(R.id.company_wx);
        try{
            // The stored JSON is parsed on each init. A code other than 1 leaves the layout's own
            // text, and any parse or null failure is caught with the same result.
            AppInfoBean bean =new Gson().fromJson(SpUtils.getAppInfo(),AppInfoBean.class);
            if(bean.getCode() == 1){
                AppInfoBean.DataBean dataBean = bean.getData();
                mName.setText(dataBean.getCompany_name());
                companyMobile.setText(dataBean.getCompany_phone());
                Glide.with(mContext).load(dataBean.getCompany_wx()).into(companyWx);
            }
        }catch (Exception e){
            e.printStackTrace();
        }

        RoundImageView mClose = view.findViewById(R.id.img_close);
        mClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener != null){
                    listener.cancel();
                }
                dismiss();
            }
        });
        return view;
    }


    public OnDialogClickListener getListener() {
        return listener;
    }

    public void setListener(OnDialogClickListener listener) {
        this.listener = listener;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCanceledOnTouchOutside(true);
        setContentView(init());
    }

    public void showDialog(){
        if(!isShowing()){
            show();
            WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
            // Set after show(), the width is the full display width and the height wraps the
            // content.
            layoutParams.width = DisplayUtils.getDisplayWidth(mContext);
            layoutParams.height = LinearLayout.LayoutParams.WRAP_CONTENT;
            getWindow().setAttributes(layoutParams);
            getWindow().setGravity(Gravity.CENTER);
        }
    }

    /**
     * Uses CenterDialogStyle and returns the shown dialog so the caller can dismiss it later.
     */
    public static ContactDialog show(Context context,OnDialogClickListener listener){
        ContactDialog mDialog = new ContactDialog(context,R.style.CenterDialogStyle);
        mDialog.setListener(listener);
        mDialog.showDialog();
        return mDialog;
    }


    public  interface OnDialogClickListener {
        void sure();
        void cancel();
    }
}
