/*
 * Holds one chat message: sender id, sender type, name, level, phone, content, message type, VIP
 * flag, message id and a display image. Each is read and written through a plain getter and
 * setter.
 */
package com.garvarex.cktv.bean;

import java.io.Serializable;

/**
 * Without a declared serialVersionUID, the serialized form is tied to the exact field list, so any
 * field change breaks reading copies written earlier.
 */
public class ChatBean implements Serializable {
    /**
     * As an int this is never null; a sender that was never set reads as 0.
     */
    private int UserID;//发送帐号 不能为空
    private int UserType;//1 用户 2老师 3 嘉宾 4系统 5GM (2，3，4，5聊天内容设置为灰色)
    private String FromName;//账号名
    private int FromLevel;//会员等级（如果是游客或企业用户 为 -1）
    private String Content;//发言内容
    private String FromPhone;//发言人手机号
    private int ChatType;//发言类型（0 文字 1 礼物礼物10001 3.2:公屏聊天）
    /**
     * IsVip is an int rather than a boolean, so any value is stored as given; the class does not
     * restrict it to 0 or 1.
     */
    private int IsVip;//是否是vip
    private String ID;//聊天内容id，唯一
    private String Name;
    private String ShowImg;//显示的图
    private String SpecialGif;//特殊的gif

    public String getFromPhone() {
        return FromPhone;
    }

    public void setFromPhone(String fromPhone) {
        FromPhone = fromPhone;
    }

    public int getUserID() {
        return UserID;
    }

    public void setUserID(int userID) {
        UserID = userID;
    }

    public int getUserType() {
        return UserType;
    }

    public void setUserType(int userType) {
        UserType = userType;
    }

    public String getFromName() {
        return FromName;
    }

    public void setFromName(String fromName) {
        FromName = fromName;
    }

    public int getFromLevel() {
        return FromLevel;
    }

    public void setFromLevel(int fromLevel) {
        FromLevel = fromLevel;
    }

    public String getContent() {
        return Content;
    }

    public void setContent(String content) {
        Content = content;
    }

    public int getChatType() {
        return ChatType;
    }

    public void setChatType(int chatType) {
        ChatType = chatType;
    }

    public int getIsVip() {
        return IsVip;
    }

    public void setIsVip(int isVip) {
        IsVip = isVip;
    }

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public String getShowImg() {
        return ShowImg;
    }

    public void setShowImg(String showImg) {
        ShowImg = showImg;
    }
}
