/*
 * Base fragment that connects WebViewFragment to a Hilt component. Attaching creates a context
 * wrapper bound to this fragment, lazily builds one FragmentComponentManager, and has its
 * component, cast to WebViewFragmentInjector, inject this instance a single time. The wrapped
 * context is what getContext and the layout inflater return. The default ViewModel factory goes
 * through Hilt's fragment factory, which receives the superclass factory.
 */
package app.web.fragments;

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
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class HiltWebViewFragment extends Fragment implements GeneratedComponentManagerHolder {
  /**
   * Built at most once by componentManager(); volatile so the check outside the lock only ever
   * sees a completely constructed manager.
   */
  private volatile FragmentComponentManager cachedComponentManager;
  private final Object componentManagerLock = new Object();

  /**
   * Wraps the host context for this fragment; it is null until ensureContextWrapper first runs and
   * is not cleared anywhere here.
   */
  private ContextWrapper contextWrapper;
  private boolean contextFixDisabled;
  private void ensureContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  /**
   * Flipped before the injector runs, so whichever onAttach overload comes second does not inject
   * again.
   */
  private boolean injected = false;

  /**
   * Hands the layout resource to Fragment's constructor, which then inflates it as this fragment's
   * view by default.
   */
  HiltWebViewFragment(int contentResId) {
    super(contentResId);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  // Returns null while detached, unless the context fix is disabled for this fragment.
  @Override
  public Context getContext() {
    if (super.getContext() == null && !contextFixDisabled) {
      return null;
    } else {
      ensureContextWrapper();
      return contextWrapper;
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    ViewModelProvider.Factory superFactory = super.getDefaultViewModelProviderFactory();
    return DefaultViewModelFactories.getFragmentFactory(this, superFactory);
  }

  @Override
  @CallSuper
  public void onAttach(Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Gives inflated views a wrapper context from FragmentComponentManager tied to this fragment,
    // instead of the plain host context.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  /**
   * The component must implement WebViewFragmentInjector and this object must be a
   * WebViewFragment; if either does not hold, the casts throw ClassCastException.
   */
  protected void inject() {
    if (!injected) {
      injected = true;
      ((WebViewFragmentInjector) generatedComponent())
          .injectWebViewFragment((WebViewFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public final FragmentComponentManager componentManager() {
    if (cachedComponentManager == null) {
      synchronized (componentManagerLock) {
        if (cachedComponentManager == null) {
          cachedComponentManager = createComponentManager();
        }
      }
    }
    return cachedComponentManager;
  }

  @Override
  @CallSuper
  @MainThread
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = contextWrapper;
    // Fails when attaching to an activity other than the one the existing wrapper was built from.
    Preconditions.checkState(
        wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments "
            + "should not be retained.");
    ensureContextWrapper();
    inject();
  }
}
