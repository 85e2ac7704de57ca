/*
 * Carries one result envelope: a success flag, a code, a message and a data payload kept as a
 * plain String, each with a getter and setter and no other logic.
 */
package com.garvarex.cktv.bean;

import java.io.Serializable;

public class BaseWebSocketBean implements Serializable {
    /**
     * The explicit UID keeps serialized copies readable across field edits that stay compatible,
     * instead of relying on one derived from the class shape.
     */
    private static final long serialVersionUID = -4433883125158971260L;
    /**
     * The boxed flag starts null, so unboxing getSuccess() in a condition before setSuccess runs
     * throws NullPointerException.
     */
    private Boolean IsSuccess;
    private String Code;
    private String Message;
    private String Data;

    public Boolean getSuccess() {
        return IsSuccess;
    }

    public void setSuccess(Boolean success) {
        IsSuccess = success;
    }

    public String getCode() {
        return Code;
    }

    public void setCode(String code) {
        Code = code;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String message) {
        Message = message;
    }

    public String getData() {
        return Data;
    }

    public void setData(String data) {
        Data = data;
    }

    public static long getSerialVersionUID() {
        return serialVersionUID;
    }
}
