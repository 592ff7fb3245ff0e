/*
 * A list of entries that each carry only an int cid; a missing cid reads as 0.
 */
package com.dralero.shuimu.bean;

import java.util.List;

public class CouseBen {

    private List<DataDTO> data;

    public List<DataDTO> getData() {
        return data;
    }

    public static class DataDTO {

        private int cid;

        public int getCid() {
            return cid;
        }
    }
}
