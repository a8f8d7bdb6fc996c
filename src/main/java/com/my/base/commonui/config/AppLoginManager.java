/*
 * Keeps the login flag, first-launch flag, mac string and login way in the "userModelConfig"
 * SPUtils store, opening a new SPUtils on each call. Each getter casts the stored value to the
 * type of its default, so a key must always be written with that same type.
 */
package com.my.base.commonui.config;

import com.my.base.commonui.utils.SPUtils;

/**
 * 判断登陆状态时使用的方法
 */
public abstract class AppLoginManager {

    //登录
    public static boolean isLogin() {
        SPUtils spUtils = new SPUtils("userModelConfig");
        // A value of another type saved under "isLogin" would make this cast throw
        // ClassCastException.
        return (Boolean) spUtils.get("isLogin", false);
    }

    //登录，同时清除用户信息
    public static void setIsLogin(boolean isLogin) {
        SPUtils spUtils = new SPUtils("userModelConfig");
        spUtils.put("isLogin",isLogin);
        // Also wipes the whole "userConfig" store and deletes the tyg directory. A call written as
        // UserManager.setIsLogin reaches the hiding version there, which only writes the flag.
        UserManager.clearAll();
    }

    //首次登陆
    public static boolean isFirst() {
        SPUtils spUtils = new SPUtils("userModelConfig");
        return (Boolean) spUtils.get("isFirst", true);
    }

    //首次登陆
    public static void setFirst(boolean isFirst) {
        SPUtils spUtils = new SPUtils("userModelConfig");
        spUtils.put("isFirst", isFirst);
    }

    //mac码
    public static void setMac(String mac) {
        SPUtils spUtils = new SPUtils("userModelConfig");
        spUtils.put("mac", mac);
    }

    public static String getMac() {
        SPUtils spUtils = new SPUtils("userModelConfig");
        return (String) spUtils.get("mac", "");
    }

    //登录方式
    public static void setLoginWay(Integer loginWay) {
        SPUtils spUtils = new SPUtils("userModelConfig");
        spUtils.put("loginWay", loginWay);
    }

    public static Integer getLoginWay() {
        SPUtils spUtils = new SPUtils("userModelConfig");
        return (Integer) spUtils.get("loginWay", 0);
    }
}
