/*
 * Connects a fragment to a Hilt component: it creates a FragmentComponentManager lazily, wraps the
 * fragment's context and layout inflater around it, and injects members on attach. Both onAttach
 * overloads build the context wrapper before calling injectMembers, which casts the generated
 * component to AccountCreateFragmentInjector and passes this fragment, so the concrete subclass
 * must be an AccountCreateFragment or that cast fails.
 */
package app.authentication;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;

import app.flow.BaseAccountCreateFragment;
import app.flow.LoadingProgressListener;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

public abstract class HiltFragmentBase<Z extends LoadingProgressListener>
        extends BaseAccountCreateFragment<Z> implements GeneratedComponentManagerHolder {
    /**
     * Built on the first attach and never cleared here, so later calls reuse it.
     */
    private ContextWrapper wrapperContext;
    /**
     * Read alongside the wrapper; while false, getContext reports null whenever the base fragment
     * has no context.
     */
    private boolean contextFixDisabled;
    /**
     * Volatile so the unlocked null check in componentManager sees a fully published manager.
     */
    private volatile FragmentComponentManager componentManager;
    private final Object componentManagerLock = new Object();

    private boolean injected = false;

    HiltFragmentBase(int contentLayoutId) {
        super(contentLayoutId);
    }

    private void initContextWrapper() {
        // Only the first call builds anything, so a later base context never replaces the wrapper.
        if (wrapperContext == null) {
            wrapperContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // Detached fragments report no context unless the context fix is disabled
        if (super.getContext() == null && !contextFixDisabled) {
            return null;
        }
        // Otherwise callers get the component-aware wrapper instead of the raw host context.
        initContextWrapper();
        return wrapperContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @CallSuper
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        injectMembers();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Inflating through the wrapped context lets inflated views reach the same component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    protected void injectMembers() {
        // Inject only once, even if onAttach runs more than once
        if (!injected) {
            // Set before injecting, so an injection that throws is not retried on a later attach.
            injected = true;
            ((AccountCreateFragmentInjector) generatedComponent()).injectAccountCreateFragment((AccountCreateFragment) UnsafeCasts.<AccountCreateFragment>unsafeCast(this));
        }
    }

    @Override
    public final FragmentComponentManager componentManager() {
        if (componentManager == null) {
            // Rechecked under the lock so two threads racing past the first check still create one
            // manager.
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    @MainThread
    @CallSuper
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapperContext = this.wrapperContext;
        // On first attach the wrapper is null and the check passes; afterwards the activity must
        // match the wrapper's, otherwise an IllegalStateException with this message is thrown.
        Preconditions.checkState(
                wrapperContext == null || FragmentComponentManager.findActivity(wrapperContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        initContextWrapper();
        injectMembers();
    }
}
