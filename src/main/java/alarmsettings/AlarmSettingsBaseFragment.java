/*
 * Abstract fragment base that ties the fragment to Hilt: it wraps the fragment's context and
 * layout inflater, wraps the default ViewModel factory, and injects the concrete
 * AlarmSettingsFragment on attach. Both onAttach overloads build the cached context wrapper first,
 * then call injectFragment, which gets the component from the lazily built component manager and
 * casts it to AlarmSettingsInjector. The wrapper, the manager cache and the injected flag are
 * per-instance state shared by these methods.
 */
package alarmsettings;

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

public abstract class AlarmSettingsBaseFragment extends Fragment implements GeneratedComponentManagerHolder {
  AlarmSettingsBaseFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  private ContextWrapper contextWrapper;

  /// Whether the [getContext] fix is disabled.
  private boolean contextFixDisabled;

  /**
   * Builds the wrapper and reads the fix flag only while the wrapper is null, so later calls keep
   * both values even if the fragment attaches again with a different base context.
   */
  private void ensureContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  private volatile FragmentComponentManager componentManagerCache;

  private final Object componentManagerLock = new Object();

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public Context getContext() {
    // With the fix enabled, a detached fragment reports null. With it disabled, a detached
    // fragment keeps returning the wrapper cached at its earlier attach.
    if (super.getContext() == null && !contextFixDisabled) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this,
        super.getDefaultViewModelProviderFactory());
  }

  @CallSuper
  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    injectFragment();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Clones the inflater with a wrapper so views inflated for this fragment get a context tied to
    // it rather than the bare inflater context.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }
  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  /**
   * Injects this fragment through the generated component, only once.
   */
  protected void injectFragment() {
    // The flag is set before the component call, so whichever onAttach overload runs first does
    // the injection and every later call does nothing, even if that first injection threw.
    if (!injected) {
      injected = true;
      ((AlarmSettingsInjector) generatedComponent())
              .injectAlarmSettingsFragment((AlarmSettingsFragment) UnsafeCasts.<AlarmSettingsFragment>unsafeCast(this));
    }
  }

  @Override
  public final FragmentComponentManager componentManager() {
    // Double-checked locking: the volatile read skips the lock once the cache is set, and the
    // second check inside the lock lets only one thread call createComponentManager.
    if (componentManagerCache == null) {
      synchronized (componentManagerLock) {
        if (componentManagerCache == null) {
          componentManagerCache = createComponentManager();
        }
      }
    }
    return componentManagerCache;
  }

  @CallSuper
  @MainThread
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = contextWrapper;
    // A wrapper left from an earlier attach must belong to this same activity; attaching to a
    // different activity fails the check with the message below.
    Preconditions.checkState(
        wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments"
            + " should not be retained.");
    ensureContextWrapper();
    injectFragment();
  }

  private boolean injected = false;

}
