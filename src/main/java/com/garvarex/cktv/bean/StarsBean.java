/*
 * Holds a single choose flag that starts false, so it is null only if setHasChoose(null) is
 * called.
 */
package com.garvarex.cktv.bean;

import java.io.Serializable;

public class StarsBean implements Serializable {
    private Boolean hasChoose = false;

    public Boolean getHasChoose() {
        return hasChoose;
    }

    public void setHasChoose(Boolean hasChoose) {
        this.hasChoose = hasChoose;
    }
}
