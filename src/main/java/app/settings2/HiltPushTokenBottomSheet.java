/*
 * Abstract Hilt base for a bottom sheet dialog that injects a PushTokenSheet through
 * PushTokenComponent. Attach builds the component context wrapper once and then triggers a single
 * members injection on the generated component, which comes from a lazily created
 * FragmentComponentManager. getContext returns that wrapper, and onGetLayoutInflater clones the
 * inflater around a new wrapper so inflated views can reach the component. ViewModels come from
 * Hilt's fragment factory layered over the default one. The injection casts this instance to
 * PushTokenSheet, so a concrete subclass that is not one fails at attach with a
 * ClassCastException.
 */
package app.settings2;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class HiltPushTokenBottomSheet extends BottomSheetDialogFragment implements GeneratedComponentManagerHolder {
    /**
     * Built once from the host context on the first initContextWrapper call; it stays non-null
     * afterwards, even after detach.
     */
    private ContextWrapper componentContextWrapper;
    /**
     * False until the wrapper is built, which makes getContext return null before any attach.
     */
    private boolean disableGetContextFix;
    /**
     * Volatile, and paired with the lock below for double-checked creation in componentManager.
     */
    private volatile FragmentComponentManager componentManagerInstance;
    private final Object componentManagerLock = new Object();
    private boolean injected = false;

    /**
     * Package-private no-arg constructor, so subclasses must live in this package.
     */
    HiltPushTokenBottomSheet() {}

    /**
     * Both onAttach overloads and getContext call this; the null check means only the first call
     * does any work.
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
        // Example: detached with the flag false gives null; detached with the flag true still
        // returns the wrapper from the last attach.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initContextWrapper();
        return componentContextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory serves injected ViewModels and hands every other type to the default
        // factory passed in.
        return DefaultViewModelFactories.getFragmentFactory(this,
                super.getDefaultViewModelProviderFactory());
    }

    @Override
    @CallSuper
    public void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        // If the other onAttach overload already ran, the guards in both helpers make these calls
        // do nothing.
        injectMembersOnce();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // A new wrapper is made per call, so inflated views resolve this sheet's component through
        // their context.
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
            // The flag flips before the call, so an exception during injection is not retried on a
            // later attach.
            injected = true;
            ((PushTokenComponent) this.generatedComponent()).injectPushNotificationTokenActionFragment((PushTokenSheet) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public final FragmentComponentManager componentManager() {
        // Unlocked fast path once the manager exists.
        if (componentManagerInstance == null) {
            synchronized (componentManagerLock) {
                // Rechecked under the lock so two threads racing here create only one manager.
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
        // Reached only when the check passes: on the first attach, or on a reattach to the same
        // activity where these calls do nothing.
        initContextWrapper();
        injectMembersOnce();
    }
}
