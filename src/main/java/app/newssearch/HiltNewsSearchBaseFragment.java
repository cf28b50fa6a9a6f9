package app.newssearch;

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
 * Base fragment that wires NewsSearchFragment into its Hilt component: it wraps the context,
 * supplies the view-model factory and injects once on attach.
 */
public abstract class HiltNewsSearchBaseFragment extends Fragment implements GeneratedComponentManagerHolder {

    /** Context wrapped for this fragment's component. */
    private ContextWrapper contextWrapper;

    /** Set once this fragment has been injected. */
    private boolean injected = false;

    /** Lazily created; guarded by componentManagerLock. */
    private volatile FragmentComponentManager componentManager;

    /**
     * Only used by componentManager() for double-checked creation; the volatile field lets later
     * readers skip the lock.
     */
    private final Object componentManagerLock = new Object();

    /** Whether the fragment getContext() fix is disabled. */
    private boolean contextFixDisabled;

    /** Creates the component manager for this fragment. */
    protected FragmentComponentManager createComponentManager() {
      return new FragmentComponentManager(this);
    }

    /** Sets up contextWrapper and contextFixDisabled together. */
    private void ensureContextWrapper() {
      // Wrapper and flag are set once, from the first non-null base context; later calls keep
      // them.
      if (contextWrapper == null) {
        contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(),
          /* fragment */ this);
        contextFixDisabled =
            FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
      }
    }

    /**
     * Returns null while detached unless the getContext() fix is disabled; otherwise the
     * wrapped context.
     */
    @Override
    public Context getContext() {
      // While detached, super.getContext() is null, so null is returned unless the fix is
      // disabled, in which case the stale wrapper is returned.
      if (super.getContext() == null && !contextFixDisabled) {
        return null;
      }
      // The wrapper may not exist yet if getContext() is called before onAttach.
      ensureContextWrapper();
      return contextWrapper;
    }

    /** Delegates to Hilt's fragment view-model factory, wrapping the default one. */
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      // Hilt's factory wraps the default one, so Hilt view models are created through the
      // component.
      return DefaultViewModelFactories.getFragmentFactory(
          /* fragment */ this, super.getDefaultViewModelProviderFactory());
    }

    @CallSuper
    @Override
    public void onAttach(Context context) {
      // The wrapper is built after super.onAttach, so super.getContext() is non-null by then.
      super.onAttach(context);
      ensureContextWrapper();
      // Injection runs after the wrapper exists, since the component depends on this fragment's
      // context.
      injectFragment();
    }

    HiltNewsSearchBaseFragment(int contentLayoutId) {
      super(contentLayoutId);
    }

    /** Clones the inflater in a context wrapped for this fragment. */
    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
      // The cloned inflater uses the fragment's wrapped context, so inflated views see its
      // component.
      LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
      return layoutInflater.cloneInContext(
          FragmentComponentManager.createContextWrapper(layoutInflater, /* fragment */ this));
    }

    /**
     * Runs from both onAttach overloads; the flag makes later attaches skip injection.
     */
    protected void injectFragment() {
      if (!injected) {
        // Avoids injecting twice.
        injected = true;
        // The cast fails with ClassCastException if the generated component does not implement
        // NewsSearchFragmentInjector.
        NewsSearchFragmentInjector fragmentInjector = (NewsSearchFragmentInjector) generatedComponent();
        NewsSearchFragment newsSearchFragment =
            UnsafeCasts.<NewsSearchFragment>unsafeCast(this);
        fragmentInjector.injectNewsSearchFragment(newsSearchFragment);
      }
    }

    @Override
    public final FragmentComponentManager componentManager () {
      // Double-checked locking: the outer check avoids locking after creation, the inner one stops
      // two threads each creating a manager.
      if (componentManager == null) {
        synchronized (componentManagerLock) {
          if (componentManager == null) {
            componentManager = createComponentManager();
          }
        }
      }
      return componentManager;
    }

    @Override
    public final Object generatedComponent() {
      return componentManager().generatedComponent();
    }

    /** Checks that the fragment is not attached again with a different context. */
    @CallSuper
    @MainThread
    @Override
    public void onAttach(Activity activity) {
      super.onAttach(activity);
      ContextWrapper wrapper = contextWrapper;
      // A retained fragment re-attached to a different activity fails here rather than keeping a
      // stale component.
      Preconditions.checkState(
        wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
          "onAttach called multiple times with different Context! Hilt Fragments should not be"
          + " retained."
      );
      ensureContextWrapper();
      injectFragment();
    }

}
