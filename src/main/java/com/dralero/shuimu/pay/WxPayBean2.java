package com.dralero.shuimu.pay;

/** The data of a WeChat order reply: result holds the PayReq fields. */
public class WxPayBean2 {
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean extends WxPayBean {
    }
}
