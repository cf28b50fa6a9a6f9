package com.cyvinex.s2s.utils;

/**
 * Receives the result of a request, or null when it failed.
 */
public interface IHttpClientFullCallback<T> {
    void onCompletion(T result);
}
