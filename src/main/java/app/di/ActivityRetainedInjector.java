package app.di;

/**
 * Scope that outlives configuration changes of a single activity and hands out activity
 * components.
 */
public abstract class ActivityRetainedInjector extends Object
    implements e10.b_2,
        j10.a_2.a_3,
        j10.h_2,
        l10.a_2 {
  /**
   * Each new activity instance gets its component built from this retained scope.
   */
  @Override
  public abstract h10.a_2 activityComponentBuilder();
  /**
   * Lifecycle object tied to this retained scope rather than to any one activity instance.
   */
  @Override
  public abstract d10.a_2 getActivityRetainedLifecycle();
}
