/*
 * Holds one video entry with id, image, title, introduction, click count, type, teacher name and
 * video address. All are Strings with direct getters and setters.
 */
package com.garvarex.cktv.bean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so renaming or adding fields changes the derived value.
 */
public class StoreBeanBig implements Serializable {
    /**
     * ID is kept as a String; this class enforces no format or uniqueness on it.
     */
    private String ID;//serial
    private String Image;//缩略图
    private String Title;//视频名称
    private String Introduce;//介绍
    /**
     * ClickCount is text, not a number, so sorting or summing counts needs parsing first; as
     * Strings, "1200" compares below "300".
     */
    private String ClickCount;//点击量
    private String VideoType;//类型
    private String TeacherName;//老师名称
    private String VideoSource;//视频地址

    public String getVideoSource() {
        return VideoSource;
    }

    public void setVideoSource(String videoSource) {
        VideoSource = videoSource;
    }

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public String getImage() {
        return Image;
    }

    public void setImage(String image) {
        Image = image;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public String getIntroduce() {
        return Introduce;
    }

    public void setIntroduce(String introduce) {
        Introduce = introduce;
    }

    public String getClickCount() {
        return ClickCount;
    }

    public void setClickCount(String clickCount) {
        ClickCount = clickCount;
    }

    public String getVideoType() {
        return VideoType;
    }

    public void setVideoType(String videoType) {
        VideoType = videoType;
    }

    public String getTeacherName() {
        return TeacherName;
    }

    public void setTeacherName(String teacherName) {
        TeacherName = teacherName;
    }
}
