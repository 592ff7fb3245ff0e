/*
 * Gives empty defaults for onStart, onEmpty, onOther and onError, so subclasses need only
 * implement onSuccess and onFinish.
 */
package com.dralero.shuimu.network;

import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

public abstract class AbsPostJsonStringCb implements IPostJsonStringCb{
    @Override
    public void onStart(Request<String, ? extends Request> request) {

    }

    @Override
    public void onEmpty() {

    }

    @Override
    public void onOther(String body) {

    }

    @Override
    public void onError(Response<String> response) {

    }
}
