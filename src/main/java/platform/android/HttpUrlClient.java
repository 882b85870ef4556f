/*
 * Checks that a URL parses and uses https, reporting failure through the callback otherwise, then
 * runs the request on a new thread so sendRequest returns at once.
 */
package platform.android;

import java.net.MalformedURLException;
import java.net.URL;

import platform.api.HttpClient;
import platform.api.ResultCallback;

public class HttpUrlClient implements HttpClient {

    @Override
    public void sendRequest(String method, String url, String headers, String data, int timeout, ResultCallback callback) {
        try{
            URL urlObj = new URL(url);
            if(!urlObj.getProtocol().equals("https")) {
                callback.onResult(false, "plaintext connections not allowed");
                return;
            }
        } catch (MalformedURLException e) {
            // A malformed URL reports the exception text as the failure payload.
            if (callback!=null) callback.onResult(false, e.toString());
            return;
        }
        HttpRequestTask task = new HttpRequestTask();
        task.configure(method, url, headers, data, timeout, callback);
        Thread thread = new Thread(task);
        thread.start();
    }

    @Override
    public void release() {}
}
