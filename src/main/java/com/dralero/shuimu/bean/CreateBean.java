/*
 * Collects String identifiers (voice, tongue and face result IDs, face and tongue IDs, device
 * account details, a record ID and an answer) plus one loosely typed user ID, behind plain getters
 * and setters. Only getUserId does more than return a field: it turns the stored user ID into a
 * non-null String.
 */
package com.dralero.shuimu.bean;

import android.text.TextUtils;

public class CreateBean {
    private String voiceId;

    private String tongueResultId;
    private String faceResultId;
    private String face_id;
    private String tongue_id;
    /**
     * Typed as Object so setUserId accepts any value, but getUserId casts it to String, so only
     * null or a String should be stored.
     */
    private Object    userId;
    private String qlhAccount;//智能硬件账号
    private String qlhDeveiceId;//智能硬件设备ID
    private String record_id;//档案ID
    private String answer;

    public String getVoiceId() {
        return voiceId;
    }

    public void setVoiceId(String voiceId) {
        this.voiceId = voiceId;
    }

    public String getTongueResultId() {
        return tongueResultId;
    }

    public void setTongueResultId(String tongueResultId) {
        this.tongueResultId = tongueResultId;
    }

    public String getFaceResultId() {
        return faceResultId;
    }

    public void setFaceResultId(String faceResultId) {
        this.faceResultId = faceResultId;
    }

    public String getFace_id() {
        return face_id;
    }

    public void setFace_id(String face_id) {
        this.face_id = face_id;
    }

    public String getTongue_id() {
        return tongue_id;
    }

    public void setTongue_id(String tongue_id) {
        this.tongue_id = tongue_id;
    }

    /**
     * The cast happens before the emptiness test: null becomes "", "" stays "", "42" comes back as
     * "42", while an Integer 42 throws ClassCastException at the cast.
     */
    public String getUserId() {
        return TextUtils.isEmpty((String) userId) ? "" : (String) userId;
    }

    public void setUserId(Object userId) {
        this.userId = userId;
    }

    public String getQlhDeveiceId() {
        return qlhDeveiceId;
    }

    public void setQlhDeveiceId(String qlhDeveiceId) {
        this.qlhDeveiceId = qlhDeveiceId;
    }

    public String getQlhAccount() {
        return qlhAccount;
    }

    public void setQlhAccount(String qlhAccount) {
        this.qlhAccount = qlhAccount;
    }

    public String getRecord_id() {
        return record_id;
    }

    public void setRecord_id(String record_id) {
        this.record_id = record_id;
    }

    public void setAnswer(String answer) {
        this.answer=answer;
    }

    public String getAnswer() {
        return answer;
    }
}
