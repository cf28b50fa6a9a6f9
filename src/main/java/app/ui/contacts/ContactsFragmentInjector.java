/*
 * Declares the method the fragment component must provide to inject ContactFragment.
 */
package app.ui.contacts;

public interface ContactsFragmentInjector {
    void injectContactsFragment(ContactFragment fragment);
}
