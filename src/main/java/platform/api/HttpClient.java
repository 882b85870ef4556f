package platform.api;

/**
 * Transport used for outgoing requests; results arrive only through the callback.
 */
public interface HttpClient {
    /** Sends an HTTP request asynchronously. Calls callback upon completion.
     * @param method: HTTP request method
     * @param url: request URL
     * @param headers: headers to be added to the HTTP request
     * @param data: HTTP request content
     * @param timeout: HTTP request timeout
     * @param callback: callback invoked when the request completes, success or failure
     */
    public void sendRequest(String method, String url, String headers, String data, int timeout, ResultCallback callback);

    /** Release the HttpClient **/
    public void release();
}
