/*
 * Loads two things independently: the card list, shown in a vertical list, and a tips text.
 * initData must run first, because the two requests started in setListener write into the adapter
 * and the text view that it creates, and their replies may arrive in either order. A tapped card's
 * id and title go to the card detail screen.
 */
package com.dralero.shuimu.ui.shop;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dralero.shuimu.R;
import com.dralero.shuimu.adapter.BaseQuickAdapter;
import com.dralero.shuimu.adapter.BaseViewHolder;
import com.dralero.shuimu.base.BaseFragment;
import com.dralero.shuimu.bean.GiftCardBean;
import com.dralero.shuimu.network.AbsPostJsonStringCb;
import com.dralero.shuimu.network.ApiUtils;
import com.dralero.shuimu.utils.AppUtil;
import com.dralero.shuimu.utils.ViewUtils;

import java.util.HashMap;

/**
 * Gift cards on sale, with the shop's tips below them. A card opens its detail, where it is
 * bought.
 */
public class BBYLFragment1 extends BaseFragment {

    RecyclerView recyclerContent;
    TextView tvTips;
    BaseQuickAdapter<GiftCardBean, BaseViewHolder> baseQuickAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_bbyl1;
    }

    @Override
    protected void initData() {
        // getView() is read here, so this must run after the fragment's view exists, or the
        // lookups fail.
        recyclerContent = getView().findViewById(R.id.recycler_content);
        tvTips = getView().findViewById(R.id.tv_tips);
        // The row is the one of the user's own cards; its button offers the purchase and, having no
        // listener of its own, passes the tap to the row.
        baseQuickAdapter = new BaseQuickAdapter<GiftCardBean, BaseViewHolder>(R.layout.item_bbyl2) {
            @Override
            protected void convert(BaseViewHolder helper, GiftCardBean item) {
                ViewUtils.loadImage(mContext, item.getImgid(), (ImageView) helper.getView(R.id.ad));
                // Title and price share one text, e.g. title "Card" and price 99 give "Card ¥99".
                helper.setText(R.id.money, String.format("%s ¥%s", item.getTitle(), item.getPrice()));
                helper.setText(R.id.send, "购买");
            }
        };
        baseQuickAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads the adapter's own data, which setNewData replaced with the parsed list, so
                // the position matches the row shown.
                GiftCardBean bean = baseQuickAdapter.getData().get(position);
                BBCardDetailActivity.start(bean.getId(), bean.getTitle());
            }
        });
        recyclerContent.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerContent.setAdapter(baseQuickAdapter);
    }

    @Override
    protected void setListener() {
        requestList();
        requestTips();
    }

    private void requestList() {
        ApiUtils.giftCardList(new HashMap<>(), new AbsPostJsonStringCb() {
            @Override
            public void onSuccess(String body, String data) {
                // An empty data text leaves the current rows in place rather than clearing them.
                if (!TextUtils.isEmpty(data)) {
                    baseQuickAdapter.setNewData(AppUtil.parseJsonList(data, GiftCardBean.class));
                }
            }

            // Nothing needs undoing when the request ends, since no loading state is shown here.
            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * The tips come back as the data text.
     */
    private void requestTips() {
        ApiUtils.giftCardTips(new HashMap<>(), new AbsPostJsonStringCb() {
            @Override
            public void onSuccess(String body, String data) {
                // The text is set as it comes, so an empty data text shows blank tips.
                tvTips.setText(data);
            }

            @Override
            public void onFinish() {

            }
        });
    }
}
