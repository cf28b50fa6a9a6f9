/*
 * Application base that owns the root component and injects the Application's members before the
 * rest of startup runs. managerHolder builds the component only when it is first requested,
 * passing this Application as the context. onCreate calls injectOnce before super.onCreate, so
 * code in the superclass onCreate already sees injected fields.
 */
package app.di;

import androidx.annotation.CallSuper;

import com.valdavio.replicapp.fmdos.Application;

public abstract class BaseApplication extends app.resources4.BaseApplication implements dagger.hilt.internal.GeneratedComponentManagerHolder {
  // Builds the application-level component lazily on first access.
  private final dagger.hilt.android.internal.managers.ApplicationComponentManager managerHolder = new dagger.hilt.android.internal.managers.ApplicationComponentManager(new dagger.hilt.android.internal.managers.ComponentSupplier() {
    @Override
    public Object get() {
      return DaggerAppComponent.builder().applicationContextModule(new dagger.hilt.android.internal.modules.ApplicationContextModule(BaseApplication.this)).build();
    }
  });

  /**
   * Set to true before the injection call, so a repeated or re-entrant call to injectOnce returns
   * without injecting twice.
   */
  private boolean injected = false;

  protected void injectOnce() {
    if (!injected) {
      injected = true;
      ((ApplicationInjector) generatedComponent()).injectApplication((Application) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @CallSuper
  @Override
  public void onCreate() {
    injectOnce();
    super.onCreate();
  }

  @Override
  public final dagger.hilt.android.internal.managers.ApplicationComponentManager componentManager() {
    return managerHolder;
  }
}
