/*
 * Holds one video's metadata, counters and teacher. teacher is an int alongside the separate
 * teacherName and headImg. Among the counters, only goodsCount has a setter, so it can be changed
 * locally without reloading. stepCount and clickCount change only through fresh data. Being
 * Serializable, a VideoBean can be passed whole in an Intent.
 */
package com.garvarex.cktv.bean;

import java.io.Serializable;

public class VideoBean implements Serializable {
    private int id;
    private String name;
    private String describe;
    private String icon;
    private String url;
    private int goodsCount;
    private int stepCount;
    private int clickCount;
    /**
     * 1 marks a VIP video.
     */
    private int videoType;
    private int teacher;
    private String teacherName;
    private String headImg;
    private String createDate;
    /**
     * Local select-mode flag, not sent by the server.
     */
    private Boolean isSelect = false;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getDescribe() {
        return describe;
    }

    public String getIcon() {
        return icon;
    }

    /**
     * icon and headImg can be replaced after parsing, for example to rewrite an image path before
     * display.
     */
    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getUrl() {
        return url;
    }

    public int getGoodsCount() {
        return goodsCount;
    }

    public void setGoodsCount(int goodsCount) {
        this.goodsCount = goodsCount;
    }

    public int getStepCount() {
        return stepCount;
    }

    public int getClickCount() {
        return clickCount;
    }

    public int getVideoType() {
        return videoType;
    }

    public int getTeacher() {
        return teacher;
    }

    public String getTeacherName() {
        return teacherName;
    }

    public String getHeadImg() {
        return headImg;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public String getCreateDate() {
        return createDate;
    }

    /**
     * Returns a Boolean, and unboxing it throws NullPointerException if isSelect was set to null.
     */
    public Boolean getSelect() {
        return isSelect;
    }

    public void setSelect(Boolean select) {
        isSelect = select;
    }
}
