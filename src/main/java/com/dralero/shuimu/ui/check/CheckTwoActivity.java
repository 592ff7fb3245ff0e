/*
 * Shows the subject form, checks that a name and birthday are filled, posts them with type and
 * gender to the create call and, on success, starts the next step with the record as JSON and
 * closes. type is read twice: in initData for the label and prefill, and in create as a request
 * field.
 */
package com.dralero.shuimu.ui.check;

import android.app.DatePickerDialog;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.dralero.shuimu.R;
import com.dralero.shuimu.base.BaseActivity;
import com.dralero.shuimu.bean.CreateBean;
import com.dralero.shuimu.network.AbsPostJsonStringCb;
import com.dralero.shuimu.network.ApiUtils;
import com.dralero.shuimu.ui.ARouterPath;
import com.dralero.shuimu.utils.JsonUtils;
import com.dralero.shuimu.utils.sp.SpUtils;
import com.dralero.shuimu.utils.statusbar.StatusBarUtil;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;

/**
 * Subject step of the check flow: name, gender and birthday of the person checked (type 1 the user,
 * prefilled from the profile; type 2 someone else). Creates the check record and passes the
 * returned CreateBean (userId, qlhAccount, qlhDeveiceId, record_id) on to CheckThreeActivity.
 */
public class CheckTwoActivity extends BaseActivity {

    /**
     * Package-private so the injector in this package can assign it directly.
     */
    @Autowired
    int type;
    EditText etName;
    RadioButton rbMan;
    RadioButton rbWoman;
    TextView tvBirthday;

    /**
     * Any type other than 1 shows the on-behalf label and leaves the form empty.
     */
    public static void start(int type) {
        ARouter.getInstance().build(ARouterPath.getCheckTwoActivity()).withInt("type", type).navigation();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_check_two;
    }

    @Override
    protected void initData() {
        StatusBarUtil.setLightStatusBar(this, false);
        setBackVisible();
        setTitle("诊");
        etName = findViewById(R.id.et_name);
        rbMan = findViewById(R.id.rb_man);
        rbWoman = findViewById(R.id.rb_woman);
        tvBirthday = findViewById(R.id.tv_birthday);
        TextView tvType = findViewById(R.id.tv_type);
        tvType.setText(type == 1 ? "个人检测" : "代检测");
        if (type == 1) {
            etName.setText(SpUtils.getRealName());
            tvBirthday.setText(SpUtils.getBirthday());
            // Only the woman button is set from the profile; any other stored gender keeps the
            // layout's default choice.
            if ("2".equals(SpUtils.getGender())) {
                rbWoman.setChecked(true);
            }
        }
    }

    @Override
    protected void setListener() {
        tvBirthday.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker opens on today's date whatever the field already shows.
                Calendar now = Calendar.getInstance();
                DatePickerDialog dialog = new DatePickerDialog(mContext, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                        // Months from DatePicker start at 0, so 5 March 1990 arrives as month 2
                        // and is shown as 1990-03-05; the fixed locale keeps ASCII digits.
                        tvBirthday.setText(String.format(Locale.CHINA, "%d-%02d-%02d", year, month + 1, dayOfMonth));
                    }
                }, now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH));
                // Today is the latest date allowed, so no future birthday can be chosen.
                dialog.getDatePicker().setMaxDate(now.getTimeInMillis());
                dialog.show();
            }
        });
        findViewById(R.id.tv_next).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                create();
            }
        });
    }

    /**
     * Name is checked before birthday, so only the first missing field is reported; the name is
     * trimmed, the birthday text is taken as shown.
     */
    private void create() {
        String name = etName.getText().toString().trim();
        String birthday = tvBirthday.getText().toString();
        if (name.isEmpty()) {
            toast("请输入姓名");
            return;
        }
        if (birthday.isEmpty()) {
            toast("请选择出生日期");
            return;
        }
        // The loading dialog appears only once both checks pass, and onFinish hides it.
        showLoadingDialog();
        HashMap<String, String> params = new HashMap<>();
        params.put("type", type + "");
        params.put("real_name", name);
        // Sent as "2" when the woman button is checked and "1" otherwise, including when neither
        // is checked.
        params.put("gender", rbWoman.isChecked() ? "2" : "1");
        params.put("birthday", birthday);
        ApiUtils.create(params, new AbsPostJsonStringCb() {
            @Override
            public void onSuccess(String body, String data) {
                // Only code 1 gets here (the create call checks the envelope and toasts msg).
                CreateBean createBean = JsonUtils.parseByGson(data, CreateBean.class);
                // Finishing here keeps this step out of the back stack once the record exists.
                CheckThreeActivity.start(new Gson().toJson(createBean));
                finish();
            }

            @Override
            public void onFinish() {
                hideLoadingDialog();
            }
        });
    }
}
