/*
 * Read-only holder of a user profile: a code plus a data object with identity, body,
 * account-binding and status fields. It has only getters, so unfilled ints read as 0 and unfilled
 * Strings as null.
 */
package com.dralero.shuimu.bean;

public class UserInfoBean {

    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String nickname;
        private String real_name;
        private String avatar_url;
        private String birthday;
        /**
         * age is an int while birthday is a String; nothing here keeps the two consistent, so each
         * is read as it was filled.
         */
        private int age;
        private String mobile;
        /**
         * weight and height are Strings and need parsing for any numeric use, while gender and
         * physique are ints.
         */
        private String weight;
        private String height;
        private int gender;
        private int physique;
        private int user_type;
        /**
         * bubbles and the fish_ fields are ints, so an absent value reads as 0, the same as a sent
         * 0.
         */
        private int bubbles;
        private int fish_level;
        private int fish_status;
        private int fish_button;
        private int is_adopt_fish;
        /**
         * bind_wechat and bind_mobile are held as Strings, while the status fields around them are
         * ints.
         */
        private String bind_wechat;
        private String bind_mobile;
        private int apply_status;
        private int shop_audit;
        private int new_coupon;
        /**
         * vip_endtime is a String; any date comparison is left to the caller.
         */
        private String vip_endtime;

        public String getNickname() {
            return nickname;
        }

        public String getReal_name() {
            return real_name;
        }

        public String getAvatar_url() {
            return avatar_url;
        }

        public String getBirthday() {
            return birthday;
        }

        public int getAge() {
            return age;
        }

        public String getMobile() {
            return mobile;
        }

        public String getWeight() {
            return weight;
        }

        public String getHeight() {
            return height;
        }

        public int getGender() {
            return gender;
        }

        public int getPhysique() {
            return physique;
        }

        public int getUser_type() {
            return user_type;
        }

        public int getBubbles() {
            return bubbles;
        }

        public int getFish_level() {
            return fish_level;
        }

        public int getFish_status() {
            return fish_status;
        }

        public int getFish_button() {
            return fish_button;
        }

        public int getIs_adopt_fish() {
            return is_adopt_fish;
        }

        public String getBind_wechat() {
            return bind_wechat;
        }

        public String getBind_mobile() {
            return bind_mobile;
        }

        public int getApply_status() {
            return apply_status;
        }

        public int getShop_audit() {
            return shop_audit;
        }

        public int getNew_coupon() {
            return new_coupon;
        }

        public String getVip_endtime() {
            return vip_endtime;
        }
    }
}
