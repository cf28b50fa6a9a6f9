/*
 * Abstract base fragment that has Hilt inject its YouTubeFeedFragment subclass on attach and
 * routes its context, layout inflater and view-model factory through this fragment's component. On
 * either onAttach overload it wraps the host context once, then calls inject(), which obtains the
 * lazily created component manager and requests member injection a single time. Later getContext
 * calls return the stored wrapper, and onGetLayoutInflater clones the inflater so inflated views
 * see that fragment-bound context too.
 */
package ui.youtubefeed;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class YouTubeFeedHiltFragment extends Fragment implements GeneratedComponentManagerHolder {
    // cached
    private volatile FragmentComponentManager cachedComponentManager;
    /**
     * Guards only the lazy creation of cachedComponentManager.
     */
    private final Object componentManagerLock = new Object();

    // injected
    private boolean injected = false;

    // context fixes
    private ContextWrapper contextWrapper;
    /**
     * Taken from the first attach context; when false, a null underlying context makes
     * getContext() return null.
     */
    private boolean contextFixDisabled;

    /**
     * Layout id goes to Fragment, which inflates it as the fragment view; the constructor is
     * package-private so subclasses must live in this package.
     */
    YouTubeFeedHiltFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    /*
     * context fixes
     */
    private void ensureContextWrapper() {
        if (contextWrapper == null) {
            // createContextWrapper and the flag lookup both read super.getContext(), so this must
            // run after the host context is set.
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
        // Example: after detach super.getContext() is null; with the flag false this returns null,
        // with it true the stored wrapper is returned.
        if (super.getContext() == null && !contextFixDisabled) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    /*
     * view model factory provider
     */
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory handles Hilt view models and falls back to the superclass default factory
        // passed in here.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /*
     * context fixes
     */
    @Override
    @CallSuper
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        // Wrapper first, then injection; calling inject() again through onAttach(Activity) is
        // harmless because of the injected flag.
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // The returned inflater uses a fragment-bound context wrapper, so views created from it
        // can reach this fragment's component.
        LayoutInflater cloneLayoutInflater = layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
        return cloneLayoutInflater;
    }

    /*
     * componentManager owner (build in fragment scope)
     */
    protected FragmentComponentManager createComponentManager() {
        // Subclasses may override this to supply their own manager; componentManager() calls it at
        // most once per instance.
        return new FragmentComponentManager(this);
    }

    /*
     * member injection
     */
    protected void inject() {
        // Set before injecting so a repeated call from the other onAttach overload skips the work.
        if (!injected) {
            injected = true;
            ((YouTubeFeedFragmentComponent) generatedComponent()).injectYouTubeFeedFragment(UnsafeCasts.<YouTubeFeedFragment>unsafeCast(this));
        }
    }

    /*
     * component manager owner
     */
    @Override
    public final FragmentComponentManager componentManager() {
        // Double-checked locking on a volatile field: the outer check skips the lock once set, the
        // inner one prevents a second manager when threads race.
        if (cachedComponentManager == null) {
            synchronized (componentManagerLock) {
                if (cachedComponentManager == null) {
                    cachedComponentManager = createComponentManager();
                }
            }
        }
        return cachedComponentManager;
    }

    /*
     * context fixes
     */
    @Override
    @CallSuper
    @MainThread
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Throws when a wrapper already exists for another activity, which is the case for a
        // retained fragment attached to a new host.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        inject();
    }
}
