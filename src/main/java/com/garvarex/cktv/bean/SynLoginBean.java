/*
 * Carries a single userName read from data. It has no setter.
 */
package com.garvarex.cktv.bean;

public class SynLoginBean {
    private String userName;

    public String getUserName() {
        return userName;
    }
}
