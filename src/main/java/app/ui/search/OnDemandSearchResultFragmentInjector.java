package app.ui.search;

/**
 * Injects the members of an {@link OnDemandSearchResultFragment}.
 */
public interface OnDemandSearchResultFragmentInjector {
	/**
	 * Supplies the dependencies that OnDemandSearchResultFragment declares.
	 */
	void injectOnDemandSearchResultFragment(OnDemandSearchResultFragment onDemandSearchResultFragment);
}
