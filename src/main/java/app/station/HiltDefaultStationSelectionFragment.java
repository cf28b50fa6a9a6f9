package app.station;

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

/**
 * Base class for StationSelectionFragment that injects it once on attach and hands out a wrapped
 * Context and LayoutInflater.
 */
public abstract class HiltDefaultStationSelectionFragment extends Fragment implements dagger.hilt.internal.GeneratedComponentManagerHolder {
  /** The ContextWrapper that wraps the base Context, saved to prevent multiple wrapper. */
  private ContextWrapper contextWrapper;

  /** Whether to disable the Fragment Context fixing behavior. */
  private boolean fragmentContextFixDisabled;

  /**
   * The component manager that holds the generated component, created on first use.
   */
  private volatile FragmentComponentManager componentManager;

  /** A lock used for synchronization when creating {@link #componentManager}. */
  private final Object componentManagerLock = new Object();

  /** Whether we've injected this Fragment. */
  private boolean injected = false;

  HiltDefaultStationSelectionFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  /** Initialize the Context if it's null for members injection, and save the result. */
  private void ensureContextWrapper() {
    // Created once only; later calls keep the first wrapper even if super.getContext() has since
    // changed.
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), /*rootContext=*/ this);
      // Read together with the wrapper, so the flag and the wrapper come from the same base
      // context.
      fragmentContextFixDisabled = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  /**
   * Return the component manager, which is then used by {@code generatedComponent()} method.
   */
  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  /** Inject the Fragment when the Component is available. */
  protected void inject() {
    // Both onAttach overloads call this, so the flag stops a second injection during one attach.
    if (!injected) {
      injected = true;

      ((DefaultStationSelectionFragmentInjector) generatedComponent()).injectDefaultStationSelectionFragment((StationSelectionFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  /** Returns the {@link #componentManager}, which is then used by {@link #generatedComponent()}. */
  @Override
  public final FragmentComponentManager componentManager() {
    // Double-checked locking; the volatile field lets the first check skip the lock once the
    // manager is set.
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

  @Override
  @CallSuper
  public void onAttach(Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    inject();
  }

  @Override
  @CallSuper
  @MainThread
  public void onAttach(Activity activity) {
    super.onAttach(activity);

    // A retained fragment reattached to a different activity is not supported.
    dagger.hilt.internal.Preconditions.checkState(
        contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

    ensureContextWrapper();
    inject();
  }

  /** Returns the injected {@code Context}, or null if the {@code Fragment} has not been attached. */
  @Override
  public Context getContext() {
    // Once detached, this returns null unless the fix is disabled, in which case the old wrapper
    // is returned.
    if (super.getContext() == null && !fragmentContextFixDisabled) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Clones the inflater with a wrapped context so that views inflated for this fragment get the
    // wrapped context too.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the default factory so view models can receive injected dependencies.
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
