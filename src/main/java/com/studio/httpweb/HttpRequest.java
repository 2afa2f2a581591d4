/*
 * Sends a plain HTTP GET and hands back the response body only when the status is 200, using
 * GlobalConfig.httpTimeout in milliseconds for both connecting and reading.
 */
package com.studio.httpweb;

import com.solrevik.GlobalConfig;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * HTTP请求
 */
public class HttpRequest {

    /**
     * 发送GET请求
     * @param url 资源地址
     * @return 服务器返回200时为响应内容的流，否则为null
     */
    public static InputStream processHttpGetRequest(String url) {
        System.out.println("Enter processHttpGetRequest,url is " + url);
        try {
            HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setConnectTimeout(GlobalConfig.httpTimeout);
            conn.setReadTimeout(GlobalConfig.httpTimeout);
            // Any other status, such as 404, disconnects and falls through to the null return,
            // which is also what a thrown exception produces.
            if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {
                return conn.getInputStream();
            }
            conn.disconnect();
        } catch (Exception e) {
            System.out.println("processHttpGetRequest failed");
            System.out.println(e.getMessage());
        }
        return null;
    }
}
