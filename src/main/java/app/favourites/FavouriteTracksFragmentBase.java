/*
 * Serves as a Hilt base for a fragment: on attach it wraps the host context in one bound to this
 * fragment, then injects the fragment's members through FavouriteTracksComponent a single time.
 * The component manager is created lazily and backs both generatedComponent and injection. The
 * wrapper is built once and handed out by getContext. Both onAttach overloads run the same
 * wrap-then-inject order, and layout inflaters are cloned onto a wrapper bound to this fragment.
 */
package app.favourites;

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

public abstract class FavouriteTracksFragmentBase
extends Fragment
implements GeneratedComponentManagerHolder {
  private ContextWrapper contextWrapper;

  private boolean componentInjected;

  FavouriteTracksFragmentBase(int contentLayoutId) {
    super(contentLayoutId);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public Context getContext() {
    // With no host context this returns null instead of wrapping one, unless the fix flag was set.
    // The flag stays false until ensureContextWrapper first runs.
    if (super.getContext() == null && !contextFixDisabled) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this,
        super.getDefaultViewModelProviderFactory());
  }

  @CallSuper
  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // The wrapper is made before injection. injectIfNeeded acts only once per instance, so a
    // second attach does not inject again.
    ensureContextWrapper();
    injectIfNeeded();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Views inflated through the returned inflater see the fragment-bound wrapper, not the plain
    // host context.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  private void ensureContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  private final Object componentManagerLock = new Object();

  private volatile FragmentComponentManager componentManager;

  private boolean contextFixDisabled;

  /**
   * Creates the component manager for this fragment.
   */
  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  /**
   * Injects this fragment's members, only on the first call.
   */
  protected void injectIfNeeded() {
    if (!componentInjected) {
      // The flag is set before the component call, so an injection that throws is not retried on a
      // later attach.
      componentInjected = true;
      ((FavouriteTracksComponent)generatedComponent()).injectFavouriteTracksFragment((FavouriteTracksFragment)UnsafeCasts.<FavouriteTracksFragment>unsafeCast(this));
    }
  }

  @Override
  public final FragmentComponentManager componentManager() {
    // Double-checked locking: the volatile read lets later calls skip the lock, and the inner
    // check stops two threads from each creating a manager.
    if (this.componentManager == null) {
      synchronized (componentManagerLock) {
        if(componentManager == null) {
          this.componentManager = createComponentManager();
        }
      }
    }
    return this.componentManager;
  }

  @CallSuper
  @MainThread
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = contextWrapper;
    // A wrapper left from an earlier attach must resolve to this same activity, or checkState
    // fails before anything is rewrapped.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper();
    injectIfNeeded();
  }
}
