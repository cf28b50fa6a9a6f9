package home;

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

import dagger.hilt.internal.UnsafeCasts;

import dagger.hilt.internal.GeneratedComponentManagerHolder;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class Home2BaseFragment extends Fragment implements GeneratedComponentManagerHolder {
  /** Cached {@link ContextWrapper}, retrieved by {@link #getContext()} */
  private ContextWrapper contextWrapper;

  /**
   * Whether {@link #getContext()} keeps returning {@link #contextWrapper} while the Fragment's own
   * Context is {@code null}.
   */
  private boolean getContextFixDisabled;

  /** Lazily created by {@link #componentManager()}. */
  private volatile FragmentComponentManager componentManagerField;

  /** Thread-safe lock used when retrieving or creating {@link #componentManagerField}. */
  private final Object componentManagerLock;

  /** Whether this Fragment has been injected with a Hilt dependency injection method. */
  private boolean injected;

  Home2BaseFragment(final int contentLayoutId) {
    super(contentLayoutId);

    componentManagerLock = new Object();
    injected = false;
  }

  private void initContextWrapper() {
    // The first call fixes the wrapper and flag; after that the wrapper stays tied to the first
    // Context even if the fragment reattaches.
    if (contextWrapper == null) {
      this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      this.getContextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  /**
   * Returns the cached {@link ContextWrapper} for this Fragment, or {@code null} if the Fragment
   * has no Context and {@link #getContextFixDisabled} is false.
   */
  @Override
  public Context getContext() {
    // Returns null when detached unless the fix is disabled, in which case the stale cached
    // wrapper is still returned.
    if (super.getContext() == null && !getContextFixDisabled) {
      return null;
    }

    initContextWrapper();

    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @CallSuper
  @Override
  public void onAttach(final Context context) {
    super.onAttach(context);
    // The wrapper is built before injection so that injected objects see the wrapped Context.
    initContextWrapper();
    injectOnce();
  }

  // Gets the layout inflater and gives it a ContextWrapper based off this Fragment
  @Override
  public LayoutInflater onGetLayoutInflater(final Bundle savedInstanceState) {
    final LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Inflated views receive a Context wrapper that carries this fragment's component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  // Ensures that the Hilt injection is only invoked once
  protected void injectOnce() {
    if (!injected) {
      // The flag is set before the injection call, so recursion or a second attach does not inject
      // twice.
      injected = true;
      // The generated component must implement Home2Component, or this cast throws.
      final Home2Component injector = (Home2Component) generatedComponent();
      injector.injectHome2Fragment(UnsafeCasts.unsafeCast(this));
    }
  }

  // Generates the FragmentComponentManager instance of this Fragment
  @Override
  public final FragmentComponentManager componentManager() {
    // The volatile read allows lock-free reuse, and the recheck under the lock guarantees a single
    // manager.
    if (componentManagerField == null) {
      synchronized (componentManagerLock) {
        if (componentManagerField == null) {
          componentManagerField = createComponentManager();
        }
      }
    }

    return componentManagerField;
  }

  // Ensures that this Fragment is not attached again to a different Activity
  @CallSuper
  @Override
  @MainThread
  public void onAttach(final Activity activity) {
    super.onAttach(activity);
    // Captured before initContextWrapper; null means this is the first attach.
    final ContextWrapper wrapper = contextWrapper;
    // Throws if reattached to a different Activity, since cached wrapper and injections belong to
    // the first one.
    Preconditions.checkState(
        wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be"
            + " retained.");
    initContextWrapper();
    injectOnce();
  }
}
