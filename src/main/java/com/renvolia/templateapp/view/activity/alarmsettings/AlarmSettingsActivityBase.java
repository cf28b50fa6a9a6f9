package com.renvolia.templateapp.view.activity.alarmsettings;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import app.base4.BaseActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base for AlarmSettingsActivity; injection runs when the context becomes available, before
 * onCreate of subclasses.
 */
public abstract class AlarmSettingsActivityBase extends BaseActivity implements GeneratedComponentManagerHolder {
  // Created lazily by componentManager(), guarded by componentManagerLock.
  private volatile ActivityComponentManager componentManagerCache;

  private final Object componentManagerLock = new Object();

  private SavedStateHandleHolder savedStateHandleHolder;

  // Boolean flag that keeps track of whether the injection has already been done
  // by this base class.
  private boolean injected = false;

  AlarmSettingsActivityBase() {
    // Registered in the constructor so injection precedes any lifecycle callback that reads
    // injected fields.
    setupInjectionListener();
  }

  private void setupInjectionListener() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(@NonNull Context context) {
        injectActivity();
      }
    });
  }

  private void initSavedStateHandle() {
    // Hands the default view model creation extras to the saved state handle holder
    // while it is still invalid.
    if (getApplication() instanceof GeneratedComponentManager) {
      // Assigns the field even when valid, so onDestroy can clear it.
      if ((savedStateHandleHolder = componentManager().getSavedStateHandleHolder()).isInvalid()) {
        savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  /**
   * Creates the component manager; called lazily from {@link #componentManager()}.
   */
  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  /**
   * Injects this {@link AlarmSettingsActivity} through the generated component, once.
   */
  protected void injectActivity() {
    if (!injected) {
      // Set before injecting so a re-entrant call cannot inject twice.
      injected = true;
      ((AlarmSettingsActivityInjector) generatedComponent())
          .injectAlarmSettingsActivity((AlarmSettingsActivity) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this,
        super.getDefaultViewModelProviderFactory());
  }

  @CallSuper
  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Runs after super.onCreate so the component and default creation extras exist.
    initSavedStateHandle();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Null when the application is not a GeneratedComponentManager, because initSavedStateHandle
    // then never assigns it.
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.clear();
    }
  }

  /**
   * Returns the component manager for this activity, creating it on first use.
   */
  @Override
  public final ActivityComponentManager componentManager() {
    // Double-checked locking; the volatile field makes the published manager visible to other
    // threads.
    if (componentManagerCache == null) {
      synchronized (componentManagerLock) {
        if (componentManagerCache == null) {
          componentManagerCache = createComponentManager();
        }
      }
    }
    return componentManagerCache;
  }
}
