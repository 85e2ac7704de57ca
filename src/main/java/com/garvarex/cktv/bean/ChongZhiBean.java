/*
 * Holds one purchase option: product id, face value, quantity, month count, buy type, a selection
 * flag, the discount rate, the discounted total and a bonus point count. All of them are set and
 * read directly.
 */
package com.garvarex.cktv.bean;

import java.io.Serializable;

public class ChongZhiBean implements Serializable {
    private int id;
    private int appID;//产品id
    private String money;//面值
    private int quantity;//数量
    private int monthNum;//月数
    private int buyType;//购买类型（0U币，1月度vip，2季度，3年度）
    /**
     * Starting at false means getChoose() returns a non-null value unless null is passed to
     * setChoose.
     */
    private Boolean isChoose = false;//是否选中
    /**
     * The discounted total is stored apart from discount and money. Nothing here computes one from
     * the others, so the caller must set all three so that they agree.
     */
    private String disTotalPrice;//折扣最终价格
    private double discount;//折扣（0.88）
    /**
     * givePoint takes any int without checks; left unset it reads as 0.
     */
    private int givePoint;

    public int getAppID() {
        return appID;
    }

    public void setAppID(int appID) {
        this.appID = appID;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public int getBuyType() {
        return buyType;
    }

    public void setBuyType(int buyType) {
        this.buyType = buyType;
    }

    public int getMonthNum() {
        return monthNum;
    }

    public void setMonthNum(int monthNum) {
        this.monthNum = monthNum;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getDisTotalPrice() {
        return disTotalPrice;
    }

    public void setDisTotalPrice(String disTotalPrice) {
        this.disTotalPrice = disTotalPrice;
    }

    public double getDiscount() {
        return discount;
    }

    public void setDiscount(double discount) {
        this.discount = discount;
    }

    public int getGivePoint() {
        return givePoint;
    }

    public void setGivePoint(int givePoint) {
        this.givePoint = givePoint;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public Boolean getChoose() {
        return isChoose;
    }

    public void setChoose(Boolean choose) {
        isChoose = choose;
    }
}
