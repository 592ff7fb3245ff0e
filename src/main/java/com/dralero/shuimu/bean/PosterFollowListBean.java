/*
 * Holds a follow list nested as data.data. Each row is only avatar, nickname and addtime, with no
 * user id, so a row cannot be linked back to a user through this class.
 */
package com.dralero.shuimu.bean;

import java.util.List;

public class PosterFollowListBean {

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
            private String addtime;

            public String getAvatar() {
                return avatar;
            }

            public String getNickname() {
                return nickname;
            }

            public String getAddtime() {
                return addtime;
            }
        }
    }
}
