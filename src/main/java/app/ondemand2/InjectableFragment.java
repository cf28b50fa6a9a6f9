package app.ondemand2;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import j10.f_2;
import app.hilt.internal.c_2;
import app.hilt.internal.d_2;
import app.hilt.internal.e_2;

/**
 * Fragment base that wraps its Context and runs member injection once, on the first onAttach.
 */
public abstract class InjectableFragment extends Fragment implements c_2 {

  /**
   * Set together with contextWrapper, so it stays false until the first attach.
   */
  private   boolean fragmentGetContextFixDisabled;

  private   boolean injected = false;
  /** Cached wrapped context to be returned from {@link #getContext()}. */
  private ContextWrapper contextWrapper;


  /**
   * Volatile so the double-checked locking in componentManager() sees a fully built instance.
   */
  private   volatile f_2 componentManagerInstance;

  private   final Object componentManagerLock = new Object();

  InjectableFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  /**
   * Creates the wrapper only once; later attaches reuse it, and the check in the Activity overload
   * guards against a different host.
   */
  private void ensureContextWrapper() {
    if (this.contextWrapper == null) {
      this.contextWrapper = f_2.createContextWrapper(super.getContext(), this);
      this.fragmentGetContextFixDisabled = f10.a_2.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public Context getContext() {
    // Before attach the wrapper has not been created, so null is returned unless the flag disables
    // this check.
    if (super.getContext() == null && !fragmentGetContextFixDisabled) {
      return null;
    }

    ensureContextWrapper();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return i10.a_2.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @CallSuper
  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    injectIfNeeded();
  }

  @CallSuper
  @MainThread
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // A retained fragment attached to a second activity would keep the first wrapper, so this
    // fails rather than mixing contexts.
    d_2.checkState(
        contextWrapper == null || f_2.findActivity(contextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be"
            + " retained.");
    ensureContextWrapper();
    injectIfNeeded();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
    // Inflated views get the wrapped context as well, not only getContext().
    return layoutInflater.cloneInContext(f_2.createContextWrapper(layoutInflater, this));
  }

  /**
   * Create a new component manager.
   */
  protected f_2 createComponentManager() {
    return new f_2(this);
  }

  /** Injects this fragment once. **/
  protected void injectIfNeeded() {
    if (!injected) {
      // Set before injecting, so a re-entrant call does not inject twice.
      injected = true;
      ((OnDemandChannelsFragmentComponent) generatedComponent()).injectOnDemandChannelsFragment(e_2.<OnDemandListFragment>unsafeCast(this));
    }
  }

  @Override
  public final f_2 componentManager() {
    // Double-checked locking: after the first creation, later calls take no lock.
    if (componentManagerInstance == null) {
      synchronized (componentManagerLock) {
        if (componentManagerInstance == null) {
          componentManagerInstance = createComponentManager();
        }
      }
    }
    return componentManagerInstance;
  }
}
