package app.hilt.coloronly;

import com.renvolia.templateapp.viewmodel.adapter.stations.StationItemVM;

import com.renvolia.templateapp.core.styles.Styles;

import app.color.PrimaryColor;
import dagger.internal.Factory;
import dagger.internal.Provider;

/** A creation functor for instances of {@link app.hilt.coloronly.StationItemViewModel}. */
public final class ColorOnlyFactory implements Factory<StationItemVM> {

  private final Provider<Styles.Style> styleProvider;
  private final Provider<PrimaryColor> primaryColorProvider;

  /**
   * @param styleProvider The {@link #styleProvider} value to be used by {@link #get}
   * @param primaryColorProvider The {@link #primaryColorProvider} value to be used by {@link #get}
   */
  public ColorOnlyFactory(
      Provider<Styles.Style> styleProvider,
      Provider<PrimaryColor> primaryColorProvider) {
    this.styleProvider = styleProvider;
    this.primaryColorProvider = primaryColorProvider;
  }

  /**
   * Style goes through the constructor while primary color is field-injected, so style is set
   * first.
   */
  @Override
  public StationItemVM get() {
    StationItemVM instance = newInstance(styleProvider.get());
    ColorOnlyMembersInjector.injectPrimaryColor(instance, primaryColorProvider.get());
    return instance;
  }

  /**
   * @param styleProvider An implementation of the dependency that should be injected
   * @param primaryColorProvider An implementation of the dependency that should be injected
   * @return The newly generated instance (i.e., provider) of {@link StationItemViewModel}
   */
  public static ColorOnlyFactory create(
      Provider<Styles.Style> styleProvider,
      Provider<PrimaryColor> primaryColorProvider) {
    // Holds providers only; nothing is resolved here.
    return new ColorOnlyFactory(styleProvider, primaryColorProvider);
  }

  /**
   * @param style An implementation of the dependency that should be injected
   * @return The newly instantiated instance of {@link StationItemViewModel}
   */
  public static StationItemVM newInstance(Styles.Style style) {
    // Requires a style at construction, unlike the other view models here.
    return new StationItemVM(style);
  }
}
