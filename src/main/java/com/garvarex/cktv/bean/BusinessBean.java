/*
 * Holds one record's id, introduction, code, teacher id, live URL, course, publish status, prices,
 * title, image, description, buy count, score and star count. Every field is reached only through
 * a plain getter and setter, with no checks or conversions.
 */
package com.garvarex.cktv.bean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java derives one from the class shape. Adding, removing or
 * retyping any field makes earlier serialized copies fail to load with InvalidClassException.
 */
public class BusinessBean implements Serializable {
    /**
     * The int fields default to 0 when never set, so an id, teacherId, publishStatus or buyNum of
     * 0 can mean either a real zero or a value that was never supplied.
     */
    private int id;
    private String introduction;
    private String code;
    private int teacherId;
    private String liveUrl;
    private String course;
    private int publishStatus;
    /**
     * Prices and score are kept as Strings exactly as set. Nothing here parses or validates them,
     * so callers must convert them before doing arithmetic or numeric comparisons.
     */
    private String price;
    private String vipPrice;
    private String title;
    private String intended;
    private String tranImage;
    private String dscribe;
    private int buyNum;
    private String score;
    /**
     * The explicit 0 matches the int default, and only setStarNum changes it.
     */
    private int starNum = 0;


    public int getStarNum() {
        return starNum;
    }

    public void setStarNum(int starNum) {
        this.starNum = starNum;
    }

    public int getTeacherId() {
        return teacherId;
    }

    public void setTeacherId(int teacherId) {
        this.teacherId = teacherId;
    }

    public int getBuyNum() {
        return buyNum;
    }

    public void setBuyNum(int buyNum) {
        this.buyNum = buyNum;
    }

    public String getTranImage() {
        return tranImage;
    }

    public void setTranImage(String tranImage) {
        this.tranImage = tranImage;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getVipPrice() {
        return vipPrice;
    }

    public void setVipPrice(String vipPrice) {
        this.vipPrice = vipPrice;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDscribe() {
        return dscribe;
    }

    public void setDscribe(String dscribe) {
        this.dscribe = dscribe;
    }

    public String getCourse() {
        return course;
    }

    public void setCourse(String course) {
        this.course = course;
    }

    public String getIntended() {
        return intended;
    }

    public void setIntended(String intended) {
        this.intended = intended;
    }

    public String getIntroduction() {
        return introduction;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public String getLiveUrl() {
        return liveUrl;
    }

    public void setLiveUrl(String liveUrl) {
        this.liveUrl = liveUrl;
    }

    public int getPublishStatus() {
        return publishStatus;
    }

    public void setPublishStatus(int publishStatus) {
        this.publishStatus = publishStatus;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}
