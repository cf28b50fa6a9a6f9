/*
 * Supplies Hilt support to a fragment subclass: attaching wraps the host context, then injects the
 * fragment once through the generated component cast to GalleryItemFragmentInjector. That
 * component comes from a FragmentComponentManager that componentManager creates lazily and caches.
 * getContext and onGetLayoutInflater hand out wrappers built from this fragment, and view-model
 * lookups go through DefaultViewModelFactories. The attach callbacks and getContext share three
 * fields: the wrapper, the getContext flag and the injected flag.
 */
package app.gallery.hilt;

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
import com.renvolia.templateapp.view.fragment.news.gallery.NewsGalleryItemFragment;

/**
 * Base fragment that lets Hilt inject a {@link NewsGalleryItemFragment}.
 */
public abstract class GalleryHiltFragment extends Fragment implements GeneratedComponentManagerHolder {

    public GalleryHiltFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    // A ContextWrapper that is created in initContextWrapper.
    private ContextWrapper contextWrapper;

    // Avoids repeating FragmentGetContextFix.isFragmentGetContextFixDisabled().
    // Computed only one time in initContextWrapper.
    private boolean fragmentGetContextFixDisabled;

    /**
     * Creates the contextWrapper if not yet set and records whether the getContext fix is
     * disabled.
     */
    private void initContextWrapper() {
        if (contextWrapper == null) {
            // The null check makes repeat calls no-ops, so the wrapper and the flag both come from
            // the first context seen.
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            fragmentGetContextFixDisabled =
                    FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // Before attach the flag is still false, so a null base context yields null; with the flag
        // true, a detached fragment keeps returning its earlier wrapper.
        if (super.getContext() == null && !fragmentGetContextFixDisabled) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the Fragment default factory, so lookups made without an explicit factory go
        // through Hilt's.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @CallSuper
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Both attach overloads run init and then inject; the injected flag stops a second
        // injection.
        initContextWrapper();
        injectFragmentOnce();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The clone's context is built from this fragment, so views inflated through it can reach
        // its component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    // Lazily created in componentManager().
    private volatile FragmentComponentManager cachedComponentManager;

    /**
     * Guards only the first creation; later reads skip the lock because the field is volatile.
     */
    private final Object componentLock = new Object();

    /**
     * Creates a new component manager that is cached in {@link #cachedComponentManager}.
     */
    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    /**
     * Injects the fragment through the generated component if it hasn't been injected yet.
     */
    protected void injectFragmentOnce() {
        if (!injected) {
            // The flag is set before injecting, so an injection that throws is not retried on a
            // later attach. The cast requires the concrete subclass to be a
            // NewsGalleryItemFragment.
            injected = true;
            (
                    (GalleryItemFragmentInjector)
                            generatedComponent()
            )
                    .injectNewsGalleryItemFragment(
                            UnsafeCasts.<NewsGalleryItemFragment>unsafeCast(this));
        }
    }

    private boolean injected = false;

    /**
     * Returns the component manager, creating it lazily with double-checked locking.
     */
    @Override
    public final FragmentComponentManager componentManager() {
        if (cachedComponentManager == null) {
            synchronized (componentLock) {
                if (cachedComponentManager == null) {
                    cachedComponentManager = createComponentManager();
                }
            }
        }
        return cachedComponentManager;
    }

    @CallSuper
    @MainThread
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Re-attaching to a different activity is not allowed.
        ContextWrapper wrapper = contextWrapper;
        // Passes when no wrapper exists yet or the wrapper resolves to this same activity;
        // otherwise checkState throws with this message.
        Preconditions.checkState(
                wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        initContextWrapper();
        injectFragmentOnce();
    }
}
