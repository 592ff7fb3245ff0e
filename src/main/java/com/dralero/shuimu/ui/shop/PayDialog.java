/*
 * Bottom dialog for choosing how to pay an amount: WeChat Pay or Alipay, which exclude each other,
 * optionally combined with stored cards fetched from the server. The static show method builds the
 * dialog with the amount and the listener, then displays it. The first display triggers onCreate,
 * which calls init to inflate the layout, wire the selection rules and start the card request.
 * Submit reports a pay_state code and a comma-separated list of card ids to OnDialogClickListener.
 * Cancel reports two empty strings, and both buttons then dismiss the dialog.
 */
package com.dralero.shuimu.ui.shop;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dralero.shuimu.R;
import com.dralero.shuimu.adapter.BaseQuickAdapter;
import com.dralero.shuimu.adapter.BaseViewHolder;
import com.dralero.shuimu.bean.CardListBean;
import com.dralero.shuimu.network.AbsPostJsonStringCb;
import com.dralero.shuimu.network.ApiUtils;
import com.dralero.shuimu.utils.AppUtil;
import com.dralero.shuimu.utils.DisplayUtils;
import com.dralero.shuimu.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class PayDialog extends Dialog {
    Context mContext;
    View view;
    OnDialogClickListener listener;
    /**
     * The adapter is built over this same list object, so cardList appends into it and item clicks
     * flip selections in place.
     */
    BaseQuickAdapter<CardListBean, BaseViewHolder> baseQuickAdapter;
    List<CardListBean> list = new ArrayList<>();
    int intSelected = 0;
    int num = 1;

    /**
     * The amount to pay as a decimal string; it is parsed only when cards alone pay, and must then
     * be numeric.
     */
    String money;
    /**
     * The sum of last_money over the selected cards, reset to 0 on every submit.
     */
    double cardMoney;

    public PayDialog(Context context) {
        super(context);
        this.mContext = context;
    }

    public PayDialog(Context context, int themeId, String money) {
        super(context, themeId);
        this.mContext = context;
        this.money = money;
    }

    private View init() {
        view = View.inflate(mContext, R.layout.dialog_pay, null);
        RecyclerView cardRv = view.findViewById(R.id.recycler);
        LinearLayout wxPay = view.findViewById(R.id.wx_pay);
        LinearLayout aliPay = view.findViewById(R.id.ali_pay);
        LinearLayout cardPay = view.findViewById(R.id.card_pay);
        // WeChat Pay starts selected, so an untouched dialog submits pay_state 1.
        wxPay.setSelected(true);
        wxPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A selected WeChat row can be turned off only while card pay is on, so at least
                // one method always stays chosen; selecting it turns Alipay off.
                if (wxPay.isSelected()) {//取消
                    if (cardPay.isSelected()) {
                        wxPay.setSelected(false);
                    }
                } else {
                    wxPay.setSelected(true);
                    aliPay.setSelected(false);
                }
            }
        });
        aliPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same rule as the WeChat row, with the roles of WeChat and Alipay swapped.
                if (aliPay.isSelected()) {//取消
                    if (cardPay.isSelected()) {
                        aliPay.setSelected(false);
                    }
                } else {
                    aliPay.setSelected(true);
                    wxPay.setSelected(false);
                }
            }
        });
        cardPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Card pay can be turned off only while WeChat or Alipay is still selected;
                // turning it off also clears every card's selection, so no card ids are sent.
                if (cardPay.isSelected()) {//取消

                    if (wxPay.isSelected() || aliPay.isSelected()) {
                        cardPay.setSelected(false);
                        for (int i = 0; i < list.size(); i++) {
                            list.get(i).setSelected(false);
                            baseQuickAdapter.notifyDataSetChanged();
                        }
                    }
                } else {
                    // Turning card pay on selects no card by itself; if submitted that way alone,
                    // cardMoney stays 0 and the balance check rejects any positive amount.
                    cardPay.setSelected(true);
                }
            }
        });
        cardRv.setLayoutManager(new LinearLayoutManager(mContext));
        baseQuickAdapter = new BaseQuickAdapter<CardListBean, BaseViewHolder>(R.layout.item_dialog_pay, list) {
            @Override
            protected void convert(BaseViewHolder baseViewHolder, CardListBean goodlistBean) {
                baseViewHolder.itemView.setSelected(goodlistBean.isSelected());
                baseViewHolder.setText(R.id.card_name, goodlistBean.getTitle());
                baseViewHolder.setText(R.id.card_num, goodlistBean.getLast_money());
            }
        };
        baseQuickAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Toggles the tapped card. Card pay is switched on when at least one card ends up
                // selected, but it is not switched off when the last card is cleared.
                list.get(position).setSelected(!list.get(position).isSelected());
                boolean huoquxuanzhong = false;
                for (int i = 0; i < list.size(); i++) {
                    if (list.get(i).isSelected()) {
                        huoquxuanzhong = true;
                    }
                }
                if (huoquxuanzhong == true) {
                    cardPay.setSelected(true);
                }

                adapter.notifyDataSetChanged();
            }
        });
        cardRv.setAdapter(baseQuickAdapter);

        cardList();

        view.findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onData("", "");
                PayDialog.this.dismiss();
            }
        });
        view.findViewById(R.id.submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int pay_state = 0;//支付方式：0 默认/未知 1 微信支付 2 支付宝 3 卡余额
                if (wxPay.isSelected()) {
                    pay_state = 1;
                }
                // Alipay is tested after WeChat and would win if both were on, although the row
                // handlers keep the two exclusive.
                if (aliPay.isSelected()) {
                    pay_state = 2;
                }
                // Code 3 is used only when neither wallet is selected, meaning the cards must
                // cover the whole amount.
                if (pay_state == 0) {
                    if (cardPay.isSelected()) {
                        pay_state = 3;
                    }
                }
                cardMoney = 0;
                String cardId = "";
                // Selected card ids are joined in list order, so cards "12" and "15" give "12,15",
                // and their last_money values are summed with AppUtil.add; last_money must parse
                // as a double.
                if (cardPay.isSelected()) {
                    for (int i = 0; i < list.size(); i++) {
                        CardListBean card = list.get(i);
                        if (card.isSelected()) {
                            if (TextUtils.isEmpty(cardId)) {
                                cardId = card.getId();
                            } else {
                                cardId = String.format("%s,%s", cardId, card.getId());
                            }
                            cardMoney = AppUtil.add(cardMoney, Double.parseDouble(card.getLast_money()));
                        }
                    }
                    // Only card-only payment is checked. With money "100" and selected balances
                    // "60" and "30", cardMoney is 90, so the toast shows and the dialog stays
                    // open. When a wallet is also selected, no check is made and the card ids go
                    // along with pay_state 1 or 2.
                    if (pay_state == 3) {
                        if (Double.parseDouble(money) > cardMoney) {
                            ToastUtils.shortToast(mContext, "所选卡余额不足");
                            return;
                        }
                    }
                }
                listener.onData(pay_state + "", cardId);
                PayDialog.this.dismiss();
            }
        });

        return view;
    }

    /**
     * Requests the cards with an empty parameter map. A non-empty data string is parsed into
     * CardListBean items and appended to list, so the rows can appear after the dialog is already
     * showing.
     */
    private void cardList() {
        HashMap<String, String> params = new HashMap<>();
        ApiUtils.cardList(params, new AbsPostJsonStringCb() {
            @Override
            public void onSuccess(String body, String data) {
                if (!TextUtils.isEmpty(data)) {
                    List<CardListBean> objects = AppUtil.parseJsonList(data, CardListBean.class);
                    list.addAll(objects);
                    baseQuickAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFinish() {

            }
        });
    }

    public void setListener(OnDialogClickListener listener) {
        this.listener = listener;
    }

    public void showDialog() {
        // Calling this while the dialog is already showing does nothing.
        if (!isShowing()) {
            setCancelable(false);
            show();

            // The window size is set after show: full display width, half the display height,
            // anchored to the bottom.
            WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
            layoutParams.width = DisplayUtils.getDisplayWidth(mContext);
            layoutParams.height = DisplayUtils.getDisplayHeight(mContext) / 2;
            getWindow().setAttributes(layoutParams);
            getWindow().setGravity(Gravity.BOTTOM);
        }
    }

    /**
     * Attaches the listener before showing, so it is in place before either button can be pressed.
     */
    public static PayDialog show(Context mTex, String money, OnDialogClickListener listener) {
        PayDialog payDialog = new PayDialog(mTex, R.style.BottomDialogStyle, money);
        payDialog.setListener(listener);
        payDialog.showDialog();
        return payDialog;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCanceledOnTouchOutside(true);
        // init runs here on the first show, so the views and the card request exist only once the
        // dialog has been shown.
        setContentView(init());
    }

    /**
     * pay_state arrives as a string, "0" to "3", or "" on cancel; cardId holds comma-separated ids
     * or is empty.
     */
    public interface OnDialogClickListener {
        void onData(String pay_state, String cardId);
    }
}
