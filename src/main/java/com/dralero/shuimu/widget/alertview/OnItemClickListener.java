package com.dralero.shuimu.widget.alertview;

/**
 * Click on a button of an alert made by AlertViewFactory: o is the alert, position 0 the confirm
 * button and 1 the cancel button.
 */
public interface OnItemClickListener {
    void onItemClick(Object o, int position);
}
