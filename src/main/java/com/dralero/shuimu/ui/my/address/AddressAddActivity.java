/*
 * Collects a receiver's name, phone, province, city, area and street address. When an address id
 * is passed, it first loads that saved address by add_id and fills the form. submit checks the
 * fields in a fixed order, toasts the first problem and stops there. Otherwise it posts the form
 * to Urls.ADDRESS_ADD or Urls.ADDRESS_EDIT, chosen by whether addressId is empty, then toasts the
 * server's msg and closes. addressId is turned into "" in initData, so the title, the detail
 * request and submit all make the add-or-edit choice with the same isEmpty() test.
 */
package com.dralero.shuimu.ui.my.address;

import android.view.View;
import android.widget.EditText;
import android.widget.Switch;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dralero.shuimu.R;
import com.dralero.shuimu.base.BaseActivity;
import com.dralero.shuimu.bean.MyAddressManagerBean;
import com.dralero.shuimu.constant.net.Urls;
import com.dralero.shuimu.network.AbsPostJsonStringCb;
import com.dralero.shuimu.network.ApiUtils;
import com.dralero.shuimu.ui.ARouterPath;
import com.dralero.shuimu.utils.AppUtil;
import com.dralero.shuimu.utils.JsonUtils;
import com.dralero.shuimu.utils.ToastUtils;

import org.json.JSONObject;

import java.util.HashMap;

/**
 * Adds a delivery address, or edits one when addressId is not empty. Closes after saving;
 * AddressManagerActivity reloads its list in onResume.
 */
public class AddressAddActivity extends BaseActivity {

    /**
     * isDefault presets the default switch; an empty addressId means a new address.
     */
    public static void start(boolean isDefault, String addressId) {
        // Both extras are always put. A null addressId comes back as null from getStringExtra, and
        // initData turns it into "".
        ARouter.getInstance().build(ARouterPath.getAddressAddActivity())
                .withBoolean("isDefault", isDefault)
                .withString("addressId", addressId)
                .navigation();
    }

    /**
     * After initData this is never null. Every add-or-edit branch tests it with isEmpty().
     */
    String addressId = "";
    EditText inputName;
    EditText inputPhone;
    EditText inputProvince;
    EditText inputCity;
    EditText inputArea;
    EditText inputAddress;
    Switch switchDefault;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_address_add;
    }

    @Override
    protected void initData() {
        // getStringExtra returns null when the extra is missing or was put as null. The next lines
        // replace that with "" so the later isEmpty() calls cannot throw.
        addressId = getIntent().getStringExtra("addressId");
        if (addressId == null) {
            addressId = "";
        }
        setBackVisible();
        setTitle(addressId.isEmpty() ? "添加地址" : "编辑地址");
        inputName = findViewById(R.id.input_name);
        inputPhone = findViewById(R.id.input_phone);
        inputProvince = findViewById(R.id.input_province);
        inputCity = findViewById(R.id.input_city);
        inputArea = findViewById(R.id.input_area);
        inputAddress = findViewById(R.id.input_address);
        switchDefault = findViewById(R.id.is_default);
        // This is only the first state of the switch. In edit mode, requestDetail overwrites it
        // with the saved is_default once the answer arrives.
        switchDefault.setChecked(getIntent().getBooleanExtra("isDefault", false));
        // Only an edit loads a saved address. A new address starts with empty fields and the
        // preset switch.
        if (!addressId.isEmpty()) {
            requestDetail();
        }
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
     * Fills the form with the saved address; the fields are the list's row fields.
     */
    private void requestDetail() {
        HashMap<String, String> map = new HashMap<>();
        map.put("add_id", addressId);
        ApiUtils.myAddressDetail(map, new AbsPostJsonStringCb() {
            @Override
            public void onSuccess(String body, String data) {
                // The detail answer's data is parsed with the same DataBean class as a row of the
                // address list, so the getters match the list's row fields.
                MyAddressManagerBean.DataBean item = JsonUtils.parseByGson(data, MyAddressManagerBean.DataBean.class);
                inputName.setText(item.getName());
                inputPhone.setText(item.getTel());
                inputProvince.setText(item.getProvince());
                inputCity.setText(item.getCity());
                inputArea.setText(item.getArea());
                inputAddress.setText(item.getAddress());
                // Only the string "1" checks the switch. "0", any other value or null unchecks it,
                // because "1".equals(null) is false.
                switchDefault.setChecked("1".equals(item.getIs_default()));
            }

            @Override
            public void onFinish() {
            }
        });
    }

    private void submit() {
        String name = inputName.getText().toString().trim();
        String phone = inputPhone.getText().toString().trim();
        String province = inputProvince.getText().toString().trim();
        String city = inputCity.getText().toString().trim();
        String area = inputArea.getText().toString().trim();
        String address = inputAddress.getText().toString().trim();
        // Each check returns after its toast, so only the first empty or bad field is reported per
        // tap.
        if (name.isEmpty()) {
            toast("请输入收货人姓名！");
            return;
        }
        if (phone.isEmpty()) {
            toast("请输入手机号码！");
            return;
        }
        // Runs only after the empty check has passed. It rejects any number that
        // AppUtil.checkPhoneNum2 does not accept, with its own toast.
        if (!AppUtil.checkPhoneNum2(phone)) {
            ToastUtils.showToast("手机号码格式填写错误");
            return;
        }
        // One message covers all three region fields. For example, a filled province and city with
        // an empty area still shows "请输入所在地区！".
        if (province.isEmpty() || city.isEmpty() || area.isEmpty()) {
            toast("请输入所在地区！");
            return;
        }
        if (address.isEmpty()) {
            toast("请输入详细地址！");
            return;
        }
        HashMap<String, String> map = new HashMap<>();
        // add_id is sent only when editing. A new address is posted without it.
        if (!addressId.isEmpty()) {
            map.put("add_id", addressId);
        }
        map.put("name", name);
        map.put("tel", phone);
        map.put("province", province);
        map.put("city", city);
        map.put("area", area);
        map.put("address", address);
        // The switch is sent as "1" or "0", the same "1" that requestDetail reads back as checked.
        map.put("is_default", switchDefault.isChecked() ? "1" : "0");
        // Both cases use the same request method, and only the URL differs, so both endpoints take
        // the same field names.
        ApiUtils.myAddressAdd(addressId.isEmpty() ? Urls.ADDRESS_ADD : Urls.ADDRESS_EDIT, map, new AbsPostJsonStringCb() {
            @Override
            public void onSuccess(String body, String data) {
                try {
                    // If the body has no msg, or is not JSON, the exception is only printed. The
                    // screen still closes on the next line.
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
