/*
 * Dagger factory that creates a new AreaRowVM on each get call and sets its style and primary
 * color from the two providers through ThemeMembersInjector's static setters. create builds the
 * factory, and newInstance returns an instance with nothing injected.
 */
package app.di.theme;

import com.renvolia.templateapp.viewmodel.adapter.area.AreaRowVM;

import com.renvolia.templateapp.core.styles.Styles;

import app.color.PrimaryColor;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ThemeFactory implements Factory<AreaRowVM> {
  private final Provider<Styles.Style> styleProvider;

  private final Provider<PrimaryColor> primaryColorProvider;

  public ThemeFactory(Provider<Styles.Style> styleProvider,
      Provider<PrimaryColor> primaryColorProvider) {
    this.styleProvider = styleProvider;
    this.primaryColorProvider = primaryColorProvider;
  }

  @Override
  public AreaRowVM get() {
    // Style is assigned before primary color, and each provider is queried once per get call.
    AreaRowVM instance = newInstance();
    ThemeMembersInjector.injectStyle(instance, styleProvider.get());
    ThemeMembersInjector.injectPrimaryColor(instance, primaryColorProvider.get());
    return instance;
  }

  public static ThemeFactory create(Provider<Styles.Style> styleProvider,
      Provider<PrimaryColor> primaryColorProvider) {
    return new ThemeFactory(styleProvider, primaryColorProvider);
  }

  /**
   * Fields stay unset here; only get fills them.
   */
  public static AreaRowVM newInstance() {
    return new AreaRowVM();
  }
}
