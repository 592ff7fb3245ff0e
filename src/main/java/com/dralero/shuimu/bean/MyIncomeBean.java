/*
 * Holds a reply code and one record of amounts; getData() is null when the record was never set.
 */
package com.dralero.shuimu.bean;

public class MyIncomeBean {

    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String recorded;
        private String withdrawn;
        private String unrecorded;
        /**
         * The only numeric amount here; the other amounts are Strings. A double cannot hold every
         * decimal exactly, e.g. 0.1 + 0.2 gives 0.30000000000000004.
         */
        private double money;
        private String direct_income;
        private String indirect_income;

        public String getRecorded() {
            return recorded;
        }

        public String getWithdrawn() {
            return withdrawn;
        }

        public String getUnrecorded() {
            return unrecorded;
        }

        public double getMoney() {
            return money;
        }

        public String getDirect_income() {
            return direct_income;
        }

        public String getIndirect_income() {
            return indirect_income;
        }
    }
}
