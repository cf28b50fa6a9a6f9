package com.cyvinex.s2s.builder.request;

/**
 * One measurement request; its url string is the body the transmitter posts.
 */
public interface IRequest {
    String getAsUrlString();
}
