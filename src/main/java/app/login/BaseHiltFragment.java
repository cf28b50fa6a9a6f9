/*
 * Base fragment that wraps its context with one tied to a per-fragment dependency component and
 * injects itself once, on first attach. Both onAttach overloads build the context wrapper and then
 * call injectInternal. injectInternal casts the component to LoginSignupFragmentInjector and
 * passes this fragment in as a LoginSignupFragment. The component manager is created lazily under
 * a lock and shared by generatedComponent and injection. getContext and onGetLayoutInflater hand
 * out wrapped contexts so lookups and inflated views see the component.
 */
package app.login;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;

import app.auth.ui.AuthProgressListener;
import app.auth.ui.BaseLoginSignupFragment;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

public abstract class BaseHiltFragment<Z extends AuthProgressListener> extends BaseLoginSignupFragment<Z> implements GeneratedComponentManagerHolder {
    /**
     * Built once from the base context and then reused; onAttach(Activity) checks it against the
     * activity of any later attach.
     */
    private ContextWrapper contextWrapper;
    /**
     * Set only when the wrapper is built, so it stays false before the first attach.
     */
    private boolean fragmentGetContextFixDisabled;
    /**
     * Volatile so the unlocked first read in componentManager sees a fully built instance.
     */
    private volatile FragmentComponentManager componentManagerInstance;

    private final Object componentLock = new Object();
    /**
     * Both onAttach overloads call injectInternal, and this flag keeps injection to a single run.
     */
    private boolean injected = false;

    BaseHiltFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    private void ensureContextWrapper() {
        if (contextWrapper == null) {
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
        // Not attached: return null unless the get-context fix is disabled.
        if (super.getContext() == null && !fragmentGetContextFixDisabled) {
            // Before the first attach the flag is still false, so an unattached fragment yields
            // null here.
            return null;
        } else {
            ensureContextWrapper();
            return contextWrapper;
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the superclass factory so ViewModels requested through this fragment use the
        // component-aware factory.
        return DefaultViewModelFactories.getFragmentFactory(
                this, super.getDefaultViewModelProviderFactory());
    }

    @CallSuper
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        injectInternal();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater parentInflater = super.onGetLayoutInflater(savedInstanceState);
        // Clones the parent inflater with a wrapped context so views inflated here get the
        // fragment's component context.
        return parentInflater.cloneInContext(
                FragmentComponentManager.createContextWrapper(parentInflater, this));
    }

    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    protected void injectInternal() {
        if (!injected) {
            injected = true;
            // Requires the component to implement LoginSignupFragmentInjector, otherwise this cast
            // throws ClassCastException.
            LoginSignupFragmentInjector injector = (LoginSignupFragmentInjector) generatedComponent();
            // Unchecked cast: this instance must really be a LoginSignupFragment subclass.
            LoginSignupFragment fragment = UnsafeCasts.unsafeCast(this);
            injector.injectLoginSignupFragment(fragment);
        }
    }

    @Override
    public final FragmentComponentManager componentManager() {
        // Double-checked locking.
        if (componentManagerInstance == null) {
            synchronized (componentLock) {
                if (componentManagerInstance == null) {
                    // Runs at most once; subclasses may override createComponentManager to supply
                    // another manager.
                    componentManagerInstance = createComponentManager();
                }
            }
        }
        return componentManagerInstance;
    }

    @CallSuper
    @MainThread
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        // A fragment re-attached to a different activity fails here, because the existing wrapper
        // still resolves to the first activity.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! "
                + "Hilt Fragments should not be retained.");
        ensureContextWrapper();
        injectInternal();
    }
}
