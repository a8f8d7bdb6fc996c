/*
 * Stand-in for the NetEase live player SDK (com.netease.neliveplayer.proxy.config.NEPlayerConfig); not the real library.
 */
package com.netease.neliveplayer.proxy.config;

public class NEPlayerConfig {

    /** Empty: there is no white-list server here, so sending the report fails at once (and is logged). */
    public static final String HW_WHITELIST_URL = "";
}
