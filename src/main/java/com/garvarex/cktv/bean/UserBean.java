/*
 * Stores the user's profile, counters and VIP state. Only nickName and headPic have setters, so an
 * edited name or avatar can be written into the object. Every other field changes only when fresh
 * JSON is parsed, as LiveFragment.getUserInfo does.
 */
package com.garvarex.cktv.bean;

/**
 * The logged-in user, cached as JSON under MyApp.USER.
 */
public class UserBean {
    private int id;
    private String nickName;
    private String headPic;
    private String phone;
    private String clientUserId;
    private int level;
    /**
     * Because the class has a no-arg constructor, this false default survives when the key is
     * absent from the parsed JSON.
     */
    private Boolean isVip = false;
    private String vipPassTime;
    /**
     * Energy the user can spend on gifts.
     */
    private int point;
    private int diagnosisCount;
    private int storeCount;
    private int giveCount;
    /**
     * Whether a phone number is bound to the account.
     */
    private Boolean isBind = false;

    public int getId() {
        return id;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getHeadPic() {
        return headPic;
    }

    public void setHeadPic(String headPic) {
        this.headPic = headPic;
    }

    public String getPhone() {
        return phone;
    }

    public String getClientUserId() {
        return clientUserId;
    }

    public int getLevel() {
        return level;
    }

    /**
     * Unboxing this Boolean throws NullPointerException if the JSON set isVip to an explicit null.
     * getBind has the same rule.
     */
    public Boolean getVip() {
        return isVip;
    }

    public String getVipPassTime() {
        return vipPassTime;
    }

    public int getPoint() {
        return point;
    }

    public int getDiagnosisCount() {
        return diagnosisCount;
    }

    public int getStoreCount() {
        return storeCount;
    }

    public int getGiveCount() {
        return giveCount;
    }

    public Boolean getBind() {
        return isBind;
    }
}
