package com.renvolia.templateapp.authentication.ui.view.activity.forgotpassword;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import app.base3.BaseActivity;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

/**
 * Base activity that injects fields as soon as a context is available and owns this activity's
 * component manager.
 */
public abstract class ForgotPasswordActivityBase extends BaseActivity
        implements GeneratedComponentManagerHolder {

  /**
   * Lazily created component manager.
   */
  private volatile ActivityComponentManager componentManagerInstance;
  /**
   * Lock guarding the lazy creation of the component manager.
   */
  private final Object componentManagerLock = new Object();

  /**
   * Holds saved state handle holder.
   */
  private SavedStateHandleHolder savedStateHandleHolder;

  /**
   * Injection flag used to guard against repeated injection calls.
   */
  private boolean injected = false;

  /**
   * Constructs a new instance and registers the injection listener.
   */
  ForgotPasswordActivityBase() {
    // Registering here in the constructor makes the injection run during super.onCreate, before
    // any subclass onCreate code reads injected fields.
    this.registerContextListener();
  }

  /**
   * Register context listener that performs the injection.
   */
  private void registerContextListener() {
    this.addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(final Context context) {
        ForgotPasswordActivityBase.this.inject();
      }
    });
  }

  /**
   * Initializes the saved state handle from the component manager state.
   */
  private void initSavedStateHandle() {
    // The saved state holder is used only when the application implements GeneratedComponentManager;
    // otherwise the field stays null, and onDestroy checks for that.
    if (this.getApplication() instanceof GeneratedComponentManager) {
      savedStateHandleHolder = this.componentManager().getSavedStateHandleHolder();
      // Creation extras are supplied only while the holder reports itself invalid; a valid holder
      // is left unchanged.
      if (savedStateHandleHolder.isInvalid()) {
        savedStateHandleHolder.setExtras(this.getDefaultViewModelCreationExtras());
      }
    }
  }

  /**
   * Creates the component manager; subclasses may return a subclass of {@link ActivityComponentManager}.
   */
  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  /**
   * Do dependency injection. This is a no-op if the injection has already occurred.
   */
  protected void inject() {
    if (!injected) {
      // The flag is set before the injection call, so a re-entrant or repeated call does nothing.
      injected = true;
      ((ForgotPasswordActivityInjector) this.<Object>generatedComponent())
          .injectForgotPasswordActivity(UnsafeCasts.<ForgotPasswordActivity>unsafeCast(this));
    }
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public final Object generatedComponent() {
    // This creates the component manager on first use if onCreate has not already done so.
    return this.componentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // The superclass factory is passed in and wrapped, not discarded.
    return DefaultViewModelFactories.getActivityFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  /**
   * {@inheritDoc}
   *
   * If this is overridden, {@code super.onCreate()} must be called.
   */
  @CallSuper
  @Override
  protected void onCreate(@Nullable final Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // By this point, injection has already run through the context listener.
    this.initSavedStateHandle();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // This is null when the application is not a GeneratedComponentManager.
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.clear();
    }
  }

  /**
   * {@inheritDoc}
   *
   * Subclasses should NOT override this method. Override {@link #createComponentManager()} instead to return
   * a subclass of {@link ActivityComponentManager}.
   */
  @Override
  public final ActivityComponentManager componentManager() {
    // Double-checked locking: the volatile field publishes the instance to other threads, and
    // createComponentManager runs at most once.
    if (this.componentManagerInstance == null) {
      synchronized (this.componentManagerLock) {
        if (this.componentManagerInstance == null) {
          this.componentManagerInstance = this.createComponentManager();
        }
      }
    }
    return this.componentManagerInstance;
  }
}
