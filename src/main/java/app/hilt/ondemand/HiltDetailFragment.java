/*
 * Abstract fragment base that, once attached, wraps the host context through a
 * FragmentComponentManager and injects the concrete OnDemandDetailFragment through the
 * OnDemandDetailFragmentInjector taken from the generated component. Both onAttach overloads run
 * ensureContextWrapper and then injectIfNeeded, and the injected flag limits injection to one run
 * per instance. getContext hands out the cached wrapper, and layout inflation and view model
 * creation are routed through Hilt helpers. The component manager is built lazily on first use and
 * then reused.
 */
package app.hilt.ondemand;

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
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

/**
 * Hilt base class that injects the members of {@link OnDemandDetailFragment} when it is attached.
 */
public abstract class HiltDetailFragment
        extends Fragment
        implements GeneratedComponentManagerHolder {

    // Member variables.
    private ContextWrapper contextWrapper;
    /**
     * False until the first ensureContextWrapper call records the flag for this fragment's
     * context.
     */
    private boolean contextFixDisabled;
    private final Object componentManagerLock = new Object();
    /**
     * Volatile so threads that skip the lock in componentManager still see the completed manager.
     */
    private volatile FragmentComponentManager componentManagerCache;
    /**
     * Guarded only by main-thread use of onAttach, not by a lock.
     */
    private boolean injected = false;

    /**
     * @param layoutResId The layout resource id passed to {@link Fragment}.
     */
    HiltDetailFragment(final int layoutResId) {
        super(layoutResId);
    }

    /**
     * Runs its body only once; later calls keep the first wrapper even if the superclass context
     * changes.
     */
    private void ensureContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // With the fix flag off, this mirrors the superclass and returns null after detach instead
        // of the stale cached wrapper.
        if (super.getContext() == null && !contextFixDisabled) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the superclass factory so view models resolve through the fragment's component.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    @CallSuper
    public void onAttach(final Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        injectIfNeeded();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(final Bundle savedInstanceState) {
        final LayoutInflater localInflater = super.onGetLayoutInflater(savedInstanceState);
        // The cloned inflater carries a wrapper, so inflated views get the component-aware
        // context.
        return localInflater.cloneInContext(FragmentComponentManager.createContextWrapper(localInflater, this));
    }

    /**
     * Overridable creation hook; componentManager calls it inside the lock, at most once per
     * instance.
     */
    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    protected void injectIfNeeded() {
        if (!injected) {
            // Flag goes up first, so re-entry from either onAttach overload does not inject twice.
            injected = true;
            ((OnDemandDetailFragmentInjector) generatedComponent()).injectOnDemandDetailFragment(
                    (OnDemandDetailFragment) UnsafeCasts.unsafeCast(this)
            );
        }
    }

    @Override
    public final FragmentComponentManager componentManager() {
        // First check without the lock, second inside it, so concurrent first calls create only
        // one manager.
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
    @MainThread
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = contextWrapper;
        // Passes on the first attach (no wrapper yet) or when the cached wrapper's activity equals
        // the new one; otherwise throws.
        Preconditions.checkState(
                wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        ensureContextWrapper();
        injectIfNeeded();
    }
}
