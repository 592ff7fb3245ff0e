package com.dralero.shuimu.network;

import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

/**
 * Callbacks for a POST request whose response body is handled as a String.
 */
public interface IPostJsonStringCb {
    void onStart(Request<String, ? extends Request> request);

    void onSuccess(String data, String errorInfo);

    void onFinish();

    void onError(Response<String> response);

    void onEmpty();

    void onOther(String data);

}
