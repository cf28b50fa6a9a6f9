/*
 * Supplies the station Styles.Style from ProvidersModule through one shared factory instance, and
 * rejects a null result with an exception.
 */
package app.color;

import com.renvolia.templateapp.core.styles.Styles;

public final class StationStyleProvider implements dagger.internal.Factory<Styles.Style> {
  @Override
  public Styles.Style get() {
    return provideStationStyle();
  }

  public static StationStyleProvider create() {
    return InstanceHolder.INSTANCE;
  }

  public static Styles.Style provideStationStyle() {
    return dagger.internal.Preconditions.checkNotNullFromProvides(ProvidersModule.INSTANCE.provideStationStyle());
  }

  /**
   * Initialised when create() first reads INSTANCE, so there is one factory per class loader.
   */
  private static final class InstanceHolder {
    static final StationStyleProvider INSTANCE = new StationStyleProvider();
  }
}
