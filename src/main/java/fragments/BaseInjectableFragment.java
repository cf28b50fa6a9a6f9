/*
 * Base fragment that takes part in Hilt injection. On attach it wraps the host context in a
 * fragment component context, then casts the generated component to FragmentInjector and injects
 * this instance as a PrivacyPolicyUninstallFragment. The component manager is created lazily once
 * and then shared. The context wrapper is built on first need and then reused, and the layout
 * inflater gives views their own wrapper tied to this fragment. Both onAttach overloads run the
 * same two steps, and the injected flag keeps the injection to a single run.
 */
package fragments;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class BaseInjectableFragment extends Fragment implements GeneratedComponentManagerHolder {
	/**
	 * This is built once by ensureContextWrapper and then returned by getContext for the rest of
	 * the instance's life.
	 */
	private ContextWrapper contextWrapper;

	/** Whether the getContext() fix is disabled, so the wrapper is returned even when not attached. */
	private boolean contextFixDisabled;

	/**
	 * It is volatile so that the unlocked null check in componentManager sees a fully built
	 * manager that another thread has published.
	 */
	private volatile FragmentComponentManager componentManagerInstance;
	private final Object componentManagerLock = new Object();
	/**
	 * The flag is set before the injector runs, so the second onAttach overload does nothing.
	 */
	private boolean injected = false;

	/**
	 * The layout ID goes to Fragment, whose default view creation inflates that layout.
	 */
	BaseInjectableFragment(int contentLayoutId) {
		super(contentLayoutId);
	}

	/** Lazily creates the component context wrapper around the base context and caches it for {@link #getContext}. */
	private void ensureContextWrapper() {
		if (contextWrapper == null) {
			// This calls super.getContext() rather than this class's getContext, because
			// getContext calls back into this method and would recurse.
			contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), /* rootContext= */ this);
			contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
		}
	}

	@Override
	public final Object generatedComponent() {
		return componentManager().generatedComponent();
	}

	@Override
	public Context getContext() {
		// Returns null while not attached, unless the context fix is disabled.
		if (super.getContext() == null && !contextFixDisabled) {
			return null;
		} else {
			ensureContextWrapper();
			return contextWrapper;
		}
	}

	@Override
	public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
		// Fragment's own default factory is passed in as the delegate that the Hilt factory wraps.
		return DefaultViewModelFactories.getFragmentFactory(this, /* delegateFactory= */ super.getDefaultViewModelProviderFactory());
	}

	@Override
	@CallSuper
	public void onAttach(Context context) {
		super.onAttach(context);
		// This runs after super.onAttach, so super.getContext() is non-null when the wrapper is
		// built.
		ensureContextWrapper();
		injectFragment();
	}

	@Override
	public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
		LayoutInflater original = super.onGetLayoutInflater(savedInstanceState);
		// Inflate this fragment's views with a context wrapper tied to this fragment.
		return original.cloneInContext(FragmentComponentManager.createContextWrapper(original, /* rootContext= */ this));
	}

	protected FragmentComponentManager createComponentManager() {
		return new FragmentComponentManager(this);
	}

	protected void injectFragment() {
		if (!injected) {
			injected = true;
			// The cast to PrivacyPolicyUninstallFragment fails at run time unless the concrete
			// instance is of that type.
			FragmentInjector injector = (FragmentInjector) generatedComponent();
			injector.injectPrivacyPolicyUninstallFragment(UnsafeCasts.unsafeCast(this));
		}
	}

	/** Lazily creates the {@link FragmentComponentManager} with double-checked locking. */
	@Override
	public final FragmentComponentManager componentManager() {
		if (componentManagerInstance == null) {
			synchronized (componentManagerLock) {
				if (componentManagerInstance == null) {
					componentManagerInstance = createComponentManager();
				}
			}
		}
		return componentManagerInstance;
	}

	@CallSuper
	@MainThread
	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		ContextWrapper wrapper = contextWrapper;
		// A null wrapper passes this check. Otherwise the wrapper's activity must be the activity
		// now attaching, so a retained instance reattached to a new activity throws here.
		Preconditions.checkState(
				wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
				"onAttach called multiple times with different Context! Hilt Fragments "
						+ "should not be retained.");
		ensureContextWrapper();
		injectFragment();
	}
}
