/*
 * Base fragment that ties a ScheduleFragment to Hilt. On attach it wraps the host context once,
 * creates the fragment component manager on first use, and injects the fragment's members only
 * once. getContext and onGetLayoutInflater hand out wrappers bound to this fragment, and the
 * view-model factory goes through Hilt with the default factory as its delegate. Both onAttach
 * overloads share the wrapper and the injection flag.
 */
package app.schedule;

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

public abstract class LayoutHiltFragment extends Fragment implements dagger.hilt.internal.GeneratedComponentManagerHolder {
  private final Object componentLock = new Object();

  /**
   * Volatile so that the unlocked first read in componentManager sees a fully built manager.
   */
  private volatile FragmentComponentManager componentManagerCache;

  private boolean injectedFlag = false;

  private ContextWrapper contextWrapper;

  private boolean contextGetFixDisabled;

  /**
   * The layout id goes to Fragment, which inflates it as this fragment's view.
   */
  LayoutHiltFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  private void initContext() {
    if (contextWrapper == null) {
      this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextGetFixDisabled = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // Once the base context is gone, this returns null unless Hilt's flag turned that off, in
    // which case it keeps returning the wrapper cached at attach. The flag is only read in
    // initContext, so before the first attach it is false and this returns null.
    if (super.getContext() == null && !contextGetFixDisabled) {
      return null;
    }
    initContext();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this,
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
    // Throws if a wrapper from an earlier attach belongs to a different activity, because the
    // wrapper is built once and never replaced.
    dagger.hilt.internal.Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContext();
    injectOnce();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  protected void injectOnce() {
    // The flag is set before injecting, so a second onAttach or a re-entrant call skips injection.
    if (!injectedFlag) {
      injectedFlag = true;
      ((ScheduleFragmentInjector)generatedComponent()).injectScheduleFragment(UnsafeCasts.<ScheduleFragment>unsafeCast(this));
    }
  }

  @Override
  public final FragmentComponentManager componentManager() {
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
