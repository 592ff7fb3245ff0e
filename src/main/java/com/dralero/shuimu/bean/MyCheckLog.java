/*
 * Wraps a list of check records two levels deep, reached through getData().getData(); each level
 * is null when never set. Apart from the int id, every record field is a String, so dates and age
 * need parsing before use.
 */
package com.dralero.shuimu.bean;

import java.util.List;

public class MyCheckLog {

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

            private int id;
            private String report_no;
            private String check_type;
            private String username;
            /**
             * age and birthday are stored side by side, and nothing here keeps them consistent.
             */
            private String age;
            private String create_time;
            private String gender;
            private String user_type;
            /**
             * Raw text. Comparing two birthdays as Strings orders them correctly only if both use
             * the same fixed-width format.
             */
            private String birthday;

            public int getId() {
                return id;
            }

            public String getReport_no() {
                return report_no;
            }

            public String getCheck_type() {
                return check_type;
            }

            public String getUsername() {
                return username;
            }

            public String getAge() {
                return age;
            }

            public String getCreate_time() {
                return create_time;
            }

            public String getGender() {
                return gender;
            }

            public String getUser_type() {
                return user_type;
            }

            public String getBirthday() {
                return birthday;
            }
        }
    }
}
