// Stand-in for the BaseRecyclerViewAdapterHelper library (not served by Maven Central).
package com.chad.library.adapter.base.entity;

public interface MultiItemEntity {
    int getItemType();
}
