/*
 * Declares the injection call that the component behind AreasActivityBase is cast to.
 */
package com.renvolia.templateapp.view.activity.areas;

public interface AreasActivityInjector {
  void injectAreasActivity(AreasActivity areasActivity);
}
