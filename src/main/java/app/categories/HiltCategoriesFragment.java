/*
 * Abstract base fragment that injects a CategoriesFragment through CategoriesComponent. On attach
 * it builds a context wrapper around the host context once. It then gets the generated component
 * from a lazily created FragmentComponentManager and calls injectCategoriesFragment on it, at most
 * once per instance. getContext and onGetLayoutInflater hand out wrapped contexts, so code using
 * them can reach the same component, and the default ViewModel factory is layered under Hilt's
 * fragment factory. The injection step casts this to CategoriesFragment, so a concrete subclass of
 * any other type fails at attach with a ClassCastException.
 */
package app.categories;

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

public abstract class HiltCategoriesFragment extends Fragment implements GeneratedComponentManagerHolder {
    /**
     * Null until initContextWrapper first runs; from then on it stays set, even after detach, and
     * getContext returns it.
     */
    private ContextWrapper componentContextWrapper;
    /**
     * Read at the same moment the wrapper is built and false before that, so getContext returns
     * null before the first attach.
     */
    private boolean disableGetContextFix;
    /**
     * Volatile so the unlocked null check in componentManager sees a fully constructed manager.
     */
    private volatile FragmentComponentManager componentManagerInstance;
    private final Object componentManagerLock = new Object();
    private boolean injected = false;

    /**
     * Forwards the id to Fragment's content-layout constructor; being package-private, only
     * subclasses in this package can extend this class.
     */
    HiltCategoriesFragment(int fragmentId) {
        super(fragmentId);
    }

    /**
     * The null check makes repeated calls from both onAttach overloads and getContext build the
     * wrapper only once.
     */
    private void initContextWrapper() {
        if (componentContextWrapper == null) {
            componentContextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);

            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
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
        // Example: before attach, super.getContext() is null and the flag is still false, so null
        // comes back; after detach with the fix disabled, the wrapper kept from the last attach is
        // returned instead.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initContextWrapper();
        return componentContextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory creates injected ViewModels and falls back to the default factory passed
        // in for other types.
        return DefaultViewModelFactories.getFragmentFactory(this,
                super.getDefaultViewModelProviderFactory());
    }

    @Override
    @CallSuper
    public void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        // A second call arriving through the other onAttach overload does nothing here because of
        // the injected flag and the wrapper null check.
        injectMembersOnce();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Each call makes a new wrapper around the inflater, so views inflated through it can
        // reach this fragment's component.
        return inflater.cloneInContext(
                FragmentComponentManager.createContextWrapper(inflater, /* GeneratedComponentManagerHolder= */ this));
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
            // The flag is set before injecting, so an exception thrown during injection is not
            // retried on a later attach.
            injected = true;
            ((CategoriesComponent) this.generatedComponent()).injectCategoriesFragment((CategoriesFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public final FragmentComponentManager componentManager() {
        // Fast path without the lock once the manager exists.
        if (componentManagerInstance == null) {
            synchronized (componentManagerLock) {
                // Rechecked under the lock so threads that race here create only one manager.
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
        // Reached only when the check passes, on the first attach or on a reattach to the same
        // activity, where both calls then do nothing.
        initContextWrapper();
        injectMembersOnce();
    }
}
