/*
 * Base Hilt fragment that injects itself once attached. Attaching creates a context wrapper tied
 * to this fragment. injectIfNeeded then casts the generated component to
 * PrivacyPolicyFragmentComponent and hands it this fragment cast to PrivacyPolicyFragment. The
 * component manager is created lazily under double-checked locking. getContext and the layout
 * inflater hand out wrapped contexts, and the default view model factory is routed through Hilt's
 * fragment factory.
 */
package app.privacypolicy;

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

public abstract class InjectableFragment extends Fragment implements GeneratedComponentManagerHolder {
    // The cached ComponentManager.
    private volatile FragmentComponentManager cachedComponentManager;
    /**
     * Guards the first creation of cachedComponentManager; that field is volatile so the unlocked
     * read sees a fully built manager.
     */
    private final Object componentManagerLock = new Object();
    private boolean injectionDone = false;
    private boolean fragmentGetContextFixDisabled;
    private ContextWrapper contextWrapper;

    InjectableFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    /**
     * Builds the wrapper only once; later attaches keep the first wrapper, which is why
     * onAttach(Activity) checks that it belongs to the same activity.
     */
    private void initContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), /* fragment = */ this);
            fragmentGetContextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        // While the fragment has no context, this returns null unless the fix flag is disabled.
        // The flag stays false until initContextWrapper first runs, so before the first attach the
        // result is always null.
        if (super.getContext() == null && !fragmentGetContextFixDisabled) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @CallSuper
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        injectIfNeeded();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Clones the inflater around a wrapper carrying this fragment, so views inflated from it
        // get that context instead of the plain host one.
        Context contextWrapper = FragmentComponentManager.createContextWrapper(inflater, /* fragment = */ this);
        return inflater.cloneInContext(contextWrapper);
    }

    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    protected void injectIfNeeded() {
        if (!injectionDone) {
            // Marked before injecting, so a call from either onAttach overload injects once, and
            // an exception thrown during injection is not retried on a later attach.
            injectionDone = true;
            ((PrivacyPolicyFragmentComponent) generatedComponent()).injectPrivacyPolicyFragment(
                    UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public final FragmentComponentManager componentManager() {
        // The outer check skips locking once the manager exists; the inner check stops two threads
        // from each creating a manager.
        if (cachedComponentManager == null) {
            synchronized (componentManagerLock) {
                if (cachedComponentManager == null) {
                    cachedComponentManager = createComponentManager();
                }
            }
        }
        return cachedComponentManager;
    }

    @MainThread
    @CallSuper
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        final ContextWrapper wrapper = contextWrapper;
        // Fails when a wrapper already exists for a different activity, as when the fragment
        // instance is kept and attached again to a new activity.
        Preconditions.checkState(
                wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained."
        );
        initContextWrapper();
        injectIfNeeded();
    }
}
