/*
 * Declares the call PasswordActivityBase.inject makes on its generated component.
 */
package com.renvolia.templateapp.authentication.ui.view.activity.password;

public interface PasswordActivityInjector {
    void injectPasswordActivity(PasswordActivity activity);
}
