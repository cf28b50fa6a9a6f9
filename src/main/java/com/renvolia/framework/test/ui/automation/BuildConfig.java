package com.renvolia.framework.test.ui.automation;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Build constants of the UI-test automation module (the build tool writes this class); IS_TESTING
 * is set while an instrumented test drives the app.
 */
public final class BuildConfig {
    public static final AtomicBoolean IS_TESTING = new AtomicBoolean(false);
}
