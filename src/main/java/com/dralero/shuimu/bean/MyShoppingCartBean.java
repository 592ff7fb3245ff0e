/*
 * Cart entry for a multi-layout list: getItemType returns itemType, which the chad adapter uses to
 * pick each row's layout. The two select flags are read-only here.
 */
package com.dralero.shuimu.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class MyShoppingCartBean implements MultiItemEntity {

    private int itemType;
    private int selectBuy;
    private int selectDel;

    @Override
    public int getItemType() {
        return itemType;
    }

    public int getSelectBuy() {
        return selectBuy;
    }

    public int getSelectDel() {
        return selectDel;
    }
}
