/*
 * Cast target used by AlmostDoneViewActivityBase to inject an AlmostDoneActivity instance.
 */
package com.renvolia.templateapp.authentication.ui.view.activity.almostdone;

public interface AlmostDoneViewActivityInjector {

    void injectAlmostDoneActivity(AlmostDoneActivity almostDoneActivity);
}
