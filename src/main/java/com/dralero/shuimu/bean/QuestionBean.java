/*
 * Holds a question list. Each DataBean has an id, askInfo text and an askCode list of AskCodeBean
 * entries, each with codeInfo and codeDesc. nowIndex is the only mutable field.
 */
package com.dralero.shuimu.bean;

import java.util.List;

public class QuestionBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private int id;
        private String askInfo;
        private List<AskCodeBean> askCode;
        /**
         * Starts at -1, which no list position can equal, so it stays distinct from position 0
         * until setNowIndex changes it.
         */
        private int nowIndex = -1;

        public int getId() {
            return id;
        }

        public String getAskInfo() {
            return askInfo;
        }

        public List<AskCodeBean> getAskCode() {
            return askCode;
        }

        public int getNowIndex() {
            return nowIndex;
        }

        /**
         * No bounds check against askCode's size, so any int is stored.
         */
        public void setNowIndex(int nowIndex) {
            this.nowIndex = nowIndex;
        }

        public static class AskCodeBean {

            private String codeInfo;
            private String codeDesc;

            public String getCodeInfo() {
                return codeInfo;
            }

            public String getCodeDesc() {
                return codeDesc;
            }
        }
    }
}
