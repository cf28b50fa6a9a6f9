/*
 * Connects a SearchFragment to Hilt. On attach it wraps the host context, lazily creates a
 * FragmentComponentManager, casts that manager's component to SearchFragmentInjector and injects
 * the fragment. getContext and onGetLayoutInflater hand out wrapped contexts tied to this
 * fragment, and getDefaultViewModelProviderFactory sends ViewModel creation through Hilt's
 * fragment factory. Both onAttach overloads share the wrapper and the injected flag, so injection
 * happens at most once.
 */
package search;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.LayoutRes;
import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

@SuppressWarnings("all")
public abstract class BaseSearchFragment extends Fragment implements GeneratedComponentManagerHolder {
  /**
   * Created on the first attach or getContext call and then reused; onAttach(Activity) checks that
   * it still leads to the same activity.
   */
  private ContextWrapper contextWrapper;

  /**
   * Read from the host context when the wrapper is built; while false, getContext returns null
   * once the fragment has lost its host context.
   */
  private boolean contextFixDisabled;

  /**
   * Volatile so that the unlocked read in componentManager sees a fully built manager published by
   * another thread.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentLock = new Object();

  /**
   * Makes inject a no-op after its first run, even though both onAttach overloads call it.
   */
  private boolean injected = false;

  BaseSearchFragment(@LayoutRes int layout) {
    super(layout);
  }

  /**
   * Does nothing once the wrapper exists, so a later, different host context never replaces it.
   */
  private void initContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), /* fragment = */ this);
      contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  @Nullable
  public Context getContext() {
    // With no host context, null is returned unless the fix is disabled; in that case the wrapper
    // from the earlier attach is returned instead.
    if (super.getContext() == null && !contextFixDisabled) {
      return null;
    }
    initContextWrapper();
    return contextWrapper;
  }

  @Override
  @NonNull
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Passes the superclass factory along as the delegate, so Hilt's factory is layered on top of
    // the default one.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @CallSuper
  @Override
  public void onAttach(@NonNull Context context) {
    super.onAttach(context);
    // The wrapper is built before injection, so the fragment's context is already wrapped when
    // injection runs.
    initContextWrapper();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(@Nullable Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Clones the inflater with a context wrapper bound to this fragment, so views inflated here
    // get the fragment-scoped context.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, /* fragment = */ this));
  }

  /**
   * Hook that componentManager calls at most once, under componentLock.
   */
  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  /**
   * Inject the Fragment when the Fragment is being created.
   */
  protected void inject() {
    // The flag is set before the injector call, so a failure during injection is not retried on a
    // later attach.
    if (!injected) {
      injected = true;
      ((SearchFragmentInjector) generatedComponent())
          .injectSearchFragment(UnsafeCasts.<SearchFragment>unsafeCast(this));
    }
  }

  @Override
  public final FragmentComponentManager componentManager() {
    // Double-checked locking: the outer check skips the lock once the manager is set, and the
    // inner check stops two threads from each creating one.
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
  @SuppressWarnings("deprecation")
  public void onAttach(@NonNull Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = contextWrapper;
    // Passes when no wrapper exists yet or when the existing wrapper still resolves to this
    // activity; reattaching to a new activity fails here.
    Preconditions.checkState(
        wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContextWrapper();
    inject();
  }
}
