/*
 * Sets the four dependencies of a HomeHeroOptionsVM by assigning its fields directly. Each static
 * inject method writes one field; HeroInjectionFactory reuses them when it builds new instances.
 * injectMembers works on an object that already exists: it asks every stored provider for a value
 * and applies them in the order strings, style, primary colour, hero icon colour.
 */
package app.heroicon;

import com.renvolia.templateapp.viewmodel.view.HomeHeroOptionsVM;

import dagger.MembersInjector;
import dagger.internal.Provider;

import com.renvolia.templateapp.core.languages.Languages;
import com.renvolia.templateapp.core.styles.Styles;

import app.color.HeroIconColor;
import app.color.PrimaryColor;

public final class HeroMembersInjector implements MembersInjector<HomeHeroOptionsVM> {
  private final Provider<Languages.Language.Strings> stringsProvider;

  private final Provider<Styles.Style> styleProvider;

  private final Provider<PrimaryColor> primaryColorProvider;

  private final Provider<HeroIconColor> heroIconColorProvider;

  public HeroMembersInjector(Provider<Languages.Language.Strings> stringsProvider,
      Provider<Styles.Style> styleProvider, Provider<PrimaryColor> primaryColorProvider,
      Provider<HeroIconColor> heroIconColorProvider) {
    this.stringsProvider = stringsProvider;
    this.styleProvider = styleProvider;
    this.primaryColorProvider = primaryColorProvider;
    this.heroIconColorProvider = heroIconColorProvider;
  }

  /**
   * Gives the same result as the constructor, typed as the MembersInjector interface.
   */
  public static MembersInjector<HomeHeroOptionsVM> create(
      Provider<Languages.Language.Strings> stringsProvider, Provider<Styles.Style> styleProvider,
      Provider<PrimaryColor> primaryColorProvider, Provider<HeroIconColor> heroIconColorProvider) {
    return new HeroMembersInjector(stringsProvider, styleProvider, primaryColorProvider, heroIconColorProvider);
  }

  /**
   * Stores whatever is passed, null included, with no check. The three setters below work the same
   * way.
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

  @Override
  public void injectMembers(HomeHeroOptionsVM instance) {
    // Each provider's get is called once per injectMembers call. Whether it hands back a new
    // object or a shared one depends on that provider.
    injectStrings(instance, stringsProvider.get());
    injectStyle(instance, styleProvider.get());
    injectPrimaryColor(instance, primaryColorProvider.get());
    injectHeroIconColor(instance, heroIconColorProvider.get());
  }
}
