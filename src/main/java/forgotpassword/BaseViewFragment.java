/*
 * Gives ForgotPasswordFragment its Hilt dependency injection on top of BaseContentFragment,
 * keeping the same type parameter Z bounded by ProgressListener. When it attaches, the host
 * context is wrapped once, and the lazily created FragmentComponentManager supplies the component.
 * That component is cast to ForgotPasswordInjector to inject this fragment. getContext and
 * onGetLayoutInflater return wrapped contexts, and the ViewModel factory goes through Hilt's
 * fragment factory. The injected flag and the cached manager and wrapper let each step run at most
 * once per instance.
 */
package forgotpassword;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;
import app.ui.base.BaseContentFragment;
import app.ui.base.ProgressListener;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

/**
 * Base of {@link ForgotPasswordFragment} that sets up its dependency injection.
 */
public abstract class BaseViewFragment<Z extends ProgressListener> extends BaseContentFragment<Z>
		implements GeneratedComponentManagerHolder {

	/**
	 * Built on the first componentManager call; volatile so the double-checked locking publishes a
	 * complete manager to other threads.
	 */
	private volatile FragmentComponentManager manager;
	private final Object componentLock = new Object();
	private ContextWrapper contextWrapper;
	/**
	 * Set from the host context when the wrapper is built; false before that.
	 */
	private boolean contextFixDisabled;
	/**
	 * Guards injectFragment so that the two onAttach overloads together inject just once.
	 */
	private boolean injected = false;

	/**
	 * Package-private, so only classes in this package can subclass it; the layout id passes up to
	 * BaseContentFragment.
	 */
	BaseViewFragment(int contentLayoutId) {
		super(contentLayoutId);
	}

	// =============================================================//
	// ViewModel and  ViewModelProvider.Factory
	// =============================================================//

	/**
	 * Return the default {@link ViewModelProvider.Factory} for
	 * this Fragment.
	 * <p>
	 * This is used to create the {@link ViewModelProvider} for
	 * this fragment.
	 */
	@Override
	public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
		// Wraps the superclass's default factory in Hilt's fragment factory, which receives it as
		// the fallback delegate.
		return DefaultViewModelFactories.getFragmentFactory(
				this,
				super.getDefaultViewModelProviderFactory());
	}

	// ------- Context injection boilerplate

	/**
	 * Creates the context wrapper if it does not exist yet.
	 */
	private void ensureContextWrapper() {
		// Only the first call builds the wrapper; a later host context never replaces it, which
		// onAttach(Activity) checks.
		if (contextWrapper == null) {
			contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
			contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
		}
	}

	@Override
	public Context getContext() {
		// Returns null while the base context is null and the fix is enabled; with the fix
		// disabled, the cached wrapper is still returned after detach.
		if (super.getContext() == null && !contextFixDisabled) {
			return null;
		}
		ensureContextWrapper();
		return contextWrapper;
	}

	// =============================================================//
	// Fragment -> Context injection boilerplate
	// =============================================================//

	@CallSuper
	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		// Runs after super.onAttach has set the base context being wrapped, and before injection.
		ensureContextWrapper();
		injectFragment();
	}

	@Override
	public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
		LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
		// Clones the inflater onto a wrapper around it, so views inflated here see the
		// fragment-level context.
		return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
	}

	// =============================================================//
	// Fragment -> FragmentComponentManager injection boilerplate
	// =============================================================//

	protected FragmentComponentManager createComponentManager() {
		return new FragmentComponentManager(this);
	}

	/**
	 * The flag is set before the injector call, so a throwing injection is not retried. Both casts
	 * must hold, component to ForgotPasswordInjector and this to ForgotPasswordFragment, or
	 * ClassCastException is thrown.
	 */
	protected void injectFragment() {
		if (!injected) {
			injected = true;
			((ForgotPasswordInjector) generatedComponent()).injectForgotPasswordFragment((ForgotPasswordFragment) UnsafeCasts.<Object>unsafeCast(this));
		}
	}

	// =============================================================//
	// GeneratedComponentManagerHolder -> FragmentComponentManager and Activity injection boilerplate
	// =============================================================//

	/** Returns the {@link FragmentComponentManager} for this fragment */
	@Override
	public final FragmentComponentManager componentManager() {
		// The unlocked check avoids the lock once the manager exists; the locked recheck stops two
		// threads that both saw null from each creating one.
		if (manager == null) {
			synchronized (componentLock) {
				if (manager == null) {
					manager = createComponentManager();
				}
			}
		}
		return manager;
	}
	@Override
	public final Object generatedComponent() {
		return componentManager().generatedComponent();
	}

	@CallSuper
	@MainThread
	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);

		ContextWrapper wrapper = contextWrapper;
		// A repeat attach must lead, through the first wrapper, to the same activity; otherwise
		// the state check fails.
		Preconditions.checkState(
				wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
				"onAttach called multiple times with different Context! "
						+ "Hilt Fragments should not be retained.");
		ensureContextWrapper();
		injectFragment();
	}
}
