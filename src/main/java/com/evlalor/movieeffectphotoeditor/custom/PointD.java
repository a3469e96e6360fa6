/*
 * Mutable point with double coordinates; set replaces both at once so one instance can be reused.
 */
package com.evlalor.movieeffectphotoeditor.custom;

public class PointD {
    private double x;
    private double y;

    public PointD(double x, double y) {
        this.x = x;
        this.y = y;
    }

    public double getX() {
        return this.x;
    }

    public double getY() {
        return this.y;
    }

    public void set(double x, double y) {
        this.x = x;
        this.y = y;
    }
}
