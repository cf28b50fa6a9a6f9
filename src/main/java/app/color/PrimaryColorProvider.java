/*
 * Hands out the PrimaryColor from ProvidersModule through one shared factory. A null from the
 * module is rejected with an exception.
 */
package app.color;

public final class PrimaryColorProvider implements dagger.internal.Factory<PrimaryColor> {
  @Override
  public PrimaryColor get() {
    return providePrimaryColor();
  }

  public static PrimaryColorProvider create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * Each call asks the module again, because this factory caches nothing.
   */
  public static PrimaryColor providePrimaryColor() {
    return dagger.internal.Preconditions.checkNotNullFromProvides(ProvidersModule.INSTANCE.providePrimaryColor());
  }

  private static final class InstanceHolder {
    static final PrimaryColorProvider INSTANCE = new PrimaryColorProvider();
  }
}
