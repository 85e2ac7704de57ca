/*
 * One entry that pairs a member ID with a point amount and its time.
 */
package com.garvarex.cktv.bean;

public class YaoqingBean {
    private int memberID;
    private String pointTime;
    private int point;

    public int getMemberID() {
        return memberID;
    }

    public String getPointTime() {
        return pointTime;
    }

    public int getPoint() {
        return point;
    }
}
