/*
 * Stand-in for the NetEase live player SDK (com.netease.neliveplayer.HwDecodeSwitch); not the real library.
 * A host service: there is no player here; this only keeps the H.265 hardware-decode flag.
 */
package com.netease.neliveplayer;

public class HwDecodeSwitch {

    private static volatile boolean supportH265;

    public static void setSupportH265(boolean support) {
        supportH265 = support;
    }
}
