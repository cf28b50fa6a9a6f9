/*
 * Declares the call ForgotPasswordActivityBase.inject makes on its generated component.
 */
package com.renvolia.templateapp.authentication.ui.view.activity.forgotpassword;

public interface ForgotPasswordActivityInjector {
    void injectForgotPasswordActivity(ForgotPasswordActivity activity);
}
