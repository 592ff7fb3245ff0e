/*
 * Models a response envelope: an int status code, a message string and one nested DataBean record
 * with company contact details, text blocks and several integer settings. Each setter stores its
 * argument as given and each getter returns the stored value. Nothing is validated, converted or
 * copied, so the object is a plain mutable holder. Field names keep their underscore spelling, and
 * the accessor names carry it too.
 */
package com.dralero.shuimu.bean;

public class AppInfoBean {

    /**
     * A primitive int, so a code that was never set reads as 0 rather than null; a caller cannot
     * tell an explicit 0 from a missing one.
     */
    private int code;
    /**
     * Null until set; no getter here substitutes an empty string for it, unlike
     * CreateBean.getUserId.
     */
    private String msg;
    /**
     * Null until setData is called, so callers must check getData before reading any company
     * field.
     */
    private DataBean data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * Returns the stored reference itself, so changes made through the returned DataBean show up
     * in this envelope too.
     */
    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static nested, so it can be created without an AppInfoBean instance and keeps no link back
     * to the envelope that holds it.
     */
    public static class DataBean {

        /**
         * Like every int field in this record, defaults to 0 when never set, while every String
         * field defaults to null.
         */
        private int id;
        private String company_name;
        private String company_phone;
        private String company_wx;
        private String sign_text;
        private String operation_text;
        private String logo;
        private String regard_text;
        private String affiche_title;
        private String affiche_text;
        /**
         * Kept as raw text; nothing here parses it, so any format check is the caller's job.
         */
        private String time;
        private String contract;
        private String promise;
        private String sign_image;
        private int sign_course;
        private String invitation_text;
        private int ten_bubbles;
        private int outline_num;
        private int line_rate;
        private String vip_remark;
        private String diagnosis_note;
        private String direct_income_note;
        private String indirect_income_note;
        private String withdrawal_note;
        /**
         * Plain int with no range check, so negative or zero values are stored and returned
         * unchanged.
         */
        private int distance;
        private int article_days;

        public String getPromise() {
            return promise;
        }

        /**
         * Stores the reference directly; passing null clears the value, and getPromise then
         * returns null.
         */
        public void setPromise(String promise) {
            this.promise = promise;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getCompany_name() {
            return company_name;
        }

        public void setCompany_name(String company_name) {
            this.company_name = company_name;
        }

        public String getCompany_phone() {
            return company_phone;
        }

        public void setCompany_phone(String company_phone) {
            this.company_phone = company_phone;
        }

        public String getCompany_wx() {
            return company_wx;
        }

        public void setCompany_wx(String company_wx) {
            this.company_wx = company_wx;
        }

        public String getSign_text() {
            return sign_text;
        }

        public void setSign_text(String sign_text) {
            this.sign_text = sign_text;
        }

        public String getOperation_text() {
            return operation_text;
        }

        public void setOperation_text(String operation_text) {
            this.operation_text = operation_text;
        }

        public String getLogo() {
            return logo;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public String getRegard_text() {
            return regard_text;
        }

        public void setRegard_text(String regard_text) {
            this.regard_text = regard_text;
        }

        public String getAffiche_title() {
            return affiche_title;
        }

        public void setAffiche_title(String affiche_title) {
            this.affiche_title = affiche_title;
        }

        public String getAffiche_text() {
            return affiche_text;
        }

        public void setAffiche_text(String affiche_text) {
            this.affiche_text = affiche_text;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public String getContract() {
            return contract;
        }

        public void setContract(String contract) {
            this.contract = contract;
        }

        public String getSign_image() {
            return sign_image;
        }

        public void setSign_image(String sign_image) {
            this.sign_image = sign_image;
        }

        /**
         * Returns 0 when the value was never set, which cannot be told apart from an explicit 0.
         */
        public int getSign_course() {
            return sign_course;
        }

        public void setSign_course(int sign_course) {
            this.sign_course = sign_course;
        }

        public String getInvitation_text() {
            return invitation_text;
        }

        public void setInvitation_text(String invitation_text) {
            this.invitation_text = invitation_text;
        }

        public int getTen_bubbles() {
            return ten_bubbles;
        }

        public void setTen_bubbles(int ten_bubbles) {
            this.ten_bubbles = ten_bubbles;
        }

        public int getOutline_num() {
            return outline_num;
        }

        public void setOutline_num(int outline_num) {
            this.outline_num = outline_num;
        }

        public int getLine_rate() {
            return line_rate;
        }

        public void setLine_rate(int line_rate) {
            this.line_rate = line_rate;
        }

        public String getVip_remark() {
            return vip_remark;
        }

        public void setVip_remark(String vip_remark) {
            this.vip_remark = vip_remark;
        }

        public String getDiagnosis_note() {
            return diagnosis_note;
        }

        public void setDiagnosis_note(String diagnosis_note) {
            this.diagnosis_note = diagnosis_note;
        }

        /**
         * Accessor order differs from field order here, which has no effect on behaviour since
         * each pair touches only its own field.
         */
        public String getWithdrawal_note() {
            return withdrawal_note;
        }

        public void setWithdrawal_note(String withdrawal_note) {
            this.withdrawal_note = withdrawal_note;
        }

        public String getDirect_income_note() {
            return direct_income_note;
        }

        public void setDirect_income_note(String direct_income_note) {
            this.direct_income_note = direct_income_note;
        }

        public String getIndirect_income_note() {
            return indirect_income_note;
        }

        public void setIndirect_income_note(String indirect_income_note) {
            this.indirect_income_note = indirect_income_note;
        }

        public int getDistance() {
            return distance;
        }

        /**
         * Accepts any int; a later reader sees exactly this number, with no clamping to a range.
         */
        public void setDistance(int distance) {
            this.distance = distance;
        }

        public int getArticle_days() {
            return article_days;
        }

        public void setArticle_days(int article_days) {
            this.article_days = article_days;
        }
    }
}
