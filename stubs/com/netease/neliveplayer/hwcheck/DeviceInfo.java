/*
 * Stand-in for the NetEase live player SDK's helper (com.netease.neliveplayer.hwcheck.DeviceInfo);
 * not the real library. Describes the device and its H.264/H.265 hardware decoders (from
 * MediaCodecList) as JSON.
 */
package com.netease.neliveplayer.hwcheck;

import android.content.Context;
import android.media.MediaCodecInfo;
import android.media.MediaCodecList;
import android.os.Build;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class DeviceInfo {

    /** The device's H.264 decoders, or null when it has none. */
    static JSONArray getAvcCodecInfo() {
        return decoders("video/avc");
    }

    /** The device's H.265 decoders, or null when it has none. */
    static JSONArray getHevcCodecInfo() {
        return decoders("video/hevc");
    }

    static String getRomInfo() {
        return Build.MANUFACTURER + " " + Build.DISPLAY;
    }

    /** The body of the hardware-decode query: model, Android version, ROM and decoders. */
    static String buildRequestBody(Context context) {
        JSONObject body = new JSONObject();
        try {
            body.put("model", Build.MODEL);
            body.put("osversion", Build.VERSION.RELEASE);
            body.put("rominfo", getRomInfo());
            body.put("package", context == null ? "" : context.getPackageName());
            JSONArray avc = getAvcCodecInfo();
            body.put("avcinfo", avc == null ? new JSONArray() : avc);
            JSONArray hevc = getHevcCodecInfo();
            body.put("hevcinfo", hevc == null ? new JSONArray() : hevc);
        } catch (JSONException ignored) {
            // keys and values are plain strings and arrays
        }
        return body.toString();
    }

    @SuppressWarnings("deprecation")
    private static JSONArray decoders(String mime) {
        JSONArray result = new JSONArray();
        try {
            for (int i = 0; i < MediaCodecList.getCodecCount(); i++) {
                MediaCodecInfo info = MediaCodecList.getCodecInfoAt(i);
                if (info.isEncoder()) {
                    continue;
                }
                for (String type : info.getSupportedTypes()) {
                    if (type.equalsIgnoreCase(mime)) {
                        JSONObject codec = new JSONObject();
                        codec.put("name", info.getName());
                        codec.put("mime", type);
                        result.put(codec);
                    }
                }
            }
        } catch (Exception e) {
            return null;
        }
        return result.length() == 0 ? null : result;
    }
}
