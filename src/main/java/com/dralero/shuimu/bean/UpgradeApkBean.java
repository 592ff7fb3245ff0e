/*
 * Read-only holder of an upgrade answer: a code plus data with versions_num, versions_text, url
 * and the int coerce. versions_num is a String, so any version comparison is left to the caller.
 */
package com.dralero.shuimu.bean;

public class UpgradeApkBean {

    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String versions_num;
        private String versions_text;
        private String url;
        private int coerce;

        public String getVersions_num() {
            return versions_num;
        }

        public String getVersions_text() {
            return versions_text;
        }

        public String getUrl() {
            return url;
        }

        public int getCoerce() {
            return coerce;
        }
    }
}
