/*
 * Holds one message with a title, text and creation date. Being Serializable, it can travel in an
 * Intent or Bundle extra.
 */
package com.garvarex.cktv.bean;

import java.io.Serializable;

public class MsgBean implements Serializable {
    private int id;
    private String title;
    private String txt;
    private String createDate;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getTxt() {
        return txt;
    }

    public String getCreateDate() {
        return createDate;
    }
}
