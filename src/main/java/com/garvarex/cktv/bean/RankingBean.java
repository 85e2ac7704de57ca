/*
 * One ranking entry: a name with its integer point total.
 */
package com.garvarex.cktv.bean;

public class RankingBean {
    private String name;
    private int point;

    public String getName() {
        return name;
    }

    public int getPoint() {
        return point;
    }
}
