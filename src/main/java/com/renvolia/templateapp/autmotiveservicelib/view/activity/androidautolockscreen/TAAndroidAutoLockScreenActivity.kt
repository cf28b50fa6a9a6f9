package com.renvolia.templateapp.autmotiveservicelib.view.activity.androidautolockscreen

/**
 * Open so other activities can extend it.
 */
open class TAAndroidAutoLockScreenActivity: AnalyticsConfig() {

}
