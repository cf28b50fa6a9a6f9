/*
 * Entry point for member injection of an AlmostDoneActivity.
 */
package com.renvolia.templateapp.authentication.ui.prisa.welsazo.view.activity.almostdone;

public interface AlmostDoneActivityInjector {

    void injectAlmostDoneActivity(AlmostDoneActivity almostDoneActivity);
}
