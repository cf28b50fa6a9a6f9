package app.di.theme;

import com.renvolia.templateapp.core.styles.Styles;

import app.color.PrimaryColor;

import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * Creates a new AreaRowViewModel on each get() call, then sets style and primaryColor from the
 * providers.
 */
public final class ThemeFactory implements Factory<AreaRowViewModel> {
  private final Provider<Styles.Style> styleProvider;

  private final Provider<PrimaryColor> primaryColorProvider;

  public ThemeFactory(Provider<Styles.Style> styleProvider,
      Provider<PrimaryColor> primaryColorProvider) {
    this.styleProvider = styleProvider;
    this.primaryColorProvider = primaryColorProvider;
  }

  @Override
  public AreaRowViewModel get() {
    // Fields are set after construction, so the constructor cannot use them.
    AreaRowViewModel instance = newInstance();
    ThemeMembersInjector.injectStyle(instance, styleProvider.get());
    ThemeMembersInjector.injectPrimaryColor(instance, primaryColorProvider.get());
    return instance;
  }

  public static ThemeFactory create(Provider<Styles.Style> styleProvider,
      Provider<PrimaryColor> primaryColorProvider) {
    return new ThemeFactory(styleProvider, primaryColorProvider);
  }

  public static AreaRowViewModel newInstance() {
    // Not injected, so style and primaryColor stay null.
    return new AreaRowViewModel();
  }
}
