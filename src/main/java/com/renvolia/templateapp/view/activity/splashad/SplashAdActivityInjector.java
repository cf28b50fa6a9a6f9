package com.renvolia.templateapp.view.activity.splashad;

/**
 * Implemented by the generated component to fill a SplashAdActivity's fields.
 */
public interface SplashAdActivityInjector {
    void injectSplashAdActivity(SplashAdActivity activity);
}
