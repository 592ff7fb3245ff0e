package com.dralero.shuimu.ui.my;

import android.text.Html;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dralero.shuimu.R;
import com.dralero.shuimu.base.BaseActivity;
import com.dralero.shuimu.network.AbsPostJsonStringCb;
import com.dralero.shuimu.network.ApiUtils;
import com.dralero.shuimu.ui.ARouterPath;

import org.json.JSONObject;

import java.util.HashMap;

/**
 * Withdraws part of the balance to the bound WeChat account and shows the withdrawal rules. Closes
 * after a successful request; the income screens reload the figures themselves.
 */
public class WithDrawActivity extends BaseActivity {

    /**
     * Opens the screen with the balance that may be withdrawn, sent as the "money" extra.
     */
    public static void start(double money) {
        ARouter.getInstance().build(ARouterPath.getWithDrawActivity())
                .withDouble("money", money)
                .navigation();
    }

    /**
     * The balance from the "money" extra; 0 when it is absent.
     */
    double money = 0;
    EditText inputMoney;
    TextView rule;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_with_draw;
    }

    @Override
    protected void initData() {
        setBackVisible();
        setTitle("提现");
        money = getIntent().getDoubleExtra("money", 0);
        inputMoney = findViewById(R.id.input_money);
        rule = findViewById(R.id.rule);
        ((TextView) findViewById(R.id.balance)).setText("可提现余额：" + money);
        requestRule();
    }

    @Override
    protected void setListener() {
        findViewById(R.id.submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
    }

    /**
     * The rule text (HTML) arrives as the envelope's data.
     */
    private void requestRule() {
        ApiUtils.myWithDrawRule(new HashMap<String, String>(), new AbsPostJsonStringCb() {
            @Override
            public void onSuccess(String body, String data) {
                rule.setText(Html.fromHtml(data));
            }

            @Override
            public void onFinish() {
            }
        });
    }

    private void submit() {
        String moneyS = inputMoney.getText().toString().trim();
        if (moneyS.isEmpty()) {
            toast("请输入提现金额！");
            return;
        }
        // The server checks the amount against the balance; its msg is toasted by OkGoUtils.
        HashMap<String, String> map = new HashMap<>();
        map.put("money", moneyS);
        ApiUtils.myApplyWithDraw(map, new AbsPostJsonStringCb() {
            @Override
            public void onSuccess(String body, String data) {
                // Only code 1 gets here; other answers are toasted by OkGoUtils and keep the
                // input for another try.
                try {
                    toast(new JSONObject(body).getString("msg"));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                finish();
            }

            @Override
            public void onFinish() {
            }
        });
    }
}
