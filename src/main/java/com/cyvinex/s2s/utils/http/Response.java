package com.cyvinex.s2s.utils.http;

import java.util.Calendar;

/**
 * Result of a GET: body text, the server's Date header and its X-Location header.
 */
public class Response {
    public String body;
    public Calendar serverTime;
    public String xLocation;
}
