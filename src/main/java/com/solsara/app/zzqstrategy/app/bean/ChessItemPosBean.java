/*
 * Pairs a position index with the center x and y coordinates of an item, and the constructor sets
 * all three.
 */
package com.solsara.app.zzqstrategy.app.bean;

public class ChessItemPosBean {
    public int position;
    public int centerX;
    public int centerY;

    public ChessItemPosBean(int position, int centerX, int centerY) {
        this.position = position;
        this.centerX = centerX;
        this.centerY = centerY;
    }
}
