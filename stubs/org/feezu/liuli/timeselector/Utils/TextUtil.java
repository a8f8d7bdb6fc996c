/*
 * Stand-in for TimeSelector (org.feezu.liuli.timeselector.Utils.TextUtil); not the real library.
 */
package org.feezu.liuli.timeselector.Utils;

public class TextUtil {

    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }
}
