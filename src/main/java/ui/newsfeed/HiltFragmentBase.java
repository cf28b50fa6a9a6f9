/*
 * Base fragment that supplies a news feed fragment with a lazily created, shared Hilt component
 * and contexts wrapped by it. On the first onAttach it builds the context wrapper and then injects
 * the fragment through NewsFeedFragmentInjector. Wrapped contexts from getContext() and
 * onGetLayoutInflater() expose the fragment-scoped component.
 */
package ui.newsfeed;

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
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class HiltFragmentBase extends Fragment implements GeneratedComponentManagerHolder {
  private final Object componentManagerLock = new Object();
  private ContextWrapper contextWrapper;
  /**
   * Set once from the host context when the wrapper is first built; when true, getContext() keeps
   * returning the wrapper even while the base context is null.
   */
  private boolean contextFixDisabled;
  private volatile FragmentComponentManager cachedComponentManager;
  private boolean injected = false;

  HiltFragmentBase(int contentLayoutId) {
    super(contentLayoutId);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  /**
   * Creates the {@link FragmentComponentManager} for this fragment.
   *
   * <p>This should only be called from {@link #componentManager()}.
   */
  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  /** Injects this fragment once. */
  protected void injectIfNeeded() {
    // Both onAttach overloads call this; the flag is set before injecting, so only the first call
    // injects.
    if (!injected) {
      injected = true;
      ((NewsFeedFragmentInjector)generatedComponent())
          .injectNewsFeedFragment(UnsafeCasts.<NewsFeedFragment>unsafeCast(this));
    }
  }

  @Override
  public Context getContext() {
    // Before attach, or after detach with the fix enabled, the fragment reports no context instead
    // of a stale wrapper.
    if (super.getContext() == null && !contextFixDisabled) {
      return null;
    }
    initContextWrapper();
    return contextWrapper;
  }

  private void initContextWrapper() {
    // Built only once per instance, so a later attach reuses the first wrapper; onAttach(Activity)
    // checks that it still matches.
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final FragmentComponentManager componentManager() {
    // Double check locking to avoid lock.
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
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @MainThread
  @CallSuper
  @SuppressWarnings("deprecation")
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = contextWrapper;
    // Fails when a wrapper from an earlier attach points to a different activity, as happens when
    // the same fragment instance is reused across activities.
    Preconditions.checkState(
        wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
        "onAttach called multiple times with different Context! "
                + "Hilt Fragments should not be retained.");
    initContextWrapper();
    injectIfNeeded();
  }

  @CallSuper
  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initContextWrapper();
    injectIfNeeded();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // The inflater is cloned with a wrapper so views inflated by this fragment get a context tied
    // to its component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, /*parent=*/ this));
  }
}
