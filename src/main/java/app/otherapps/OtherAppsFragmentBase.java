/*
 * Gives a fragment its dependency injection through Hilt's FragmentComponentManager. On attach,
 * either onAttach overload first builds a context wrapper around the host context and then asks
 * the component to inject the fragment. getContext and the cloned layout inflater hand out wrapped
 * contexts, so lookups from the fragment and from its inflated views reach that component. The
 * component manager is created lazily, once, and shared by generatedComponent and injectIfNeeded.
 */
package app.otherapps;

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

/**
 * Base class that performs Hilt injection for {@link OtherAppsFragment}.
 */
public abstract class OtherAppsFragmentBase extends Fragment implements GeneratedComponentManagerHolder {
    /**
     * Created on the first attach and kept afterwards. A non-null value also tells the Activity
     * overload of onAttach that an earlier attach happened.
     */
    private ContextWrapper contextWrapper;
    /**
     * Stays false until ensureContextWrapper reads the flag, so getContext returns null before the
     * first attach.
     */
    private boolean fragmentGetContextFixDisabled;
    private volatile FragmentComponentManager componentManagerCache;
    private final Object componentManagerLock = new Object();
    private boolean injected = false;

    OtherAppsFragmentBase(int layoutRes) {
        super(layoutRes);
    }

    private void ensureContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            fragmentGetContextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // Returns null while detached, unless the fix flag is disabled. In that case the wrapper
        // made on an earlier attach is returned.
        if (super.getContext() == null && !fragmentGetContextFixDisabled) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    @SuppressWarnings({
            "deprecation",
            "RedundantSuppression",
    })
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @CallSuper
    @SuppressWarnings("deprecation")
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        injectIfNeeded();
    }

    /**
     * Clones the layout inflater with the Hilt context wrapper.
     */
    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The clone keeps the inflater's settings but wraps its context, so views inflated through
        // it see a Hilt-aware context tied to this fragment.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    protected void injectIfNeeded() {
        if (!injected) {
            // Set before the injection call, so the other onAttach overload and any later attach
            // do not inject again.
            injected = true;
            ((OtherAppsFragmentComponent) generatedComponent()).injectOtherAppsFragment(
                    UnsafeCasts.<OtherAppsFragment>unsafeCast(this)
            );
        }
    }

    @Override
    public final FragmentComponentManager componentManager() {
        // Double-checked locking: the volatile read skips the lock once the manager exists, and
        // the re-check inside the lock stops two threads from each creating one.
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
    @SuppressWarnings("deprecation")
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Fails when a fragment that already holds a wrapper is attached to a different activity,
        // because that wrapper and the injected objects belong to the first activity.
        Preconditions.checkState(
                contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        );
        ensureContextWrapper();
        injectIfNeeded();
    }
}
