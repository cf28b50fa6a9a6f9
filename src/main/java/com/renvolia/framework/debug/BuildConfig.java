package com.renvolia.framework.debug;

/**
 * The framework module's build constants (the build tool writes this class); read by name through
 * app.util.BuildConfigHelper.
 */
public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String BUILD_TYPE = "release";
}
