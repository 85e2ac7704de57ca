/*
 * Pairs a live-stream model with a teacher model. Both are held by reference, so changes made
 * through a getter's result show up in this bean.
 */
package com.garvarex.cktv.bean;

import java.io.Serializable;

public class LiveInfoBean implements Serializable {
    private AppModelBean appModel;//直播地址 WEB用
    private TeacherBean teacherModel;//老师信息模型

    public AppModelBean getAppModel() {
        return appModel;
    }

    public void setAppModel(AppModelBean appModel) {
        this.appModel = appModel;
    }

    public TeacherBean getTeacherModel() {
        return teacherModel;
    }

    public void setTeacherModel(TeacherBean teacherModel) {
        this.teacherModel = teacherModel;
    }
}
