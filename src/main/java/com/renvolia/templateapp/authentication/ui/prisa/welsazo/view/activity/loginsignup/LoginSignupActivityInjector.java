/*
 * Cast target for the activity component, called to inject a LoginSignupActivity.
 */
package com.renvolia.templateapp.authentication.ui.prisa.welsazo.view.activity.loginsignup;

public interface LoginSignupActivityInjector {

    void injectLoginSignupActivity(LoginSignupActivity loginSignupActivity);
}
