package app.recordmessage;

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

/**
 * Hilt base fragment: wraps the context, lazily builds the component and injects once per
 * instance.
 */
public abstract class RecordMessageBaseFragment extends Fragment implements GeneratedComponentManagerHolder {

    private final Object componentManagerLock = new Object();

    private volatile FragmentComponentManager componentManagerCache;

    private ContextWrapper contextWrapper;

    private boolean fragmentGetContextFixDisabled;

    private boolean injected = false;

    RecordMessageBaseFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    /**
     * Builds the wrapper only once; later calls keep the first wrapper and flag.
     */
    private void initContextWrapper() {

        if(contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            fragmentGetContextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public Context getContext() {

        // Before attach the superclass context is null; return null unless the fix flag is
        // disabled.
        if(super.getContext() == null && !this.fragmentGetContextFixDisabled)
            return null;

        // Ensures a wrapper exists before returning it, even if onAttach has not run.
        this.initContextWrapper();
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    @CallSuper
    public void onAttach(Context context) {
        super.onAttach(context);
        this.initContextWrapper();
        this.injectFragment();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);

        // Inflated views get a context wrapper tied to this fragment so views can reach its
        // component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    /**
     * Guarded by the injected flag so the two onAttach overloads inject only once.
     */
    protected void injectFragment() {

        if(!injected) {
            // Set before injecting, so a throwing injection is never retried.
            this.injected = true;
            RecordMessageFragmentInjector injector = (RecordMessageFragmentInjector) generatedComponent();
            // Assumes this instance is a RecordMessageFragment; any other subclass fails at injection
            // time.
            injector.injectRecordMessageFragment(UnsafeCasts.<RecordMessageFragment>unsafeCast(this));
        }
    }

    @Override
    public final FragmentComponentManager componentManager() {

        // Double-checked locking over the volatile field creates the manager at most once.
        if(componentManagerCache == null) {
            Object lock = this.componentManagerLock;

            synchronized (lock) {
                if(componentManagerCache == null)
                    componentManagerCache = createComponentManager();
            }
        }

        return componentManagerCache;
    }

    @Override
    @CallSuper
    @MainThread
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = this.contextWrapper;
        // Reattaching to a different activity fails, since the kept wrapper refers to the first
        // one.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initContextWrapper();
        this.injectFragment();
    }
}
