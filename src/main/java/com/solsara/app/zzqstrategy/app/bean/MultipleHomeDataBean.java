/*
 * Wraps one news item together with an item type, so a multi-type list adapter can pick a layout
 * from getItemType.
 */
package com.solsara.app.zzqstrategy.app.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class MultipleHomeDataBean extends HomeDataBean implements MultiItemEntity {

    /**
     * Callers pass TYPE_1 or TYPE_2 to the constructor. getItemType returns whatever value was
     * given, without checking it.
     */
    public static final int TYPE_1 = 1;
    public static final int TYPE_2 = 2;

    public HomeDataBean.DataBean.NewsBean bean;

    private int itemType;

    public MultipleHomeDataBean(int itemType, HomeDataBean.DataBean.NewsBean bean) {
        this.itemType = itemType;
        this.bean = bean;
    }

    @Override
    public int getItemType() {
        return itemType;
    }
}
