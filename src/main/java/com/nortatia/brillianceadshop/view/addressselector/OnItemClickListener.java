/*
 * Callback receiving an AddressSelector, a CityBean, its position and a type.
 */
package com.nortatia.brillianceadshop.view.addressselector;

import com.nortatia.brillianceadshop.bean.CityBean;

public interface OnItemClickListener {
    void itemClick(AddressSelector selector, CityBean cityBean, int position, int type);
}
