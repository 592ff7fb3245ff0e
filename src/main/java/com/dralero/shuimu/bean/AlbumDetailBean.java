/*
 * Plain data holder for an album detail record, with its list entries and recommended items. Field
 * names follow snake_case keys. Apart from setEnd_time there are no setters or constructors, so
 * the fields can be filled only by reflection, as a JSON parser does; otherwise they keep Java
 * defaults.
 */
package com.dralero.shuimu.bean;

import java.util.List;

/**
 * Absent values leave ints at 0 and strings and lists at null, so callers must check list and
 * recom before iterating.
 */
public class AlbumDetailBean {

    private String title;
    private String second_name;
    private int see_num;
    private String detail;
    private String image;
    private String file;
    private String file1;
    private String file2;
    private String file3;
    private int is_focus;
    private int course_type;
    private int sort;
    private int total_num;
    /**
     * is_pack, free_type and need_pay are strings, while is_focus and single_buy are ints. Compare
     * the string fields with equals and the int ones with ==.
     */
    private String is_pack;
    /**
     * Prices are held as strings, so any arithmetic needs parsing first.
     */
    private String price;
    private String old_price;
    private String total_price;
    private String total_old_price;
    private int second_id;
    private int single_buy;
    private String free_type;
    private String need_pay;
    /**
     * The only mutable field: setEnd_time lets callers replace it after the object is filled.
     */
    private int end_time;
    private List<ListBean> list;
    private List<RecomBean> recom;

    public String getTitle() {
        return title;
    }

    public String getSecond_name() {
        return second_name;
    }

    public int getSee_num() {
        return see_num;
    }

    public String getDetail() {
        return detail;
    }

    public String getImage() {
        return image;
    }

    public String getFile() {
        return file;
    }

    public String getFile1() {
        return file1;
    }

    public String getFile2() {
        return file2;
    }

    public String getFile3() {
        return file3;
    }

    public int getIs_focus() {
        return is_focus;
    }

    public int getCourse_type() {
        return course_type;
    }

    public int getSort() {
        return sort;
    }

    public int getTotal_num() {
        return total_num;
    }

    public String getIs_pack() {
        return is_pack;
    }

    public String getPrice() {
        return price;
    }

    public String getOld_price() {
        return old_price;
    }

    public String getTotal_price() {
        return total_price;
    }

    public String getTotal_old_price() {
        return total_old_price;
    }

    public int getSecond_id() {
        return second_id;
    }

    public int getSingle_buy() {
        return single_buy;
    }

    public String getFree_type() {
        return free_type;
    }

    public String getNeed_pay() {
        return need_pay;
    }

    public int getEnd_time() {
        return end_time;
    }

    public void setEnd_time(int end_time) {
        this.end_time = end_time;
    }

    /**
     * May be null; nothing here substitutes an empty list.
     */
    public List<ListBean> getList() {
        return list;
    }

    public List<RecomBean> getRecom() {
        return recom;
    }

    /**
     * One element of list, read-only through getters like the outer class.
     */
    public static class ListBean {

        private int id;
        private String title;
        private String file;
        private int single_buy;
        private String free_type;
        private String need_pay;
        /**
         * An int flag, unlike the string free_type and need_pay beside it.
         */
        private int is_end;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getFile() {
            return file;
        }

        public int getSingle_buy() {
            return single_buy;
        }

        public String getFree_type() {
            return free_type;
        }

        public String getNeed_pay() {
            return need_pay;
        }

        public int getIs_end() {
            return is_end;
        }
    }

    /**
     * One element of recom. It shares many field names with the outer class, with the same
     * string-or-int types, and adds is_hot as a string.
     */
    public static class RecomBean {

        private int id;
        private String title;
        private String image;
        private String file;
        private int see_num;
        private String is_hot;
        private int course_type;
        private int total_num;
        private String second_name;
        private int sort;
        private String is_pack;
        private String price;
        private String old_price;
        private String total_price;
        private String total_old_price;
        private String free_type;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getImage() {
            return image;
        }

        public String getFile() {
            return file;
        }

        public int getSee_num() {
            return see_num;
        }

        public String getIs_hot() {
            return is_hot;
        }

        public int getCourse_type() {
            return course_type;
        }

        public int getTotal_num() {
            return total_num;
        }

        public String getSecond_name() {
            return second_name;
        }

        public int getSort() {
            return sort;
        }

        public String getIs_pack() {
            return is_pack;
        }

        public String getPrice() {
            return price;
        }

        public String getOld_price() {
            return old_price;
        }

        public String getTotal_price() {
            return total_price;
        }

        public String getTotal_old_price() {
            return total_old_price;
        }

        public String getFree_type() {
            return free_type;
        }
    }
}
