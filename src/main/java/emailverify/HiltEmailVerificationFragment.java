package emailverify;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;

import app.auth.ui3.AuthProgressView;
import app.auth.ui3.BaseAuthFragment;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base of the e-mail verification fragment: wraps the context, builds the component lazily and
 * injects once; injection casts this to EmailVerificationFragment, so only that subclass may extend it.
 */
public abstract class HiltEmailVerificationFragment<Z extends AuthProgressView> extends BaseAuthFragment<Z> implements GeneratedComponentManagerHolder
{
	private ContextWrapper contextWrapper;
	private boolean fragmentGetContextFixDisabled;
	private volatile FragmentComponentManager componentManagerCache;
	private final Object componentManagerLock = new Object();
	private boolean injected = false;
	
	protected HiltEmailVerificationFragment(int layoutRes)
	{
		super(layoutRes);
	}
	
	private void ensureContextWrapper()
	{
		if (contextWrapper == null) {
			contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
			// Read once with the wrapper, so the flag reflects the context present at the first
			// call.
			fragmentGetContextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
		}
	}
	
	@Override
	public final Object generatedComponent()
	{
		return componentManager().generatedComponent();
	}
	
	@Override
	public Context getContext()
	{
		// Before attach, returns null unless the context-fix flag was disabled, in which case the
		// wrapper is built or reused.
		if (super.getContext() == null && !fragmentGetContextFixDisabled) {
			return null;
		}
		ensureContextWrapper();
		return contextWrapper;
	}
	
	@Override
	public ViewModelProvider.Factory getDefaultViewModelProviderFactory()
	{
		return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
	}
	
	@Override
	@CallSuper
	public void onAttach(Context context)
	{
		super.onAttach(context);
		ensureContextWrapper();
		injectIfNeeded();
	}
	
	// Clones the layout inflater with the Hilt context wrapper.
	@Override
	public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState)
	{
		LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
		// Inflated views see the Hilt wrapper, so view-level injection resolves against this
		// fragment.
		return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
	}
	
	protected FragmentComponentManager createComponentManager()
	{
		return new FragmentComponentManager(this);
	}
	
	protected void injectIfNeeded()
	{
		// The flag is set before injecting, so a second onAttach call or a reentrant call skips
		// injection.
		if (!injected) {
			injected = true;
			((EmailVerificationFragmentInjector) generatedComponent()).injectEmailVerificationFragment(
				UnsafeCasts.<EmailVerificationFragment>unsafeCast(this)
			);
		}
	}
	
	@Override
	public final FragmentComponentManager componentManager()
	{
		// Double-checked locking; the volatile field makes the published manager visible to other
		// threads.
		if (componentManagerCache == null) {
			synchronized (componentManagerLock) {
				if (componentManagerCache == null) {
					componentManagerCache = createComponentManager();
				}
			}
		}
		return componentManagerCache;
	}
	
	@CallSuper
	@Override
	@MainThread
	public void onAttach(Activity activity)
	{
		super.onAttach(activity);
		// A second attach must come from the same activity; a retained fragment reattached
		// elsewhere fails here.
		Preconditions.checkState(
			contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
			"onAttach called multiple times with different Context! Hilt Fragments should not be retained."
		);
		ensureContextWrapper();
		injectIfNeeded();
	}
}
