/*
 * Builds HomeHeroOptionsVM objects for Dagger. get() creates a bare instance with the no-argument
 * constructor, then fills its style, primary color, hero icon color and strings fields through
 * HeroMembersInjector's static setters. Each of the four providers kept from construction is
 * queried once per get() call, so every returned object gets its own round of lookups.
 */
package app.injection;

import com.renvolia.templateapp.core.languages.Languages;
import com.renvolia.templateapp.core.styles.Styles;

import app.color.HeroIconColor;
import app.color.PrimaryColor;
import dagger.internal.Factory;
import dagger.internal.Provider;
import com.renvolia.templateapp.viewmodel.view.HomeHeroOptionsVM;

public final class HeroFactory implements Factory<HomeHeroOptionsVM> {
  private final Provider<Styles.Style> styleProvider;

  private final Provider<PrimaryColor> primaryColorProvider;

  private final Provider<HeroIconColor> heroIconColorProvider;

  private final Provider<Languages.Language.Strings> stringsProvider;

  public HeroFactory(Provider<Styles.Style> styleProvider,
      Provider<PrimaryColor> primaryColorProvider, Provider<HeroIconColor> heroIconColorProvider,
      Provider<Languages.Language.Strings> stringsProvider) {
    this.styleProvider = styleProvider;
    this.primaryColorProvider = primaryColorProvider;
    this.heroIconColorProvider = heroIconColorProvider;
    this.stringsProvider = stringsProvider;
  }

  public static HeroFactory create(Provider<Styles.Style> styleProvider,
      Provider<PrimaryColor> primaryColorProvider, Provider<HeroIconColor> heroIconColorProvider,
      Provider<Languages.Language.Strings> stringsProvider) {
    return new HeroFactory(styleProvider, primaryColorProvider, heroIconColorProvider, stringsProvider);
  }

  /**
   * Exposed so callers can create an instance without injection; its fields stay unset until the
   * HeroMembersInjector setters run.
   */
  public static HomeHeroOptionsVM newInstance() {
    return new HomeHeroOptionsVM();
  }

  @Override
  public HomeHeroOptionsVM get() {
    // Each following step only assigns one field, so reordering them changes only the order in
    // which the providers are queried.
    HomeHeroOptionsVM instance = newInstance();
    HeroMembersInjector.injectStyle(instance, styleProvider.get());
    HeroMembersInjector.injectPrimaryColor(instance, primaryColorProvider.get());
    HeroMembersInjector.injectHeroIconColor(instance, heroIconColorProvider.get());
    HeroMembersInjector.injectStrings(instance, stringsProvider.get());
    return instance;
  }
}
