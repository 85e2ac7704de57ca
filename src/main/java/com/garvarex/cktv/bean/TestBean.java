/*
 * Holds one name that can be set but has no getter.
 */
package com.garvarex.cktv.bean;

public class TestBean {
    private String name;

    public void setName(String name) {
        this.name = name;
    }
}
