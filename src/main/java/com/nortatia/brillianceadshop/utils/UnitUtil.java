/*
 * Converts between product unit names and numeric unit ids. getUnitList returns the eleven names
 * in a fixed order, and each name's id is its list position plus one, so the third entry has id 3
 * in both idToUnit and unitToId. The switch tables must keep that order in step with the list. 0
 * is never a valid id and serves as the not-found result.
 */
package com.nortatia.brillianceadshop.utils;

import com.my.base.commonui.utils.TextUtils;

import java.util.ArrayList;
import java.util.List;

public class UnitUtil {

    public static List<String> getUnitList() {
        // A new list is built on each call, so callers may modify the result without affecting
        // later calls.
        List<String> units = new ArrayList<>();
        units.add("个");
        units.add("件");
        units.add("盒");
        units.add("瓶");
        units.add("只");
        units.add("条");
        units.add("根");
        units.add("朵");
        units.add("包");
        units.add("台");
        units.add("双");
        return units;
    }

    public static String idToUnit(int unitInt) {
        String unit = "";
        // An id outside 1 to 11, including 0 or a negative value, returns an empty string.
        switch (unitInt) {
            case 1:
                unit = "个";
                break;
            case 2:
                unit = "件";
                break;
            case 3:
                unit = "盒";
                break;
            case 4:
                unit = "瓶";
                break;
            case 5:
                unit = "只";
                break;
            case 6:
                unit = "条";
                break;
            case 7:
                unit = "根";
                break;
            case 8:
                unit = "朵";
                break;
            case 9:
                unit = "包";
                break;
            case 10:
                unit = "台";
                break;
            case 11:
                unit = "双";
                break;
        }
        return unit;
    }

    public static int unitToId(String unit) {
        int unitinit = 0;
        // Empty input returns 0 before the switch, and the explicit null test keeps a null from
        // reaching the String switch.
        if (unit == null || TextUtils.isEmpty(unit))
            return unitinit;
        // The String switch matches exactly, so a name with surrounding spaces is not found and
        // yields 0.
        switch (unit) {
            case "个":
                unitinit = 1;
                break;
            case "件":
                unitinit = 2;
                break;
            case "盒":
                unitinit = 3;
                break;
            case "瓶":
                unitinit = 4;
                break;
            case "只":
                unitinit = 5;
                break;
            case "条":
                unitinit = 6;
                break;
            case "根":
                unitinit = 7;
                break;
            case "\u6735":
                unitinit = 8;
                break;

            case "包":
                unitinit = 9;
                break;
            case "台":
                unitinit = 10;
                break;
            case "双":
                unitinit = 11;
                break;
        }
        return unitinit;
    }
}
