/*
 * Callback the generated component implements to inject an AccountCreateFragment's members.
 */
package app.authentication;

public interface AccountCreateFragmentInjector {
    void injectAccountCreateFragment(AccountCreateFragment fragment);
}
