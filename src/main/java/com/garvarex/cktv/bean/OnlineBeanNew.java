/*
 * Holds one diagnosis entry together with the teacher's answer and when it was modified. Only
 * teacherImage and hasOpen have setters. The image path can be rewritten after parsing, and
 * hasOpen keeps view state on the item itself. Compare handleStatus as a String, not as a number.
 */
package com.garvarex.cktv.bean;

public class OnlineBeanNew {
    private String dianosisCode;
    private String createDate;
    /**
     * Status as text, "1" to "5".
     */
    private String handleStatus;
    private String teacherImage;
    private String teacherName;
    private String modifyDate;
    private String remark;
    /**
     * Local flag: the teacher reply is expanded.
     */
    private Boolean hasOpen = false;

    public String getDianosisCode() {
        return dianosisCode;
    }

    public String getCreateDate() {
        return createDate;
    }

    public String getHandleStatus() {
        return handleStatus;
    }

    public String getTeacherImage() {
        return teacherImage;
    }

    public void setTeacherImage(String teacherImage) {
        this.teacherImage = teacherImage;
    }

    public String getTeacherName() {
        return teacherName;
    }

    public String getModifyDate() {
        return modifyDate;
    }

    public String getRemark() {
        return remark;
    }

    public Boolean getHasOpen() {
        // Returns a Boolean, so unboxing it throws NullPointerException if hasOpen was set to
        // null.
        return hasOpen;
    }

    public void setHasOpen(Boolean hasOpen) {
        this.hasOpen = hasOpen;
    }
}
