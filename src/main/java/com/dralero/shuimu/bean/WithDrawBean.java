/*
 * Holds data whose own data list holds the rows, reached as getData().getData(). Each row carries
 * avatar, nickname, type, money and create_time, all as Strings, so money and create_time need
 * parsing before any arithmetic or sorting. There is no code field.
 */
package com.dralero.shuimu.bean;

import java.util.List;

public class WithDrawBean {

    private DataBeanX data;

    public DataBeanX getData() {
        return data;
    }

    public static class DataBeanX {

        private List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        public static class DataBean {

            private String avatar;
            private String nickname;
            private String type;
            private String money;
            private String create_time;

            public String getAvatar() {
                return avatar;
            }

            public String getNickname() {
                return nickname;
            }

            public String getType() {
                return type;
            }

            public String getMoney() {
                return money;
            }

            public String getCreate_time() {
                return create_time;
            }
        }
    }
}
