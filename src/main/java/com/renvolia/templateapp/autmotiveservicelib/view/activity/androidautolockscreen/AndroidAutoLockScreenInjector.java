package com.renvolia.templateapp.autmotiveservicelib.view.activity.androidautolockscreen;

/**
 * Implemented by the generated component to fill a TAAndroidAutoLockScreenActivity's fields.
 */
public interface AndroidAutoLockScreenInjector {
    void injectTAAndroidAutoLockScreenActivity(TAAndroidAutoLockScreenActivity activity);
}
