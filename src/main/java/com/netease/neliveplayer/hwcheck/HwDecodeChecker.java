/*
 * Asks a remote service which hardware decoder names it has for H.264 and H.265 on this device,
 * and keeps the answer in a lazily created singleton. HwDecodeTask posts a device description on a
 * background thread. onPostExecute then parses the reply, sets the support flags and state, stores
 * the results through PrefsHelper and passes H.265 support to HwDecodeSwitch. On success it also
 * builds a device report with buildHwInfo and hands it to sendHwWhiteList, which posts it to
 * NEPlayerConfig.HW_WHITELIST_URL. context must be set on the singleton before a task runs, since
 * both the request body and the stored results use it.
 */
package com.netease.neliveplayer.hwcheck;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Build;
import android.text.TextUtils;

import com.netease.neliveplayer.HwDecodeSwitch;
import com.netease.neliveplayer.proxy.config.NEPlayerConfig;
import com.netease.neliveplayer.util.log.ConsoleLogger;
import com.netease.neliveplayer.util.log.Logger;
import com.netease.neliveplayer.util.thread.ThreadManager;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HwDecodeChecker {
    private final String url;
    public Context context;
    public boolean supportH264;
    public boolean supportH265;
    private String hwDec264Name;
    private String hwDec265Name;
    /**
     * state starts at 10. It becomes 12 after a successful parsed reply and 13 after an error code
     * or an empty result, and buildHwInfo reports results only in state 12.
     */
    public int state;
    public HwDecodeTask task;
    private static HwDecodeChecker instance;

    public static HwDecodeChecker getInstance() {
        if (instance == null) {
            synchronized (HwDecodeChecker.class) {
                if (instance == null)
                    instance = new HwDecodeChecker();
            }
        }
        return instance;
    }

    private HwDecodeChecker() {
        this.url = "http://sdk.ks-live.com:8989/api/CanHWDecode/2017-01-01";
        this.supportH264 = false;
        this.supportH265 = false;
        this.state = 10;
        this.task = null;
    }

    /**
     * Runs the upload synchronously on the caller's thread; any failure is only logged, and a 200
     * answer also echoes the body to ConsoleLogger.
     */
    public static void sendHwWhiteList(String body) {
        Logger.info("NEMediaWhiteList", "send HW White ");
        HttpURLConnection conn = null;
        try {
            URL whitelistUrl = new URL(NEPlayerConfig.HW_WHITELIST_URL);
            conn = (HttpURLConnection) whitelistUrl.openConnection();
            conn.setDoOutput(true);
            conn.setDoInput(true);
            conn.setRequestMethod("POST");
            conn.setRequestProperty("Content-Type", "application/json;charset=utf-8");
            conn.getOutputStream().write(body.getBytes());
            int recvCode = conn.getResponseCode();
            if (recvCode == 200)
                ConsoleLogger.info("NEMediaWhiteList", "send HW White finished,data:" + body);
            Logger.info("NEMediaWhiteList", "send HW White , response: " + recvCode);
        } catch (IOException ex) {
            String err = ex.getMessage();
            Logger.warn("NEMediaWhiteList", "send HW White , recv code is error: " + err);
        } catch (Exception ex) {
            String err = ex.getMessage();
            Logger.warn("NEMediaWhiteList", "send HW White , recv code is error2: " + err);
        }

    }

    /**
     * A JSONException, from a put or from reading element 0 of a codec array, is logged, and the
     * object filled so far is returned.
     */
    public static JSONObject buildHwInfo() {
        JSONObject hwInfo = new JSONObject();
        try {

            hwInfo.put("model", Build.MODEL);
            hwInfo.put("osversion", Build.VERSION.RELEASE);
            JSONArray infoObj = DeviceInfo.getAvcCodecInfo();
            // Only element 0 of each codec array is reported; a null array gives an empty string.
            if (infoObj != null && infoObj.get(0) != null)
                hwInfo.put("avcinfo", infoObj.get(0).toString());
            else
                hwInfo.put("avcinfo", "");
            JSONArray infoObj2 = DeviceInfo.getHevcCodecInfo();
            if (infoObj2 != null && infoObj2.get(0) != null)
                hwInfo.put("hevcinfo", infoObj2.get(0).toString());
            else
                hwInfo.put("hevcinfo", "");
            hwInfo.put("rominfo", DeviceInfo.getRomInfo());
            // 2: no result yet, 1: supported, 0: not supported
            int supportH264 = 12 != getInstance().state ? 2 : getInstance().supportH264 ? 1 : 0;
            hwInfo.put("h264", supportH264);

            int supportH265 = 12 != getInstance().state ? 2 : getInstance().supportH265 ? 1 : 0;
            hwInfo.put("h265", supportH265);
        } catch (JSONException e) {
            Logger.error("NEMediaWhiteList", "build Hwdec Url info json object exception, e=" + e.getMessage());
        }
        return hwInfo;
    }

    /**
     * As an inner class, each task reads and writes the fields of the HwDecodeChecker that created
     * it through HwDecodeChecker.this.
     */
    public final class HwDecodeTask extends AsyncTask<String, Void, String> {
        private HwDecodeTask() {
        }

        protected final String doInBackground(String... urls) {
            String result = null;
            BufferedReader reader = null;
            HttpURLConnection conn = null;

            try {
                URL requestUrl = new URL(urls[0]);
                conn = (HttpURLConnection) requestUrl.openConnection();
                // Connect and read each time out after 3000 ms; a timeout surfaces as an
                // IOException and leaves the result null.
                conn.setConnectTimeout(3000);
                conn.setReadTimeout(3000);
                conn.setRequestMethod("POST");
                conn.setDoOutput(true);
                conn.setDoInput(true);
                conn.setRequestProperty("Content-Type", "application/json");
                String requestBody = DeviceInfo.buildRequestBody(HwDecodeChecker.this.context);
                OutputStream out = conn.getOutputStream();
                out.write(requestBody.getBytes());
                out.flush();
                int responseCode = conn.getResponseCode();
                // Non-200 codes return null, and codes of 400 and up also set state 13 here;
                // onPostExecute sets 13 for any null result anyway.
                if (responseCode != 200) {
                    if (responseCode >= 400) {
                        HwDecodeChecker.this.state = 13;
                    }

                    return null;
                }

                StringBuilder builder = new StringBuilder();
                reader = new BufferedReader(new InputStreamReader(conn.getInputStream()));

                // Lines are joined without separators, which leaves valid JSON text unchanged in
                // meaning.
                while (true) {
                    String line = reader.readLine();
                    if (line == null) {
                        result = builder.toString();
                        break;
                    }
                    builder.append(line);
                }
            } catch (MalformedURLException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                if (reader != null) {
                    try {
                        reader.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }

                if (conn != null) {
                    conn.disconnect();
                }

            }

            return result;
        }

        /**
         * Runs on the main thread after doInBackground returns, with either null or the whole
         * reply body.
         */
        protected final void onPostExecute(String data) {
            HwDecodeChecker hwDecodeChecker = HwDecodeChecker.this;
            if (TextUtils.isEmpty(data)) {
                hwDecodeChecker.state = 13;
            } else {
                try {
                    JSONObject root = new JSONObject(data);
                    // The Data field holds JSON as a string, so it is parsed a second time.
                    String dataInfo = root.getString("Data");
                    JSONObject dataObject = new JSONObject(dataInfo);
                    int retCode = dataObject.getInt("RetCode");
                    // A non-zero RetCode returns before HwDecodeSwitch is updated, and so does a
                    // JSONException below, which also leaves state as it was.
                    if (retCode != 0) {
                        hwDecodeChecker.state = 13;
                        return;
                    } else {
                        hwDecodeChecker.hwDec264Name = dataObject.getString("HwDec264");
                        hwDecodeChecker.hwDec265Name = dataObject.getString("HwDec265");
                        // A codec counts as supported only when the reply gives it a non-empty
                        // decoder name, and that name is stored as well.
                        if (!TextUtils.isEmpty(hwDecodeChecker.hwDec264Name)) {
                            hwDecodeChecker.supportH264 = true;
                            PrefsHelper.putString(hwDecodeChecker.context, "ksy_264_name", hwDecodeChecker.hwDec264Name);
                        }

                        if (!TextUtils.isEmpty(hwDecodeChecker.hwDec265Name)) {
                            hwDecodeChecker.supportH265 = true;
                            PrefsHelper.putString(hwDecodeChecker.context, "ksy_265_name", hwDecodeChecker.hwDec265Name);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    return;
                }

                PrefsHelper.putBoolean(hwDecodeChecker.context, "ksy_support_h264", hwDecodeChecker.supportH264);
                PrefsHelper.putBoolean(hwDecodeChecker.context, "ksy_support_h265", hwDecodeChecker.supportH265);
                PrefsHelper.putBoolean(hwDecodeChecker.context, "ksy_is_get_result", true);
                // state must be 12 before buildHwInfo runs, or the report would carry 2 for both
                // codecs.
                hwDecodeChecker.state = 12;
                JSONObject json = HwDecodeChecker.buildHwInfo();
                // org.json escapes each '/' as a backslash followed by '/' in toString; the
                // replace turns these back into plain slashes before upload.
                String jhString = json.toString().replace("\\/", "/");
                // The upload runs later on the handler that ThreadManager returns for Default, not
                // inside onPostExecute.
                ThreadManager.getInstance().getHandler("Default").post(new Runnable() {
                    @Override
                    public void run() {
                        HwDecodeChecker.sendHwWhiteList(jhString);
                    }
                });
            }

            // Reached after an empty result or a successful parse; after an empty result the flag
            // keeps whatever value it already had.
            HwDecodeSwitch.setSupportH265(hwDecodeChecker.supportH265);
        }

        /**
         * Public route to the private constructor; the byte argument is not used.
         */
        public HwDecodeTask(byte ignored) {
            this();
        }
    }
}
