package com.renvolia.templateapp.consent.view.activity.privacypolicy;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

import app.base2.BaseActivity;

/**
 * Hilt base of PrivacyPolicyActivity, in the form Hilt generates (the activity named it under a garbled name):
 * lazily owns its component manager and injects the activity once.
 */
public abstract class PrivacyPolicyActivityBase extends BaseActivity implements GeneratedComponentManagerHolder {
  /**
   * Holder of the saved-state handle, cleared when the activity is destroyed.
   */
  private SavedStateHandleHolder savedStateHandleHolder;

  /**
   * Component manager, created lazily by {@link #componentManager()}.
   */
  private volatile dagger.hilt.android.internal.managers.ActivityComponentManager cachedComponentManager;

  /**
   * Used to ensure writes to {@link #cachedComponentManager} are atomic across multiple reader
   * threads.
   */
  private final Object componentLock = new Object();

  /**
   * Used to ensure that {@link #injectActivity()} injects only once.
   */
  private boolean injected = false;

  /**
   * Package-private: only classes in this package can subclass it.
   */
  PrivacyPolicyActivityBase() {
    super();
    // Injection runs as soon as a context is available.
    registerContextListener();
  }

  private void registerContextListener() {
    this.addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        injectActivity();
      }
    });
  }

  private void initSavedStateHandle() {
    // Skipped unless the application is a GeneratedComponentManager; the holder then stays null
    // and onDestroy skips clearing.
    if (getApplication() instanceof GeneratedComponentManager) {
      savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
      // Only an invalid holder receives the default creation extras.
      if (savedStateHandleHolder.isInvalid()) {
        savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  protected dagger.hilt.android.internal.managers.ActivityComponentManager createComponentManager() {
    return new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
  }

  /**
   * Injects the dependencies of this activity once.
   */
  protected void injectActivity() {
    // Set before injecting, so a later call never injects again, even if this one throws or
    // re-enters.
    if (!injected) {
      injected = true;
      ((PrivacyPolicyInjector) generatedComponent())
      .injectPrivacyPolicyActivity(
          (PrivacyPolicyActivity) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    // injectActivity casts this to PrivacyPolicyInjector, so the component must implement it.
    return componentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  @CallSuper
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Runs after super.onCreate, by which point the context listener has already injected.
    initSavedStateHandle();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.clear();
    }
  }

  @Override
  public final dagger.hilt.android.internal.managers.ActivityComponentManager componentManager() {
    // Volatile double-checked locking: createComponentManager runs at most once per activity.
    if (cachedComponentManager == null) {
      synchronized (componentLock) {
        if (cachedComponentManager == null) {
          cachedComponentManager = createComponentManager();
        }
      }
    }
    return cachedComponentManager;
  }
}
