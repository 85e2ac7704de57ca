/*
 * Holds one comment with its replies. discussSeconds is a list of the same type, so replies can
 * nest further, and it stays null when the data omits it.
 */
package com.garvarex.cktv.bean;

import java.util.List;

public class CommBean {
    private String videoDiscussID;
    private String nickName;
    private String headImg;
    private String timeBegin;
    private String txt;
    private List<CommBean> discussSeconds;
    /**
     * Whether the reply icon shows; local, not sent by the server.
     */
    private Boolean showCommIv = true;

    public String getVideoDiscussID() {
        return videoDiscussID;
    }

    public String getNickName() {
        return nickName;
    }

    public String getHeadImg() {
        return headImg;
    }

    /**
     * headImg is the only server field with a setter, so code can replace the image path after
     * parsing.
     */
    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public String getTimeBegin() {
        return timeBegin;
    }

    public String getTxt() {
        return txt;
    }

    public List<CommBean> getDiscussSeconds() {
        return discussSeconds;
    }

    public Boolean getShowCommIv() {
        return showCommIv;
    }

    public void setShowCommIv(Boolean showCommIv) {
        this.showCommIv = showCommIv;
    }
}
