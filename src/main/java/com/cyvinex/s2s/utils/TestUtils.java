package com.cyvinex.s2s.utils;

/**
 * Tells whether the code runs under unit tests (JUnit on the class path).
 */
public class TestUtils {

    public static boolean isRunningUnitTest() {
        try {
            Class.forName("org.junit.Test");
            return true;
        } catch (ClassNotFoundException e) {
            return false;
        }
    }
}
