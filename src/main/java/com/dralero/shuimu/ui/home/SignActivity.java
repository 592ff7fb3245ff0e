/*
 * Drives the daily sign-in screen: initData reads cached app info for the header image and rule
 * text, starts three server requests, and gathers the bound day views into index-ordered lists.
 * The sign-record response then paints each day's circle, date label, day text and connector line
 * by index, sets the reminder checkbox, and offers a sign-in dialog when today's entry is
 * unsigned; a successful sign() reloads that record. Two four-column mood grids follow one adapter
 * pattern and differ only in the type sent to the server (1 or 2). The go button refreshes the
 * cached user profile, then opens the game or an adoption prompt.
 */
package com.dralero.shuimu.ui.home;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.flyco.roundview.RoundTextView;
import com.google.gson.Gson;
import com.dralero.shuimu.R;
import com.dralero.shuimu.adapter.BaseQuickAdapter;
import com.dralero.shuimu.adapter.BaseViewHolder;
import com.dralero.shuimu.base.BaseActivity;
import com.dralero.shuimu.bean.AppInfoBean;
import com.dralero.shuimu.bean.SignInRule;
import com.dralero.shuimu.bean.SignLogBean;
import com.dralero.shuimu.bean.SignSelectBean;
import com.dralero.shuimu.bean.UserInfoBean;
import com.dralero.shuimu.network.AbsPostJsonStringCb;
import com.dralero.shuimu.network.ApiUtils;
import com.dralero.shuimu.ui.ARouterPath;
import com.dralero.shuimu.ui.my.game.GameActivity;
import com.dralero.shuimu.ui.my.game.GetJellyFishDialog;
import com.dralero.shuimu.utils.AppUtil;
import com.dralero.shuimu.utils.DateUtil;
import com.dralero.shuimu.utils.JsonUtils;
import com.dralero.shuimu.utils.sp.SpUtils;
import com.dralero.shuimu.utils.statusbar.StatusBarUtil;
import com.dralero.shuimu.widget.CircleImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

public class SignActivity extends BaseActivity {
    @BindView(R.id.img_head_bg)
    ImageView img_head_bg;
    @BindView(R.id.checkbox)
    ImageView checkBox;
    @BindView(R.id.days)
    TextView days;
    @BindView(R.id.recyclerView1)
    RecyclerView recyclerView1;
    @BindView(R.id.recyclerView2)
    RecyclerView recyclerView2;
    @BindView(R.id.recyclerView3)
    RecyclerView recyclerView3;
    @BindView(R.id.bubbles_num)
    TextView bubbles_num;
    /**
     * Replaced wholesale by each sign-record response; the initial empty instance only exists so
     * the field is never null before the first reply.
     */
    SignLogBean signLogBean = new SignLogBean();
    /**
     * Holds the list from the latest record response, whose positions map one-to-one onto the view
     * lists below.
     */
    List<SignLogBean.DataBean.ListBean> databeans1 = new ArrayList<>();
    /**
     * Both mood lists are reassigned by their requests, and the item click handlers read from them
     * by adapter position, so they must stay the same list the adapter was given.
     */
    List<SignSelectBean.DataBean> databeans2 = new ArrayList<>();
    List<SignSelectBean.DataBean> databeans3 = new ArrayList<>();
    /**
     * True while the checkbox shows the unchecked image; a click sends the opposite of the current
     * state to openNotify, which sets this flag again only after the server accepts.
     */
    private boolean isOpenRemind = false;
    /**
     * Filled only when the cached app info parses with code 1; otherwise the rule dialog opens
     * with an empty rule.
     */
    SignInRule rule = new SignInRule();
    @BindView(R.id.sign_circle_1)
    CircleImageView signCircle1;
    @BindView(R.id.sign_circle_2)
    CircleImageView signCircle2;
    @BindView(R.id.sign_circle_3)
    CircleImageView signCircle3;
    @BindView(R.id.sign_circle_4)
    CircleImageView signCircle4;
    @BindView(R.id.sign_circle_5)
    CircleImageView signCircle5;
    @BindView(R.id.sign_circle_6)
    CircleImageView signCircle6;
    @BindView(R.id.sign_circle_7)
    CircleImageView signCircle7;
    /**
     * Index i of this list, signTimeS and dayTS all describe the i-th day of the record list, so
     * their order of filling in initData fixes that mapping.
     */
    List<CircleImageView> signCircleS = new ArrayList<>();
    @BindView(R.id.sign_time_1)
    TextView sign_time_1;
    @BindView(R.id.sign_time_2)
    TextView sign_time_2;
    @BindView(R.id.sign_time_3)
    TextView sign_time_3;
    @BindView(R.id.sign_time_4)
    TextView sign_time_4;
    @BindView(R.id.sign_time_5)
    TextView sign_time_5;
    @BindView(R.id.sign_time_6)
    TextView sign_time_6;
    @BindView(R.id.sign_time_7)
    TextView sign_time_7;
    List<TextView> signTimeS = new ArrayList<>();

    @BindView(R.id.days1)
    TextView days1;
    @BindView(R.id.days2)
    TextView days2;
    @BindView(R.id.days3)
    TextView days3;
    @BindView(R.id.days4)
    TextView days4;
    @BindView(R.id.days5)
    TextView days5;
    @BindView(R.id.days6)
    TextView days6;
    @BindView(R.id.days7)
    TextView days7;

    List<TextView> dayTS = new ArrayList<>();

    @BindView(R.id.sign_line_1)
    View signLine1;
    @BindView(R.id.sign_line_2)
    View signLine2;
    @BindView(R.id.sign_line_3)
    View signLine3;
    @BindView(R.id.sign_line_4)
    View signLine4;
    @BindView(R.id.sign_line_5)
    View signLine5;
    @BindView(R.id.sign_line_6)
    View signLine6;

    /**
     * Holds six connectors for seven days, so the seventh day has no line entry.
     */
    List<View> ignLineS = new ArrayList<>();

    String type1S = "";

    String type2S = "";

    /**
     * Opens this screen through ARouter by its route path rather than by an explicit Intent.
     */
    public static void start() {
        ARouter.getInstance().build(ARouterPath.getSignActivity()).navigation();
    }

    @BindView(R.id.tt_finish)
    ImageView tt_finish;

    @Override
    protected void initData() {
        // The false argument makes the status-bar icons light, to match the white back icon drawn
        // over the header image.
        StatusBarUtil.setLightStatusBar(SignActivity.this, false);
        tt_finish.setImageResource(R.mipmap.icon_back_white);
        setBackVisible();

        // Gson returns null for a null cached string, so a missing cache or malformed JSON both
        // end in the catch block below.
        try {
            Gson gson = new Gson();
            String appInfo = SpUtils.getAppInfo();
            AppInfoBean appInfoBean = gson.fromJson(appInfo, AppInfoBean.class);
            if (appInfoBean.getCode() == 1) {
                AppInfoBean.DataBean dataBean = appInfoBean.getData();
                String sign_image = dataBean.getSign_image();
                Glide.with(mContext).load(sign_image).into(img_head_bg);

                rule.setTitle("签到规则");
                String sign_text = dataBean.getSign_text();
                rule.setDesc(sign_text);
            }
        } catch (Exception e) {
            // Falls back to pulling just the image URL out of the raw cached JSON, so the header
            // still loads; the rule text stays unset in this path.
            String sign_image = AppUtil.getJsonValueString(SpUtils.getAppInfo(), "sign_image", "");
            Glide.with(mContext).load(sign_image).into(img_head_bg);
            e.printStackTrace();
        }

        // Shows the cached bubble count; request2 later overwrites that cache from the profile
        // response.
        bubbles_num.setText("" + SpUtils.getBubbleNum());
        // The record callback indexes signCircleS, signTimeS, ignLineS and dayTS, which are filled
        // only below, so they must be populated before the response is handled.
        requestList1();
        initAdapter2();
        initAdapter3();

        signCircleS.add(signCircle1);
        signCircleS.add(signCircle2);
        signCircleS.add(signCircle3);
        signCircleS.add(signCircle4);
        signCircleS.add(signCircle5);
        signCircleS.add(signCircle6);
        signCircleS.add(signCircle7);

        signTimeS.add(sign_time_1);
        signTimeS.add(sign_time_2);
        signTimeS.add(sign_time_3);
        signTimeS.add(sign_time_4);
        signTimeS.add(sign_time_5);
        signTimeS.add(sign_time_6);
        signTimeS.add(sign_time_7);

        ignLineS.add(signLine1);
        ignLineS.add(signLine2);
        ignLineS.add(signLine3);
        ignLineS.add(signLine4);
        ignLineS.add(signLine5);
        ignLineS.add(signLine6);

        dayTS.add(days1);
        dayTS.add(days2);
        dayTS.add(days3);
        dayTS.add(days4);
        dayTS.add(days5);
        dayTS.add(days6);
        dayTS.add(days7);
    }

    /**
     * Loads the seven-day record, redraws the day row, and is called again after a successful sign
     * so the row reflects the new state.
     */
    private void requestList1() {
        HashMap<String, String> params = new HashMap<>();
        ApiUtils.mySignRecord(params, new AbsPostJsonStringCb() {
            @Override
            public void onSuccess(String body, String data) {
                signLogBean = JsonUtils.parseByGson(body, SignLogBean.class);
                // With no data the previous drawing stays as it was, including any earlier
                // checkbox state.
                if (signLogBean.getData() == null) {
                    return;
                }
                databeans1 = signLogBean.getData().getList();
                // A status of 1 shows the checked image and clears isOpenRemind; any other value
                // shows the unchecked image and sets it.
                int is_mark = signLogBean.getData().getSign_status();
                if (is_mark == 1) {
                    checkBox.setImageResource(R.mipmap.icon_checkbox_checked);
                    isOpenRemind = false;
                } else {
                    checkBox.setImageResource(R.mipmap.icon_checkbox_normal);
                    isOpenRemind = true;
                }

                int series_days = signLogBean.getData().getSeries_days();
                days.setText("" + series_days);
                // Stays -1 when no entry matches today's date, which suppresses the sign-in
                // prompt.
                int todaySignIndex = -1;
                for (int i = 0; i < databeans1.size(); i++) {
                    CircleImageView circleImageView = signCircleS.get(i);
                    TextView textView = signTimeS.get(i);
                    String mouthDay = databeans1.get(i).getDate();
                    // Today's month-day has dashes swapped for dots so it can be compared as text
                    // with the server date, for example "3-14" becoming "3.14".
                    String mouthDay22 = DateUtil.mouthDay(DateUtil.timeStamp()).replace("-", ".");

                    // both dates are expected to be numeric (e.g. "3.14")
                    Double.parseDouble(mouthDay22);
                    Double.parseDouble(mouthDay);
                    // The comparison is plain string equality, so "3.1" and "3.10" count as
                    // different dates even though they parse to the same number.
                    if (mouthDay22.equals(mouthDay)) {
                        todaySignIndex = i;
                    }
                    textView.setText(mouthDay);
                    // Signed days turn their day text white; unsigned days keep whatever colour
                    // the view already has, so a later redraw never turns a white day back.
                    if (databeans1.get(i).getIs_sign() == 1) {
                        dayTS.get(i).setTextColor(Color.parseColor("#FFFFFFFF"));
                        circleImageView.setImageResource(R.mipmap.sign_yes);
                    } else {
                        circleImageView.setImageResource(R.mipmap.sign_no);
                    }
                    // For i = 6 the six-entry line list throws an index exception, which this
                    // catch absorbs so the seventh circle is still drawn.
                    try {
                        View view = ignLineS.get(i);
                        if (databeans1.get(i).getIs_sign() == 1) {
                            view.setBackgroundResource(R.drawable.sign_solid_line);
                        } else {
                            view.setBackgroundResource(R.drawable.sign_dash_line);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }

                // The prompt appears only when today is in the list and unsigned; after sign()
                // succeeds the reload finds is_sign set to 1, so the dialog is not shown again.
                if (todaySignIndex != -1 && databeans1.get(todaySignIndex).getIs_sign() == 0) {
                    SignInDialog.show(SignActivity.this, mContext, series_days, new SignInDialog.OnDialogClickListener() {
                        @Override
                        public void cancel() {
                        }

                        @Override
                        public void sure() {
                            sign();
                        }
                    });
                }
            }


            @Override
            public void onFinish() {

            }
        });
    }


    BaseQuickAdapter adapter1;
    BaseQuickAdapter adapter2;

    /**
     * Builds the first mood grid, whose items show the mood view when type is 2 and the mood1 view
     * otherwise.
     */
    private void initAdapter2() {
        adapter2 = new BaseQuickAdapter<SignSelectBean.DataBean, BaseViewHolder>(R.layout.item_job_find2) {
            @Override
            protected void convert(BaseViewHolder topicViewHolder, SignSelectBean.DataBean dataBean) {
                RoundTextView mood = topicViewHolder.itemView.findViewById(R.id.mood);
                mood.setText(dataBean.getMood());
                RoundTextView mood1 = topicViewHolder.itemView.findViewById(R.id.mood1);
                mood1.setText(dataBean.getMood());
                // Type 2 marks the selected item; the two RoundTextViews carry the same text and
                // differ only in styling, so one of them is always hidden.
                if (dataBean.getType() == 2) {
                    mood.setVisibility(View.VISIBLE);
                    mood1.setVisibility(View.GONE);
                } else {
                    mood.setVisibility(View.GONE);
                    mood1.setVisibility(View.VISIBLE);
                }
            }
        };
        // The request is sent before the adapter is attached, which works because adapter2 already
        // exists when the callback calls setNewData.
        requestList2();
        recyclerView2.setAdapter(adapter2);
        GridLayoutManager mLayoutManager = new GridLayoutManager(mContext, 4);
        recyclerView2.setLayoutManager(mLayoutManager);

        adapter2.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Every item is reset to type 1 before the request, so after a successful
                // selection exactly one item in this grid has type 2.
                for (int i = 0; i < databeans2.size(); i++) {
                    databeans2.get(i).setType(1);
                }

                SignSelectBean.DataBean dataBean = databeans2.get(position);
                selected(1, dataBean);
            }
        });
    }

    private void requestList2() {
        // Clears the list so a click arriving before the reply indexes an empty list instead of
        // old data.
        databeans2 = new ArrayList<>();
        HashMap<String, String> params = new HashMap<>();
        params.put("type", "1");
        ApiUtils.homeMood(params, new AbsPostJsonStringCb() {
            @Override
            public void onSuccess(String body, String data) {
                SignSelectBean bean = JsonUtils.parseObject(body, SignSelectBean.class);
                // A code other than 1 leaves the grid with no items.
                if (bean.getCode() == 1) {
                    databeans2 = bean.getData();
                    adapter2.setNewData(databeans2);
                }
            }

            @Override
            public void onFinish() {

            }
        });
    }


    BaseQuickAdapter adapter3;

    /**
     * Same pattern as the first grid, but it loads and posts moods with type 2 and refreshes
     * adapter3.
     */
    private void initAdapter3() {
        adapter3 = new BaseQuickAdapter<SignSelectBean.DataBean, BaseViewHolder>(R.layout.item_job_find3) {
            @Override
            protected void convert(BaseViewHolder topicViewHolder, SignSelectBean.DataBean dataBean) {
                RoundTextView mood = topicViewHolder.itemView.findViewById(R.id.mood);
                mood.setText(dataBean.getMood());
                RoundTextView mood1 = topicViewHolder.itemView.findViewById(R.id.mood1);
                mood1.setText(dataBean.getMood());
                if (dataBean.getType() == 2) {
                    mood.setVisibility(View.VISIBLE);
                    mood1.setVisibility(View.GONE);
                } else {
                    mood.setVisibility(View.GONE);
                    mood1.setVisibility(View.VISIBLE);
                }
            }
        };
        requestList3();
        recyclerView3.setAdapter(adapter3);
        GridLayoutManager mLayoutManager = new GridLayoutManager(mContext, 4);
        recyclerView3.setLayoutManager(mLayoutManager);

        adapter3.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Resets this grid only; the first grid's selection is untouched.
                for (int i = 0; i < databeans3.size(); i++) {
                    databeans3.get(i).setType(1);
                }
                SignSelectBean.DataBean dataBean = databeans3.get(position);
                selected(2, dataBean);
            }
        });
    }

    private void requestList3() {
        databeans3 = new ArrayList<>();
        HashMap<String, String> params = new HashMap<>();
        params.put("type", "2");
        ApiUtils.homeMood(params, new AbsPostJsonStringCb() {
            @Override
            public void onSuccess(String body, String data) {
                SignSelectBean bean = JsonUtils.parseObject(body, SignSelectBean.class);
                if (bean.getCode() == 1) {
                    databeans3 = bean.getData();
                    adapter3.setNewData(databeans3);
                }
            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * Posts the chosen mood id with its grid type (1 or 2) and, on code 1, marks that bean as
     * selected and redraws the matching grid.
     */
    private void selected(int type, SignSelectBean.DataBean dataBean) {
        HashMap<String, String> params = new HashMap<>();
        params.put("type", "" + type);
        params.put("id", "" + dataBean.getId());
        ApiUtils.homeMoodSelected(params, new AbsPostJsonStringCb() {
            @Override
            public void onSuccess(String body, String data) {
                try {
                    JSONObject jObj = new JSONObject(body);
                    // The reset to type 1 in the click handler has already changed the data; if
                    // the server refuses, no notify runs, so the grid keeps its old look until
                    // something else triggers a redraw.
                    if (jObj.getInt("code") == 1) {
                        if (type == 1) {
                            dataBean.setType(2);
                            adapter2.notifyDataSetChanged();
                        } else {
                            dataBean.setType(2);
                            adapter3.notifyDataSetChanged();
                        }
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


    @Override
    protected int getLayoutId() {
        return R.layout.activity_sign;
    }


    /**
     * The seven sign circles are routed here too but match no case, so clicking them has no
     * effect.
     */
    @OnClick({R.id.checkbox, R.id.tips, R.id.img_go, R.id.sign_circle_1, R.id.sign_circle_2, R.id.sign_circle_3,
            R.id.sign_circle_4, R.id.sign_circle_5, R.id.sign_circle_6, R.id.sign_circle_7})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.checkbox:
                // Sends the opposite of the current state: unchecked (isOpenRemind true) asks for
                // false, which on success shows the checked image.
                if (isOpenRemind) {
                    openNotify(false);
                } else {
                    openNotify(true);
                }
                break;
            case R.id.img_go:
                request2();
                break;
            case R.id.tips:
                showSignDialog();
                break;
        }
    }

    /**
     * Fetches the user profile, copies its fields into SpUtils, and uses the stored adoption flag
     * to choose between opening the game and offering adoption.
     */
    private void request2() {
        HashMap<String, String> params = new HashMap<>();
        ApiUtils.myUserInfo(params, new AbsPostJsonStringCb() {
            @Override
            public void onSuccess(String body, String data) {
                UserInfoBean bean = JsonUtils.parseByGson(body, UserInfoBean.class);
                if (bean.getCode() == 1) {
                    UserInfoBean.DataBean dataBean = bean.getData();
                    SpUtils.saveBirthday(dataBean.getBirthday());
                    SpUtils.saveUserName(dataBean.getNickname());
                    SpUtils.saveRealName(dataBean.getReal_name());
                    SpUtils.saveUserRealName(dataBean.getReal_name());
                    SpUtils.saveAvatar(dataBean.getAvatar_url());
                    SpUtils.saveUserType(dataBean.getUser_type());
                    SpUtils.savePhone(dataBean.getMobile() + "");
                    SpUtils.saveAge(dataBean.getAge() + "");
                    SpUtils.saveWeight(dataBean.getWeight() + "");
                    SpUtils.saveHeight(dataBean.getHeight() + "");
                    SpUtils.saveGender(dataBean.getGender() + "");
                    SpUtils.savePhysique(dataBean.getPhysique() + "");
                    SpUtils.saveIsGetJellyFishs(dataBean.getIs_adopt_fish() + "");
                    SpUtils.saveBubblesMusic(dataBean.getFish_button());
                    SpUtils.saveUserType(dataBean.getUser_type());
                    SpUtils.saveBubbleNum(dataBean.getBubbles());

                    Integer.parseInt(dataBean.getApply_status() + "");
                    // The flag is read back from SpUtils after the saves above and parsed as an
                    // int; a value of 1 goes straight to GameActivity.
                    int isGetJellyFish = Integer.parseInt(SpUtils.getIsGetJellyFish());
                    if (isGetJellyFish == 1) {
                        GameActivity.start();
                    } else {
                        getJellyFish();
                    }
                }
            }

            @Override
            public void onFinish() {
            }
        });
    }

    /**
     * Shows the adoption dialog; only its confirm button sends the adoption request.
     */
    private void getJellyFish() {
        GetJellyFishDialog.show(mContext, new GetJellyFishDialog.OnDialogClickListener() {
            @Override
            public void cancel() {
            }

            @Override
            public void sure() {
                requestGetJellyFish();
            }
        });
    }

    private void requestGetJellyFish() {
        HashMap<String, String> params = new HashMap<>();
        ApiUtils.myGetJellyFish(params, new AbsPostJsonStringCb() {
            @Override
            public void onSuccess(String body, String data) {
                try {
                    JSONObject jObj = new JSONObject(body);
                    // The server message is toasted whatever the code, and the game opens only
                    // when the code is 1.
                    toast(jObj.getString("msg"));
                    if (jObj.getInt("code") == 1) {
                        GameActivity.start();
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

    /**
     * Shows the rule built in initData, which is empty when the cached app info did not parse.
     */
    private void showSignDialog() {
        SignInRuleDialog.show(mContext, rule, new SignInRuleDialog.OnDialogClickListener() {
            @Override
            public void cancel() {
            }

            @Override
            public void sure() {
            }
        });
    }

    /**
     * Sends no parameters, so the server decides the new reminder state; isOpen only chooses which
     * image and flag value to show after a code of 1.
     */
    private void openNotify(boolean isOpen) {
        HashMap<String, String> params = new HashMap<>();
        ApiUtils.mySignStatus(params, new AbsPostJsonStringCb() {
            @Override
            public void onSuccess(String body, String data) {
                try {
                    JSONObject jObj = new JSONObject(body);
                    if (jObj.getInt("code") == 1) {
                        // isOpen true ends in the unchecked image with isOpenRemind true, matching
                        // how requestList1 maps a sign_status other than 1.
                        if (isOpen) {
                            checkBox.setImageResource(R.mipmap.icon_checkbox_normal);
                            isOpenRemind = true;
                        } else {
                            checkBox.setImageResource(R.mipmap.icon_checkbox_checked);
                            isOpenRemind = false;
                        }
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

    /**
     * Called only from the sign-in dialog's confirm button; on success it toasts the server
     * message and reloads the record to redraw the day row.
     */
    private void sign() {
        HashMap<String, String> params = new HashMap<>();
        ApiUtils.mySign(params, new AbsPostJsonStringCb() {
            @Override
            public void onSuccess(String body, String data) {
                try {
                    JSONObject jObj = new JSONObject(body);
                    // The int code is turned into a string and parsed back, which gives the same
                    // value as getInt alone.
                    int code = Integer.parseInt(jObj.getInt("code") + "");
                    if (code == 1) {
                        toast(jObj.getString("msg"));
                        requestList1();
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

    @Override
    protected void setListener() {

    }


}
