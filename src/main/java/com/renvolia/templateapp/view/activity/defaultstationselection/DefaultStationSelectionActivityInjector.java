/*
 * Declares the injection call that the component behind DefaultStationSelectionActivityBase is
 * cast to.
 */
package com.renvolia.templateapp.view.activity.defaultstationselection;

public interface DefaultStationSelectionActivityInjector {
  void injectDefaultStationSelectionActivity(DefaultStationSelectionActivity defaultStationSelectionActivity);
}
