/*
 * Pairs a position index with a double distance, and the constructor sets both fields.
 */
package com.solsara.app.zzqstrategy.app.bean;

public class MoveDistanceChessBean {
    public int position;
    public double distance;

    public MoveDistanceChessBean(int position, double distance) {
        this.position = position;
        this.distance = distance;
    }
}
