package com.garvarex.cktv.bean;

/**
 * REST envelope: code 1 is success, 0 a refusal, with message and data. /api/token answers
 * with access_token instead, and the upload answer is checked through isSuccess.
 */
public class BaseBean<T> {
    private int code;
    private String message;
    private T data;
    private Boolean isSuccess;
    private String access_token;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }

    public Boolean getSuccess() {
        return isSuccess;
    }

    public String getAccess_token() {
        return access_token;
    }
}
