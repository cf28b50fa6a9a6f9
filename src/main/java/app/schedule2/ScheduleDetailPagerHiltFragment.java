/*
 * Hooks a SchedulePagerFragment into Hilt. On attach it first ensures a context wrapper exists,
 * then injects once by casting the lazily created component to
 * ScheduleDetailPagerFragmentInjector. The same cached component manager answers
 * generatedComponent. getContext, the layout inflater and the view model factory all route through
 * Hilt's fragment helpers.
 */
package app.schedule2;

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

public abstract class ScheduleDetailPagerHiltFragment
    extends Fragment implements GeneratedComponentManagerHolder {
  /**
   * Created from the host context on first need and kept for the fragment's life.
   */
  private ContextWrapper contextWrapper;
  private boolean contextFixDisabled;
  /**
   * Read without locking first; volatile makes that read see a complete manager.
   */
  private volatile FragmentComponentManager cachedComponentManager;
  private final Object componentLock = new Object();
  private boolean injected = false;

  /**
   * Passes the layout id to Fragment; package-private, so subclasses must be in this package.
   */
  ScheduleDetailPagerHiltFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  /**
   * Returns the Hilt generated component. This is the object that holds all the dependencies injected
   * into the fragment.
   */
  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  /**
   * A second attach does not rebuild the wrapper, which is why onAttach(Activity) checks its
   * activity first.
   */
  private void ensureContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // Null is returned only when the host context is gone and the flag is false, for example
    // before the first attach.
    if (super.getContext() == null && !contextFixDisabled) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    ViewModelProvider.Factory defaultFactory = super.getDefaultViewModelProviderFactory();
    return DefaultViewModelFactories.getFragmentFactory(this, defaultFactory);
  }

  @Override
  @CallSuper
  public void onAttach(Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    injectIfNeeded();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Views inflated with the returned inflater see a wrapper built around the original one and
    // this fragment.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  /**
   * Override to return a different {@link FragmentComponentManager}.
   */
  protected FragmentComponentManager createComponentManager() {
    // Subclasses may override this; componentManager calls it at most once per instance.
    return new FragmentComponentManager(this);
  }

  // Injects this fragment's members once, on the first attach
  protected void injectIfNeeded() {
    // Set before the injector call, so the later of the two attach callbacks skips injection.
    if (injected) return;
    injected = true;
    // Throws ClassCastException if the component lacks ScheduleDetailPagerFragmentInjector or this
    // object is not a SchedulePagerFragment.
    ScheduleDetailPagerFragmentInjector injectedFragmentInjector = (ScheduleDetailPagerFragmentInjector) generatedComponent();
    injectedFragmentInjector.injectScheduleDetailPagerFragment((SchedulePagerFragment) UnsafeCasts.<Object>unsafeCast(this));
  }

  /**
   * Retrieves or creates the {@link FragmentComponentManager} for this fragment.
   */
  @Override
  public final FragmentComponentManager componentManager() {
    if (cachedComponentManager == null) {
      synchronized (componentLock) {
        if (cachedComponentManager == null) {
          cachedComponentManager = createComponentManager();
        }
      }
    }
    return cachedComponentManager;
  }

  @MainThread
  @CallSuper
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = contextWrapper;
    // A prior wrapper tied to another activity fails this check rather than being silently reused.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    // Both attach callbacks may run; the wrapper and the injection are set up only once.
    ensureContextWrapper();
    injectIfNeeded();
  }
}
