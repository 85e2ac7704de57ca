/*
 * A generic result envelope with a success flag, an int code, a message and a Data payload of type
 * T.
 */
package com.garvarex.cktv.bean;

import java.io.Serializable;

public class SMSBean<T> implements Serializable {
    private static final long serialVersionUID = -4433883125158971260L;
    private Boolean IsSuccess;
    private int Code;
    private String Message;
    /**
     * Because of erasure Data is an Object at runtime, so serializing this bean needs the actual
     * payload object to be Serializable.
     */
    private T Data;

    public int getCode() {
        return Code;
    }

    public void setCode(int code) {
        Code = code;
    }

    public Boolean getSuccess() {
        return IsSuccess;
    }

    public void setSuccess(Boolean success) {
        IsSuccess = success;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String message) {
        Message = message;
    }

    public T getData() {
        return Data;
    }

    public void setData(T data) {
        Data = data;
    }
}
