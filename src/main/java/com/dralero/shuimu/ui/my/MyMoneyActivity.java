/*
 * Shows the user's earnings from a JSON reply that the caller passes in as a string, and links to
 * withdrawal details, withdrawal, and two rule dialogs. start puts the string into the route, the
 * ARouter injector copies it into inComeS, and initData parses it into MyIncomeBean. A code of 1
 * fills six amount views and keeps the balance in money for the withdraw button. The rule dialogs
 * fetch their text from the server each time they are opened.
 */
package com.dralero.shuimu.ui.my;

import android.text.Html;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dralero.shuimu.R;
import com.dralero.shuimu.base.BaseActivity;
import com.dralero.shuimu.bean.MyIncomeBean;
import com.dralero.shuimu.bean.SignInRule;
import com.dralero.shuimu.network.AbsPostJsonStringCb;
import com.dralero.shuimu.network.ApiUtils;
import com.dralero.shuimu.ui.ARouterPath;
import com.dralero.shuimu.ui.home.SignInRuleDialog;
import com.dralero.shuimu.ui.my.proxy.WithDrawDetailActivity;
import com.dralero.shuimu.ui.my.setting.SettingActivity;
import com.dralero.shuimu.utils.JsonUtils;
import com.dralero.shuimu.utils.ToastUtils;
import com.dralero.shuimu.utils.sp.SpUtils;
import com.dralero.shuimu.utils.statusbar.StatusBarUtil;

import java.util.HashMap;

public class MyMoneyActivity extends BaseActivity {

    @BindView(R.id.balance)
    TextView balance;
    @BindView(R.id.wait_withdraw)
    TextView waitWithdraw;
    @BindView(R.id.already_withdraw)
    TextView alreadyWithdraw;
    @BindView(R.id.wait_count)
    TextView waitCount;
    @BindView(R.id.direct_revenue)
    TextView directRevenue;
    @BindView(R.id.team_revenue)
    TextView teamRevenue;


    /**
     * s must be the raw income reply JSON. It travels as the "inComeS" extra.
     */
    public static void start(String s) {
        ARouter.getInstance()
                .build(ARouterPath.getMyMoneyActivity())
                .withString("inComeS", s)
                .navigation();
    }

    /**
     * Must be injected before initData runs, because it is parsed there.
     */
    String inComeS;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_money;
    }

    @Override
    protected void initData() {
        setBackVisible();
        setTitle("我的收益");
        StatusBarUtil.setLightStatusBar(this, false);

        // Any failure in the block below, such as a parse that yields null or a missing data
        // object, is caught. The amount views then keep their layout text and money stays 0.
        MyIncomeBean myIncomeBean = JsonUtils.parseObject(inComeS, MyIncomeBean.class);
        try {
            // Amounts are shown only when the reply code is 1.
            if (myIncomeBean.getCode() == 1) {
                MyIncomeBean.DataBean dataBean = myIncomeBean.getData();
                money = dataBean.getMoney();
                balance.setText("" + dataBean.getMoney());
                waitWithdraw.setText("" + dataBean.getRecorded());
                alreadyWithdraw.setText("" + dataBean.getWithdrawn());
                waitCount.setText("" + dataBean.getUnrecorded());
                directRevenue.setText("" + dataBean.getDirect_income());
                teamRevenue.setText("" + dataBean.getIndirect_income());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * The balance handed to WithDrawActivity. It stays 0 unless initData read a successful reply.
     */
    double money = 0;

    @Override
    protected void setListener() {

    }

    @OnClick({R.id.go_ll_1, R.id.go_ll_2, R.id.withdraw, R.id.tips1, R.id.tips2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.go_ll_1:
                // The two entries open the same detail screen with 0 or 1 to choose which list it
                // shows.
                WithDrawDetailActivity.start(0);
                break;
            case R.id.go_ll_2:
                WithDrawDetailActivity.start(1);
                break;
            case R.id.withdraw:
                // A WeChat binding flag of "0" sends the user to settings instead of withdrawing.
                if (SpUtils.getWxBind().equals("0")) {
                    ToastUtils.showToast("请绑定微信用于提现！");
                    SettingActivity.start();
                } else {
                    WithDrawActivity.start(money);
                }
                break;
            case R.id.tips1:
                request1();
                break;
            case R.id.tips2:
                request2();
                break;
        }
    }

    /**
     * Fetches the direct-income rule and shows it as the description of a titled SignInRuleDialog.
     * Both dialog buttons take no extra action.
     */
    private void request1() {
        final SignInRule signInRule = new SignInRule();
        HashMap<String, String> map = new HashMap<>();
        ApiUtils.myDirectIncome(map, new AbsPostJsonStringCb() {
            @Override
            public void onSuccess(String body, String data) {
                try {
                    signInRule.setTitle("直推规则");
                    signInRule.setDesc(data);
                    SignInRuleDialog.show(mContext, signInRule, new SignInRuleDialog.OnDialogClickListener() {
                        @Override
                        public void cancel() {
                        }

                        @Override
                        public void sure() {
                        }
                    });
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
     * Same flow as request1, but for the team-promotion rule from the indirect-income call.
     */
    private void request2() {
        final SignInRule signInRule = new SignInRule();
        HashMap<String, String> map = new HashMap<>();
        ApiUtils.myIndirectIncome(map, new AbsPostJsonStringCb() {
            @Override
            public void onSuccess(String body, String data) {
                try {
                    Html.fromHtml(data);

                    signInRule.setTitle("团队推广规则");
                    signInRule.setDesc(data);
                    SignInRuleDialog.show(mContext, signInRule, new SignInRuleDialog.OnDialogClickListener() {
                        @Override
                        public void cancel() {
                        }

                        @Override
                        public void sure() {
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFinish() {
            }
        });
    }


}
