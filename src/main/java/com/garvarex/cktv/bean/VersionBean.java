/*
 * Describes an offered app update: where to download it, the text to show, and the isForce flag.
 */
package com.garvarex.cktv.bean;

public class VersionBean {
    /**
     * 1 forces the update.
     */
    private int isForce;
    private String downloadUrl;
    private String describe;

    public int getIsForce() {
        return isForce;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public String getDescribe() {
        return describe;
    }
}
