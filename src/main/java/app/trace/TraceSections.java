/*
 * Provides tracing hooks that all do nothing. beginSectionAsync always returns -1 as its id, so
 * begin and end calls can be made in any order without effect.
 */
package app.trace;

public final class TraceSections {
    public static void beginSection(String section) {}

    public static int beginSectionAsync(String section) {
        return -1;
    }

    public static void endSection() {}

    public static void endSectionAsync(String section, int id) {}

    public static void beginSectionFormat(String format, Object arg0) {}

    public static void beginSectionFormat(String format, Object arg0, Object arg1) {}

    public static void beginSectionFormat(String format, Object arg0, Object arg1, Object arg2) {}

}
