/*
 * Abstract sign-up fragment base that, once attached, wraps the host context through a
 * FragmentComponentManager and injects the concrete AlmostDoneFragment through the
 * AlmostDoneFragmentInjector obtained from the generated component. Both onAttach overloads call
 * ensureContextWrapper and then injectIfNeeded, so the wrapper is built once and injection runs
 * once per instance. getContext returns that same wrapper, and onGetLayoutInflater clones the
 * inflater onto a wrapper as well. The component manager is created lazily and shared by
 * generatedComponent and the injection step.
 */
package app.authentication.ui;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import emailverify2.BaseSignUpFragment;
import emailverify2.ProgressView;

/**
 * Hilt base class that injects the members of {@link AlmostDoneFragment} when it is attached.
 */
public abstract class BaseHiltFragment<Z extends ProgressView>
        extends BaseSignUpFragment<Z>
        implements GeneratedComponentManagerHolder {

    // Member variables.
    private ContextWrapper contextWrapper;
    /**
     * Stays false until ensureContextWrapper first runs, so getContext uses the default until
     * then.
     */
    private boolean contextFixDisabled;
    private final Object componentManagerLock = new Object();
    /**
     * Volatile so the unlocked null check in componentManager sees a fully published manager.
     */
    private volatile FragmentComponentManager componentManagerCache;
    private boolean injected = false;

    /**
     * @param layoutResId The layout resource id passed to the superclass.
     */
    BaseHiltFragment(final int layoutResId) {
        super(layoutResId);
    }

    /**
     * Builds the wrapper and the flag only on the first call, from whatever context the superclass
     * holds at that moment.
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
        // Without the fix flag, a detached fragment reports no context even though a wrapper from
        // an earlier attach is still cached.
        if (super.getContext() == null && !contextFixDisabled) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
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
        // Each inflater gets a fresh wrapper, so views inflated through it see the component-aware
        // context.
        return localInflater.cloneInContext(FragmentComponentManager.createContextWrapper(localInflater, this));
    }

    /**
     * Hook for subclasses; componentManager calls it at most once per instance, under the lock.
     */
    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    protected void injectIfNeeded() {
        if (!injected) {
            // Set before injecting, so the second onAttach overload or a re-entrant call skips
            // injection.
            injected = true;
            ((AlmostDoneFragmentInjector) generatedComponent()).injectAlmostDoneFragment(
                    (AlmostDoneFragment) UnsafeCasts.unsafeCast(this)
            );
        }
    }

    @Override
    public final FragmentComponentManager componentManager() {
        // Double-checked locking: the fast path avoids the lock after the first creation.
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
        // A second attach is accepted only if the cached wrapper resolves to the same activity; a
        // different activity fails this state check.
        Preconditions.checkState(
                wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        ensureContextWrapper();
        injectIfNeeded();
    }
}
