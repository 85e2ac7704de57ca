/*
 * Gathers one video page's data: the teacher's name, description and head image, a video count and
 * id, the current video, and two lists of videos. It also holds Boolean flags for isLive,
 * canNotSee, isGood, isStep and isStore.
 */
package com.garvarex.cktv.bean;

import java.io.Serializable;
import java.util.List;

public class VideoDetailBean implements Serializable {
    private String teacherName;
    private String teacherDescription;
    private String headImg;
    private int videoNum;
    private int id;
    /**
     * Serializing this bean needs the held VideoBean objects and the runtime List implementations
     * to be Serializable; otherwise writeObject throws NotSerializableException.
     */
    private VideoBean videoModel;

    /**
     * Both list setters store the caller's list, and the getters return that same object, so edits
     * through either side are shared. Both lists stay null until set.
     */
    private List<VideoBean> lstVideo;

    private List<VideoBean> listHotVideo;

    private Boolean isLive = false;//是否直播
    /**
     * Unlike the other flags, canNotSee has no default, so getCanNotSee() returns null until set,
     * and unboxing it then throws NullPointerException.
     */
    private Boolean canNotSee;

    public int getVideoNum() {
        return videoNum;
    }

    public void setVideoNum(int videoNum) {
        this.videoNum = videoNum;
    }

    public Boolean getCanNotSee() {
        return canNotSee;
    }

    public void setCanNotSee(Boolean canNotSee) {
        this.canNotSee = canNotSee;
    }

    public String getTeacherName() {
        return teacherName;
    }

    public void setTeacherName(String teacherName) {
        this.teacherName = teacherName;
    }

    public String getTeacherDescription() {
        return teacherDescription;
    }

    public void setTeacherDescription(String teacherDescription) {
        this.teacherDescription = teacherDescription;
    }

    public String getHeadImg() {
        return headImg;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public VideoBean getVideoModel() {
        return videoModel;
    }

    public void setVideoModel(VideoBean videoModel) {
        this.videoModel = videoModel;
    }

    public List<VideoBean> getLstVideo() {
        return lstVideo;
    }

    public void setLstVideo(List<VideoBean> lstVideo) {
        this.lstVideo = lstVideo;
    }

    public Boolean getLive() {
        return isLive;
    }

    public void setLive(Boolean live) {
        isLive = live;
    }

    /**
     * These three start false, so their getters return a non-null value unless null is passed to a
     * setter.
     */
    private Boolean isGood = false;//是否点赞
    private Boolean isStep = false;//是否踩
    private Boolean isStore = false;//是否收藏

    public Boolean getGood() {
        return isGood;
    }

    public void setGood(Boolean good) {
        isGood = good;
    }

    public Boolean getStep() {
        return isStep;
    }

    public void setStep(Boolean step) {
        isStep = step;
    }

    public Boolean getStore() {
        return isStore;
    }

    public void setStore(Boolean store) {
        isStore = store;
    }

    public List<VideoBean> getListHotVideo() {
        return listHotVideo;
    }

    public void setListHotVideo(List<VideoBean> listHotVideo) {
        this.listHotVideo = listHotVideo;
    }
}
