/*
 * Wraps one RegionStatBean with a getter and a setter; it is null until setData is called.
 */
package com.nortatia.brillianceadshop.model.msg;

import com.nortatia.brillianceadshop.bean.RegionStatBean;

public class EventFragData {
    private RegionStatBean data;

    public RegionStatBean getData() {
        return data;
    }

    public void setData(RegionStatBean data) {
        this.data = data;
    }
}
