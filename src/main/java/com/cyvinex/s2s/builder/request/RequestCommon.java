package com.cyvinex.s2s.builder.request;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A request of one type ("play", "stop", "HB", ...) with its parameters, sent url-encoded in the
 * order they were put.
 */
public class RequestCommon implements IRequest {

    private final String requestType;
    private final Map<String, String> params = new LinkedHashMap<>();

    public RequestCommon(String requestType) {
        this.requestType = requestType;
    }

    public String getRequestType() {
        return requestType;
    }

    public RequestCommon put(String key, String value) {
        if (value != null) {
            params.put(key, value);
        }
        return this;
    }

    public Map<String, String> getParams() {
        return params;
    }

    @Override
    public String getAsUrlString() {
        StringBuilder sb = new StringBuilder("type=").append(encode(requestType));
        for (Map.Entry<String, String> e : params.entrySet()) {
            sb.append('&').append(encode(e.getKey())).append('=').append(encode(e.getValue()));
        }
        return sb.toString();
    }

    private static String encode(String s) {
        try {
            return URLEncoder.encode(s, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return s;
        }
    }
}
