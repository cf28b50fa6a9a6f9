package app.authentication.ui;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;

import app.hilt.flags.FragmentContextFixes;
import app.hilt.internal.ComponentOwner;
import app.hilt.internal.Preconditions;
import app.hilt.internal.UnsafeCasts;
import app.hilt.lifecycle.ViewModelFactoryProvider;
import app.hilt.managers.ComponentManager;
import emailverify2.BaseEmailVerificationActivity;
import emailverify2.ProgressView;

/**
 * Hilt base class that injects the members of {@link AlmostDoneFragment} when it is attached.
 */
public abstract class BaseHiltFragment<Z extends ProgressView>
        extends BaseEmailVerificationActivity<Z>
        implements ComponentOwner {

    // Member variables.
    private ContextWrapper contextWrapper;
    private boolean contextFixDisabled;
    private final Object componentManagerLock = new Object();
    private volatile ComponentManager componentManagerCache;
    private boolean injected = false;

    /**
     * @param layoutResId The layout resource id passed to the superclass.
     */
    BaseHiltFragment(final int layoutResId) {
        super(layoutResId);
    }

    /**
     * Builds the wrapper only once; the flag is read at the same moment so getContext stays
     * consistent for the fragment's lifetime.
     */
    private void ensureContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = ComponentManager.createContextWrapper(super.getContext(), this);
            contextFixDisabled = FragmentContextFixes.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Final so subclasses cannot bypass the lazily created component manager.
     */
    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // Before attach, or after detach, the superclass context is null; unless the fix is
        // disabled, this returns null instead of a wrapper.
        if (super.getContext() == null && !contextFixDisabled) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ViewModelFactoryProvider.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Both onAttach overloads call ensureContextWrapper and injectIfNeeded; the injected flag
     * keeps injection to one run even when both are called.
     */
    @Override
    @CallSuper
    public void onAttach(final Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        injectIfNeeded();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(final Bundle savedInstanceState) {
        // Inflaters are cloned around a component-aware wrapper so views inflated here can reach
        // the fragment's component.
        final LayoutInflater localInflater = super.onGetLayoutInflater(savedInstanceState);
        return localInflater.cloneInContext(ComponentManager.createContextWrapper(localInflater, this));
    }

    protected ComponentManager createComponentManager() {
        return new ComponentManager(this);
    }

    /**
     * The flag is set before injecting, so a re-entrant call during injection does not inject
     * twice.
     */
    protected void injectIfNeeded() {
        if (!injected) {
            injected = true;
            ((AlmostDoneFragmentInjector) generatedComponent()).injectAlmostDoneFragment(
                    (AlmostDoneFragment) UnsafeCasts.unsafeCast(this)
            );
        }
    }

    @Override
    public final ComponentManager componentManager() {
        // Double-checked locking; the volatile field makes the instance published under the lock
        // visible to readers outside it.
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
    public void onAttach(final Activity activity) {
        super.onAttach(activity);
        final ContextWrapper wrapper = contextWrapper;
        // A second attach is accepted only if the existing wrapper resolves to the same activity;
        // otherwise checkState fails.
        Preconditions.checkState(
                wrapper == null || ComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        ensureContextWrapper();
        injectIfNeeded();
    }
}
