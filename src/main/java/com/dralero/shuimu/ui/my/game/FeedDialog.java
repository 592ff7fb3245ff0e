/*
 * Shows a paged list of foods in a dialog, lets the user feed one to the jellyfish, and switches a
 * voice setting. The list is fetched ten items a page through ApiUtils.myFoodList, and the fields
 * page and last_page drive pull-to-refresh and load-more, with a failed load rolling page back.
 * Feeding posts the chosen food id, toasts the server message, passes the result code to the
 * OnDialogClickListener and closes the dialog. The voice button never flips its own state: it
 * posts the opposite of isOpen, then re-reads the user info, and that read sets isOpen, the icon
 * and the GameActivity bubble sound together.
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

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.flyco.roundview.RoundTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.dralero.shuimu.R;
import com.dralero.shuimu.adapter.BaseQuickAdapter;
import com.dralero.shuimu.adapter.BaseViewHolder;
import com.dralero.shuimu.bean.GameFeedBean;
import com.dralero.shuimu.bean.SignInRule;
import com.dralero.shuimu.bean.UserInfoBean;
import com.dralero.shuimu.network.AbsPostJsonStringCb;
import com.dralero.shuimu.network.ApiUtils;
import com.dralero.shuimu.utils.DisplayUtils;
import com.dralero.shuimu.utils.JsonUtils;
import com.dralero.shuimu.utils.ToastUtils;
import com.dralero.shuimu.widget.RoundImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

//喂食弹框
public class FeedDialog extends Dialog {
    private SignInRule bean;//规则
    private Context mContext;
    /**
     * Optional; every call on it is null-checked, so the dialog works without one.
     */
    private OnDialogClickListener listener;
    BaseQuickAdapter adapter;
    /**
     * page is the page most recently requested; last_page is the server's page count and starts at
     * 1, so load-more is refused until a response raises it.
     */
    int page = 1;
    int last_page = 1;
    /**
     * These hold only the latest response and its item list, and each response replaces them; the
     * adapter keeps the rows gathered across pages.
     */
    GameFeedBean gameFeedBean = new GameFeedBean();
    List<GameFeedBean.DataBeanX.DataBean> databeans = new ArrayList<>();

    /**
     * The GameActivity is kept so the voice state read from the server can be pushed to it.
     */
    public FeedDialog(Context context, GameActivity activity, int themeResId) {
        super(context, themeResId);
        this.mContext = context;
        this.bean = bean;
        this.activity = activity;
        init();
    }

    GameActivity activity;
    /**
     * Mirrors the server's fish_button (true when it is not 0). It is set only in request() and is
     * read by the voice button to choose the value it sends.
     */
    boolean isOpen=false;
    /**
     * Inflates the dialog layout, wires the close, voice, refresh and load-more handlers, starts
     * the first list load through initAdapter and the voice-state read, and returns the root view
     * for setContentView.
     */
    private View init() {
        View view = View.inflate(mContext, R.layout.dialog_feed, null);
        ImageView img_close = (ImageView) view.findViewById(R.id.img_close);
        SmartRefreshLayout layout = (SmartRefreshLayout) view.findViewById(R.id.smartRefreshLayout);
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
        ImageView open_voice = (ImageView) view.findViewById(R.id.open_voice);
        initAdapter(recyclerView);
        img_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // cancel is reported only by the close button; closing by a touch outside does not
                // call it.
                if (listener != null) {
                    listener.cancel();
                }
                dismiss();
            }
        });
        open_voice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HashMap<String, String> map = new HashMap<>();
                // Requests the opposite of the current state: when isOpen is true it sends "0",
                // otherwise "1".
                map.put("type", isOpen ? "0" : "1");
                ApiUtils.myVoiceSwitch(map, new AbsPostJsonStringCb() {
                    @Override
                    public void onSuccess(String body, String data) {
                        try {
                            JSONObject object = new JSONObject(body);
                            int code = object.getInt("code");
                            // Instead of flipping isOpen locally, the state is re-read from the
                            // server, so the icon changes only after the switch succeeded; any
                            // other code leaves everything as it was.
                            if (code ==1){//成功
                                request(open_voice);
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
        });

        layout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Empties the list and goes back to page 1 before reloading; requestList clears
                // the adapter again for page 1.
                databeans = new ArrayList<>();
                adapter.setNewData(databeans);
                page = 1;
                requestList();
                // The indicator closes after a fixed 1000 ms, whether or not the request has
                // returned.
                refreshLayout.finishRefresh(1000);
            }
        });
        layout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Example: with last_page 3, load-more fetches pages 2 and 3; once page is 3 the
                // toast shows and finishLoadMore(0) closes the footer at once.
                if (page < last_page) {
                    // page is raised before the call; requestList's onFinish lowers it again if
                    // this page fails to load.
                    page++;
                    requestList();
                    refreshLayout.finishLoadMore(1000);
                } else {
                    ToastUtils.shortToast(mContext, "没有更多了...");
                    refreshLayout.finishLoadMore(0);
                }
            }
        });
        // Reads the current voice setting so the icon and isOpen start in step with the server.
        request(open_voice);
        return view;
    }

    /**
     * Fetches the user info and, on code 1, maps fish_button to isOpen, the icon and the
     * activity's bubble sound; any other code leaves all three unchanged.
     */
    private void request(ImageView open_voice) {
        ApiUtils.myUserInfo(new HashMap<>(), new AbsPostJsonStringCb() {
            @Override
            public void onSuccess(String body, String data) {
                UserInfoBean userInfoBean = JsonUtils.parseByGson(body, UserInfoBean.class);
                if (userInfoBean.getCode() == 1) {
                    /**
                     * 0关闭语音 1开启语音
                     */
                    int fish_button = userInfoBean.getData().getFish_button();
                    if (fish_button == 0) {
                        isOpen=false;
                        open_voice.setImageResource(R.mipmap.shengyin_guan);
                    } else {
                        isOpen=true;
                        open_voice.setImageResource(R.mipmap.shengyin_kai);
                    }
                    // The activity gets the same state as the icon, so the bubble sound follows
                    // the dialog's switch.
                    if (fish_button==0){
                        activity.setBubblesVoiceOpen(false);
                    }else {
                        activity.setBubblesVoiceOpen(true);
                    }
                }
            }
            @Override
            public void onFinish() {

            }
        });
     
    }

    /**
     * Each row shows the food's image, name, bubble count and description; the arrow shows or
     * hides the description and the confirm button feeds that food. The adapter is assigned before
     * requestList runs, because requestList uses it at once.
     */
    private void initAdapter(RecyclerView mRecyclerView) {
        adapter = new BaseQuickAdapter<GameFeedBean.DataBeanX.DataBean, BaseViewHolder>(R.layout.item_feed_diglog) {
            @Override
            protected void convert(BaseViewHolder helper, GameFeedBean.DataBeanX.DataBean bean) {
                RoundImageView img = helper.itemView.findViewById(R.id.img);
                TextView title = helper.itemView.findViewById(R.id.title);
                ImageView down = helper.itemView.findViewById(R.id.down);
                TextView bubble = helper.itemView.findViewById(R.id.bubble);
                RoundTextView confirm = helper.itemView.findViewById(R.id.confirm);
                RoundTextView desc = helper.itemView.findViewById(R.id.desc);
                Glide.with(mContext).load(bean.getImgid()).into(img);
                title.setText(bean.getName());
                bubble.setText(bean.getBubbles_num() + "泡泡");
                desc.setText(bean.getDescri());
                down.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Switches between VISIBLE and GONE, so a hidden description takes no
                        // space in the row.
                        desc.setVisibility(desc.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                    }
                });
                confirm.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Uses the id of the item this holder was last bound to, since convert
                        // sets a fresh listener on each bind.
                        int id = bean.getId();
                        feedJellyFish(id);
                    }
                });

            }
        };
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        requestList();
    }

    /**
     * Posts food_id, toasts the server's msg whatever the code, passes code to the listener and
     * closes the dialog. If msg or code is missing, the JSON exception skips the steps after it
     * and the dialog stays open.
     */
    private void feedJellyFish(int foodId) {
        HashMap<String, String> map = new HashMap<>();
        map.put("food_id", foodId + "");
        ApiUtils.myFoodFeedFish(map, new AbsPostJsonStringCb() {
            @Override
            public void onSuccess(String body, String data) {
                try {
                    JSONObject object = new JSONObject(body);
                    String msg = object.getString("msg");
                    ToastUtils.shortYellowToast(mContext, msg);
                    if (listener != null) {
                        listener.sure(object.getInt("code"));
                    }
                    dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFinish() {

            }
        });
    }

    public OnDialogClickListener getListener() {
        return listener;
    }

    public void setListener(OnDialogClickListener listener) {
        this.listener = listener;
    }

    /**
     * Closing by a touch outside is allowed; the content is the view built by init.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCanceledOnTouchOutside(true);
        setContentView(init());
    }

    public interface OnDialogClickListener {
        void cancel();

        void sure(int code);
    }

    /**
     * Does nothing if the dialog is already showing. The window attributes are changed after
     * show(): full display width, height fitting the content, centred.
     */
    public void showDialog() {
        if (!isShowing()) {
            this.show();
            WindowManager.LayoutParams params = this.getWindow().getAttributes();
            params.width = DisplayUtils.getDisplayWidth(mContext);
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            this.getWindow().setAttributes(params);
            this.getWindow().setGravity(Gravity.CENTER);
        }
    }

    /**
     * Builds the dialog with CenterDialogStyle, attaches the listener before showing, and returns
     * it so the caller can dismiss it.
     */
    public static FeedDialog show(Context context, GameActivity activity, OnDialogClickListener onDialogClickListener) {
        FeedDialog dialog = new FeedDialog(context, activity, R.style.CenterDialogStyle);
        dialog.setListener(onDialogClickListener);
        dialog.showDialog();
        return dialog;
    }

    //食物列表
    private void requestList() {
        // A first-page request clears the rows at once, so a refresh shows an empty list until the
        // response arrives.
        if (page == 1) {
            adapter.setNewData(new ArrayList<>());
        }
        HashMap<String, String> map = new HashMap<>();
        map.put("per_page", "10");
        map.put("page", page + "");
        ApiUtils.myFoodList(map, new AbsPostJsonStringCb() {
            // This flag belongs to each request, since every call creates a new callback; it
            // records whether onSuccess got as far as showing the items.
            private boolean loaded;

            @Override
            public void onSuccess(String body, String data) {
                gameFeedBean = JsonUtils.parseByGson(body, GameFeedBean.class);
                databeans = gameFeedBean.getData().getData();
                // page is read when the response arrives: page 1 replaces the rows, and later
                // pages are appended.
                if (page == 1) {
                    adapter.setNewData(databeans);
                } else {
                    adapter.addData(databeans);
                }
                loaded = true;
                try {
                    JSONObject object = new JSONObject(data);
                    // last_page is read from data, not body. If that fails, the previous
                    // last_page is kept.
                    last_page = object.getInt("last_page");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFinish() {
                // Rolls back a failed load-more. Example: page goes from 1 to 2, the request
                // fails, and page returns to 1, so the next load-more asks for page 2 again. Page
                // 1 is never lowered.
                if (!loaded && page > 1) {
                    page--;
                }
            }
        });
    }


}
