/*
 * Carries a list position, a like flag and a current category id as one event payload, with a
 * getter and setter for each.
 */
package com.solsara.app.zzqstrategy.app.bean.event;

public class EventDataBean {
    private int position;
    private boolean isLike;

    private String currentCid;


    /**
     * No argument is checked: position may be any int and currentCid may be null.
     */
    public EventDataBean(int position, boolean isLike, String currentCid) {
        this.position = position;
        this.isLike = isLike;
        this.currentCid = currentCid;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    /**
     * The accessors follow the boolean naming pattern isLike and setLike, so the getter has the
     * same name as the field.
     */
    public boolean isLike() {
        return isLike;
    }

    public void setLike(boolean like) {
        isLike = like;
    }

    public String getCurrentCid() {
        return currentCid;
    }

    public void setCurrentCid(String currentCid) {
        this.currentCid = currentCid;
    }
}
