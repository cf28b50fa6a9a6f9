/*
 * Builds HomeHeroOptionsVM objects. Each get call constructs one with no arguments, then fills its
 * four fields from the stored providers using HeroMembersInjector's static setters. create and the
 * constructor only keep the providers, so no dependency is fetched until get runs.
 */
package app.heroicon;

import com.renvolia.templateapp.viewmodel.view.HomeHeroOptionsVM;

import com.renvolia.templateapp.core.languages.Languages;
import com.renvolia.templateapp.core.styles.Styles;

import app.color.HeroIconColor;
import app.color.PrimaryColor;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class HeroInjectionFactory implements Factory<HomeHeroOptionsVM> {
  private final Provider<Languages.Language.Strings> stringsProvider;

  private final Provider<Styles.Style> styleProvider;

  private final Provider<PrimaryColor> primaryColorProvider;

  private final Provider<HeroIconColor> heroIconColorProvider;

  public HeroInjectionFactory(Provider<Languages.Language.Strings> stringsProvider,
      Provider<Styles.Style> styleProvider, Provider<PrimaryColor> primaryColorProvider,
      Provider<HeroIconColor> heroIconColorProvider) {
    this.stringsProvider = stringsProvider;
    this.styleProvider = styleProvider;
    this.primaryColorProvider = primaryColorProvider;
    this.heroIconColorProvider = heroIconColorProvider;
  }

  public static HeroInjectionFactory create(Provider<Languages.Language.Strings> stringsProvider,
      Provider<Styles.Style> styleProvider, Provider<PrimaryColor> primaryColorProvider,
      Provider<HeroIconColor> heroIconColorProvider) {
    return new HeroInjectionFactory(stringsProvider, styleProvider, primaryColorProvider, heroIconColorProvider);
  }

  /**
   * Takes no dependencies. The fields are assigned after construction, so the constructor cannot
   * use them.
   */
  public static HomeHeroOptionsVM newInstance() {
    return new HomeHeroOptionsVM();
  }

  @Override
  public HomeHeroOptionsVM get() {
    // Each call yields a new object. Each provider's get is called once here, in the order
    // strings, style, primary colour, hero icon colour.
    HomeHeroOptionsVM instance = newInstance();
    HeroMembersInjector.injectStrings(instance, stringsProvider.get());
    HeroMembersInjector.injectStyle(instance, styleProvider.get());
    HeroMembersInjector.injectPrimaryColor(instance, primaryColorProvider.get());
    HeroMembersInjector.injectHeroIconColor(instance, heroIconColorProvider.get());
    return instance;
  }
}
