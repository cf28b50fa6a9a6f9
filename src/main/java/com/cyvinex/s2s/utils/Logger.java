/*
 * Produces no output: the three log methods are empty and logDException only reads the exception
 * message.
 */
package com.cyvinex.s2s.utils;

/**
 * Logging helper; output is disabled.
 */
public class Logger {

    public static String TAG = "AgentLog";

    public static void logD(String message) {
    }

    public static void logW(String message) {
    }

    public static void logError(String message) {
    }

    public static void logDException(Exception e) {
        e.getMessage();
    }
}
