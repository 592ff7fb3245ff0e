package com.dralero.shuimu.base;

import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

/** A StringCallback that hands the body to success(String). */
public class MyStringCallBack extends StringCallback {
    @Override
    public void onSuccess(Response<String> response) {
        success(response.body());
    }

    public void success(String body) {
    }
}
