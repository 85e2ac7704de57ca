/*
 * One points-history entry: what it was for, when it happened, and how many points.
 */
package com.garvarex.cktv.bean;

public class VipRecordBean {
    private String description;
    private String pointTime;
    private int point;

    public String getDescription() {
        return description;
    }

    public String getPointTime() {
        return pointTime;
    }

    public int getPoint() {
        return point;
    }
}
