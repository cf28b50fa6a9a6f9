/*
 * Gives the YouTube detail fragment dependency injection on attach: it wraps the host context,
 * builds a single FragmentComponentManager lazily, and injects the fragment once through
 * YouTubeDetailFragmentComponent. getContext and the layout inflater return wrapped contexts, and
 * the default ViewModel factory is routed through Hilt's fragment factory. Each attach runs
 * ensureContextWrapper before injectIfNeeded, because injection and getContext depend on the state
 * it sets.
 */
package app.youtube;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

public abstract class YouTubeDetailFragmentBase extends Fragment implements GeneratedComponentManagerHolder {

    /**
     * The cached ContextWrapper for this fragment.
     */
    private ContextWrapper contextWrapper;
    /**
     * Stays false until the wrapper is first built, so getContext returns null for a fragment that
     * was never attached.
     */
    private boolean contextFixDisabled;

    // Guards the lazy creation of the component manager.
    private final Object componentManagerLock = new Object();
    /**
     * Volatile so the unlocked null check never sees a half-built manager.
     */
    private volatile FragmentComponentManager componentManagerCache;

    // Keeps track of whether injection is executed yet.
    private boolean injectionDone = false;

    YouTubeDetailFragmentBase(int contentLayoutId) {
        super(contentLayoutId);
    }

    /**
     * Creates the context wrapper if it hasn't already been created.
     */
    private void ensureContextWrapper() {
        // Only called with a raw context present: onAttach runs it after super.onAttach, and
        // getContext reaches it with a null raw context only when the flag is true, meaning the
        // wrapper already exists.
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
        // When the flag is false, a detached fragment gets null; when it is true, the wrapper from
        // the last attach is returned.
        if (super.getContext() == null && !contextFixDisabled) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(
                this,
                super.getDefaultViewModelProviderFactory());
    }

    @CallSuper
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // Set up the context wrapper, then inject once.
        ensureContextWrapper();
        injectIfNeeded();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        // Clone the inflater so inflated views get the wrapped context.
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Each call makes a new wrapper rather than reusing the cached one.
        return layoutInflater.cloneInContext(
                FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    protected void injectIfNeeded() {
        if (!injectionDone) {
            // Set before the component call, so repeated attach callbacks inject at most once per
            // instance.
            injectionDone = true;
            YouTubeDetailFragmentComponent component =
                    ((YouTubeDetailFragmentComponent) generatedComponent());
            // Unchecked cast: the runtime object is assumed to be a YouTubeDetailFragment.
            YouTubeDetailFragment injectedFragment = ((YouTubeDetailFragment) UnsafeCasts.unsafeCast(this));
            component.injectYouTubeDetailFragment(injectedFragment);
        }
    }

    // Creates the component manager lazily with double-checked locking.
    @Override
    public final FragmentComponentManager componentManager() {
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

        final ContextWrapper contextWrapper = this.contextWrapper;
        // A wrapper left from an earlier attach must resolve to the activity now attaching, or
        // checkState fails with this message; on first attach the wrapper is null and the check
        // passes.
        Preconditions.checkState(
                contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        injectIfNeeded();
    }

}
