/*
 * Abstract Hilt base fragment that injects a SettingsFragment through SettingsComponent. The first
 * attach creates a context wrapper tied to this fragment and reads the getContext fix flag. It
 * then fetches the generated component from a lazily built FragmentComponentManager and runs
 * injectSettingsFragment once. Afterwards getContext and the cloned layout inflater expose wrapped
 * contexts linked to the same component, and ViewModel creation goes through Hilt's fragment
 * factory over the default one. Because injection casts this to SettingsFragment, concrete
 * subclasses need to be that type.
 */
package app.settings2;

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

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class HiltSettingsFragment extends Fragment implements GeneratedComponentManagerHolder {
    /**
     * Set once by initContextWrapper and never cleared, so after detach it may still be returned
     * by getContext.
     */
    private ContextWrapper componentContextWrapper;
    /**
     * Stays false until the wrapper is first built; that default makes getContext return null
     * before attach.
     */
    private boolean mDisableGetContextFix;
    /**
     * Volatile so the unlocked read in componentManager is safe to pair with the locked write.
     */
    private volatile FragmentComponentManager componentManagerInstance;
    private final Object componentManagerLock = new Object();
    private boolean injected = false;

    /**
     * Forwards the layout id to Fragment's content-layout constructor; package-private, which
     * limits subclasses to this package.
     */
    HiltSettingsFragment(int layoutId) {
        super(layoutId);
    }

    /**
     * Idempotent: the null check lets every attach path and getContext call this freely.
     */
    private void initContextWrapper() {
        if (componentContextWrapper == null) {
            componentContextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);

            mDisableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Returns the generated component held by this fragment's component manager.
     */
    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    /**
     * Returns the component context wrapper, or null when not attached and the fix is enabled.
     */
    @Override
    public Context getContext() {
        // Example: with no host, super.getContext() is null; if the flag is false the result is
        // null, and if true the earlier wrapper comes back.
        if (super.getContext() == null && !mDisableGetContextFix) {
            return null;
        }
        initContextWrapper();
        return componentContextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory so Hilt-injected ViewModels are created with dependencies,
        // other types falling through to the default.
        return DefaultViewModelFactories.getFragmentFactory(this,
                super.getDefaultViewModelProviderFactory());
    }

    @Override
    @CallSuper
    public void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        // Both onAttach overloads end here; the injected flag keeps injection to a single run.
        injectMembersOnce();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Clones with a fresh wrapper each call so inflated views can find this fragment's
        // component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    /**
     * Returns the {@link FragmentComponentManager} to be used by this Fragment to supply dependency instances.
     */
    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    // Performs members injection only on the first attach.
    protected void injectMembersOnce() {
        if (!injected) {
            // Marked before injecting, so a failed injection is not attempted again on reattach.
            injected = true;
            ((SettingsComponent) this.generatedComponent()).injectSettingsFragment((SettingsFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public final FragmentComponentManager componentManager() {
        // Skips locking once the manager has been created.
        if (componentManagerInstance == null) {
            synchronized (componentManagerLock) {
                // Second check inside the lock keeps creation to one manager under concurrent
                // calls.
                if (componentManagerInstance == null) {
                    componentManagerInstance = createComponentManager();
                }
            }
        }
        return componentManagerInstance;
    }

    @Override
    @CallSuper
    @MainThread
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Fails when attached again to a different activity.
        Preconditions.checkState(componentContextWrapper == null
                || FragmentComponentManager.findActivity(componentContextWrapper) == activity, "onAttach called multiple times with different Context! "
                + "Hilt Fragments should not be retained.");
        // Runs only after the activity check succeeds, so a reattach to the same activity leaves
        // the wrapper and injection untouched.
        initContextWrapper();
        injectMembersOnce();
    }
}
