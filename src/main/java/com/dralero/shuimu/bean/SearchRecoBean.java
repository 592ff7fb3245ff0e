/*
 * Holds one search suggestion: a course_id and a title, both read-only.
 */
package com.dralero.shuimu.bean;

public class SearchRecoBean {

    private int course_id;
    private String title;

    public int getCourse_id() {
        return course_id;
    }

    public String getTitle() {
        return title;
    }
}
