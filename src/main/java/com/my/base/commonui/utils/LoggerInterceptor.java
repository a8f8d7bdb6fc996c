/*
 * Logs each OkHttp request and its response without changing either. intercept copies the request
 * body into a buffer, lets the chain run, then reads a peeked copy of the response body and
 * measures the elapsed time. Both log messages are built and written on a cached thread pool, so
 * they can appear out of order with other output. formatJson pretty-prints the logged bodies by
 * adding line breaks and tab indentation around braces, brackets and commas, and addIndentBlank
 * writes the tabs.
 */
package com.my.base.commonui.utils;

import android.util.Log;

import com.alibaba.fastjson.util.IOUtils;
import com.google.gson.Gson;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;

/**
 * Log拦截器
 * <p>
 */
public class LoggerInterceptor implements Interceptor {
    public static String json = "";

    private Gson mGson = new Gson();
    /**
     * Shared by every call to intercept; the logging Runnables capture only final locals, so no
     * mutable state passes between the network thread and the pool.
     */
    private ExecutorService exception = Executors.newCachedThreadPool();

    @Override
    public okhttp3.Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        final long t1 = System.currentTimeMillis();// 请求发起的时间
        //先处理请求体
        HttpUrl requestUrl = request.url();
        Headers requestHeaders = request.headers();
        RequestBody body = request.body();
        String finalBody = null;

        if (body != null) {
            Buffer buffer = new Buffer();
            // Serializes the body into a local Buffer so it can be decoded as text for the log.
            body.writeTo(buffer);

            Charset charset = IOUtils.UTF8;
            MediaType contentType = body.contentType();
            if (contentType != null) {
                // Falls back to UTF-8 when the content type names no charset.
                charset = contentType.charset(IOUtils.UTF8);
            }
            finalBody = buffer.readString(charset);

        }
        final String logBody = finalBody;

        exception.execute(new Runnable() {
            @Override
            public void run() {
                Log.i("数据log", "\n--------------------发送request--------------------\n"
                        + "请求地址:" + requestUrl + "\n"
                        + "请求头部:" + "\n"
                        + requestHeaders.toString() + "请求参数:" + "\n"
                        + formatJson(logBody));
            }
        });

        //处理响应体
        Response response = chain.proceed(chain.request());
        HttpUrl responseUrl = response.request().url();
        Headers responseHeaders = response.headers();
        // peekBody copies at most 2 MiB (1024*1024*2 = 2,097,152 bytes) of the body and leaves the
        // original body unread for the caller, so longer bodies are logged truncated.
        ResponseBody responseBody = response.peekBody(1024 * 1024 * 2);
        //响应时间
        final long delayTime = System.currentTimeMillis() - t1;
        // Only the peeked copy is consumed here, so the returned response can still be read in
        // full.
        final String content = responseBody.string().toString().trim();

        exception.execute(new Runnable() {
            @Override
            public void run() {
                Log.i("数据log", "\n--------------------接收--------------------\n"
                        + "响应地址:" + responseUrl + "\n"
                        + "响应头部:" + "\n"
                        + responseHeaders + "响应时间:" + delayTime + "ms" + "\n"
                        + "响应内容:" + "\n"
                        + formatJson(content));
            }
        });
        return response;
    }

    /**
     * Worked example: {"a":[1,2]} becomes { newline, tab "a":[ newline, two tabs 1, newline, two
     * tabs 2, newline, tab ], newline }. Each opening brace or bracket raises the indent by one
     * after it is written, and each closing one lowers it before it is written.
     */
    public String formatJson(String json) {
        //先判断json是否为空
        if (null == json || "".equals(json)) {
            return "";
        }
        StringBuilder result = new StringBuilder();
        int len = json.length();
        int lastCh = 0;// 上一个字符
        int indentCount = 0;// 缩进数
        // Toggled at each double quote not directly preceded by a backslash, so braces, brackets
        // and commas inside string values are copied without line breaks; only the single
        // preceding character is checked.
        boolean inQuotationMarks = false;// 是否位于引号内
        for (int i = 0; i < len; i++) {
            char ch = json.charAt(i);
            switch (ch) {
                case '{':
                case '[':
                    // 1中括号前面不换行
                    result.append(ch);
                    // 2位于引号内则不换行
                    if (!inQuotationMarks) {
                        result.append('\n');
                        indentCount++;// 增加缩进
                        addIndentBlank(result, indentCount);// 缩进
                    }
                    break;
                case '}':
                case ']':
                    if (!inQuotationMarks) {
                        result.append('\n');
                        // Unbalanced input can drive indentCount below zero; addIndentBlank then
                        // writes no tabs.
                        indentCount--;
                        addIndentBlank(result, indentCount);
                    }
                    result.append(ch);
                    break;
                case ',':
                    result.append(ch);
                    if ('\\' != lastCh && !inQuotationMarks) {
                        result.append('\n');
                        addIndentBlank(result, indentCount);
                    }
                    break;
                case '"':
                    result.append(ch);
                    if ('\\' != lastCh) {
                        inQuotationMarks = !inQuotationMarks;
                    }
                    break;
                default:
                    result.append(ch);
                    break;
            }
            lastCh = ch;
        }
        return result.toString();
    }

    /**
     * 添加缩进
     *
     */
    private void addIndentBlank(StringBuilder sb, int indentCount) {
        for (int i = 0; i < indentCount; i++) {
            sb.append('\t');
        }
    }
}
