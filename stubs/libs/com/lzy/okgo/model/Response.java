/* Stand-in for OkGo's model.Response (see com.lzy.okgo.OkGo): the converted body or the failure. */
package com.lzy.okgo.model;

public class Response<T> {
    private T body;
    private Throwable exception;
    /**
     * OkGo reads the code from the raw response it keeps; this stub stores only the number it is
     * given.
     */
    private int code = -1;

    public static <T> Response<T> success(T body, int code) {
        Response<T> response = new Response<>();
        response.body = body;
        response.code = code;
        return response;
    }

    public static <T> Response<T> error(Throwable exception, int code) {
        Response<T> response = new Response<>();
        response.exception = exception;
        response.code = code;
        return response;
    }

    public T body() {
        return body;
    }

    public int code() {
        return code;
    }

    public Throwable getException() {
        return exception;
    }

    public boolean isSuccessful() {
        return exception == null;
    }
}
