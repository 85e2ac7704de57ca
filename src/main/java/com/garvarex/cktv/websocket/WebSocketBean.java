/*
 * A plain Serializable holder of session, user and order-like values, with one getter and setter
 * pair per field and no other logic. Fields that are never set stay at their defaults: 0 for the
 * ints and null for the strings. No serialVersionUID is declared, so Java derives one from the
 * class shape, and adding, removing or renaming fields changes it and makes earlier serialized
 * copies unreadable.
 */
package com.garvarex.cktv.websocket;

import java.io.Serializable;

public class WebSocketBean implements Serializable {

    private String SessionID;
    /**
     * 用户ID
     */
    private int UserID;
    private int LoginType;
    private int UserType;

    /**
     * 姓名
     */
    private String UserName;
    private int Level;
    private int VIP;
    /**
     * Kept with the spelling it has, DianosisCode.
     */
    private String DianosisCode;
    /**
     * Price is held as text, so any numeric format comes from whoever sets it.
     */
    private String Price;
    private int Quantity;

    public String getSessionID() {
        return SessionID;
    }

    public void setSessionID(String sessionID) {
        SessionID = sessionID;
    }

    public int getUserID() {
        return UserID;
    }

    public void setUserID(int userID) {
        UserID = userID;
    }

    public int getLoginType() {
        return LoginType;
    }

    public void setLoginType(int loginType) {
        LoginType = loginType;
    }

    public int getUserType() {
        return UserType;
    }

    public void setUserType(int userType) {
        UserType = userType;
    }

    public String getUserName() {
        return UserName;
    }

    public void setUserName(String userName) {
        UserName = userName;
    }

    public int getLevel() {
        return Level;
    }

    public void setLevel(int level) {
        Level = level;
    }

    public int getVIP() {
        return VIP;
    }

    public void setVIP(int VIP) {
        this.VIP = VIP;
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
}
