package almostdone2;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.UnsafeCasts;

import dagger.hilt.internal.GeneratedComponentManagerHolder;

import dagger.hilt.internal.Preconditions;

import emailverify2.BaseSignUpFragment;

import emailverify2.ProgressView;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

/**
 * Hilt base class of the almost-done fragment: wraps its context and injects it once when it is
 * attached.
 */
public abstract class HiltBaseFragment<Z extends ProgressView> extends BaseSignUpFragment<Z> implements GeneratedComponentManagerHolder {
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

  HiltBaseFragment(final int contentLayoutId) {
    super(contentLayoutId);

    componentManagerLock = new Object();
    injected = false;
  }

  private void initContextWrapper() {
    // Only the first call builds the wrapper and reads the fix flag; later calls keep both, so the
    // wrapper stays bound to the first Context.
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
    // Without a host Context this returns null, unless the fix is disabled, in which case the
    // cached wrapper is returned even after detach.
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
    // The wrapper must exist before injection so that injected code sees the wrapped Context.
    initContextWrapper();
    injectOnce();
  }

  // Gets the layout inflater and gives it a ContextWrapper based off this Fragment
  @Override
  public LayoutInflater onGetLayoutInflater(final Bundle savedInstanceState) {
    final LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Views inflated by this fragment get a Context that carries this fragment's component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  // Ensures that the Hilt injection is only invoked once
  protected void injectOnce() {
    if (!injected) {
      // Set before injecting so that a re-entrant attach cannot inject a second time.
      injected = true;
      final AlmostDoneFragmentInjector injector = (AlmostDoneFragmentInjector) generatedComponent();
      injector.injectAlmostDoneFragment(UnsafeCasts.unsafeCast(this));
    }
  }

  // Generates the FragmentComponentManager instance of this Fragment
  @Override
  public final FragmentComponentManager componentManager() {
    // Double-checked locking: the volatile field lets the fast path skip the lock, and the second
    // check stops two threads creating two managers.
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
    // Read before initContextWrapper, so null means this is the first attach.
    final ContextWrapper wrapper = contextWrapper;
    // A second attach must resolve to the same Activity as the cached wrapper; if it doesn't, this
    // throws, because the cached wrapper and injected objects belong to the first Activity.
    Preconditions.checkState(
        wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be"
            + " retained.");
    initContextWrapper();
    injectOnce();
  }
}
