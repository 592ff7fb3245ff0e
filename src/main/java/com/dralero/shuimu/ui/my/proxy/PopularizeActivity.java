/*
 * Shows an invite screen: request() fetches an invite code, a QR code image URL and an HTML
 * invitation text over the network, then fills the code label, the tips text and the image from
 * the reply. The code is also kept in invite_code. The share dialog reads that field to build the
 * registration link it sends to a WeChat chat or to WeChat Moments. A long press on the code
 * copies it to the clipboard, and the down and empty-area clicks open and close the tips panel.
 * Sharing needs an earlier successful request; until then a share tap only sends a new request.
 */
package com.dralero.shuimu.ui.my.proxy;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.Html;
import android.text.Spanned;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.flyco.roundview.RoundLinearLayout;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.dralero.shuimu.R;
import com.dralero.shuimu.base.BaseActivity;
import com.dralero.shuimu.network.AbsPostJsonStringCb;
import com.dralero.shuimu.network.ApiUtils;
import com.dralero.shuimu.ui.ARouterPath;
import com.dralero.shuimu.ui.my.ShareDialog;
import com.dralero.shuimu.utils.ShareUtil;
import com.dralero.shuimu.utils.UMengUtil;
import com.dralero.shuimu.widget.RoundImageView;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class PopularizeActivity extends BaseActivity {
    @BindView(R.id.code)
    TextView code;
    @BindView(R.id.emptyView)
    View emptyView;
    @BindView(R.id.tips_ll)
    RoundLinearLayout tips_ll;
    @BindView(R.id.img_cert_img)
    RoundImageView imgCertImg;
    @BindView(R.id.tips)
    TextView tips;
    @BindView(R.id.tipsLayout)
    LinearLayout tipsLayout;
    /**
     * Null until a request succeeds; showShareDialog treats null as "data not arrived yet".
     */
    String invite_code;
    String invitation_text;
    /**
     * Opens this screen through the ARouter route table, so callers need no Context.
     */
    public static void start() {
        ARouter.getInstance().build(ARouterPath.getPopularizeActivity()).navigation();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_popularize;
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void initData() {
        setBackVisible();
        setTitle("推广");
        // Sends the invite request at once, so the labels and image fill in asynchronously after
        // the screen is shown.
        request();

        code.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // The toast appears before the copy runs; the copied text is whatever the label
                // shows, trimmed, which is only the invite code once the reply has set it.
                toast("已复制");
                //获取剪贴板管理器：
                ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
// 创建普通字符型ClipData
                ClipData mClipData = ClipData.newPlainText(null, code.getText().toString().trim());
// 将ClipData内容放到系统剪贴板里。
                cm.setPrimaryClip(mClipData);
                // Returning false reports the long press as not consumed.
                return false;
            }
        });
    }

    private void request() {
        // The request carries no parameters; an empty map is passed.
        Map<String, String> params = new HashMap<>();
        ApiUtils.myInvite(params, new AbsPostJsonStringCb() {
            @Override
            public void onSuccess(String body, String msg) {
                try {
                    // Expects a body shaped like
                    // {"data":{"invite_code":..,"qrcode":..,"invitation_text":..}}; each getString
                    // throws if its key is missing.
                    JSONObject obj = new JSONObject(body);
                    JSONObject data = obj.getJSONObject("data");
                    // invite_code is assigned before the other keys are read, so if a later key is
                    // missing the field is set while the label, tips and image stay unchanged.
                    invite_code = data.getString("invite_code");
                    String qrcode = data.getString("qrcode");
                    invitation_text = data.getString("invitation_text");
                    // invitation_text is HTML; fromHtml turns it into styled text for the tips
                    // view.
                    Spanned spanned = Html.fromHtml(invitation_text);
                    tips.setText(spanned);
                    code.setText(invite_code);
                    Glide.with(mContext).load(qrcode).into(imgCertImg);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFinish() {

            }
        });

    }

    @OnClick({R.id.user_list, R.id.share, R.id.invite, R.id.down, R.id.emptyView})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.user_list:
                ShareListActivity.start();
                break;
            case R.id.share:
            case R.id.invite:
                showShareDialog();
                break;
            case R.id.down:
                // Toggles the tips panel: VISIBLE becomes GONE, and anything else (GONE or
                // INVISIBLE) becomes VISIBLE.
                tipsLayout.setVisibility(tipsLayout.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                break;
            case R.id.emptyView:
                // Tapping the empty area only closes the panel; it never opens it.
                if(tipsLayout.getVisibility() == View.VISIBLE){
                    tipsLayout.setVisibility(View.GONE);
                }
                break;
        }
    }

    private void showShareDialog() {
        // With no code yet, a tap re-sends the request instead of opening the dialog, so the user
        // has to tap again after the reply arrives.
        if (invite_code == null) {
            request();
            return;
        }
        ShareDialog dialog = new ShareDialog(mContext);
        dialog.setOnShareTypeClickListener(new ShareDialog.OnShareTypeClickListener() {
            @Override
            public void onShareClick(int item, Dialog dialog) {
                Spanned spanned =Html.fromHtml("注册就有优惠红包！这里能检测体质，还有中医养生方法、茶饮调理，都是专家老师哦，快来下载吧！");
                UMImage image = new UMImage(UMengUtil.context, R.mipmap.icon_share_logo);
                // invite_code is read at click time. The dialog only opens once request() has
                // set it.
                UMWeb web = new UMWeb(String.format("http://web2.invite.example/share/#/register?invite_code=%s",invite_code));
                web.setThumb(image);  //缩略图
                // Item 1 shares to a WeChat chat and item 2 to WeChat Moments; any other item
                // shares nothing but still dismisses the dialog.
                switch (item) {
                    case 1:
                        ShareUtil.shareUrl2(PopularizeActivity.this,"邀请您注册卜卜健康",spanned,web, listener, SHARE_MEDIA.WEIXIN);
                        break;
                    case 2:
                        ShareUtil.shareUrl2(PopularizeActivity.this,"邀请您注册卜卜健康",spanned,web, listener, SHARE_MEDIA.WEIXIN_CIRCLE);
                        break;
                }
                dialog.dismiss();
            }
        });
        dialog.show();
    }
    /**
     * Every share callback is empty, so success, error and cancel give no feedback.
     */
    private UMShareListener listener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {

        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {

        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {

        }
    };
}
