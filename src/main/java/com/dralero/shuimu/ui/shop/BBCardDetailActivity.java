/*
 * Shows one gift card, identified by the id and title extras. initData sets the title and calls
 * getData. getData shows the loading dialog, requests giftCardDetail with the id, and when data is
 * not empty it parses it into cardBean and fills the image, price and details. The buy button
 * reads cardBean and passes its price with the id to PayCardDetailActivity, so a tap before the
 * detail has loaded does nothing.
 */
package com.dralero.shuimu.ui.shop;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dralero.shuimu.R;
import com.dralero.shuimu.base.BaseActivity;
import com.dralero.shuimu.bean.GiftCardBean;
import com.dralero.shuimu.network.AbsPostJsonStringCb;
import com.dralero.shuimu.network.ApiUtils;
import com.dralero.shuimu.ui.ARouterPath;
import com.dralero.shuimu.utils.AppUtil;
import com.dralero.shuimu.utils.ViewUtils;

import java.util.HashMap;

/**
 * One gift card on sale, loaded by its id. Buying opens PayCardDetailActivity with the card's
 * price and id.
 */
public class BBCardDetailActivity extends BaseActivity {

    /**
     * Read from the extra in initData. It is used both for the detail request and for the
     * purchase.
     */
    String id;
    String title;
    /**
     * Null until the detail has loaded; buying waits for it.
     */
    GiftCardBean cardBean;

    /**
     * The title is shown as the screen title before the detail loads.
     */
    public static void start(String id, String title) {
        ARouter.getInstance().build(ARouterPath.getBBCardDetailActivity())
                .withString("id", id)
                .withString("title", title)
                .navigation();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bb_card_detail;
    }

    @Override
    protected void initData() {
        id = getIntent().getStringExtra("id");
        title = getIntent().getStringExtra("title");
        setBackVisible();
        setTitle(title);
        getData();
    }

    @Override
    protected void setListener() {
        findViewById(R.id.buy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ignored while cardBean is null, that is before the answer arrives or when it
                // came with empty data.
                if (cardBean != null) {
                    PayCardDetailActivity.start(cardBean.getPrice(), id);
                }
            }
        });
    }

    private void getData() {
        showLoadingDialog();
        HashMap<String, String> map = new HashMap<>();
        map.put("id", id);
        ApiUtils.giftCardDetail(map, new AbsPostJsonStringCb() {
            @Override
            public void onSuccess(String body, String data) {
                // Empty data leaves cardBean null and the layout's views unchanged, so buying
                // stays disabled.
                if (!TextUtils.isEmpty(data)) {
                    // The price is shown as "¥" plus the price text, so a price of "99.00" reads
                    // "¥99.00". The same value is what buying passes on.
                    cardBean = AppUtil.parse(data, GiftCardBean.class);
                    ViewUtils.loadImage(mContext, cardBean.getImgid(), (ImageView) findViewById(R.id.img));
                    ((TextView) findViewById(R.id.tv_price)).setText(String.format("¥%s", cardBean.getPrice()));
                    ((TextView) findViewById(R.id.tv_details)).setText(cardBean.getDetails());
                }
            }

            @Override
            public void onFinish() {
                // Paired with showLoadingDialog at the top of getData, and placed in onFinish
                // rather than onSuccess.
                hideLoadingDialog();
            }
        });
    }
}
