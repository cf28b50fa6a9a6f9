/*
 * Attaches Hilt injection to a Fragment. On attach it builds a component-aware ContextWrapper
 * around the host context, then has the fragment component inject this instance, guarded so
 * injection runs once per fragment object. The component manager is built lazily and cached, and
 * generatedComponent() reaches the component through it. getContext() and onGetLayoutInflater()
 * hand out wrapped contexts, so anything inflated or looked up sees this fragment's component. The
 * default ViewModel factory is routed through Hilt's fragment factory.
 */
package app.home.hilt;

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

/** Base fragment that sets up the Hilt component and injects {@link HomeFragment}. */
public abstract class HiltHomeFragment extends Fragment implements GeneratedComponentManagerHolder {
  private ContextWrapper contextWrapper;

  private boolean fragmentGetContextFixDisabled;

  /**
   * Volatile so that the unlocked first read in componentManager() sees a manager fully built by
   * another thread.
   */
  private volatile FragmentComponentManager componentManagerCache;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  HiltHomeFragment(int layoutId) {
    super(layoutId);
  }

  @MainThread
  @Override
  @CallSuper
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = contextWrapper;
    // A repeat attach passes only if the existing wrapper resolves to this same activity, since
    // the wrapper is never rebuilt.
    Preconditions.checkState(
        wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
        "onAttach called multiple times with different Context! "
            + "Hilt Fragments should not be retained.");
    ensureContextWrapper();
    injectFragmentOnce();
  }

  @Override
  @CallSuper
  public void onAttach(Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    injectFragmentOnce();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    inflater = inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));

    return inflater;
  }

  @Override
  public Context getContext() {
    // After detach, super.getContext() is null, and unless the fix flag is disabled this returns
    // null rather than the cached wrapper.
    if (super.getContext() == null && !fragmentGetContextFixDisabled) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  private void ensureContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      // Read only once, together with the wrapper, from the context available at first attach.
      fragmentGetContextFixDisabled =
          FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public final FragmentComponentManager componentManager() {
    if (componentManagerCache == null) {
      synchronized (componentManagerLock) {
        if (componentManagerCache == null) {
          componentManagerCache = createComponentManager();
        }
      }
    }
    return componentManagerCache;
  }

  protected void injectFragmentOnce() {
    if (!injected) {
      // Set before injecting, so any later onAttach on this instance skips injection, even after a
      // detach and reattach.
      injected = true;
      ((HomeFragmentComponent) this.generatedComponent())
          .injectHomeFragment(UnsafeCasts.unsafeCast(this));
    }
  }
}
