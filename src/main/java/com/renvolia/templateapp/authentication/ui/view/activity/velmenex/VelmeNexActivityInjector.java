/*
 * Declares the call VelmeNexActivityBase.inject makes on its generated component.
 */
package com.renvolia.templateapp.authentication.ui.view.activity.velmenex;

public interface VelmeNexActivityInjector {
    void injectVelmeNexActivity(VelmeNexActivity activity);
}
