/*
 * Base fragment that wraps its host context, builds a FragmentComponentManager lazily and injects
 * its members on attach. Each onAttach overload first ensures the wrapper exists, then calls
 * injectOnce. injectOnce casts the generated component to FragmentComponent and passes this
 * fragment to injectOnDemandDownloadsFragment. getContext and onGetLayoutInflater hand out
 * wrappers around this fragment instead of the raw host context.
 */
package app.ui.fragment;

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
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class HiltFragment extends Fragment implements GeneratedComponentManagerHolder {
    private ContextWrapper contextWrapper;
    private boolean contextFixDisabled;
    /**
     * This field is volatile so that the unlocked read in componentManager sees a fully built
     * manager once another thread has set it.
     */
    private volatile FragmentComponentManager cachedComponentManager;
    private final Object componentManagerLock = new Object();
    private boolean injectionDone = false;

    HiltFragment (int i) {
        super(i);
    }

    private void ensureContextWrapper() {
        if (contextWrapper == null) {
            // The wrapper is created only once. The flag is read at the same moment, so
            // contextFixDisabled stays false until the first wrapper exists.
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
        // With no host context this returns null, unless the fix is disabled; then it returns the
        // wrapper kept from an earlier attach.
        if (super.getContext() == null && !contextFixDisabled) return null;
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    @CallSuper
    public void onAttach (Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        injectOnce();
    }

    @Override
    public LayoutInflater onGetLayoutInflater (Bundle bundle) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(bundle);
        // The clone carries a wrapper around this fragment, so views inflated through it get that
        // wrapper as their context.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    // Members are injected only on the first attach.
    protected void injectOnce() {
        if (!injectionDone) {
            injectionDone = true;
            // The flag is set before injecting. Either cast throws ClassCastException if the
            // component or this fragment has another type.
            FragmentComponent fragmentComponent = (FragmentComponent)generatedComponent();
            fragmentComponent.injectOnDemandDownloadsFragment((OnDemandDownloadsFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public final FragmentComponentManager componentManager() {
        // The first check skips locking once the manager exists. The second check, made under the
        // lock, keeps two threads from each creating a manager.
        if (cachedComponentManager == null) {
            synchronized (componentManagerLock) {
                if (cachedComponentManager == null) cachedComponentManager = createComponentManager();
            }
        }
        return cachedComponentManager;
    }

    @Override
    @CallSuper
    @MainThread
    public void onAttach (Activity activity) {
        super.onAttach(activity);
        // A repeat attach is accepted only when the existing wrapper resolves to this same
        // activity. Otherwise IllegalStateException is thrown before any injection.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        injectOnce();
    }
}
