package com.dralero.shuimu.network;

import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

/**
 * Callbacks for a POST request whose response body is handled as a String. onSuccess gets the
 * body and the envelope's data as text (the body again when the request does not check the
 * envelope); onOther gets the body of an answer whose code is not a success.
 */
public interface IPostJsonStringCb {
    void onStart(Request<String, ? extends Request> request);

    void onSuccess(String body, String data);

    void onFinish();

    void onError(Response<String> response);

    void onEmpty();

    void onOther(String body);

}
