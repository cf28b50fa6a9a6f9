/*
 * Declares the component method that injects members into an OnDemandDownloadsFragment.
 */
package app.ui.fragment;

public interface FragmentComponent {
    public abstract void injectOnDemandDownloadsFragment (OnDemandDownloadsFragment onDemandDownloadsFragment);
}
