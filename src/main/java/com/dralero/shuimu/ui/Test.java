/*
 * Removes every occurrence of +86, +852, +886 and +853 in turn; the sample has no +86, so it loses
 * its +886.
 */
package com.dralero.shuimu.ui;

public class Test {
    public static void main(String[] args) {
        String str = "+88610000000000";
        str = str.replaceAll("\\+86","")
                .replaceAll("\\+852","")
                .replaceAll("\\+886","")
                .replaceAll("\\+853","");
        System.out.println(str);
    }
}
