/*
 * Cast target for the activity component when injecting an AccountCreateActivity.
 */
package com.renvolia.templateapp.authentication.ui.view.activity.accountcreate;

public interface AccountCreateActivityInjector {

    void injectAccountCreateActivity(AccountCreateActivity accountCreateActivity);
}
