/*
 * Holds one user's entry: user id and name, a DianosisCode text, the contract price, the lot
 * count, the direction, a handling flag and a VIP flag. All of them are read and written directly.
 */
package com.garvarex.cktv.bean;

import java.io.Serializable;

public class OnlineBean implements Serializable {
    private int UserID;//用户id
    private String UserName;//用户名称
    private String DianosisCode;//诊断消息
    /**
     * Price and Rank are free Strings; the direction is not checked against any fixed set of
     * values here.
     */
    private String Price;//标的合约当前价格
    private int Quantity;//手数
    private String Rank;//操作方向（买多，卖空）
    /**
     * HandleStatus and IsVIP are plain ints, so values other than 0 and 1 are not rejected. IsVIP
     * starts at 0, the same as the int default.
     */
    private int HandleStatus;//处理标志
    private int IsVIP = 0;

    public int getUserID() {
        return UserID;
    }

    public void setUserID(int userID) {
        UserID = userID;
    }

    public String getUserName() {
        return UserName;
    }

    public void setUserName(String userName) {
        UserName = userName;
    }

    public String getDianosisCode() {
        return DianosisCode;
    }

    public void setDianosisCode(String dianosisCode) {
        DianosisCode = dianosisCode;
    }

    public String getPrice() {
        return Price;
    }

    public void setPrice(String price) {
        Price = price;
    }

    public int getQuantity() {
        return Quantity;
    }

    public void setQuantity(int quantity) {
        Quantity = quantity;
    }

    public String getRank() {
        return Rank;
    }

    public void setRank(String rank) {
        Rank = rank;
    }

    public int getHandleStatus() {
        return HandleStatus;
    }

    public void setHandleStatus(int handleStatus) {
        HandleStatus = handleStatus;
    }

    public int getIsVIP() {
        return IsVIP;
    }

    public void setIsVIP(int isVIP) {
        IsVIP = isVIP;
    }
}
