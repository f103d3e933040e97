/*
 * Mutable event payload pairing a click position with an isUpdateData flag; both values are set in
 * the constructor and can be changed later through the setters.
 */
package com.solsara.app.zzqstrategy.app.bean.event;

public class EventData3Bean {

    private int clickPosition;
    private boolean isUpdateData;

    public EventData3Bean(int clickPosition, boolean isUpdateData) {
        this.clickPosition = clickPosition;
        this.isUpdateData = isUpdateData;
    }

    public int getClickPosition() {
        return clickPosition;
    }

    public void setClickPosition(int clickPosition) {
        this.clickPosition = clickPosition;
    }

    public boolean isUpdateData() {
        return isUpdateData;
    }

    public void setUpdateData(boolean updateData) {
        isUpdateData = updateData;
    }
}
