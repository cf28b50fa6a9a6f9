package com.cyvinex.s2s.utils;

public interface IHttpClientCallback {
    void onCompletion(boolean success);
}
