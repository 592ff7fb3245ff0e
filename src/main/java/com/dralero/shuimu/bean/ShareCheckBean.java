/*
 * Holds three String values, a number, a share code and a QR code, each null until set. Keeping
 * number as text means a value like "007" keeps its leading zeros.
 */
package com.dralero.shuimu.bean;

public class ShareCheckBean {
    private String number;
    private String share_code;
    private String qr_code;
    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getShare_code() {
        return share_code;
    }

    public void setShare_code(String share_code) {
        this.share_code = share_code;
    }

    public String getQr_code() {
        return qr_code;
    }

    public void setQr_code(String qr_code) {
        this.qr_code = qr_code;
    }
}
