/*
 * Wraps one named SharedPreferences file, opened in private mode through the application context
 * from BaseApplication. put picks the typed setter from the value's runtime type and falls back to
 * a fastjson string; get reads the raw entry back and converts numbers to the type of the default.
 * Every write goes through apply, so it is visible in memory at once and written to disk
 * asynchronously.
 */
package com.my.base.commonui.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.alibaba.fastjson.JSON;
import com.my.base.commonui.BaseApplication;

/**
 * SharedPreferences 存取工具，一个实例对应一个配置文件
 */
public class SPUtils {

    private final SharedPreferences sp;

    public SPUtils(String spName) {
        sp = BaseApplication.getBaseApplicationContext().getSharedPreferences(spName, Context.MODE_PRIVATE);
    }

    /**
     * 保存数据，按值的类型存放；其他对象存为 JSON 字符串
     */
    public void put(String key, Object value) {
        SharedPreferences.Editor editor = sp.edit();
        // A null value removes the key instead of storing anything.
        if (value == null) {
            editor.remove(key);
        } else if (value instanceof String) {
            editor.putString(key, (String) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else {
            // Any other type, Double included, is stored as a JSON string, and get later returns
            // that string, not the original object.
            editor.putString(key, JSON.toJSONString(value));
        }
        editor.apply();
    }

    /**
     * 读取数据，没有保存过时返回默认值；数值按默认值的类型返回
     */
    public Object get(String key, Object defaultValue) {
        // getAll yields the entry in whatever type it was saved with, so one lookup serves every
        // type.
        Object value = sp.getAll().get(key);
        if (value == null) {
            return defaultValue;
        }
        // Example: an Integer 5 read with default 0L comes back as Long 5; with a String or
        // Boolean default it is returned unchanged as Integer.
        if (value instanceof Number) {
            Number number = (Number) value;
            if (defaultValue instanceof Long) {
                return number.longValue();
            } else if (defaultValue instanceof Integer) {
                return number.intValue();
            } else if (defaultValue instanceof Float) {
                return number.floatValue();
            }
        }
        return value;
    }

    public void remove(String key) {
        sp.edit().remove(key).apply();
    }

    public boolean contains(String key) {
        return sp.contains(key);
    }

    public void clear() {
        sp.edit().clear().apply();
    }
}
