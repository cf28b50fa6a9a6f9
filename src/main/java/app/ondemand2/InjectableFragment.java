/*
 * Base fragment that gets its dependencies from a Hilt fragment component. On the first attach it
 * wraps the host context. It then builds the FragmentComponentManager, creating it lazily, and
 * injects the fragment once through OnDemandChannelsFragmentComponent. The fragment's context and
 * its layout inflater are both handed out as wrapped contexts. The default ViewModel factory goes
 * through Hilt's fragment factory.
 */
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

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class InjectableFragment extends Fragment implements GeneratedComponentManagerHolder {

  /**
   * Read from the Hilt flag at the moment the wrapper is built, and false until then. So before
   * attach, when the base context is null, getContext returns null.
   */
  private   boolean fragmentGetContextFixDisabled;

  /**
   * Guards injectIfNeeded. Both onAttach overloads call it, and only the first call injects.
   */
  private   boolean injected = false;
  /** Cached wrapped context to be returned from {@link #getContext()}. */
  private ContextWrapper contextWrapper;


  /**
   * Volatile so that a manager published by one thread is seen fully built by another thread in
   * componentManager's unlocked first check.
   */
  private   volatile FragmentComponentManager componentManagerInstance;

  private   final Object componentManagerLock = new Object();

  /**
   * Passes the layout id to Fragment so that its default view creation inflates that layout.
   */
  InjectableFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  /**
   * Builds the wrapper only once, so later attaches keep the first context. onAttach(Activity)
   * compares that context against the new activity.
   */
  private void ensureContextWrapper() {
    if (this.contextWrapper == null) {
      this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      this.fragmentGetContextFixDisabled = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public Context getContext() {
    // A null base context with the flag false means the fragment is not attached, so no wrapper is
    // built around it.
    if (super.getContext() == null && !fragmentGetContextFixDisabled) {
      return null;
    }

    ensureContextWrapper();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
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
    // Throws IllegalStateException if a wrapper already exists for a different activity, meaning
    // this instance was attached to a second host.
    Preconditions.checkState(
        contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be"
            + " retained.");
    ensureContextWrapper();
    injectIfNeeded();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
    // Views inflated for this fragment get a context wrapper tied to this fragment rather than the
    // plain host context.
    return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
  }

  /**
   * Create a new component manager.
   */
  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  /** Injects this fragment once. **/
  protected void injectIfNeeded() {
    if (!injected) {
      // The flag is set before the component call, so a second onAttach in the same attach pass
      // skips injection.
      injected = true;
      ((OnDemandChannelsFragmentComponent) generatedComponent()).injectOnDemandChannelsFragment(UnsafeCasts.<OnDemandListFragment>unsafeCast(this));
    }
  }

  @Override
  public final FragmentComponentManager componentManager() {
    // Double-checked locking: the outer check skips the lock once the manager exists. The inner
    // check stops two threads from both calling createComponentManager.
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
