/*
 * Hands out the PlayBarBgColor from ProvidersModule through one shared factory. A null from the
 * module is rejected with an exception.
 */
package app.color;

public final class PlayBarBgColorProvider implements dagger.internal.Factory<PlayBarBgColor> {
  @Override
  public PlayBarBgColor get() {
    return providePlayBarBgColor();
  }

  public static PlayBarBgColorProvider create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * Each call asks the module again, because this factory keeps no cached value.
   */
  public static PlayBarBgColor providePlayBarBgColor() {
    return dagger.internal.Preconditions.checkNotNullFromProvides(ProvidersModule.INSTANCE.providePlayBarBgColor());
  }

  private static final class InstanceHolder {
    static final PlayBarBgColorProvider INSTANCE = new PlayBarBgColorProvider();
  }
}
