/*
 * Sends every call as one blocking POST of a URL-encoded form to SERVER_URL plus a path, and turns
 * the JSON reply into whatever type the caller names. The two public statics are global: once a
 * login stores ACCESSTOKEN, every later request from any thread sends it as a header. The calling
 * thread blocks for as long as the connect and read timeouts allow.
 */
package com.rallemex.nlecloudlibrary.api.net;

import com.google.gson.Gson;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.lang.reflect.Type;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;

/**
 * 网络请求引擎：向服务器POST表单参数，把返回的JSON解析为指定类型
 * 连接失败、超时或非2xx状态都抛出IOException
 */
public class HttpEngine {
    //服务器地址
    public static String SERVER_URL;
    //登录后得到的accesstoken,随之后的每个请求在请求头中发送
    public static String ACCESSTOKEN;

    private static final String ENCODING = "UTF-8";
    private static final String TOKEN_HEADER = "AccessToken";
    /**
     * Given in milliseconds and applied separately to connecting and to each read, so one call can
     * wait longer than 10 s in all.
     */
    private static final int TIME_OUT = 10000;

    private static HttpEngine instance;

    private final Gson gson = new Gson();

    private HttpEngine() {
    }

    /**
     * A lazy singleton; synchronized so two threads can't each create an instance.
     */
    public static synchronized HttpEngine getInstance() {
        if (instance == null) {
            instance = new HttpEngine();
        }
        return instance;
    }

    /**
     * url is appended to SERVER_URL as is. If SERVER_URL is null, the text starts with "null" and
     * new URL throws a MalformedURLException, which is an IOException.
     */
    public <T> T postHandle(String url, Map<String, String> params, Type type) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(SERVER_URL + url).openConnection();
        try {
            connection.setRequestMethod("POST");
            connection.setConnectTimeout(TIME_OUT);
            connection.setReadTimeout(TIME_OUT);
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=" + ENCODING);
            // Before a login the header is left out entirely rather than sent empty.
            if (ACCESSTOKEN != null) {
                connection.setRequestProperty(TOKEN_HEADER, ACCESSTOKEN);
            }
            // The body has to be written before getResponseCode, which is what sends the request.
            // The try block closes the stream first.
            try (OutputStream out = connection.getOutputStream()) {
                out.write(encode(params).getBytes(ENCODING));
            }
            int code = connection.getResponseCode();
            // Integer division keeps only the status class: 204 / 100 = 2 passes, while 404 / 100
            // = 4 throws.
            if (code / 100 != 2) {
                throw new IOException("HTTP " + code);
            }
            try (Reader reader = new InputStreamReader(connection.getInputStream(), ENCODING)) {
                // An empty body gives null. JSON that doesn't fit type throws Gson's unchecked
                // JsonSyntaxException, not an IOException.
                return gson.fromJson(reader, type);
            }
        } finally {
            // This runs on every path, including the thrown IOException.
            connection.disconnect();
        }
    }

    private static String encode(Map<String, String> params) throws IOException {
        StringBuilder body = new StringBuilder();
        for (Map.Entry<String, String> param : params.entrySet()) {
            // Pairs with a null value are dropped, so {a=1, b=null, c=2} becomes a=1&c=2.
            if (param.getValue() == null) {
                continue;
            }
            // '&' goes only between pairs, so there is no leading or trailing separator.
            if (body.length() > 0) {
                body.append('&');
            }
            body.append(URLEncoder.encode(param.getKey(), ENCODING)).append('=')
                    .append(URLEncoder.encode(param.getValue(), ENCODING));
        }
        return body.toString();
    }
}
