/*
 * Declares the call LoginSignupActivityBase.inject makes on its generated component.
 */
package com.renvolia.templateapp.authentication.ui.view.activity.loginsignup;

public interface LoginSignupActivityInjector {
    void injectLoginSignupActivity(LoginSignupActivity activity);
}
