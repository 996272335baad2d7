/*
 * Makes blocking HTTP calls through HttpURLConnection with no proxy and returns raw response
 * bytes. openConnection sets the timeout and method. request adds headers, writes a POST body,
 * reads the body of a 200 reply, and on a timeout or unknown host rewrites the main host to the
 * backup host and retries. Any failure gives null, with the detail in errmsg when it is given.
 */
package app.net.http;

import android.text.TextUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Proxy;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.HashMap;
import java.util.Set;

public class HttpUtil {

    /**
     * The one timeout value is used for both connect and read. An IOException from opening returns
     * null instead of a connection.
     */
    public static java.net.HttpURLConnection openConnection(URL url, String method, int timeout, boolean ignoreSSL) {
        java.net.HttpURLConnection conn = null;
        try {
            // NO_PROXY makes the call ignore any system proxy setting.
            Proxy proxy = Proxy.NO_PROXY;
            conn = (java.net.HttpURLConnection) url.openConnection(proxy);
            conn.setConnectTimeout(timeout);
            conn.setReadTimeout(timeout);
            conn.setRequestMethod(method);
            conn.setDoInput(true); // 获取返回数据
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }

        return conn;
    }


    /**
     * host is the address and body is the POST body. Returns the body only on status 200, otherwise
     * null. errmsg[0] receives the status code or the exception message.
     */
    public static byte[] request(final String host, final String body, final HashMap headers, final String method,
                                 final int timeout, final boolean ignoreSSL, final boolean reloadConfig, final String errmsg[]) {
        // An empty or null host returns at once and leaves errmsg untouched.
        if (host == null || host.length() == 0) {
            return null;
        }
        try {
            // 创建URL对象
            URL u = new URL(host);
            java.net.HttpURLConnection conn = openConnection(u, method, timeout, ignoreSSL);

            if (headers != null && !headers.isEmpty()) {
                Set<String> keys = headers.keySet();
                for (String key : keys) {
                    // Header values are cast to String, so the map must hold only strings.
                    String val = (String) headers.get(key);
                    conn.setRequestProperty(key, val);
                }
            }

            // The method is compared case-insensitively. For POST, the body is written as UTF-8
            // only when body is non-empty.
            if (!TextUtils.isEmpty(method) && TextUtils.equals(method.toLowerCase(), "post")) {
                // getOutputStream needs doOutput set first, and for POST it is set even when there
                // is no body to write.
                conn.setDoOutput(true);
                OutputStream out = conn.getOutputStream();
                try {
                    if (body != null && body.length() > 0) {
                        out.write(body.getBytes("UTF-8"));
                    }
                } catch (IOException e) {
                }
            }

            // Reading the status sends the request and waits for the reply; a 404, for example,
            // stores "404" in errmsg and returns null.
            int responseCode = conn.getResponseCode();
            if (responseCode == 200) {
                // 获取返回数据
                InputStream in = conn.getInputStream();
                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                try {
                    // The buffer matches the bytes already available, capped at 10240: 300
                    // available gives 300, 0 or fewer gives 10240, and 50000 gives 10240.
                    byte[] buffer = new byte[Math.min(10240, in.available() <= 0 ? 10240 : in.available())];
                    int len = 0;
                    // read returns -1 at end of stream, which ends the loop.
                    while ((len = in.read(buffer)) > 0) {
                        baos.write(buffer, 0, len);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    // A read error fails the request as below, not a cut-off body.
                    throw e;
                } finally {
                    in.close();
                }

                return baos.toByteArray();
            } else {
                if (errmsg != null) {
                    errmsg[0] = String.valueOf(responseCode);
                }
            }
        } catch (Exception e) {
            // 超时或域名无法解析时,将主域名换成备用域名重试一次
            if (e instanceof SocketTimeoutException || e instanceof UnknownHostException) {

                if (!host.contains("https://cdn-backup.example/") && host.contains("https://cdn-main.example/")) {
                    String backupHost = host.replace("https://cdn-main.example/", "https://cdn-backup.example/");
                    // The retried call fills errmsg itself and its result is returned as is.
                    return HttpUtil.request(backupHost, body, headers, method, timeout, ignoreSSL, reloadConfig, errmsg);
                }
            }

            if (errmsg != null) {
                // The exception message may be null, in which case null is stored.
                errmsg[0] = e.getMessage();
            }
        }
        return null;
    }
} // HttpUtil
