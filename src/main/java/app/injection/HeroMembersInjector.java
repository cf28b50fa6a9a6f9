/*
 * Fills the four injectable fields of an already built HomeHeroOptionsVM. Each static inject
 * method assigns one field directly, and HeroFactory calls them on fresh instances.
 * injectMembers() does the same for an existing object by pulling one value from each stored
 * provider.
 */
package app.injection;

import com.renvolia.templateapp.core.languages.Languages;
import com.renvolia.templateapp.core.styles.Styles;

import app.color.HeroIconColor;
import app.color.PrimaryColor;
import dagger.internal.Provider;
import dagger.MembersInjector;
import com.renvolia.templateapp.viewmodel.view.HomeHeroOptionsVM;

public final class HeroMembersInjector implements MembersInjector<HomeHeroOptionsVM> {
  private final Provider<Styles.Style> styleProvider;

  private final Provider<PrimaryColor> primaryColorProvider;

  private final Provider<HeroIconColor> heroIconColorProvider;

  private final Provider<Languages.Language.Strings> stringsProvider;

  public HeroMembersInjector(Provider<Styles.Style> styleProvider,
      Provider<PrimaryColor> primaryColorProvider, Provider<HeroIconColor> heroIconColorProvider,
      Provider<Languages.Language.Strings> stringsProvider) {
    this.styleProvider = styleProvider;
    this.primaryColorProvider = primaryColorProvider;
    this.heroIconColorProvider = heroIconColorProvider;
    this.stringsProvider = stringsProvider;
  }

  public static MembersInjector<HomeHeroOptionsVM> create(Provider<Styles.Style> styleProvider,
      Provider<PrimaryColor> primaryColorProvider, Provider<HeroIconColor> heroIconColorProvider,
      Provider<Languages.Language.Strings> stringsProvider) {
    return new HeroMembersInjector(styleProvider, primaryColorProvider, heroIconColorProvider, stringsProvider);
  }

  /**
   * Plain field assignment with no null check, so a null argument is stored as is and a repeated
   * call overwrites the earlier value.
   */
  public static void injectHeroIconColor(HomeHeroOptionsVM instance, HeroIconColor heroIconColor) {
    instance.heroIconColor = heroIconColor;
  }

  public static void injectPrimaryColor(HomeHeroOptionsVM instance, PrimaryColor primaryColor) {
    instance.primaryColor = primaryColor;
  }

  public static void injectStrings(HomeHeroOptionsVM instance, Languages.Language.Strings strings) {
    instance.strings = strings;
  }

  public static void injectStyle(HomeHeroOptionsVM instance, Styles.Style style) {
    instance.style = style;
  }

  /**
   * Queries the providers in the same order as HeroFactory.get(), style first and strings last.
   * Since each step only sets a field, the order affects only when each provider is asked.
   */
  @Override
  public void injectMembers(HomeHeroOptionsVM instance) {
    injectStyle(instance, styleProvider.get());
    injectPrimaryColor(instance, primaryColorProvider.get());
    injectHeroIconColor(instance, heroIconColorProvider.get());
    injectStrings(instance, stringsProvider.get());
  }
}
