/*
 * Connects the login/signup fragment base to Hilt. On either attach callback it builds a
 * fragment-scoped ContextWrapper around the host context, then injects members once through the
 * lazily created component, cast to LoginSignupFragmentInjector. getContext() and
 * onGetLayoutInflater() expose that wrapped context so inflation and lookups reach the fragment
 * component, and the default view model factory is routed through Hilt's factories.
 */
package app.login2;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;

import app.auth.ui.AuthProgressListener;
import app.auth.ui.BaseLoginSignupFragment;
import com.renvolia.templateapp.authentication.ui.view.fragment.loginsignup.LoginSignupFragment;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class HiltLoginSignupFragment<Z extends AuthProgressListener> extends BaseLoginSignupFragment<Z> implements GeneratedComponentManagerHolder {
  /**
   * volatile lets the double-checked creation in componentManager() publish a fully built manager
   * to other threads.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentLock = new Object();

  private ContextWrapper contextWrapper;

  /**
   * Read together with the wrapper; when true, getContext() keeps returning the cached wrapper
   * after the base context becomes null.
   */
  private boolean fragmentGetContextFixDisabled;

  /**
   * Guards injectIfNeeded so the two onAttach overloads, which can both run for one attach, inject
   * only once.
   */
  private boolean injected = false;

  HiltLoginSignupFragment(int layoutId) {
    super(layoutId);
  }

  private void ensureContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), /* fragment = */ this);
      fragmentGetContextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  /**
   * {@inheritDoc}
   *
   * <p>Note: {@link #getContext()} and {@link #onGetLayoutInflater(android.os.Bundle)} both need to
   * be overridden to properly set the {@link Context}.
   */
  @Override
  public Context getContext() {
    if (super.getContext() == null && !fragmentGetContextFixDisabled) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @CallSuper
  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    injectIfNeeded();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Cloning the inflater over a component-aware wrapper gives views inflated for this fragment a
    // context tied to its component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  /**
   * Creates the {@link FragmentComponentManager} for this Fragment; called lazily from
   * {@link #componentManager()}.
   */
  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  /**
   * Injects this Fragment once, on its first attach.
   */
  protected void injectIfNeeded() {
    if (!injected) {
      // The flag is set before the call, so a failing or re-entrant injection is not attempted
      // again.
      injected = true;
      ((LoginSignupFragmentInjector) generatedComponent()).injectLoginSignupFragment(UnsafeCasts.<LoginSignupFragment>unsafeCast(this));
    }
  }

  @Override
  public final FragmentComponentManager componentManager() {
    // The first check skips the lock once the manager exists; the second, under the lock, stops
    // two threads from both creating one.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  @CallSuper
  @MainThread
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapperContext = contextWrapper;
    // Rejects attaching to a different activity, because the cached wrapper was built around the
    // previous one.
    Preconditions.checkState(wrapperContext == null || FragmentComponentManager.findActivity(wrapperContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper();
    injectIfNeeded();
  }
}
