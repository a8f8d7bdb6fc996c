/*
 * Holds static helpers for blank-string checks and for turning a search-service point into a map
 * coordinate.
 */
package com.nortatia.brillianceadshop.utils;

import com.amap.api.maps2d.model.LatLng;
import com.amap.api.services.core.LatLonPoint;

/**
 * 高德地图工具类
 */
public class AMapUtil {
    public static boolean IsEmptyOrNullString(String s) {
        // Trimming first means a string of only spaces counts as empty.
        return (s == null) || (s.trim().length() == 0);
    }
    public static LatLng convertToLatLng(LatLonPoint latLonPoint) {
        return new LatLng(latLonPoint.getLatitude(), latLonPoint.getLongitude());
    }
}
