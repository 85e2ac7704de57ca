/*
 * Describes one gift: id, name, single image, special animated image, display seconds, point
 * value, experience granted and a sequence number. Plain accessors expose them, with no
 * validation.
 */
package com.garvarex.cktv.bean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so any field change alters the derived one.
 */
public class GiftBean implements Serializable {
    private int ID;
    private String Name;
    private String ShowImg;//单支礼物显示的图片
    private String SpecialGif;//特殊礼物（存在gif组显示的礼物图片）
    /**
     * Stored as whole seconds, with no limit, so 0 or a negative value passes through unchanged.
     */
    private int ShowTime;//显示秒数（秒）
    private int Point;
    private int EmpiricalNum;//送出得经验
    /**
     * Seq is only stored here; nothing in this class orders or compares gifts by it.
     */
    private int Seq;

    public int getID() {
        return ID;
    }

    public void setID(int ID) {
        this.ID = ID;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getShowImg() {
        return ShowImg;
    }

    public void setShowImg(String showImg) {
        ShowImg = showImg;
    }

    public String getSpecialGif() {
        return SpecialGif;
    }

    public void setSpecialGif(String specialGif) {
        SpecialGif = specialGif;
    }

    public int getShowTime() {
        return ShowTime;
    }

    public void setShowTime(int showTime) {
        ShowTime = showTime;
    }

    public int getPoint() {
        return Point;
    }

    public void setPoint(int point) {
        Point = point;
    }

    public int getEmpiricalNum() {
        return EmpiricalNum;
    }

    public void setEmpiricalNum(int empiricalNum) {
        EmpiricalNum = empiricalNum;
    }

    public int getSeq() {
        return Seq;
    }

    public void setSeq(int seq) {
        Seq = seq;
    }
}
