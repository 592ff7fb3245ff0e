/*
 * Turns a RequestOption into an OkGo GET or POST, adds the token header and the params, and relays
 * the request lifecycle to the option's AbsPostJsonStringCb. onStart, onError and onFinish pass
 * straight through, while a received body goes to deal, which picks onEmpty, onSuccess, onOther or
 * loginAgain.
 */
package com.dralero.shuimu.network;

import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dralero.shuimu.base.BaseApplication;
import com.dralero.shuimu.ui.ARouterPath;
import com.dralero.shuimu.utils.ToastUtils;
import com.dralero.shuimu.utils.sp.SpUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Map;

/**
 * The HTTP layer under ApiUtils. Every request carries the signed-in user's token as the "token"
 * header. With isNormalDeal the envelope {code, msg, data} is checked here: code 1 reaches
 * onSuccess(body, data), 401 sends the user to log in again, and any other code toasts msg and
 * reaches onOther(body). Without it onSuccess(body, body) gets every answer.
 */
public class OkGoUtils {

    /**
     * The caller fills this for each request; iPostJsonStringCb must be set, because every
     * callback path calls it.
     */
    public static class RequestOption {
        public String url;
        public Map<String, ?> params;
        public ArrayList<String> paramFileKeys;
        public String fileKey;
        public File paramFile;
        public boolean isNormalDeal;
        public AbsPostJsonStringCb iPostJsonStringCb;
    }

    public static void postJsonStringCallback(RequestOption option) {
        execute(OkGo.<String>post(option.url), option);
    }

    /** For the large image uploads, whose params hold the image as Base64. */
    public static void postJsonStringCallback2(RequestOption option) {
        execute(OkGo.<String>post(option.url), option);
    }

    public static void getJsonStringCallback(RequestOption option) {
        execute(OkGo.<String>get(option.url), option);
    }

    public static void postFileCallback(RequestOption option) {
        execute(OkGo.<String>post(option.url).addFileParams(option.fileKey, Collections.singletonList(option.paramFile)), option);
    }

    /** Ends the session and opens the login screen. */
    public static void loginAgain() {
        // Order matters: stored values are cleared and open activities removed before the login
        // screen opens, so the login screen is not removed along with them.
        SpUtils.clear();
        BaseApplication.getInstance().removeAllActivity();
        ARouter.getInstance().build(ARouterPath.getLoginActivity()).navigation();
    }

    private static void execute(Request<String, ?> request, final RequestOption option) {
        // The token is read for each request, so a new login takes effect on the next call.
        request.headers("token", SpUtils.getToken());
        if (option.params != null) {
            for (Map.Entry<String, ?> entry : option.params.entrySet()) {
                // Each value is sent as its String.valueOf text, so a null value goes out as the
                // string "null".
                request.params(entry.getKey(), String.valueOf(entry.getValue()));
            }
        }
        final AbsPostJsonStringCb cb = option.iPostJsonStringCb;
        request.execute(new StringCallback() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {
                cb.onStart(request);
            }

            @Override
            public void onSuccess(Response<String> response) {
                deal(option, response.body());
            }

            @Override
            public void onError(Response<String> response) {
                cb.onError(response);
            }

            @Override
            public void onFinish() {
                cb.onFinish();
            }
        });
    }

    private static void deal(RequestOption option, String body) {
        AbsPostJsonStringCb cb = option.iPostJsonStringCb;
        // An empty or null body goes to onEmpty in both modes.
        if (TextUtils.isEmpty(body)) {
            cb.onEmpty();
            return;
        }
        if (!option.isNormalDeal) {
            // Raw mode passes the whole body as both arguments and checks no code, so a 401 here
            // does not log the user out.
            cb.onSuccess(body, body);
            return;
        }
        JSONObject json;
        try {
            json = new JSONObject(body);
        } catch (JSONException e) {
            // With isNormalDeal, a body that is not a JSON object goes to onOther without a toast.
            cb.onOther(body);
            return;
        }
        // optInt gives 0 for a missing or non-numeric code, which falls to the toast branch.
        int code = json.optInt("code");
        if (code == 1) {
            Object data = json.opt("data");
            // data is passed as text: an object or array as its JSON, a string as it is, and a
            // missing or null data as an empty string. For example, {"code":1,"data":{"id":5}}
            // gives {"id":5}.
            cb.onSuccess(body, data == null || data == JSONObject.NULL ? "" : data.toString());
        } else if (code == 401) {
            // On 401 neither onSuccess nor onOther is called; the user is sent to the login screen
            // instead.
            loginAgain();
        } else {
            ToastUtils.showToast(json.optString("msg"));
            cb.onOther(body);
        }
    }
}
