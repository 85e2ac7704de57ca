/*
 * Read-only holder for one advertisement. It has getters only, so its values come from
 * deserialization, and skipID and linkUrl are its two possible targets.
 */
package com.garvarex.cktv.bean;

public class AdBean {
    private String imgUrl;
    private String linkUrl;
    /**
     * "1" opens the video skipID; anything else opens linkUrl.
     */
    private String skipType;
    private String skipID;

    public String getImgUrl() {
        return imgUrl;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public String getSkipType() {
        return skipType;
    }

    public String getSkipID() {
        return skipID;
    }
}
