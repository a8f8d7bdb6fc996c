/*
 * Holds a list of integer ids; the getter returns the stored list itself, not a copy, and it is
 * null until set.
 */
package com.nortatia.brillianceadshop.model.msg;

import java.util.List;

/**
 * 选择粉丝
 **/
public class FansIdsEvent {
    private List<Integer> fansIdList;

    public List<Integer> getFansIdList() {
        return fansIdList;
    }

    public void setFansIdList(List<Integer> fansIdList) {
        this.fansIdList = fansIdList;
    }
}
