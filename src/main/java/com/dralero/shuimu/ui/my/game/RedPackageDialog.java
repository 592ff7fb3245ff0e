/*
 * Shows a full-width, centered dialog with a money amount, a close button and a get button.
 * Callers normally use the static show factory, which builds the dialog, attaches an
 * OnDialogClickListener and shows it. The first show runs onCreate, which inflates the layout and
 * fills in the money text. Each button reports to the listener, if one is set, and then dismisses
 * the dialog; the get button also passes back the id given at construction.
 */
package com.dralero.shuimu.ui.my.game;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.dralero.shuimu.R;
import com.dralero.shuimu.adapter.BaseQuickAdapter;
import com.dralero.shuimu.bean.GameFeedBean;
import com.dralero.shuimu.bean.SignInRule;
import com.dralero.shuimu.network.AbsPostJsonStringCb;
import com.dralero.shuimu.network.ApiUtils;
import com.dralero.shuimu.utils.DisplayUtils;
import com.dralero.shuimu.utils.JsonUtils;
import com.dralero.shuimu.utils.ToastUtils;
import com.dralero.shuimu.widget.RoundImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class RedPackageDialog extends Dialog {
    private Context mContext;
    private OnDialogClickListener listener;
    BaseQuickAdapter adapter;
    int page = 1;
    int last_page = 1;
    GameFeedBean gameFeedBean = new GameFeedBean();
    List<GameFeedBean.DataBeanX.DataBean> databeans = new ArrayList<>();
    String id;
    String moneyS;
    private SignInRule bean;

    /**
     * The id and moneyS are stored before init() runs, because the get handler reads id and the
     * money label is filled from moneyS.
     */
    public RedPackageDialog(Context context, String id,String moneyS, int themeResId) {
        super(context, themeResId);
        mContext = context;
        bean = bean;
        this.moneyS = moneyS;
        this.id = id;
        init();
    }

    /**
     * Inflates dialog_red_package and wires up its views, and returns the view that onCreate sets
     * as content. Both click handlers read listener at click time, so a listener set after
     * construction is still used.
     */
    private View init() {
        View view = View.inflate(mContext, R.layout.dialog_red_package, null);
        ImageView iv_cancel = view.findViewById(R.id.img_close);
        TextView money = view.findViewById(R.id.money);
        RoundImageView get = view.findViewById(R.id.img_get);
        money.setText(moneyS);
        iv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The close button calls cancel only when a listener is attached, but it dismisses
                // the dialog either way.
                if (listener != null) {
                    listener.cancel();
                }
                dismiss();
            }
        });
        get.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               // sure receives the constructor's id and this dialog. The dialog dismisses itself
               // right after, so the listener does not have to.
               if(listener!=null){
                   listener.sure(id,RedPackageDialog.this);
               }
               dismiss();
            }
        });
       return view;
    }


    private void feedJellyFish(int id) {
        Map<String, String> map = new HashMap<>();
        map.put("food_id", id + "");
        ApiUtils.myFoodFeedFish(map, new AbsPostJsonStringCb() {
            @Override
            public void onFinish() {

            }

            @Override
            public void onSuccess(String body, String data) {
                try {
                    JSONObject jsonObject = new JSONObject(body);
                    String msg = jsonObject.getString("msg");
                    ToastUtils.shortToast(mContext, msg);
                    jsonObject.getInt("code");

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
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
        // Touching outside the window also closes the dialog, but that path calls no listener
        // method.
        setCanceledOnTouchOutside(true);
        setContentView(init());
    }

    /**
     * Window attributes are set after show(), once onCreate has given the window its content. On a
     * dialog that is already showing, the method does nothing, so repeated calls do not reapply
     * the layout.
     */
    public void showDialog() {
        if (!isShowing()) {
            show();
            WindowManager.LayoutParams params = getWindow().getAttributes();
            params.width = DisplayUtils.getDisplayWidth(mContext);
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            getWindow().setAttributes(params);
            getWindow().setGravity(Gravity.CENTER);
        }
    }

    /**
     * Builds the dialog with the CenterDialogStyle theme and sets the listener before showing it,
     * so the buttons report from the first click. The dialog is returned so the caller can dismiss
     * it.
     */
    public static RedPackageDialog show(Context context,String id,String moneyS, OnDialogClickListener listener) {
        RedPackageDialog dialog = new RedPackageDialog(context,id,moneyS, R.style.CenterDialogStyle);
        dialog.setListener(listener);
        dialog.showDialog();
        return dialog;
    }
    private void requestList() {
        if (page == 1) {
            adapter.setNewData(new ArrayList<>());
        }
        Map<String, String> map = new HashMap<>();
        map.put("per_page", 10 + "");
        map.put("page", page + "");
        ApiUtils.myFoodList(map, new AbsPostJsonStringCb() {
            @Override
            public void onFinish() {

            }

            @Override
            public void onSuccess(String body, String data) {
                gameFeedBean = JsonUtils.parseByGson(body, GameFeedBean.class);
                databeans = gameFeedBean.getData().getData();
                if (page == 1) {
                    adapter.setNewData(databeans);
                } else {
                    adapter.addData(databeans);
                }

                try {
                    JSONObject jsonObject = new JSONObject(data);
                    last_page = jsonObject.getInt("last_page");

                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
    }

    /**
     * Callbacks for the two buttons; each runs before the dialog dismisses itself.
     */
    public interface OnDialogClickListener {

        void cancel();

        void sure(String id,RedPackageDialog dialog);
    }
}
