/*
 * Final submit step of a check. It receives the check record as a string in the "bean" extra and
 * parses it into a CreateBean during initData. Tapping submit posts the record, answer, face,
 * tongue and voice ids to the server. On success it opens CheckDetailsActivity2 for that record
 * and closes itself.
 */
package com.dralero.shuimu.ui.check;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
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
import com.dralero.shuimu.utils.statusbar.StatusBarUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

@Route(path = ARouterPath.Check_Seven_Activity)
public class CheckSevenActivity extends BaseActivity {
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tt_finish)
    ImageView ttFinish;

    @BindView(R.id.topView)
    View topView;

    @Autowired
    String bean;

    CreateBean createBean;

    BaseQuickAdapter<QuestionBean.DataBean, BaseViewHolder> adapter;
    List<QuestionBean.DataBean> data1 = new ArrayList<>();

    /**
     * Launches through ARouter with the serialized record under the key "bean", which the injector
     * reads back into the bean field.
     */
    public static void start(String bean) {
        ARouter.getInstance().build(ARouterPath.getCheckSevenActivity())
                .withString("bean", bean)
                .navigation();
    }

    @Override
    protected void initData() {
        // Injection has to come before the parse below; otherwise bean is still null when it is
        // parsed.
        ARouter.getInstance().inject(this);
        StatusBarUtil.setLightStatusBar(this, false);

        createBean = AppUtil.parse(bean, CreateBean.class);
        title.setTextColor(getResources().getColor(R.color.colorWhite));
        ttFinish.setImageResource(R.mipmap.icon_back_white);
        setBackVisible();
        setTitle("诊");

    }

    @Override
    protected void setListener() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_check_seven;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick(R.id.submit)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.submit:
                showLoadingDialog();
                HashMap<String, String> params = new HashMap<>();
                // createBean comes from initData. Each getter's result is put under the server's
                // key, and because HashMap accepts null values, a missing id is sent as a null
                // entry rather than skipped.
                params.put("record_id", createBean.getRecord_id());
                params.put("answer", createBean.getAnswer());
                params.put("face_id", createBean.getFace_id());
                params.put("tongue_id", createBean.getTongue_id());
                params.put("voice_id",createBean.getVoiceId());
                ApiUtils.submitCheck(params, new AbsPostJsonStringCb() {
                    @Override
                    public void onSuccess(String body, String data) {
                        // The record id is reused to open the details screen. This screen finishes
                        // only on success, so a failed submit leaves it open for another attempt.
                        CheckDetailsActivity2.start( createBean.getRecord_id());
                        finish();
                    }

                    @Override
                    public void onFinish() {
                        hideLoadingDialog();
                    }
                });
                break;
        }
    }
}
