/*
 * A named category with a list of child entries. Both classes are Serializable, so a whole tree
 * can pass through Java serialization.
 */
package com.dralero.shuimu.bean;

import java.io.Serializable;
import java.util.List;

public class CateListBean implements Serializable {

    private String name;
    private List<ChildBean> child;

    public String getName() {
        return name;
    }

    public List<ChildBean> getChild() {
        return child;
    }

    /**
     * Must stay Serializable: the child list is a field of a Serializable class, and a
     * non-serializable element would make serialization fail.
     */
    public static class ChildBean implements Serializable {

        private int id;
        private String name;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
