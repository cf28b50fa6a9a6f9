/*
 * Produces HomeViewModel instances. get() constructs one through newInstance(), then pulls a style
 * and a primary colour from the providers and writes them through StyleMembersInjector's static
 * setters, style first, before returning it. Every get() call re-queries both providers and yields
 * a new view model.
 */
package app.style.di;

import com.renvolia.templateapp.core.styles.Styles;

import app.color.PrimaryColor;
import dagger.internal.Factory;
import dagger.internal.Provider;

public final class StyleFactory implements Factory<HomeViewModel> {
  private final Provider<Styles.Style> styleProvider;

  private final Provider<PrimaryColor> primaryColorProvider;

  public StyleFactory(Provider<Styles.Style> styleProvider,
      Provider<PrimaryColor> primaryColorProvider) {
    this.styleProvider = styleProvider;
    this.primaryColorProvider = primaryColorProvider;
  }

  @Override
  public HomeViewModel get() {
    HomeViewModel instance = newInstance();
    StyleMembersInjector.injectStyle(instance, styleProvider.get());
    StyleMembersInjector.injectPrimaryColor(instance, primaryColorProvider.get());
    return instance;
  }

  public static StyleFactory create(Provider<Styles.Style> styleProvider,
      Provider<PrimaryColor> primaryColorProvider) {
    return new StyleFactory(styleProvider, primaryColorProvider);
  }

  public static HomeViewModel newInstance() {
    return new HomeViewModel();
  }
}
