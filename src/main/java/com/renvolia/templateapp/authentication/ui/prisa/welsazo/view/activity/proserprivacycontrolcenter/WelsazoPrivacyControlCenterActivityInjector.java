/*
 * Declares the call through which the activity component, once cast to this type, injects a
 * WelsazoPrivacyControlCenterActivity.
 */
package com.renvolia.templateapp.authentication.ui.prisa.welsazo.view.activity.proserprivacycontrolcenter;

public interface WelsazoPrivacyControlCenterActivityInjector {

    void injectWelsazoPrivacyControlCenterActivity(WelsazoPrivacyControlCenterActivity welsazoPrivacyControlCenterActivity);
}
