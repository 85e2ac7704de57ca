/*
 * One search hit, which is either a video or a teacher according to type. id is a String here,
 * although TeacherBean and VideoBean use int ids.
 */
package com.garvarex.cktv.bean;

public class SearchBean {
    private String id;
    /**
     * 1 a video, 2 a teacher.
     */
    private int type;
    private String name;
    private String headImg;
    private String description;

    public String getId() {
        return id;
    }

    public int getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public String getHeadImg() {
        return headImg;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public String getDescription() {
        return description;
    }
}
