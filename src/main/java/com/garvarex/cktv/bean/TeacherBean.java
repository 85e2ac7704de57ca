/*
 * One teacher's profile, which carries both name and teacherName. Being Serializable, it can be
 * passed as an Intent extra.
 */
package com.garvarex.cktv.bean;

import java.io.Serializable;

public class TeacherBean implements Serializable {
    private int id;
    private String name;
    private String teacherName;
    private String headImg;
    private String description;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getTeacherName() {
        return teacherName;
    }

    public String getHeadImg() {
        return headImg;
    }

    public String getDescription() {
        return description;
    }
}
