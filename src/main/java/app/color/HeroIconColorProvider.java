/*
 * Hands out the HeroIconColor from ProvidersModule through one shared factory. A null from the
 * module is rejected with an exception.
 */
package app.color;

public final class HeroIconColorProvider implements dagger.internal.Factory<HeroIconColor> {
  @Override
  public HeroIconColor get() {
    return provideHeroIconColor();
  }

  public static HeroIconColorProvider create() {
    return InstanceHolder.INSTANCE;
  }

  public static HeroIconColor provideHeroIconColor() {
    return dagger.internal.Preconditions.checkNotNullFromProvides(ProvidersModule.INSTANCE.provideHeroIconColor());
  }

  /**
   * Initialised when create() first reads it, so the factory is built once and lazily.
   */
  private static final class InstanceHolder {
    static final HeroIconColorProvider INSTANCE = new HeroIconColorProvider();
  }
}
