/*
 * Abstract base fragment that performs Hilt member injection for its subclass when attached and
 * routes context, layout inflation and view-model creation through this fragment's component. Both
 * onAttach overloads first build the context wrapper once, then call inject(), which lazily
 * creates the component manager and asks the generated component to inject this instance, guarded
 * so it runs only once. getContext and onGetLayoutInflater hand out wrappers bound to this
 * fragment, and the component manager is shared state created at most once under a lock.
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

public abstract class NewsDetailHiltFragment extends Fragment implements GeneratedComponentManagerHolder {
    // cached
    private volatile FragmentComponentManager cachedComponentManager;
    /**
     * Dedicated monitor for the double-checked creation in componentManager().
     */
    private final Object componentManagerLock = new Object();

    // injected
    private boolean injected = false;

    // context fixes
    private ContextWrapper contextWrapper;
    /**
     * Read once from the attach context; while false, getContext() returns null whenever the
     * underlying fragment context is null.
     */
    private boolean contextFixDisabled;

    /**
     * Package-private, so only subclasses in this package can extend it; the id is passed to
     * Fragment, which inflates that layout as the view.
     */
    NewsDetailHiltFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    /*
     * context fixes
     */
    private void ensureContextWrapper() {
        // The wrapper and the flag are both set only on the first call, so a later context is
        // never rewrapped.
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
        // With the fix enabled (flag false) a detached fragment reports null; with it disabled,
        // the wrapper built at attach keeps being returned after detach.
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
        // The fragment's own default factory is passed as the delegate for view models that Hilt
        // does not provide.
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
        // super.onAttach ran first so super.getContext() is the host context being wrapped;
        // inject() then runs with the wrapper already in place.
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated through the clone see a context wrapper bound to this fragment rather
        // than the plain host context.
        LayoutInflater cloneLayoutInflater = layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
        return cloneLayoutInflater;
    }

    /*
     * componentManager owner (build in fragment scope)
     */
    protected FragmentComponentManager createComponentManager() {
        // Overridable hook; componentManager() calls it at most once per fragment instance.
        return new FragmentComponentManager(this);
    }

    /*
     * member injection
     */
    protected void inject() {
        // AndroidX's onAttach(Context) also invokes onAttach(Activity), so both overloads call
        // inject(); this flag makes the second call a no-op.
        if (!injected) {
            injected = true;
            ((NewsDetailFragmentComponent) generatedComponent()).injectNewsDetailFragment(UnsafeCasts.unsafeCast(this));
        }
    }

    /*
     * component manager owner
     */
    @Override
    public final FragmentComponentManager componentManager() {
        // The volatile field lets the unlocked fast path see a fully published manager; the second
        // check inside the lock stops two racing threads from each creating one.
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
        // Fails if this instance already wrapped a different activity, which happens when a
        // retained fragment is reattached to a new host.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        inject();
    }
}
