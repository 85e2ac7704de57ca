/*
 * Holds one quote row of name, current price and change text. All three are Strings, so prices
 * keep whatever formatting they were set with and are never parsed here.
 */
package com.garvarex.cktv.bean;

import java.io.Serializable;

public class IndexBean implements Serializable {
    private String Name;//商品名称
    private String CurPrice;//当前价格
    private String UpDownPriceAndRange;//涨跌幅度

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getCurPrice() {
        return CurPrice;
    }

    public void setCurPrice(String curPrice) {
        CurPrice = curPrice;
    }

    public String getUpDownPriceAndRange() {
        return UpDownPriceAndRange;
    }

    public void setUpDownPriceAndRange(String upDownPriceAndRange) {
        UpDownPriceAndRange = upDownPriceAndRange;
    }
}
