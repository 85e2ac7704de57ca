/*
 * Stores the given list of StoreBeanBig results as it is, without copying, for receivers of the
 * event.
 */
package com.garvarex.cktv.eventbus;

import com.garvarex.cktv.bean.StoreBeanBig;

import java.util.List;

public class SearchEvent {
    public List<StoreBeanBig> searchList;

    public SearchEvent(List<StoreBeanBig> searchList) {
        this.searchList = searchList;
    }

}
