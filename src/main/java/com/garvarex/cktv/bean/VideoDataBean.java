/*
 * Wraps a list of videos under the key data. The list is null when that key is absent.
 */
package com.garvarex.cktv.bean;

import java.util.List;

public class VideoDataBean {
    private List<VideoBean> data;

    public List<VideoBean> getData() {
        return data;
    }
}
