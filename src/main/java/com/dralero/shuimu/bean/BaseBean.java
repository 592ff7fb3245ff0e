package com.dralero.shuimu.bean;

/**
 * The server's reply envelope {code, msg, data}; data is read as T. Callers check code and msg on
 * the raw JSON themselves.
 */
public class BaseBean<T> {
    private T data;

    public T getData() {
        return data;
    }
}
