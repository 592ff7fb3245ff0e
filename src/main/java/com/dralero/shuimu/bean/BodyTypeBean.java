/*
 * Holds a list of DataBean entries, each a record of seven String fields led by a type string. The
 * list is stored and returned by reference, so adding to or removing from the list a caller got
 * from getData changes this bean.
 */
package com.dralero.shuimu.bean;

import java.util.List;

public class BodyTypeBean {

    /**
     * Null until setData is called, so callers must check before iterating; an empty list and a
     * missing one are separate states here.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Static nested type with only String fields, all null by default; no method compares entries
     * or looks them up by type, so the list may hold several entries with the same type value.
     */
    public static class DataBean {

        private String type;
        private String type_desc_1;
        private String type_desc_2;
        private String xing_ti_te_zheng;
        private String chang_jian_biao_xian;
        private String xin_li_te_zheng;
        private String shi_ying_neng_li;

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getType_desc_1() {
            return type_desc_1;
        }

        public void setType_desc_1(String type_desc_1) {
            this.type_desc_1 = type_desc_1;
        }

        public String getType_desc_2() {
            return type_desc_2;
        }

        public void setType_desc_2(String type_desc_2) {
            this.type_desc_2 = type_desc_2;
        }

        public String getXing_ti_te_zheng() {
            return xing_ti_te_zheng;
        }

        public void setXing_ti_te_zheng(String xing_ti_te_zheng) {
            this.xing_ti_te_zheng = xing_ti_te_zheng;
        }

        public String getChang_jian_biao_xian() {
            return chang_jian_biao_xian;
        }

        public void setChang_jian_biao_xian(String chang_jian_biao_xian) {
            this.chang_jian_biao_xian = chang_jian_biao_xian;
        }

        public String getXin_li_te_zheng() {
            return xin_li_te_zheng;
        }

        public void setXin_li_te_zheng(String xin_li_te_zheng) {
            this.xin_li_te_zheng = xin_li_te_zheng;
        }

        public String getShi_ying_neng_li() {
            return shi_ying_neng_li;
        }

        public void setShi_ying_neng_li(String shi_ying_neng_li) {
            this.shi_ying_neng_li = shi_ying_neng_li;
        }
    }
}
