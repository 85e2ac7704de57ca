/*
 * Callback base whose methods all do nothing. A subclass overrides only the success, error, cancel
 * or comment callbacks it needs and leaves the rest silent.
 */
package com.garvarex.cktv.listener;

public class BaseListener {

    public void onSuccess() {
    }

    public void onError() {

    }

    public void onSuccess(int position) {
    }

    public void onSuccess(int oneIndex, int twoIndex, int nowPage, int totalPage) {

    }

    public void onSuccess(String comId) {

    }

    public void onComm(String eid, String textMsg) {

    }
    public void onTeacher(String eid, String textMsg) {

    }
    public void onLineCommit(String eid, String textMsg, String ceid) {

    }

    public void onCancel() {

    }
}
