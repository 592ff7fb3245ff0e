/*
 * Shows one post's detail screen: author, text, images, counts, follow and collect state, a paged
 * comment list with nested replies, and a comment input. initData injects the route extras first,
 * because the detail, comment and share-info requests all send content_id. It then sets up
 * keyboard handling and both lists and starts those three requests. Fields carry state between
 * callbacks and click handlers: page and last_page drive paging, id holds the comment being
 * replied to, and user_id, userName, data1 and shareInfoBean are filled by responses and read
 * later on clicks. Follow and collect actions re-run request() so the header reflects the server's
 * new state.
 */
package com.dralero.shuimu.ui.home.poster;

import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.content.Context;
import android.text.Html;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.flyco.roundview.RoundTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.dralero.shuimu.R;
import com.dralero.shuimu.adapter.BaseQuickAdapter;
import com.dralero.shuimu.adapter.BaseViewHolder;
import com.dralero.shuimu.base.BaseActivity;
import com.dralero.shuimu.bean.PostCommentListBean;
import com.dralero.shuimu.bean.PostDetailBean;
import com.dralero.shuimu.bean.PostShareInfoBean;
import com.dralero.shuimu.network.AbsPostJsonStringCb;
import com.dralero.shuimu.network.ApiUtils;
import com.dralero.shuimu.ui.ARouterPath;
import com.dralero.shuimu.ui.MainActivity;
import com.dralero.shuimu.ui.my.ShareDialog;
import com.dralero.shuimu.utils.AppUtil;
import com.dralero.shuimu.utils.JsonUtils;
import com.dralero.shuimu.utils.ShareUtils;
import com.dralero.shuimu.utils.ToCartEvent;
import com.dralero.shuimu.utils.ViewUtils;
import com.dralero.shuimu.widget.CircleImageView;
import com.dralero.shuimu.widget.KeyboardLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class PostDetailActivity extends BaseActivity {


    /**
     * Opens this screen through ARouter with the post id and its list position, started for result
     * with request code 2020; the position is later sent back in the ToCartEvent posted after each
     * detail load.
     */
    public static void start(String id, int position, MainActivity mContext) {
        ARouter.getInstance()
                .build(ARouterPath.getPostDetailActivity())
                .withString("content_id", id)
                .withInt("position", position)
                .navigation(mContext, 2020);
    }

    @BindView(R.id.user_avatar)
    CircleImageView user_avatar;
    @BindView(R.id.user_name)
    TextView user_name;
    @BindView(R.id.comment_num)
    TextView comment_num;
    @BindView(R.id.collect_num)
    TextView collect_num;
    @BindView(R.id.create_time)
    TextView create_time;
    @BindView(R.id.desc)
    TextView desc;
    @BindView(R.id.follow)
    RoundTextView follow;
    @BindView(R.id.share)
    TextView share;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.recyclerView_comment)
    RecyclerView recyclerViewComment;
    @BindView(R.id.ll)
    LinearLayout ll;
    @BindView(R.id.input_msg)
    EditText input_msg;
    @BindView(R.id.follow_not)
    RoundTextView follow_not;
    @BindView(R.id.keyboard_layout)
    KeyboardLayout keyboard_layout;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;

    List<String> imgS = new ArrayList<>();
    PostDetailBean postDetailBean = new PostDetailBean();
    PostDetailBean.DataBean data1 = new PostDetailBean.DataBean();
    /**
     * imgAda lists the post images and commentAda the top-level comments; adapterReplay is
     * reassigned each time a comment row is bound, so it only points at the reply adapter built
     * last.
     */
    BaseQuickAdapter imgAda, commentAda, adapterReplay;
    PostCommentListBean postCommentListBean = new PostCommentListBean();
    List<PostCommentListBean.DataBeanX.DataBean> dataBeans = new ArrayList<>();
    /**
     * page is the 1-based comment page last requested and last_page the total reported by the
     * server; load-more stops once page reaches last_page.
     */
    int page = 1;
    int last_page = 1;
    String user_id;
    String userName;
    /**
     * Both mirror the article_follow flag from the last detail response; type is "1" when it
     * equals 1 and "0" otherwise, and is sent in the ToCartEvent.
     */
    boolean article_followB = false;
    String type;
    /**
     * Set by ARouter.inject in initData; position stays 0 when the one-argument start is used,
     * because no "position" extra is put and the injector falls back to the field's value.
     */
    @Autowired
    String content_id;
    @Autowired
    int position;
    PostShareInfoBean.DataBean shareInfoBean = new PostShareInfoBean.DataBean();

    @Override
    protected void initData() {
        // Injection must come before the requests below, which read content_id; run later, they
        // would send the text "null". initImg and initComment also run before request() so that
        // imgAda and commentAda exist when responses arrive.
        ARouter.getInstance().inject(PostDetailActivity.this);
        setBackVisible();
        setTitle("详情");
        moveEditTextLayout();
        initImg();
        initComment();
        request();
        requestShareInfo();
    }

    /**
     * Keeps the input bar above the soft keyboard: KeyboardLayout reports each open or close, and
     * the bar ll is moved to match.
     */
    private void moveEditTextLayout() {
        keyboard_layout.setKeyboardListener(new KeyboardLayout.KeyboardLayoutListener() {
            @Override
            public void onKeyboardStateChanged(boolean isActive, int keyboardHeight) {
                if (isActive) {
                    openKeyboard();
                } else {
                    closeKeyboard();
                }
            }
        });
    }

    private void openKeyboard() {
        int h = keyboard_layout.getKeyboardHeight();
        //输入框向上移动
        ObjectAnimator animator = ObjectAnimator.ofFloat(ll, "translationY", -h);
        animator.setDuration(50);
        animator.start();
    }

    private void closeKeyboard() {
        //清除焦点
        input_msg.clearFocus();
        //输入框继续移动
        ObjectAnimator animator = ObjectAnimator.ofFloat(ll, "translationY", 0);
        // Zero duration snaps the bar back at once, unlike the 50 ms lift in openKeyboard.
        animator.setDuration(0);
        animator.start();
    }

    @Override
    protected void setListener() {
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Pull-to-refresh empties the list at once and restarts at page 1, so
                // requestComment takes its page 1 branch and replaces the data instead of
                // appending it.
                dataBeans = new ArrayList<>();
                commentAda.setNewData(dataBeans);
                page = 1;
                requestComment();
                // finishRefresh(1000) ends the spinner after a fixed delay, whether or not the
                // request has finished.
                refreshLayout.finishRefresh(1000);
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // With page 3 of 3 no request is made and the footer closes at once. With page 2
                // of 3, page becomes 3 before requestComment reads it, and if that request fails,
                // onFinish in requestComment steps page back to 2.
                if (page >= last_page) {
                    toast("没有更多了...");
                    refreshLayout.finishLoadMore(0);
                } else {
                    page++;
                    requestComment();
                    refreshLayout.finishLoadMore(1000);
                }
            }
        });
    }

    private void initImg() {
        // Each image URL is one row, loaded by Glide into the item's img view and stacked
        // vertically.
        imgAda = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_img) {
            @Override
            protected void convert(BaseViewHolder helper, String item) {
                ImageView img = helper.itemView.findViewById(R.id.img);
                Glide.with(mContext).load(item).into(img);
            }
        };
        recyclerView.setAdapter(imgAda);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
    }

    private void initComment() {
        commentAda = new BaseQuickAdapter<PostCommentListBean.DataBeanX.DataBean, BaseViewHolder>(R.layout.item_comment) {
            @Override
            protected void convert(BaseViewHolder helper, PostCommentListBean.DataBeanX.DataBean item) {
                final CircleImageView head = helper.itemView.findViewById(R.id.head);
                TextView name = helper.itemView.findViewById(R.id.name);
                TextView time = helper.itemView.findViewById(R.id.time);
                TextView replay_num1 = helper.itemView.findViewById(R.id.replay_num1);
                TextView content = helper.itemView.findViewById(R.id.content);
                TextView replay_num2 = helper.itemView.findViewById(R.id.replay_num2);
                ImageView fish_anim_level_1 = helper.itemView.findViewById(R.id.fish_anim_level_1);
                Glide.with(mContext).load(item.getAvatar()).into(head);
                name.setText(item.getNickname());
                time.setText(item.getCreate_time());
                // Appending "" turns the int into text; an int passed straight to setText would be
                // taken as a string resource id.
                replay_num1.setText(item.getComment_num() + "");
                content.setText(item.getContent());
                // Counts the reply list actually delivered, which can differ from the comment_num
                // shown beside it; a null reply list would throw here.
                replay_num2.setText("展开" + item.getReply().size() + "条回复 ");
                final LinearLayout comment_replay = helper.itemView.findViewById(R.id.comment_replay);
                final RelativeLayout comment_replay_list = helper.itemView.findViewById(R.id.comment_replay_list);
                RecyclerView recyclerView = helper.itemView.findViewById(R.id.recyclerView);
                // The reply section shows only for a positive comment_num; inside it, replay_num2
                // toggles the reply list between VISIBLE and GONE.
                if (item.getComment_num() > 0) {
                    comment_replay.setVisibility(View.VISIBLE);
                } else {
                    comment_replay.setVisibility(View.GONE);
                }
                replay_num2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int b = comment_replay_list.getVisibility();
                        comment_replay_list.setVisibility(b == View.VISIBLE ? View.GONE : View.VISIBLE);
                    }
                });
                replay_num1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Saves the tapped comment's id. requestSend posts it as reply_id, and it
                        // keeps this value until a comment is sent or another comment is tapped.
                        id = item.getId();
                        input_msg.requestFocus();
                        AppUtil.openKeyboard(mContext);
                    }
                });
                // Every bind builds a new reply adapter on the row's inner RecyclerView, so a
                // recycled row shows the replies of the comment now bound to it.
                initAdapterReplay(item.getReply(), recyclerView);
            }
        };
        // The request starts before the adapter is attached; its callback later fills commentAda,
        // which already exists at this point.
        requestComment();
        recyclerViewComment.setAdapter(commentAda);
        recyclerViewComment.setLayoutManager(new LinearLayoutManager(mContext));
    }

    private void initAdapterReplay(List<PostCommentListBean.DataBeanX.DataBean.ReplyBean> list, RecyclerView recyclerView) {
        recyclerView.setAdapter(adapterReplay = new BaseQuickAdapter<PostCommentListBean.DataBeanX.DataBean.ReplyBean, BaseViewHolder>(R.layout.item_comment_replay) {
            @Override
            protected void convert(BaseViewHolder helper, PostCommentListBean.DataBeanX.DataBean.ReplyBean item) {
                TextView user_name = helper.itemView.findViewById(R.id.user_name);
                TextView replay_name = helper.itemView.findViewById(R.id.replay_name);
                TextView replay_content = helper.itemView.findViewById(R.id.replay_content);
                // Concatenating "" shows a null nickname as the text "null" instead of passing
                // null to setText.
                user_name.setText(item.getNickname() + "");
                replay_name.setText(item.getReply_nickname() + "");
                replay_content.setText("" + item.getContent());
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // Hands this comment's reply list to the adapter just created and attached above.
        adapterReplay.setNewData(list);
    }

    private void requestComment() {
        Map<String, String> map = new HashMap<>();
        map.put("article_id", content_id + "");
        // Sends the current page; the body carries the comment list, and data carries the paging
        // info read below.
        map.put("page", page + "");
        ApiUtils.homeArticleDetailCommentList(map, new AbsPostJsonStringCb() {
            // Set only after the list has been updated, so onFinish can tell a failed request from
            // one that succeeded.
            private boolean loaded;

            @Override
            public void onSuccess(String body, String data) {
                postCommentListBean = JsonUtils.parseByGson(body, PostCommentListBean.class);
                // dataBeans now holds only this page's items, not the whole list shown.
                dataBeans = postCommentListBean.getData().getData();
                // Page 1 replaces the list (first load, refresh, or after sending), while later
                // pages append; e.g. after a send resets page to 1, the fresh first page replaces
                // everything shown.
                if (page == 1) {
                    commentAda.setNewData(dataBeans);
                } else {
                    commentAda.addData(dataBeans);
                }
                loaded = true;
                try {
                    // The paging total arrives in data as JSON. If parsing fails, last_page
                    // keeps its previous value.
                    JSONObject jsonObject = new JSONObject(data);
                    last_page = jsonObject.getInt("last_page");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFinish() {
                // Undoes load-more's page++ when the request ends without success, so the next
                // load-more asks for the same page; page 1 is never lowered.
                if (!loaded && page > 1) {
                    page--;
                }
            }
        });
    }

    /**
     * Starts at 0, and requestSend sets it back to 0 after a successful post, so the next message
     * goes out with reply_id "0".
     */
    int id;

    @OnClick({R.id.follow, R.id.report, R.id.tt_finish, R.id.send,
            R.id.poster, R.id.share, R.id.follow_not, R.id.collect_num})
    public void onViewClicked(View view) {
        // Dispatches every bound click by view id; follow and follow_not both call
        // requestFollowArticle, with true and false.
        switch (view.getId()) {
            case R.id.tt_finish:
                back();
                break;
            case R.id.follow:
                requestFollowArticle(true);
                break;
            case R.id.report:
                ReportActivity.start(content_id);
                break;
            case R.id.send:
                requestSend();
                break;
            case R.id.poster:
                // user_id and userName come from the detail response and are still null if this is
                // tapped before it arrives.
                PosterDetailActivity.start(user_id, content_id, userName);
                break;
            case R.id.follow_not:
                requestFollowArticle(false);
                break;
            case R.id.share:
                final ShareDialog shareDialog = new ShareDialog(mContext);
                shareDialog.setOnShareTypeClickListener(new ShareDialog.OnShareTypeClickListener() {
                    @Override
                    public void onShareClick(int id, Dialog dialog) {
                        // Option 1 shares to SHARE_MEDIA.WEIXIN and option 2 to WEIXIN_CIRCLE,
                        // both with the url and title from requestShareInfo; before that response,
                        // shareInfoBean is the empty bean created at declaration.
                        switch (id) {
                            case 1:
                                String url = shareInfoBean.getUrl();
                                String title = shareInfoBean.getTitle();
                                ShareUtils.shareInviteFriendLink(mContext, getResources().getString(R.string.app_name),
                                        title, url, SHARE_MEDIA.WEIXIN);
                                dialog.dismiss();
                                break;
                            case 2:
                                String url2 = shareInfoBean.getUrl();
                                String title2 = shareInfoBean.getTitle();
                                ShareUtils.shareInviteFriendLink(mContext, getResources().getString(R.string.app_name),
                                        title2, url2, SHARE_MEDIA.WEIXIN_CIRCLE);
                                dialog.dismiss();
                                break;
                        }
                        // Shows the share count from data1, the last loaded detail, plus one for
                        // any option id; e.g. share_times 5 shows 6.
                        int i = data1.getShare_times();
                        share.setText((i + 1) + "");
                    }
                });
                shareDialog.show();
                break;
            case R.id.collect_num://收藏
                requestCollectArticle();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        back();
    }

    /**
     * Just finishes the activity; both the title-bar finish button and the system back key come
     * here.
     */
    private void back() {
        finish();
    }

    private void requestCollectArticle() {
        Map<String, String> map = new HashMap<>();
        map.put("id", content_id + "");
        postDetailBean.getData().getStar_num();
        // On success, reloads the whole detail so the star count, icon and ToCartEvent follow the
        // server's new state.
        ApiUtils.homeArticleDetailCollect(map, new AbsPostJsonStringCb() {
            @Override
            public void onSuccess(String body, String data) {
                request();
            }

            @Override
            public void onFinish() {

            }
        });
    }

    private void request() {
        Map<String, String> map = new HashMap<>();
        map.put("id", content_id + "");
        ApiUtils.homeArticleDetail(map, new AbsPostJsonStringCb() {

            @Override
            public void onSuccess(String body, String data) {
                postDetailBean = JsonUtils.parseByGson(body, PostDetailBean.class);
                PostDetailBean.DataBean dataBean = postDetailBean.getData();
                // Keeps this DataBean in data1 for the share handler, which reads share_times from
                // it.
                data1 = dataBean;
                Glide.with((Context) mContext).load(dataBean.getAvatar()).into(user_avatar);
                user_name.setText(dataBean.getNickname());
                create_time.setText(dataBean.getCreate_time());
                String htmlStr = dataBean.getContent_text();
                // Replaces each newline with <br> before Html.fromHtml, which would otherwise fold
                // line breaks into spaces; a null content_text would throw here.
                String hh = htmlStr.replaceAll("\\n", "<br>");
                desc.setText(Html.fromHtml(hh));
                share.setText(dataBean.getShare_times() + "");
                collect_num.setText(dataBean.getStar_num() + "");
                comment_num.setText(dataBean.getComment_num() + "");
                imgS = dataBean.getContent_images();
                imgAda.setNewData(imgS);
                // A user_follow of 0 shows the follow button and hides follow_not; any other value
                // swaps them.
                if (dataBean.getUser_follow() == 0) {
                    follow.setVisibility(View.VISIBLE);
                    follow_not.setVisibility(View.GONE);
                } else {
                    follow.setVisibility(View.GONE);
                    follow_not.setVisibility(View.VISIBLE);
                }
                user_id = dataBean.getUid() + "";
                userName = dataBean.getNickname() + "";
                article_followB = dataBean.getArticle_follow() == 1;
                // Only an article_follow of 1 gives type "1" and the shoucangs icon; any other
                // value gives "0" and icon_collect.
                if (article_followB) { //收藏
                    type = "1";
                    ViewUtils.setLeft(mContext, collect_num, R.mipmap.shoucangs);
                } else //取消收藏
                {
                    type = "0";
                    ViewUtils.setLeft(mContext, collect_num, R.mipmap.icon_collect);
                }
                // Posted on the default EventBus after every detail load, including the reloads
                // triggered by collect and follow, with the star count, type and the launch
                // position.
                ToCartEvent toCartEvent = new ToCartEvent("", type, dataBean.getStar_num() + "", position + "");
                EventBus.getDefault().post(toCartEvent);
            }

            @Override
            public void onFinish() {

            }
        });
    }

    private void requestSend() {
        String content = input_msg.getText().toString();
        // Empty input shows a toast and sends nothing; text made only of spaces is not empty and
        // is sent.
        if (content.isEmpty()) {
            toast("我想说些什么");
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("article_id", content_id + "");
        map.put("content", content + "");
        // id as text, e.g. "0" when no comment was tapped, or "57" after tapping the reply count
        // of comment 57.
        map.put("reply_id", id + "");
        ApiUtils.homeArticleDetailWriteComment(map, new AbsPostJsonStringCb() {

            @Override
            public void onSuccess(String body, String data) {
                try {
                    JSONObject jsonObject = new JSONObject(body);
                    String msg = jsonObject.getString("msg");
                    toast(msg + "");
                    int code = jsonObject.getInt("code");
                    // Only code 1 clears the input, closes the keyboard, resets the reply target
                    // and reloads from page 1; any other code only shows msg and keeps the typed
                    // text.
                    if (code == 1) {
                        input_msg.getText().clear();
                        ViewUtils.closeKeyboard(mContext);
                        id = 0;
                        page = 1;
                        requestComment();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFinish() {

            }
        });
    }

    private void requestFollowArticle(boolean b) {
        Map<String, String> map = new HashMap<>();
        map.put("user_id", user_id + "");
        ApiUtils.homeArticleDetailFollowArticle(map, new AbsPostJsonStringCb() {

            @Override
            public void onSuccess(String body, String data) {
                try {
                    // The detail reload starts before the body is parsed, so it runs even if msg
                    // or code is missing and the catch is taken.
                    request();
                    JSONObject jsonObject = new JSONObject(body);
                    String msg = jsonObject.getString("msg");
                    toast(msg + "");
                    jsonObject.getInt("code");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFinish() {

            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_post_detail;
    }

    /**
     * Opens the screen without position or request code; position keeps its default 0 and is
     * reported as "0" in the ToCartEvent.
     */
    public static void start(String id) {
        ARouter.getInstance()
                .build(ARouterPath.getPostDetailActivity())
                .withString("content_id", id)
                .navigation();
    }

    private void requestShareInfo() {
        Map<String, String> map = new HashMap<>();
        map.put("id", content_id + "");
        ApiUtils.homeArticleDetailShare(map, new AbsPostJsonStringCb() {

            @Override
            public void onSuccess(String body, String data) {
                PostShareInfoBean postShareInfoBean = JsonUtils.parseObject(body, PostShareInfoBean.class);
                // Replaces the default empty bean, so shares made after this response use the
                // server's url and title.
                shareInfoBean = postShareInfoBean.getData();
            }

            @Override
            public void onFinish() {

            }
        });
    }

}
