/*
 * Describes one level: its number and name, two icon paths, a special animated image with its
 * display seconds, a welcome setting, an experience range and a score. All of them go through
 * plain getters and setters.
 */
package com.garvarex.cktv.bean;

import java.io.Serializable;

public class LevelBean implements Serializable {
    private int id;
    private int level;
    private String pcIcon;
    private String name;
    private String icon;
    private String specialGif;//特殊gif
    /**
     * Seconds as an int, defaulting to 0 when unset.
     */
    private int specialGifTime;//gif显示秒数
    /**
     * isWelcome is a String, not a boolean, so whatever text is set is returned unchanged; no
     * true/false parsing happens here.
     */
    private String isWelcome;
    /**
     * The experience bounds are independent ints. The class does not check that empiricalMin is at
     * most empiricalMax, so a range like min 500, max 100 is stored as given.
     */
    private int empiricalMax;
    private int empiricalMin;
    private int levelScore;

    public int getLevelScore() {
        return levelScore;
    }

    public void setLevelScore(int levelScore) {
        this.levelScore = levelScore;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getPcIcon() {
        return pcIcon;
    }

    public void setPcIcon(String pcIcon) {
        this.pcIcon = pcIcon;
    }

    public String getIsWelcome() {
        return isWelcome;
    }

    public void setIsWelcome(String isWelcome) {
        this.isWelcome = isWelcome;
    }

    public String getSpecialGif() {
        return specialGif;
    }

    public void setSpecialGif(String specialGif) {
        this.specialGif = specialGif;
    }

    public int getSpecialGifTime() {
        return specialGifTime;
    }

    public void setSpecialGifTime(int specialGifTime) {
        this.specialGifTime = specialGifTime;
    }

    public int getEmpiricalMax() {
        return empiricalMax;
    }

    public void setEmpiricalMax(int empiricalMax) {
        this.empiricalMax = empiricalMax;
    }

    public int getEmpiricalMin() {
        return empiricalMin;
    }

    public void setEmpiricalMin(int empiricalMin) {
        this.empiricalMin = empiricalMin;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}
