/*
 * Runs a questionnaire step. It reads a CreateBean from the JSON route extra, asks the server for
 * the questions of its record_id, and lists each question with its answer options in a nested
 * list. Tapping an option stores that option's position in the question's nowIndex and redraws the
 * list so the choice icons update. Next requires a choice on every question, joins the choices
 * into an answer string on the CreateBean, opens CheckSevenActivity with the bean as JSON and
 * closes this screen. data1 is the single list behind the outer adapter, and each load refills it
 * in place.
 */
package com.dralero.shuimu.ui.check;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.dralero.shuimu.R;
import com.dralero.shuimu.adapter.BaseQuickAdapter;
import com.dralero.shuimu.adapter.BaseViewHolder;
import com.dralero.shuimu.base.BaseActivity;
import com.dralero.shuimu.bean.CreateBean;
import com.dralero.shuimu.bean.QuestionBean;
import com.dralero.shuimu.network.AbsPostJsonStringCb;
import com.dralero.shuimu.network.ApiUtils;
import com.dralero.shuimu.ui.ARouterPath;
import com.dralero.shuimu.utils.AppUtil;
import com.dralero.shuimu.utils.ViewUtils;
import com.dralero.shuimu.utils.statusbar.StatusBarUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CheckSixActivity extends BaseActivity {

    @BindView(R.id.topView)
    View topView;
    @BindView(R.id.tt_finish)
    ImageView ttFinish;
    @BindView(R.id.title)
    TextView title;
    /**
     * JSON of a CreateBean, filled in by ARouter injection; initData parses it into createBean.
     */
    @Autowired()
    String bean;
    @BindView(R.id.title2)
    TextView title2;
    @BindView(R.id.tt_iv_r)
    ImageView ttIvR;
    @BindView(R.id.tt_tv_r)
    TextView ttTvR;
    @BindView(R.id.ll_tt)
    LinearLayout llTt;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.tv_remove)
    TextView tvRemove;
    @BindView(R.id.tv_next)
    TextView tvNext;
    @BindView(R.id.ll_butt)
    LinearLayout llButt;
    /**
     * getData reads its record_id, and the next button writes the joined answer into it.
     */
    CreateBean createBean;
    BaseQuickAdapter<QuestionBean.DataBean, BaseViewHolder> adapter;
    /**
     * The JSON goes under the key "bean", the same key the injector reads back.
     */
    public static void start(String bean) {
        ARouter.getInstance().build(ARouterPath.getCheckSixActivity()).withString("bean",bean).navigation();
    }
    /**
     * The outer adapter holds this instance, so loads must refill it instead of replacing it.
     */
    List<QuestionBean.DataBean> data1 = new ArrayList<>();
    @Override
    protected int getLayoutId() {
        return R.layout.activity_check_six;
    }
    @Override
    protected void initData() {
        // Injection has to come first because the parse two lines below reads bean.
        ARouter.getInstance().inject(this);
        StatusBarUtil.setLightStatusBar(this, false);
        createBean = AppUtil.parse(bean, CreateBean.class);
        title.setTextColor(getResources().getColor(R.color.colorWhite));
        ttFinish.setImageResource(R.mipmap.icon_back_white);
        setBackVisible();
        setTitle("诊");
        recycler.setLayoutManager(new LinearLayoutManager(mContext));
        // getData's onFinish callback hides this dialog.
        showLoadingDialog();
        adapter = new BaseQuickAdapter<QuestionBean.DataBean, BaseViewHolder>(R.layout.item_check_six, data1) {
            @Override
            protected void convert(BaseViewHolder helper,QuestionBean.DataBean item) {
                // The row title is the id and the question text joined by a dot, so id 3 with text
                // "X" gives "3.X".
                helper.setText(R.id.tv, String.format("%s.%s",item.getId(),item.getAskInfo()));

                // This is the row's own inner list, which shadows the activity field of the same
                // name; it gets a new layout manager and adapter each time the row binds.
                RecyclerView  recycler = helper.getView(R.id.recycler);
                recycler.setLayoutManager(new LinearLayoutManager(mContext));

                recycler.setAdapter(new BaseQuickAdapter<QuestionBean.DataBean.AskCodeBean, BaseViewHolder>(R.layout.item_item_check_six, item.getAskCode()) {
                    @Override
                    protected void convert(BaseViewHolder holder, QuestionBean.DataBean.AskCodeBean bean) {

                        TextView tv = holder.getView(R.id.tv);
                        tv.setText(String.format("%s.%s",bean.getCodeInfo(),bean.getCodeDesc()));

                        // An option shows the selected icon only when its position equals the
                        // question's nowIndex; with nowIndex -1, no option shows it.
                        ViewUtils.setLeft(mContext,(TextView) holder.getView(R.id.tv),item.getNowIndex() == holder.getAdapterPosition() ? R.mipmap.xuanze01 : R.mipmap.xuanze02);
                        // The position is captured at bind time, and a click stores it as the
                        // chosen option.
                        int finalI = holder.getAdapterPosition();
                        tv.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                item.setNowIndex(finalI);
                                // Refreshing the outer adapter rebinds every row, which rebuilds
                                // each inner list and updates all of its icons.
                                adapter.notifyDataSetChanged();
                            }
                        });
                    }
                });

            }
        };
        recycler.setAdapter(adapter);
        getData();
    }

    private void getData() {

        HashMap<String, String> map = new HashMap<>();
        map.put("record_id",createBean.getRecord_id());
        ApiUtils.getQuestion(map, new AbsPostJsonStringCb() {
            @Override
            public void onSuccess(String body, String msg) {
                QuestionBean questionBean = AppUtil.parse(body, QuestionBean.class);
                List<QuestionBean.DataBean> data = questionBean.getData();
                // Clearing first makes a load replace the list rather than append to it, so
                // reloading does not duplicate questions.
                data1.clear();
                data1.addAll(data);
                adapter.notifyDataSetChanged();

            }

            @Override
            public void onFinish() {
                // This runs once the request ends and closes the dialog opened in initData.
                hideLoadingDialog();
            }
        });
    }

    @Override
    protected void setListener() {

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }
    @OnClick({R.id.tv_remove, R.id.tv_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_remove:
                // Fetches the questions from the server again.
                getData();





                break;
            case R.id.tv_next:

                String answer = "";
                // Questions are checked in list order, and the first one with nowIndex -1 shows a
                // toast with its id and returns without saving anything.
                for (int i = 0; i < data1.size(); i++) {


                    QuestionBean.DataBean dataBean = data1.get(i);
                    if (dataBean.getNowIndex() == -1){

                        toast(String.format("第%s题未选择",dataBean.getId()));


                        return;
                    }

                    // The first pair starts the string and each later pair is added after a '#'.
                    // Choosing code A on question 1 and B on question 2 gives "1-A#2-B".
                    if (TextUtils.isEmpty(answer)) {


                        answer = String.format("%s-%s", dataBean.getId(), dataBean.getAskCode().get(dataBean.getNowIndex()).getCodeInfo());
                    } else {
                        answer = String.format("%s#%s-%s",answer, dataBean.getId(), dataBean.getAskCode().get(dataBean.getNowIndex()).getCodeInfo());
                    }

                }
                // When data1 is empty, the answer stays the empty string.
                createBean.setAnswer(answer);
                CheckSevenActivity.start(new Gson().toJson(createBean));
                // Closing here means that going back from the next step skips this screen.
                finish();
                break;
        }
    }
}
