/*
 * configure stores a request's parts in fields, and run then performs the request once with
 * HttpURLConnection, so configure must be called first. run applies the method, both timeouts, the
 * headers and an optional UTF-8 body. It then reads the answer and calls the callback, if one is
 * set, after disconnecting.
 */
package platform.android;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import platform.api.ResultCallback;

/**
 * One HTTP request, run on the thread that runs this task. Headers are "Name: value" lines; the
 * timeout is in milliseconds. The callback gets the response body on a 2xx answer, else the error.
 */
public class HttpRequestTask implements Runnable {
    private String method;
    private String url;
    private String headers;
    private String data;
    private int timeout;
    private ResultCallback callback;

    public void configure(String method, String url, String headers, String data, int timeout, ResultCallback callback) {
        this.method = method;
        this.url = url;
        this.headers = headers;
        this.data = data;
        this.timeout = timeout;
        this.callback = callback;
    }

    @Override
    public void run() {
        HttpURLConnection connection = null;
        boolean success = false;
        String payload;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setRequestMethod(method);
            connection.setConnectTimeout(timeout);
            connection.setReadTimeout(timeout);
            if (headers != null) {
                for (String line : headers.split("\n")) {
                    int colon = line.indexOf(':');
                    // A line needs a name before its colon: "Accept: text/html" sets Accept to
                    // text/html, while ":x" or a line with no colon is skipped.
                    if (colon > 0) {
                        connection.setRequestProperty(line.substring(0, colon).trim(), line.substring(colon + 1).trim());
                    }
                }
            }
            if (data != null) {
                connection.setDoOutput(true);
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(data.getBytes(StandardCharsets.UTF_8));
                }
            }
            int code = connection.getResponseCode();
            success = code >= 200 && code < 300;
            InputStream in = success ? connection.getInputStream() : connection.getErrorStream();
            // An error answer's body comes from getErrorStream, which can be null; the payload is
            // then just the status, such as "HTTP 404".
            payload = in != null ? read(in) : "HTTP " + code;
        } catch (Exception e) {
            // Any exception, such as a bad URL or a timeout, reports false with the exception's
            // text.
            payload = e.toString();
        } finally {
            if (connection != null) connection.disconnect();
        }
        if (callback != null) callback.onResult(success, payload);
    }

    private static String read(InputStream in) throws java.io.IOException {
        try (InputStream stream = in) {
            ByteArrayOutputStream buffer = new ByteArrayOutputStream();
            byte[] chunk = new byte[4096];
            // Chunks are read until read returns -1, and the whole buffer is decoded once as
            // UTF-8, so multibyte characters split across chunks stay whole.
            for (int n; (n = stream.read(chunk)) != -1; ) buffer.write(chunk, 0, n);
            return buffer.toString("UTF-8");
        }
    }
}
