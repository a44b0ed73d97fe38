package com.fennenex.browser.http;

/**
 * Simple interface to let classes receive http request events the HttpManager fires.
 */
public interface HttpListener {
    /**
     * Called when the request is actually initiated. Can be used to
     * determine when to show the load progress indicator etc.
     * 
     * @param url
     */
    public void onResponseStarted(String url);

    /**
     * This will be called once all the data has been read. Data is returned
     * as a byte[] array to allow for various different use cases. If you
     * don't need the raw data you can simply use the onResponse(String response)
     * method instead.
     * 
     * @param data
     *            The data read off from the input stream.
     */
    public void onReadCompleted(byte[] data);

    /**
     * Called with the received data converted to a String.
     * This is derived from the unfiltered raw data.
     * 
     * @param response
     *            The string we received.
     */
    public void onResponse(String response);

    /**
     * Called with a string describing the error when the request or the
     * closing of its stream fails.
     * 
     * @param error
     *            A string describing the error.
     */
    public void onError(String error);
}
