/*
 * Sits between the application and activity components in Hilt's hierarchy: it survives
 * configuration changes, hands out activity component builders and exposes the retained lifecycle
 * whose listeners learn when the retained scope is cleared.
 */
package app.di;

public abstract class ActivityRetainedInjector extends Object
    implements dagger.hilt.android.components.ActivityRetainedComponent,
        dagger.hilt.android.internal.managers.ActivityComponentManager.ActivityComponentBuilderEntryPoint,
        dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
        dagger.hilt.internal.GeneratedComponent {
  @Override
  public abstract dagger.hilt.android.internal.builders.ActivityComponentBuilder activityComponentBuilder();
  @Override
  public abstract dagger.hilt.android.ActivityRetainedLifecycle getActivityRetainedLifecycle();
}
