/*
 * Declares the injection call that the component behind HomeActivityBase is cast to.
 */
package com.renvolia.templateapp.view.activity.home;

public interface HomeActivityInjector {
  void injectHomeActivity(HomeActivity homeActivity);
}
