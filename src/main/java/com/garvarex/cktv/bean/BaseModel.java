package com.garvarex.cktv.bean;

/**
 * One page of a list: data holds the page, count the server's total.
 */
public class BaseModel<T> {
    private T data;
    private int count;

    public T getData() {
        return data;
    }

    public int getCount() {
        return count;
    }
}
