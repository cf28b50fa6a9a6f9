/*
 * Wires Hilt into a fragment: on attach it wraps the host context once, creates a
 * FragmentComponentManager on demand, and injects the subclass at most once via the generated
 * component cast to YouTubeFragmentInjector. The context, layout inflater and view-model factory
 * all go through that wrapper or component. Until the first attach, getContext yields null.
 */
package fragments.youtube;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

/**
 * Hilt base fragment that wraps its context and injects the YouTube fragment once.
 */
public abstract class HiltYouTubeFragmentBase extends Fragment implements GeneratedComponentManagerHolder {
  // The cached {@link ContextWrapper} for this Fragment.
  private ContextWrapper contextWrapper;

  // Whether the fragment getContext fix is disabled.
  private boolean contextFixDisabled;

  // The Component {@link FragmentComponentManager} for this Fragment, used to get the Component.
  private volatile FragmentComponentManager component;

  // The Lock for accessing {@code component}.
  private final Object componentLock = new Object();

  private boolean injected = false;

  HiltYouTubeFragmentBase(int paramInt) { super(paramInt); }

  /**
   * Only the first call builds the wrapper and reads the fix flag; super.getContext() is used
   * because this class's getContext re-enters this method.
   */
  private void ensureContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  // A detached fragment reports no context unless the getContext fix is disabled.
  @Override
  public Context getContext() {
    // contextFixDisabled is false until the wrapper has been built, so an unattached fragment
    // always gets null here.
    if (super.getContext() == null && !contextFixDisabled) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(
            /* fragment= */ HiltYouTubeFragmentBase.this,
            /* defaultFactory= */ super.getDefaultViewModelProviderFactory());
  }

  @CallSuper
  @Override
  public void onAttach(Context context) {
    // The framework's onAttach(Context) may also call onAttach(Activity); the wrapper null check
    // and the injected flag turn the repeated steps into no-ops.
    super.onAttach(context);
    ensureContextWrapper();
    injectFragment();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle bundle) {
    LayoutInflater inflater = super.onGetLayoutInflater(bundle);
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  protected void injectFragment() {
    if (!injected) {
      // Set ahead of the injector call, so an exception there leaves the fragment marked injected;
      // the cast requires the runtime object to be a YouTubeFragment.
      injected = true;
      ((YouTubeFragmentInjector) generatedComponent()).injectYouTubeFragment(UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public final FragmentComponentManager componentManager() {
    // The first check avoids locking once the manager exists, the second, under the lock, keeps
    // concurrent callers from building two managers, and volatile makes the stored reference
    // visible to other threads.
    if (component == null) {
      synchronized (componentLock) {
        if (component == null) {
          component = createComponentManager();
        }
      }
    }
    return component;
  }

  @CallSuper
  @MainThread
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Check if contextWrapper is from a different activity.
    ContextWrapper wrapper = contextWrapper;
    // Succeeds when no wrapper exists yet or the wrapper's activity is this activity; attaching to
    // a different activity fails, since the cached wrapper would still point at the old one.
    Preconditions.checkState(
            wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

    ensureContextWrapper();
    injectFragment();
  }
}
