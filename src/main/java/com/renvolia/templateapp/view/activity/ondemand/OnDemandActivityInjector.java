/*
 * Single injection call that OnDemandActivityBase expects its activity component to provide.
 */
package com.renvolia.templateapp.view.activity.ondemand;

public interface OnDemandActivityInjector {
  void injectOnDemandActivity(OnDemandActivity onDemandActivity);
}
