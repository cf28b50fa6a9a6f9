/*
 * Abstract base fragment that injects a NewsDetailPagerFragment subclass through Hilt on attach
 * and binds its context, inflater and view-model factory to this fragment's component. Attaching
 * creates the context wrapper once and then calls inject(), which lazily builds the component
 * manager and requests member injection for this instance, with a flag ensuring it happens only
 * once. The component manager is created lazily under a lock and cached for the fragment's
 * lifetime.
 */
package newsdetail2;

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

public abstract class NewsDetailPagerHiltFragment extends Fragment implements GeneratedComponentManagerHolder {
    // cached
    private volatile FragmentComponentManager cachedComponentManager;
    /**
     * Lock object used only by componentManager() for its double-checked creation.
     */
    private final Object componentManagerLock = new Object();

    // injected
    private boolean injected = false;

    // context fixes
    private ContextWrapper contextWrapper;
    /**
     * Defaults to false, so before attach a null fragment context is reported as null.
     */
    private boolean contextFixDisabled;

    /**
     * Passes the layout resource id to Fragment so that layout becomes the fragment's view;
     * package-private access limits subclasses to this package.
     */
    NewsDetailPagerHiltFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    /*
     * context fixes
     */
    private void ensureContextWrapper() {
        // Runs its body only once; later calls keep the wrapper and flag taken from the first
        // context seen.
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
        // Returns null for a detached fragment unless the fix flag is disabled, in which case the
        // attach-time wrapper is still handed out.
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
        // Hilt's fragment factory gets the superclass default factory as its delegate for non-Hilt
        // view models.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /*
     * context fixes
     */
    @Override
    @CallSuper
    public void onAttach(Context context) {
        super.onAttach(context);
        // Order matters: the host context must already be set by super.onAttach before it is
        // wrapped, and wrapping precedes injection.
        ensureContextWrapper();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // cloneInContext leaves the original inflater untouched and returns one whose context is a
        // wrapper tied to this fragment.
        LayoutInflater cloneLayoutInflater = layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
        return cloneLayoutInflater;
    }

    /*
     * componentManager owner (build in fragment scope)
     */
    protected FragmentComponentManager createComponentManager() {
        // Protected so a subclass can supply another manager; it is invoked at most once because
        // of the locking in componentManager().
        return new FragmentComponentManager(this);
    }

    /*
     * member injection
     */
    protected void inject() {
        // Both onAttach overloads reach here during one attach, so without this flag injection
        // would run twice.
        if (!injected) {
            injected = true;
            ((NewsDetailPagerFragmentComponent) generatedComponent()).injectNewsDetailPagerFragment(UnsafeCasts.unsafeCast(this));
        }
    }

    /*
     * component manager owner
     */
    @Override
    public final FragmentComponentManager componentManager() {
        // Unlocked read avoids the monitor once the manager exists; the repeat check inside
        // synchronized keeps creation to a single instance.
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
        // Rejects a reattach to a different activity than the one the existing wrapper belongs to;
        // the first attach passes because the wrapper is still null.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        inject();
    }
}
