/*
 * Holds one query parameter as a key and value; toString renders it as key=value& so that beans
 * can be concatenated into a query string.
 */
package com.my.base.commonui.pager;

import android.support.annotation.NonNull;

public class QuestBean implements Comparable<QuestBean> {
    private String strkey;
    private String strvalues;

    public String getStrkey() {
        return strkey;
    }

    public void setStrkey(String strkey) {
        this.strkey = strkey;
    }

    public String getStrvalues() {
        return strvalues;
    }

    public void setStrvalues(String strvalues) {
        this.strvalues = strvalues;
    }

    @Override
    public String toString() {
        return strkey + "=" + strvalues + "&";
    }

    /**
     * Orders beans by key with String.compareTo, so sorting is case-sensitive and a null key on
     * either side throws.
     */
    @Override
    public int compareTo(@NonNull QuestBean o) {
        return this.strkey.compareTo(o.getStrkey());
    }
}
