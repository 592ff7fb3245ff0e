/*
 * Holds one user profile under data: avatar, nickname, gender, age, height, physique, three
 * counters and an is_follow flag. All are read-only.
 */
package com.dralero.shuimu.bean;

public class PosterUserInfoBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String avatar;
        private String nickname;
        /**
         * Types are mixed: gender is an int, while age, height and physique are text, so numeric
         * use of those three needs parsing.
         */
        private int gender;
        private String age;
        private String height;
        private String physique;
        /**
         * bubbles, fans and follow are plain counts that are 0 when absent; is_follow is a
         * separate int flag.
         */
        private int bubbles;
        private int fans;
        private int follow;
        private int is_follow;

        public String getAvatar() {
            return avatar;
        }

        public String getNickname() {
            return nickname;
        }

        public int getGender() {
            return gender;
        }

        public String getAge() {
            return age;
        }

        public String getHeight() {
            return height;
        }

        public String getPhysique() {
            return physique;
        }

        public int getBubbles() {
            return bubbles;
        }

        public int getFans() {
            return fans;
        }

        public int getFollow() {
            return follow;
        }

        public int getIs_follow() {
            return is_follow;
        }
    }
}
