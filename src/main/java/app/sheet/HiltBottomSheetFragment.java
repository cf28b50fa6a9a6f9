package app.sheet;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import j10.f_2;

import app.hilt.internal.e_2;

/**
 * Base for ActionBottomSheetFragment that wires injection and a wrapped context into the
 * bottom-sheet lifecycle.
 */
public abstract class HiltBottomSheetFragment extends BottomSheetDialogFragment implements l10.c_2 {
  private final Object componentLock = new Object();

  /**
   * Volatile so the double-checked locking in componentManager() publishes a fully built manager.
   */
  private volatile f_2 componentManagerCache;

  /**
   * Keeps injection to a single run even though both onAttach overloads call injectOnce().
   */
  private boolean injectedFlag = false;

  private ContextWrapper contextWrapper;

  private boolean contextGetFixDisabled;

  HiltBottomSheetFragment() {
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  /**
   * Builds the wrapper only once; later attaches reuse it.
   */
  private void initContext() {
    if (contextWrapper == null) {
      this.contextWrapper = f_2.createContextWrapper(super.getContext(), this);
      contextGetFixDisabled = f10.a_2.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // While detached, returns null like a plain fragment unless the flag read in initContext says
    // otherwise.
    if (super.getContext() == null && !contextGetFixDisabled) {
      return null;
    }
    initContext();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return i10.a_2.getFragmentFactory(this,
        super.getDefaultViewModelProviderFactory());
  }

  @Override
  @CallSuper
  public void onAttach(Context context) {
    super.onAttach(context);
    initContext();
    injectOnce();
  }

  @Override
  @CallSuper
  @MainThread
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = contextWrapper;
    // A second attach must come from the same activity the wrapper already points to; otherwise
    // checkState fails.
    l10.d_2.checkState(wrapper == null || f_2.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContext();
    injectOnce();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Inflated views get the wrapped context so they can reach the component too.
    return inflater.cloneInContext(f_2.createContextWrapper(inflater, this));
  }

  protected f_2 createComponentManager() {
    return new f_2(this);
  }

  protected void injectOnce() {
    if (!injectedFlag) {
      // Set before injecting, so a re-entrant call cannot inject twice.
      injectedFlag = true;
      ((ActionBottomSheetInjector)generatedComponent()).injectActionBottomSheetFragment(e_2.<ActionBottomSheetFragment>unsafeCast(this));
    }
  }

  @Override
  public final f_2 componentManager() {
    // Double-checked locking: the lock is only taken until the manager exists.
    if (componentManagerCache == null) {
      synchronized (componentLock) {
        if (componentManagerCache == null) {
          componentManagerCache = createComponentManager();
        }
      }
    }
    return componentManagerCache;
  }
}
