package com.renvolia.templateapp.view.activity.splashad;

/**
 * Implemented by the generated component to inject SplashAdActivity fields.
 */
public interface SplashAdActivityInjector {
  void injectSplashAdActivity(SplashAdActivity splashAdActivity);
}
