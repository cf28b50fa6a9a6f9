/*
 * Runs HTTP GET and POST calls on a shared background thread and reports results through callbacks
 * instead of return values. A failed GET is retried by a one-shot Timer that calls get again after
 * 20 seconds with one fewer retry. A POST is tried once and reported as true or false.
 * Instantiable forwards to the static post so callers can hold it as an object.
 */
package com.cyvinex.s2s.utils;

import com.cyvinex.s2s.utils.http.HTTP;
import com.cyvinex.s2s.utils.http.Response;

import java.net.URL;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Handles HTTP GET and POST requests against a given URL
 */
public class HTTPClient {

    /**
     * One thread serves the whole class, so queued requests run one at a time in submission order
     * and their callbacks fire on that thread.
     */
    private final static ExecutorService executor = Executors.newSingleThreadExecutor();

    private HTTPClient() {
        throw new IllegalStateException("Utility class");
    }

    private static void getWithRetry(URL url, boolean useCache, IHttpClientFullCallback<Response> callback, Integer retry, String urlString) {
        try {
            callback.onCompletion(HTTP.get(url, useCache));
        } catch (Exception e) {
            Logger.logDException(e);
            // Example: retry 3 gives up to three attempts, 20 seconds apart, before the callback
            // gets null.
            if (retry > 1) {
                Timer t = new Timer();
                t.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        // Cancelling ends this Timer's thread once its single task has fired.
                        t.cancel();
                        get(urlString, retry - 1, useCache, callback);
                    }
                }, 20000);
            } else {
                // All retries failed / catch all
                callback.onCompletion(null);
            }
        }
    }

    /**
     * HTTP GET request, retried after 20 seconds on failure while retries remain
     */
    public static void get(String url, Integer retry, boolean useCache, IHttpClientFullCallback<Response> callback) {
        // A malformed URL is reported with null on the caller's thread, with no retry.
        try {
            URL u = new URL(url);
            executor.execute(() -> getWithRetry(u, useCache, callback, retry, url));
        } catch (Exception e) {
            Logger.logDException(e);
            callback.onCompletion(null);
        }
    }

    public static void post(String url, String body, IHttpClientCallback callback) {
        sendPost(url, body, false, callback);
    }

    public static void postJSON(String url, String body, IHttpClientCallback callback) {
        sendPost(url, body, true, callback);
    }

    public static void sendPost(String url, String body, boolean isJSON, IHttpClientCallback callback) {
        try {
            URL u = new URL(url);

            executor.execute(() -> sendPostAsync(isJSON, u, body, callback));

        } catch (Exception e) {
            Logger.logDException(e);
            callback.onCompletion(false);
        }
    }

    private static void sendPostAsync(boolean isJSON, URL u, String body, IHttpClientCallback callback) {
        try {
            if (isJSON) {
                HTTP.postJSON(u, body);
            } else {
                HTTP.post(u, body);
            }
            // Reached only when HTTP.post returned, which requires a 204; if the callback itself
            // throws, the catch below calls it again with false.
            callback.onCompletion(true);
        } catch (Exception e) {
            Logger.logDException(e);
            callback.onCompletion(false);
        }
    }

    public static class Instantiable {

        public Instantiable() {

        }

        public void post(String url, String body, IHttpClientCallback callback) {
            HTTPClient.post(url, body, callback);
        }
    }
}
