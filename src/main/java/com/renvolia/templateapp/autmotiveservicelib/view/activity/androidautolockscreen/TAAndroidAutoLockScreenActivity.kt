/*
 * Opens the framework Android Auto lock screen activity, imported as AnalyticsConfig, for
 * subclassing without adding behavior.
 */
package com.renvolia.templateapp.autmotiveservicelib.view.activity.androidautolockscreen

import com.renvolia.framework.androidauto.view.activity.androidautolockscreen.AndroidAutoLockScreenActivity as AnalyticsConfig

open class TAAndroidAutoLockScreenActivity: AnalyticsConfig() {

}
